/*
 * Holds the Kafka topic names used across the service as constants. Interface fields are
 * implicitly public static final, so they are read as KafkaTopics.T_RESULT and so on.
 */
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

    // 처리 결과
    static final String T_RESULT = "T-RESULT";

    // 관리자 처리 Topic
    static final String T_IMP_ADMIN = "T-IMP";

    static final String T_BIS = "T-BIS";

    static final String T_BMS = "T-BMS";

    static final String T_BRT = "T-BRT";

    static final String T_GATEWAY = "T-GATEWAY";

    static final String T_BIS_WAS = "T-BIS-WAS";

    static final String T_BRT_WAS = "T-BRT-WAS";

    // Platform Manage Topics
    static final String T_MANAGE = "T-MNG";

    static final String T_COMMON = "T-COMMON";

    static final String T_COMMUNICATION = "T-COM";

    static final String T_BIS_COMMUNICATION = "T-BIS-COM";

    static final String T_SLT_COMMUNICATION = "T-STL-COM";

    // Smart Line Topic
    static final String T_SLT = "T_SLT";
}
