package kr.ralrero.platform.service.config;

/**
 * <pre>
 * ----------------
 * 토픽 정의
 * ----------------
 * </pre>
 *
 */
public interface KafkaTopics {
    static final String T_RESULT                = "T-RESULT";
    static final String T_IMP_ADMIN             = "T-IMP";
    static final String T_BIS                   = "T-BIS";
    static final String T_BMS                   = "T-BMS";
    static final String T_BRT                   = "T-BRT";
    static final String T_BIS_WAS               = "T-BIS-WAS";
    static final String T_BRT_WAS               = "T-BRT-WAS";
    static final String T_MANAGE                = "T-MNG";
    static final String T_COMMON          		= "T-COMMON";
    static final String T_COMMUNICATION   		= "T-COM";
}
