/*
 * One station entry inside the in-and-out report: a 12-character station id, then one byte each
 * for the getOn and getOff counts, 14 bytes in all, read and written in that order.
 */
package kr.ralrero.platform.attribute.bis.integration.bluemobile;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BisAtCode.BLUEMOBILE_IN_AND_OUT)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtBluemobileInAndOutItem extends AtData {

	public static final int SIZE = 14;
	
	private String sttnId;
	private byte getOn;
	private byte getOff;
	
	/**
	 * Leaves attrId unset; the parent report creates these and decodes each one from its own
	 * ByteHelper.
	 */
	public AtBluemobileInAndOutItem()
	{
		
	}

	public int getSize() {
		return SIZE;
	}
	
	public void decode(ByteHelper byteHelper) {
		sttnId = byteHelper.getString(12);
		// getOn and getOff stay signed bytes, so a count above 127 appears negative here and in
		// toMap.
		getOn = byteHelper.getByte();
		getOff = byteHelper.getByte();
	}

	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(sttnId,12);
		byteHelper.setByte(getOn);
		byteHelper.setByte(getOff);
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
		map.put("GET_ON", getOn);
		map.put("GET_OFF", getOff);
		return map;
	}
}
