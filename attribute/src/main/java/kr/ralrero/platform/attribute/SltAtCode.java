package kr.ralrero.platform.attribute;

/**
 * 3110 to 3112, 9101 and 4000 repeat values in BisAtCode; keep them the same.
 */
public class SltAtCode {

	//외부연동(3000~3999)
	public static final short COOKIE_NEWS_INFO = 3110;
	public static final short WEATHER_INFO = 3111;
	public static final short AIR_QUALITY_INFO = 3112;
	
	//TTM 환경관련 
	public static final short FACILITY_PARAM=9101;						// 시설 변수 업데이트
	public static final short FACILITY_PARAM_ACTION_REQUEST = 9102;		// 설정 요청
	public static final short FACILITY_PARAM_ACTION_RESPONSE = 9103;	// 설정 응답
	public static final short FACILITY_PARAM_ACTION_INIT = 9104;		// 초기화 알림
	
	public static final short STANDARD_VIOLATE_INFORMATION =4000;	//표준 위변조 코드

}
