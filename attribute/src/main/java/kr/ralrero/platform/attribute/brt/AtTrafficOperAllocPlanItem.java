/*
 * One fixed 31-byte entry of the plan list: 10-byte route id, one-byte day division, two shorts,
 * then 8-byte arrival and departure time strings, read and written in that order.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Has no attribute annotation or constructor, so this class never sets attrId;
 * AtTrafficOperAllocPlan creates it and calls decode and encode once per entry.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AtTrafficOperAllocPlanItem extends AtData {
	/**
	 * 10 + 1 + 2 + 2 + 8 + 8 = 31; the parent's getSize multiplies this by its count.
	 */
	public static final int SIZE = 31;
	private String routId;
	private byte dayDiv;
	private short operNo;
	private short allocSn;
	private String arrvTm;
	private String dprtTm;
	
	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		routId = byteHelper.getString(10);
		dayDiv = byteHelper.getByte();
		operNo = byteHelper.getShort();
		allocSn = byteHelper.getShort();
		arrvTm = byteHelper.getString(8);
		dprtTm = byteHelper.getString(8);
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(routId, 10);
		byteHelper.setByte(dayDiv);
		byteHelper.setShort(operNo);
		byteHelper.setShort(allocSn);
		byteHelper.setString(arrvTm, 8);
		byteHelper.setString(dprtTm, 8);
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
