/*
 * Builds every file-system location of the platform from one root folder, so changing
 * RESOURCE_PATH moves all of them together.
 */
package kr.ralrero.platform.common.config;

public class Constants {

	public static final String	RESOURCE_PATH = "/resources";	// base resource folder
	/**
	 * Paths are joined as plain strings with a leading slash, e.g. CONFIG_PATH becomes
	 * "/resources/config".
	 */
	public static final String 	LOCK_FILE = RESOURCE_PATH + "/app.lock";
	public static final String 	CONFIG_PATH = RESOURCE_PATH + "/config";
	public static final String 	LOG_PATH = RESOURCE_PATH + "/log";
	public static final String 	JAR_PATH = RESOURCE_PATH + "/app";
	public static final String 	DB_PATH = RESOURCE_PATH + "/db";
	public static final String 	WEB_PATH = RESOURCE_PATH + "/web";
	/**
	 * Config files nest one level deeper, giving "/resources/config/logback.xml".
	 */
	public static final String 	LOGBACK_PATH = CONFIG_PATH + "/logback.xml";
	public static final String	PROPERTIES_PATH = CONFIG_PATH + "/platform.properties";
	public static final String 	MASTER_PATH = RESOURCE_PATH + "/master";
	public static final String 	TEMP_PATH = RESOURCE_PATH + "/temp";
}
