/*
 * Converts a variable-length attribute: a 19-byte header (timestamp, 10-byte station node id,
 * short count) followed by count entries of AtTrafficOperAllocPlanItem, each 31 bytes. decode
 * reads the header, then loops count times appending items; encode writes the header, then every
 * list entry.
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
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_OPER_ALLOC_PLAN)
@Data
@EqualsAndHashCode(callSuper = false)
public class AtTrafficOperAllocPlan extends AtData {
	public static final int SIZE = 19; 
	private AtTimeStamp updateTm;
	private String stationNodeId;
	/**
	 * Must equal list.size(): getSize and the count written to the wire use this field, while
	 * encode writes every list entry.
	 */
	private short count;
	private List<AtTrafficOperAllocPlanItem> list;

	public AtTrafficOperAllocPlan() {
		attrId = BrtAtCode.TRAFFIC_OPER_ALLOC_PLAN;
		updateTm = new AtTimeStamp();
		list = new ArrayList<AtTrafficOperAllocPlanItem>();
	}
	@Override
	public int getSize() {
		// For example, a count of 3 gives 19 + 3 * 31 = 112 bytes.
		return SIZE + (count * AtTrafficOperAllocPlanItem.SIZE);
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		updateTm.decode(byteHelper);
		stationNodeId = byteHelper.getString(10);
		count = byteHelper.getShort();
		// Items are appended to the existing list, so decode belongs on a fresh instance; a count
		// of zero or less reads no items.
		for ( short i = 0, loop = count; i < loop ; i++ ) {
			AtTrafficOperAllocPlanItem item = new AtTrafficOperAllocPlanItem();
			item.decode(byteHelper);
			list.add(item);
		}
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		updateTm.encode(byteHelper);
		byteHelper.setString(stationNodeId, 10);
		byteHelper.setShort(count);
		for( AtTrafficOperAllocPlanItem item : list ) {
			item.encode(byteHelper);
		}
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
