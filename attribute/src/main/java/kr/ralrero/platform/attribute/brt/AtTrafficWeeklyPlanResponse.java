/*
 * Represents the remote-query reply that carries a signalized intersection's weekly plan: a
 * timestamp, a 10-character node ID and seven day-plan numbers, one per day slot. The layout is
 * fixed, so getSize returns a constant, and decode and encode walk the fields in the same order.
 * toMap exposes the node ID and the seven numbers under DAY_PL_NO_0 to DAY_PL_NO_6.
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

/**
 * <pre>
 * kr.ralrero.platform.attribute.brt
 *    |_ AtTrafficWeeklyPlanResponse.java
 * </pre>
 *
 * @ClassName : AtTrafficWeeklyPlanResponse.java
 * @Description : 신호교차로 교통신호 주간계획 원격조회 응답 속성
 */

@Data
@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_WEEKLY_PLAN_RESPONSE)
public class AtTrafficWeeklyPlanResponse extends AtData {

	/**
	 * Covers the timestamp, the 10-byte node ID field and the seven plan bytes.
	 */
	public static final int SIZE = 24;

	private AtTimeStamp updateTm;
	/** 11. 통신 노드 ID */
	private String crossNodeId;
	/** 12. 요일별 일 계획번호 */
	private byte dayPlanNum0;
	private byte dayPlanNum1;
	private byte dayPlanNum2;
	private byte dayPlanNum3;
	private byte dayPlanNum4;
	private byte dayPlanNum5;
	private byte dayPlanNum6;

	public int getSize() {
		return SIZE;
	}

	public AtTrafficWeeklyPlanResponse() {
		// The timestamp is allocated here because decode fills it in place rather than replacing
		// it.
		this.attrId = BrtAtCode.TRAFFIC_WEEKLY_PLAN_RESPONSE;
		this.updateTm = new AtTimeStamp();
	}

	public void decode(ByteHelper byteHelper) {
		this.updateTm.decode(byteHelper);
		this.crossNodeId = byteHelper.getString(10);
		// The seven plan numbers are read as raw signed bytes in slot order 0 to 6, and encode
		// must keep the same order.
		this.dayPlanNum0 = byteHelper.getByte();
		this.dayPlanNum1 = byteHelper.getByte();
		this.dayPlanNum2 = byteHelper.getByte();
		this.dayPlanNum3 = byteHelper.getByte();
		this.dayPlanNum4 = byteHelper.getByte();
		this.dayPlanNum5 = byteHelper.getByte();
		this.dayPlanNum6 = byteHelper.getByte();
	}

	public void encode(ByteHelper byteHelper) {
		this.updateTm.encode(byteHelper);
		// The node ID goes into a fixed 10-byte field, the same length decode reads back.
		byteHelper.setString(this.crossNodeId, 10);
		byteHelper.setByte(this.dayPlanNum0);
		byteHelper.setByte(this.dayPlanNum1);
		byteHelper.setByte(this.dayPlanNum2);
		byteHelper.setByte(this.dayPlanNum3);
		byteHelper.setByte(this.dayPlanNum4);
		byteHelper.setByte(this.dayPlanNum5);
		byteHelper.setByte(this.dayPlanNum6);
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("NODE_ID", crossNodeId);
		// Values go in as boxed Byte, so a plan number sent as 200 appears here as -56.
		map.put("DAY_PL_NO_0", dayPlanNum0);
		map.put("DAY_PL_NO_1", dayPlanNum1);
		map.put("DAY_PL_NO_2", dayPlanNum2);
		map.put("DAY_PL_NO_3", dayPlanNum3);
		map.put("DAY_PL_NO_4", dayPlanNum4);
		map.put("DAY_PL_NO_5", dayPlanNum5);
		map.put("DAY_PL_NO_6", dayPlanNum6);

		return map;
	}

}
