/*
 * Carries a station status report. The layout is a count byte, a 5-character station number, a
 * 1-character station state and an int, then the detail items, then a 20-character creation time.
 * decode uses the count byte to find how many items sit before the trailing time string. encode
 * rewrites the count from the list first, so the header and body stay consistent.
 */
package kr.ralrero.platform.attribute.bis.integration.mils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BisAtCode.MILS_STATUS_INFO)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtMilsStatus extends AtData {

	public static final int SIZE = 31;
	
	private byte totalCnt;
	private String stationNo;
	private String stationSt;
	private int tcPcCnt;
	private String createdAt;
	
	private List<AtMilsStatusItem> details;
	
	
	public AtMilsStatus()
	{
		attrId = BisAtCode.MILS_STATUS_INFO;
		details = new ArrayList<>();
	}

	public int getSize() {
		// Size follows the list, not the stored count: 1 + 5 + 1 + 4 + 20 = 31 fixed bytes, so two
		// details give 31 + 2 * 70 = 171.
		return SIZE + (details.size() * AtMilsStatusItem.SIZE);
	}
	
	public void decode(ByteHelper byteHelper) {
		totalCnt = byteHelper.getByte();
		stationNo = byteHelper.getString(5);
		stationSt = byteHelper.getString(1);
		tcPcCnt = byteHelper.getInt();
		// Items are read between the int and the creation time, so the count must be right for
		// createdAt to land on the correct bytes.
		short loop = ByteHelper.unsigned(totalCnt);
		for(short i=0;i<loop;i++)
		{
			AtMilsStatusItem item = new AtMilsStatusItem();
			item.decode(byteHelper);
			details.add(item);
		}
		createdAt = byteHelper.getString(20);
	}

	public void encode(ByteHelper byteHelper) {
		// The cast keeps only the low byte of the list size, which decode later reads back as
		// unsigned.
		totalCnt = (byte)details.size();
		byteHelper.setByte(totalCnt);
		byteHelper.setString(stationNo, 5);
		byteHelper.setString(stationSt, 1);
		byteHelper.setInt(tcPcCnt);
		for(AtMilsStatusItem item : details)
			item.encode(byteHelper);
		byteHelper.setString(createdAt, 20);
	}
	
	@Override
	public String getLog()
	{
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("TOTAL_CNT", totalCnt);
		map.put("STATION_NO", stationNo);
		map.put("STATION_ST", stationSt);
		map.put("TCPC_CNT", tcPcCnt);
		// createdAt must be non-null here, since toString is called on it; decode is what normally
		// sets it.
		map.put("CREATED_AT", createdAt.toString());
		map.put("ITEM_LIST",details);
		return map;
	}
}
