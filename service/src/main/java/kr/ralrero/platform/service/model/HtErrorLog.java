/*
 * Data holder for one error-log row, whose toMap keys match the table's column names.
 */
package kr.ralrero.platform.service.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * HtErrorLog
 * <p>
 * 에러 로그 한 건 (HT_ERROR_LOG)
 */
@Data
public class HtErrorLog {
	private String plfId;
	private String logDate;
	private String className;
	private String methodName;
	private String parameterData;
	private String errorMessage;
	private String systemDateTime;

	/**
	 * Null fields stay in the map as null values, since HashMap allows them.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("PLF_ID", plfId);
		map.put("LOG_DATE", logDate);
		map.put("CLASS_NAME", className);
		map.put("METHOD_NAME", methodName);
		map.put("PARAMETER_DATA", parameterData);
		map.put("ERROR_MESSAGE", errorMessage);
		map.put("SYSTEM_DATE_TIME", systemDateTime);
		return map;
	}
}
