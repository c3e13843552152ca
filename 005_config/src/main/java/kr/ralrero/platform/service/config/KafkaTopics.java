package kr.ralrero.platform.service.config;

public interface KafkaTopics {
    public static String T_RESULT = "T-RESULT";
    public static String T_IMP_ADMIN = "T-IMP";
    public static String T_BIS = "T-BIS";
    public static String T_BMS = "T-BMS";
    public static String T_BRT = "T-BRT";
    public static String T_GATEWAY = "T-GATEWAY";

    public static String T_BIS_WAS = "T-BIS-WAS";
    public static String T_BRT_WAS = "T-BRT-WAS";

    public static String T_MANAGE = "T-MNG";
    public static String T_COMMON = "T-COMMON";
    public static String T_COMMUNICATION = "T-COM";
    public static String T_BIS_COMMUNICATION = "T-BIS-COM";
    public static String T_SLT_COMMUNICATION = "T-STL-COM";

    public static String T_SLT = "T_SLT";
}
