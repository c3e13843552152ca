package kr.ralrero.platform.attribute;

public class AtCode {

	// 타임 스탬프
	public static final short TIMESTAMP = (short) 100;
	public static final short TIMESTAMP_REQUEST = (short) 600;
	public static final short TIMESTAMP_RESPONSE = (short) 601;


	// 서비스 로그인/아웃 (0 ~ 99)
	public static final short SERVICE_LOGINOUT = (short) 0;


	// BRT Action (1 ~ 99)
	public static final short BRT_ACTION = (short) 1;


}
