/*
 * Holds one vehicle's boarding report as a TIMS attribute. The layout is a 10-character vehicle
 * number, a one-byte item count, that many fixed-size station items, and then an update timestamp.
 * decode and encode walk these fields in the same order through a shared ByteHelper cursor, and
 * getSize adds the item bytes to the fixed part.
 */
package kr.ralrero.platform.attribute.bis.integration.bluemobile;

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

@TimsAttribute(attributeId = BisAtCode.BLUEMOBILE_IN_AND_OUT)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtBluemobileInAndOut extends AtData {

	public static final int SIZE = 18;
	
	private String vhcNo;
	private byte totalCnt;
	private List<AtBluemobileInAndOutItem> items;
	
	private AtTimeStamp updateDtm;
	
	public AtBluemobileInAndOut()
	{
		attrId = BisAtCode.BLUEMOBILE_IN_AND_OUT;
		items = new ArrayList<>();
		updateDtm = new AtTimeStamp();
	}

	public int getSize() {
		// The count is read as unsigned, so a stored byte of -1 means 255 items; for example,
		// totalCnt 3 gives 18 + 3 * 14 = 60 bytes.
		return SIZE + (ByteHelper.unsigned(totalCnt) * AtBluemobileInAndOutItem.SIZE);
	}
	
	public void decode(ByteHelper byteHelper) {
		vhcNo = byteHelper.getString(10);
		totalCnt = byteHelper.getByte();
		// The count byte sets how many items are read, so the timestamp is reached only after
		// every item. Items are appended to the existing list, so decode expects a freshly
		// constructed instance.
		short loop = ByteHelper.unsigned(totalCnt);
		for(short i=0;i<loop;i++)
		{
			AtBluemobileInAndOutItem item = new AtBluemobileInAndOutItem();
			item.decode(byteHelper);
			items.add(item);
		}
		updateDtm.decode(byteHelper);
	}

	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(vhcNo,10);
		// totalCnt is written as stored, not taken from the list size, so the caller must keep the
		// two equal for decode to read the same layout back.
		byteHelper.setByte(totalCnt);
		for(AtBluemobileInAndOutItem item : items)
			item.encode(byteHelper);
		updateDtm.encode(byteHelper);
	}
	
	@Override
	public String getLog()
	{
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("VHC_NO", vhcNo);
		map.put("TOTAL_CNT", totalCnt);
		map.put("ITEM_LIST",items);
		map.put("UPD_DTM",updateDtm.toString());
		return map;
	}
}
