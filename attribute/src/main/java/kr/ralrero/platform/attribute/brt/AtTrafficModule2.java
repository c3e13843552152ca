/*
 * Converts one attribute record between fields and a fixed 34-byte layout: timestamp, 10-byte
 * station node id, 16-byte bus number, then one wait-time byte. decode and encode walk the fields
 * in the same order on a shared ByteHelper, so changing one order alone shifts every later field.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BrtAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_MODULE_TWO)
@Data
@EqualsAndHashCode(callSuper = false)
public class AtTrafficModule2 extends AtData {
	public static final int SIZE = 34; 
	private AtTimeStamp updateTm;
	private String stationNodeId;
	private String busNum;
	private short waitTm;

	public AtTrafficModule2() {
		attrId = BrtAtCode.TRAFFIC_MODULE_TWO;
		// Created here because decode calls into updateTm rather than assigning it; without it
		// decode throws NullPointerException.
		updateTm = new AtTimeStamp();
	}
	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		updateTm.decode(byteHelper);
		stationNodeId = byteHelper.getString(10);
		busNum = byteHelper.getString(16);
		// Stored widened in a short; encode's byte cast keeps only the low 8 bits, so a value such
		// as 300 goes out as 44.
		waitTm = ByteHelper.unsigned( byteHelper.getByte() );
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		updateTm.encode(byteHelper);
		byteHelper.setString(stationNodeId, 10);
		byteHelper.setString(busNum, 16);
		byteHelper.setByte( (byte)waitTm );
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String,Object>();
		return map;
	}
	
}
