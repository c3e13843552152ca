/*
 * Represents the remote-query reply that carries a signalized intersection's time-of-day plan: a
 * timestamp, a 10-character node ID, an item count and that many AtTrafficTodPlanItem entries.
 * decode reads the header and then builds one item for each counted entry, while encode writes the
 * header and each listed item. getSize adds the fixed header to the per-item length.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 *    |_ AtTrafficTodPlanResponse.java
 * </pre>
 *
 * @ClassName : AtTrafficTodPlanResponse.java
 * @Description : 신호교차로 교통신호 Time of day 계획 원격조회 응답 속성
 */

@Data
@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_TOD_PLAN_RESPONSE)
public class AtTrafficTodPlanResponse extends AtData {

	/**
	 * Header length only, excluding the items.
	 */
	public static final int SIZE = 19;

	private AtTimeStamp updateTm;
	/** 11. 통신 노드 ID */
	private String crossNodeId;
	/** 12. 항목개수 */
	private short count;
	/** 13. TOD 항목 셋 */
	private List<AtTrafficTodPlanItem> list;

	public int getSize() {
		// The total grows with count, not with list size; for count 3 it is 3 * 22 + 19 = 85.
		return (count * AtTrafficTodPlanItem.SIZE) + SIZE;
	}

	public AtTrafficTodPlanResponse() {
		// The timestamp and list are created up front because decode fills updateTm in place and
		// appends to list without allocating either.
		this.attrId = BrtAtCode.TRAFFIC_TOD_PLAN_RESPONSE;
		this.updateTm = new AtTimeStamp();
		this.list = new ArrayList<>();
	}

	public void decode(ByteHelper byteHelper) {
		this.updateTm.decode(byteHelper);
		this.crossNodeId = byteHelper.getString(10);
		this.count = byteHelper.getShort();

		// The loop runs count times, so a count of zero or less reads no items. Items are
		// appended, so the list keeps any entries it already had.
		for (short i = 0, loop = count; i < loop; i++) {
			AtTrafficTodPlanItem item = new AtTrafficTodPlanItem();
			item.decode(byteHelper);
			list.add(item);
		}
	}

	public void encode(ByteHelper byteHelper) {
		this.updateTm.encode(byteHelper);
		byteHelper.setString(this.crossNodeId, 10);
		// The count written comes from the field, but the loop writes every list element, so
		// callers must keep count equal to list.size() to agree with getSize.
		byteHelper.setShort(this.count);

		for (AtTrafficTodPlanItem item : list) {
			item.encode(byteHelper);
		}
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("NODE_ID", crossNodeId);
		// The map holds the list itself, not a copy.
		map.put("ITEM_LIST", list);
		
		return map;
	}

}
