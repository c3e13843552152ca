package kr.ralrero.platform.service.config;

public interface KafkaTopics {
    public static final String T_RESULT = "T-RESULT";
    public static final String T_IMP_ADMIN = "T-IMP";
    public static final String T_BIS = "T-BIS";
    public static final String T_BMS = "T-BMS";
    public static final String T_BRT = "T-BRT";
    public static final String T_MANAGE = "T-MNG";
    public static final String T_COMMON = "T-COMMON";
    public static final String T_COMMUNICATION = "T-COM";
}
