package kr.ralrero.platform.service.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kr.ralrero.platform.common.config.Constants;

/**
 * PlatformConfig
 * <p>
 * 플랫폼 설정. PLF_ID 는 platform.properties 에서 읽는다.
 */
public class PlatformConfig {

	/**
	 * Read during static initialization. A missing key gives null, and a read error stops the
	 * class from loading.
	 */
	public static final String PLF_ID = load().getProperty("PLF_ID");

	// HtErrorLog 의 로그 일시, 시스템 일시 형식 (joda-time)
	public static final String PLF_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * 17 digits: date, time and milliseconds.
	 */
	public static final String PLF_DT_FORMAT = "yyyyMMddHHmmssSSS";

	private static Properties load() {
		Properties properties = new Properties();
		try (InputStream in = PlatformConfig.class.getResourceAsStream(Constants.PROPERTIES_PATH)) {
			properties.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		return properties;
	}
}
