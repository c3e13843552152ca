/*
 * Fixed 13-byte record of one station id and one status byte. decode and encode walk the same
 * layout in the same order, a 12-byte string then a byte, so the two stay symmetric. toMap exposes
 * the pair under upper-case keys.
 */
package kr.ralrero.platform.attribute.bis.integration.bluemobile;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class AtBluemobileStatusItem extends AtData {

	public static final int SIZE = 13;
	
	private String sttnId;
	private byte status;

	public int getSize() {
		return SIZE;
	}
	
	public void decode(ByteHelper byteHelper) {
		sttnId = byteHelper.getString(12);
		status = byteHelper.getByte();
	}

	public void encode(ByteHelper byteHelper) {
		// A null sttnId is written as twelve zero bytes, and trailing zeros are stripped again on
		// decode.
		byteHelper.setString(sttnId,12);
		byteHelper.setByte(status);
	}
	
	@Override
	public String getLog()
	{
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("STTN_ID", sttnId);
		map.put("STATUS", status);
		return map;
	}
}
