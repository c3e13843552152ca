/*
 * Carries one vehicle's status list as a TIMS attribute: a 10-character vehicle number, a one-byte
 * count, then that many status items, with no trailing timestamp. decode reads the count and then
 * decodes items one after another from the same ByteHelper. encode writes the same sequence, and
 * getSize multiplies the unsigned count by the item size.
 */
package kr.ralrero.platform.attribute.bis.integration.bluemobile;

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

@TimsAttribute(attributeId = BisAtCode.BLUEMOBILE_STATUS_INFO)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtBluemobileStatus extends AtData {

	public static final int SIZE = 11;
	
	private String vhcNo;
	private byte totalCnt;
	private List<AtBluemobileStatusItem> items;
	
	
	public AtBluemobileStatus()
	{
		attrId = BisAtCode.BLUEMOBILE_STATUS_INFO;
		items = new ArrayList<>();
	}

	public int getSize() {
		// The 11 fixed bytes are the vehicle number and the count byte; with totalCnt 2 the size
		// is 11 plus two item sizes.
		return SIZE + (ByteHelper.unsigned(totalCnt) * AtBluemobileStatusItem.SIZE);
	}
	
	public void decode(ByteHelper byteHelper) {
		vhcNo = byteHelper.getString(10);
		totalCnt = byteHelper.getByte();
		// A count byte of -1 is read as 255, so up to 255 items are decoded; they are appended, so
		// reuse of an instance keeps older items.
		short loop = ByteHelper.unsigned(totalCnt);
		for(short i=0;i<loop;i++)
		{
			AtBluemobileStatusItem item = new AtBluemobileStatusItem();
			item.decode(byteHelper);
			items.add(item);
		}
	}

	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(vhcNo,10);
		byteHelper.setByte(totalCnt);
		// Writes every list item whatever totalCnt says, so both must agree for getSize and a
		// later decode to match.
		for(AtBluemobileStatusItem item : items)
			item.encode(byteHelper);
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
		return map;
	}
}
