/*
 * Converts a service log-in/log-out attribute to and from a fixed 31-byte record: a 10-byte
 * session id, a 20-byte session IP and a single in/out byte, in that order.
 */
package kr.ralrero.platform.attribute.common;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.AtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

@TimsAttribute(attributeId = AtCode.SERVICE_LOGINOUT)
@Data
public class AtServiceLogInOut extends AtData {
	private String sessionId;
	private String sessionIp;
	private byte inOut;

	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		// decode and encode must use the same field order and widths as SIZE, because any shift
		// misaligns every field after it.
		sessionId = byteHelper.getString(10);
		sessionIp = byteHelper.getString(20);
		inOut = byteHelper.getByte();
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(sessionId, 10);
		byteHelper.setString(sessionIp, 20);
		byteHelper.setByte(inOut);
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		// String.valueOf writes a null id or IP as the text "null", and turns inOut into its
		// signed decimal value.
		map.put("SESSION_ID", String.valueOf(sessionId));
		map.put("SESSION_IP", String.valueOf(sessionIp));
		map.put("IN_OUT", String.valueOf(inOut));
		return map;
	}

	public static final int SIZE = 10 + 20 + 1;
}
