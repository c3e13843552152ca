package kr.ralrero.platform.attribute;

/**
 * Attribute ids for the BRT side. 4000, 4010, 4012 and 4014 carry the same numbers as in BisAtCode
 * and must stay in step.
 */
public class BrtAtCode {

	// BIS 관련 (2000 ~ 2999)
	public static final short BUS_ARRIVAL_INFO = 2022;		// 버스도착정보
	
	// TRAFFIC 관련 (4100 ~ 4299)
	public static final short TRAFFIC_STATION_ARRIVAL = 4110;				// 버스정거장진입정보
	public static final short TRAFFIC_STATION_LEAVE = 4112;					// 버스정거장진출정보
	public static final short TRAFFIC_SBRT_LOCATION_GPS = 4120;				// 대기GPS정보
	public static final short TRAFFIC_BUS_LOCATION_GPS = 4122;				// 버스GPS정보
	public static final short TRAFFIC_LINK_SPEED = 4130;					// 링크속도정보
	public static final short TRAFFIC_DOOR_OPEN_CLOSE = 4140;				// 승하차이벤트정보
	public static final short TRAFFIC_OPER_ALLOC_PLAN = 4150;				// 운행페이지정보
	/**
	 * One request code is answered by four response codes, 4220 to 4250, one per plan type.
	 */
	public static final short TRAFFIC_PLAN_INFO_REQUEST = 4210;				// 운영계획정보요청
	public static final short TRAFFIC_TOD_PLAN_RESPONSE = 4220;				// 시간대별운영계획정보응답
	public static final short TRAFFIC_BASE_PLAN_RESPONSE = 4230;				// 기본운영계획정보응답
	public static final short TRAFFIC_HOLIDAY_PLAN_RESPONSE = 4240;			// 공휴일운영계획정보응답
	public static final short TRAFFIC_WEEKLY_PLAN_RESPONSE = 4250;			// 주간운영계획정보응답

	// Module 관련
	// 검지 모듈 연동 기능
	public static final short TRAFFIC_MODULE_ONE 		= 4310;
	public static final short TRAFFIC_MODULE_TWO 		= 4320;
	public static final short TRAFFIC_MODULE_THREE		= 4330;
	public static final short TRAFFIC_CHANGED_TOD_INFO	= 4340;
	public static final short TRAFFIC_LIGHT_STATUS_REQUEST  = 4350;
	public static final short TRAFFIC_LIGHT_STATUS_RESPONSE = 4360;
	
	public static final short STANDARD_VIOLATE_INFORMATION =4000;	//표준 위변조 코드
	public static final short POWER_ON_OFF = 4010;					// 장치 파워 온오프
	public static final short BUS_OPER_EVENT = 4012;				//버스 운행 이벤트
	public static final short BUS_INFO=4014;						//버스 정보
	public static final short DISPATCH = 4020;						//배차
	public static final short DISPATCH_LIST = 4021;					//배차 리스트
	
}
