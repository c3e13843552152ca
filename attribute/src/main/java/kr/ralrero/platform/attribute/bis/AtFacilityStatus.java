/*
 * Models a facility status attribute: a timestamp, a one-byte item count and that many fixed-size
 * AtFacilityStatusItem entries. decode and encode handle these in the same order, and getSize
 * derives the wire length from count.
 */
package kr.ralrero.platform.attribute.bis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BisAtCode.FACILITY_STATUS_INFO)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtFacilityStatus extends AtData {

	public final static int SIZE = 8;
	private AtTimeStamp updateTm;
	private byte count;
	private List<AtFacilityStatusItem> list;
	
	public AtFacilityStatus() {
		attrId = BisAtCode.FACILITY_STATUS_INFO;
		list = new ArrayList<>();
		updateTm = new AtTimeStamp();
	}

	@Override
	public int getSize() { return SIZE + ByteHelper.unsigned(count) * AtFacilityStatusItem.SIZE; }

	@Override
	public void decode(ByteHelper byteHelper) {
		
		updateTm.decode(byteHelper);
		count = byteHelper.getByte();
	
		// Widened to unsigned so a count byte of -1 reads 255 items instead of none.
		short loop = ByteHelper.unsigned(count);
		for (short i = 0; i < loop; i++) {
			AtFacilityStatusItem item = new AtFacilityStatusItem();
			item.decode(byteHelper);
			list.add(item);
		}
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		updateTm.encode(byteHelper);
		// The stored count is written, not the list length, so the two must match for the bytes to
		// decode back the same.
		byteHelper.setByte(count);
		for(AtFacilityStatusItem item : list) {
			item.encode(byteHelper);
		}
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("UPDATE_TM", updateTm.toString());
		map.put("STATUS_LIST", list);
		return map;
	}
}
