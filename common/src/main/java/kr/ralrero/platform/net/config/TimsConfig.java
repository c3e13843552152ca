package kr.ralrero.platform.net.config;

import lombok.Data;

/**
 * TimsConfig
 * <p>
 * 채널 설정. 기본값만으로도 메시지를 구성할 수 있다.
 */
@Data
public class TimsConfig {
	private String platformId;
	private String channelName;
	private int channelPort;
	private int readTimeout;
	private int writeTimeout;
	private String headerType;
	/**
	 * Any value other than LITTLE, in any letter case, gives big-endian.
	 */
	private String endianType = "BIG";		// BIG 또는 LITTLE
	private String strEncoding = "EUC-KR";
	private int maxPacketSize = 65535;
	private int maxPacketCount;
	private byte indicator = 0x02;			// 메시지 시작 바이트
	private byte version = 1;
	/**
	 * Must be at least 6, the fixed header size, because toByte() pads with zeros from byte 6 up
	 * to this offset.
	 */
	private int apduOffset = 16;			// 속성 영역 시작 위치
	private byte retryCount;
	private byte responseTimeOut;
	private byte transferRoute;
	/**
	 * Any value other than exactly 1 turns the CRC off on both send and receive.
	 */
	private byte crcEnable = 1;				// 1 이면 CRC-16 을 붙인다
	private byte remoteFlowControl;
	private byte localFlowControl;
}
