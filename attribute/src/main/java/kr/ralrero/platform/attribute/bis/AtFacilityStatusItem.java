/*
 * Models one 16-byte facility status entry: a 12-byte device id followed by a status code and
 * three argument bytes. decode and encode use the same field order, so an item written by one
 * reads back through the other.
 */
package kr.ralrero.platform.attribute.bis;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class AtFacilityStatusItem extends AtData {

	public final static int SIZE = 16;
	private String deviceId;
	private byte statusCode;
	private byte arg1;
	private byte arg2;
	private byte arg3;

	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		// The device id always takes 12 bytes, and the four single bytes after it bring the item
		// to SIZE 16.
		deviceId = byteHelper.getString(12);
		statusCode = byteHelper.getByte();
		arg1 = byteHelper.getByte();
		arg2 = byteHelper.getByte();
		arg3 = byteHelper.getByte();
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		// Field order must mirror decode, or ids and status bytes would shift on read.
		byteHelper.setString(deviceId, 12);
		byteHelper.setByte(statusCode);
		byteHelper.setByte(arg1);
		byteHelper.setByte(arg2);
		byteHelper.setByte(arg3);
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		// Raw byte values go into the map unchanged, so values above 127 show as negative.
		map.put("MNG_ID", deviceId);
		map.put("STATUS_CODE", statusCode);
		map.put("ARG_1", arg1);
		map.put("ARG_2", arg2);
		map.put("ARG_3", arg3);
		return map;
	}
}
