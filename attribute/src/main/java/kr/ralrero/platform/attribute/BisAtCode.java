package kr.ralrero.platform.attribute;

/**
 * Attribute ids for the BIS side. 4000, 4010, 4012 and 4014 repeat in BrtAtCode, and 3110 to 3112,
 * 9101 and 4000 repeat in SltAtCode. Change them in all classes together.
 */
public class BisAtCode {

	// BIS 관련
	public static final short BUS_FRONT_REAR = 4015;
	public static final short ROUTE_BUS_LOCATION = 2021;
	public static final short BUS_EVENT = 2030;
	public static final short SBRT_ROUTE_INFO = 2134; 

	//외부연동(3000~3999)
	public static final short COOKIE_NEWS_INFO = 3110;
	public static final short WEATHER_INFO = 3111;
	public static final short AIR_QUALITY_INFO = 3112;
	
	/**
	 * Request codes are even and each response takes the next number.
	 */
	public static final short FTP_LIST_NOTIFICATION_REQUEST  = 3520;
	public static final short FTP_LIST_NOTIFICATION_RESPONSE = 3521;
	public static final short FTP_LIST_RESULT_REPORT_REQUEST = 3522;
	public static final short FTP_LIST_RESULT_REPORT_RESPONSE = 3523;
	
	// 3600 ~ 3699
	public static final short DEVICE_LOCATION_INFO = 3600;					// 위치/시간정보
	public static final short DEVICE_STATUS_INFO = 3601;					// 상태정보
	public static final short ROUTE_INFO_REQUEST = 3610;					// 정류장 정차노선 요청
	public static final short ROUTE_INFO_RESPONSE = 3611;					// 정류장 정차노선 응답
	
	//TTM 시설 장비 관련( 4000  ~ 4699 )
	public static final short FACILITY_STATUS_INFO = 4600;		// 장비 상태 정보
	/**
	 * This request and response differ by 10, not by 1.
	 */
	public static final short NAOM_DEVICE_CONTROL_REQUEST = 4610; 	// 장비 통제 매세지 전송
	public static final short NAOM_DEVICE_CONTROL_RESPONSE = 4620; // 장비 통제 매세지 수신
	
	// TTM 표준연동 관련( 4700 ~ 4999 )
	public static final short PINTEL_FTP_INFO = 4701;			// 표준형 FTP 장비 운영 정보를 TTM 연동서버에 업데이트 한다.
	public static final short PINTEL_PEDESTRIAN_DETECT = 4702;	// 표준형 보행자 감지기 정보를 TTM 연동서버에 업데이트 한다.
	public static final short BLUEMOBILE_STATUS_INFO = 4711;	// 스마트폰 정류장  단말기 상태 정보를 TTM 연동서버에 업데이트 한다.
	public static final short BLUEMOBILE_IN_AND_OUT = 4712;		// 스마트폰 정류장 단말기 승, 하차 정보를 TTM 연동서버에 업데이트 한다.
	public static final short BLUEMOBILE_PASSENGER_NUM = 4713;		// 스마트폰 정류장 단말기 승차인원 정보를 TTM 연동서버에 업데이트 한다.
	public static final short MILS_STATUS_INFO = 4721;			// 중계서버와 MILS간의 상태 값을 TTM 연동서버에 업데이트 한다.
	
	//TTM 환경관련( 9000 ~ )
	public static final short FACILITY_PARAM=9101;						// 시설변수
	
	//DTG 관련
	public static final short DTG_STATUS = 4300;						// DTG
	
	public static final short STANDARD_VIOLATE_INFORMATION =4000;	// 위변조 발생 알람
	public static final short POWER_ON_OFF = 4010;					// 장치 파워 온오프
	public static final short BUS_OPER_EVENT = 4012;				//버스 운행 이벤트
	public static final short BUS_INFO=4014;						//버스 정보
	

}
