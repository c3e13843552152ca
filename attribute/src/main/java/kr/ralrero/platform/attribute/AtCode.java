/*
 * Holds short attribute codes shared across messages: the timestamp code with its request and
 * response pair, service login/logout, and BRT action.
 */
package kr.ralrero.platform.attribute;

public class AtCode {

	// 타임 스탬프
	public static final short TIMESTAMP = 100;
	public static final short TIMESTAMP_REQUEST = 600;
	public static final short TIMESTAMP_RESPONSE = 601;


	// 서비스 로그인/아웃 (0 ~ 99)
	public static final short SERVICE_LOGINOUT = 0;


	// BRT Action (1 ~ 99)
	public static final short BRT_ACTION = 1;


}
