/*
 * Converts one attribute record between fields and a fixed 35-byte layout: timestamp, 10-byte
 * cross node id, 16-byte bus number, then a control-type byte and a control-phase-number byte.
 * decode and encode keep this order on a shared ByteHelper.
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

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_MODULE_THREE)
@Data
@EqualsAndHashCode(callSuper = false)
public class AtTrafficModule3 extends AtData {
	/**
	 * Must equal what decode reads and encode writes: the timestamp plus 10 + 16 + 1 + 1 = 28
	 * fixed bytes.
	 */
	public static final int SIZE = 35; 
	private AtTimeStamp updateTm;
	private String crossNodeId;
	private String busNum;
	private byte controlType;
	private byte controlPhaseNum;

	public AtTrafficModule3() {
		attrId = BrtAtCode.TRAFFIC_MODULE_THREE;
		updateTm = new AtTimeStamp();
	}
	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		updateTm.decode(byteHelper);
		crossNodeId = byteHelper.getString(10);
		busNum = byteHelper.getString(16);
		controlType = byteHelper.getByte();
		// The two trailing bytes stay signed and are written back unchanged, so unlike the wait
		// time in AtTrafficModule2 no widening or truncation applies.
		controlPhaseNum = byteHelper.getByte();
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		updateTm.encode(byteHelper);
		byteHelper.setString(crossNodeId, 10);
		byteHelper.setString(busNum, 16);
		byteHelper.setByte(controlType);
		byteHelper.setByte(controlPhaseNum);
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
