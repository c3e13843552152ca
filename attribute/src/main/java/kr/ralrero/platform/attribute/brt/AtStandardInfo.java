/*
 * Holds the standard information attribute, made of an update timestamp, a one-byte count and that
 * many AtStandardInfoItem code and value pairs. decode reads the timestamp, then the count, then
 * one item per counted entry; encode writes the timestamp, the stored count and every item in the
 * list. getSize takes the count from the byte field, so count must match the list size for the
 * size and the encoded bytes to agree.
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

/**
 * 표준정보<br>
 * 표준코드와 값의 목록
 */
@TimsAttribute(attributeId = BrtAtCode.STANDARD_VIOLATE_INFORMATION)
public class AtStandardInfo extends AtData {
	/**
	 * Bytes of the header of timestamp plus count byte; each item then adds
	 * AtStandardInfoItem.SIZE, so a count of 4 gives 8 + 4 * 3 = 20 bytes.
	 */
	public final static int SIZE = 8;
	private AtTimeStamp updateTm;	// 갱신 시각
	private byte count;				// 전체 표준정보 수
	private List<AtStandardInfoItem> list;

	public AtStandardInfo() {
		attrId = BrtAtCode.STANDARD_VIOLATE_INFORMATION;
		updateTm = new AtTimeStamp();
		list = new ArrayList<>();
	}

	@Override
	public int getSize() {
		// The count is read unsigned, so a byte of 0xFF counts as 255 items.
		return SIZE + ByteHelper.unsigned(count) * AtStandardInfoItem.SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		this.updateTm.decode(byteHelper);
		// Decode adds to the list built by the constructor without clearing it, so use a new
		// instance for each decode.
		this.count = byteHelper.getByte();
		
		// A short index covers the unsigned range 0 to 255 of the count byte.
		short loop = ByteHelper.unsigned(this.count);
		for (short i = 0; i < loop; ++i) {
			AtStandardInfoItem item = new AtStandardInfoItem();
			item.decode(byteHelper);
			list.add(item);
		}
	}
	
	@Override
	public void encode(ByteHelper byteHelper) {
		this.updateTm.encode(byteHelper);
		// The count is written as stored and not derived from the list, so set it with setCount
		// whenever the list changes.
		byteHelper.setByte(count);
		
		for (AtStandardInfoItem item : list) {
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
		return map;
	}

	public AtTimeStamp getUpdateTm() {
		return updateTm;
	}

	public byte getCount() {
		return count;
	}

	public List<AtStandardInfoItem> getList() {
		return list;
	}

	public void setUpdateTm(AtTimeStamp updateTm) {
		this.updateTm = updateTm;
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public void setList(List<AtStandardInfoItem> list) {
		this.list = list;
	}

	public String toString() {
		return "AtStandardInfo(updateTm=" + this.getUpdateTm() + ", count=" + this.getCount() + ", list=" + this.getList() + ")";
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AtStandardInfo)) return false;
		AtStandardInfo other = (AtStandardInfo)o;
		if (!other.canEqual(this)) return false;
		Object this$updateTm = this.getUpdateTm(), other$updateTm = other.getUpdateTm();
		if (this$updateTm == null ? other$updateTm != null : !this$updateTm.equals(other$updateTm)) return false;
		if (this.getCount() != other.getCount()) return false;
		Object this$list = this.getList(), other$list = other.getList();
		// Lists are compared with List.equals, so both order and each item's equals matter.
		if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AtStandardInfo;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $updateTm = this.getUpdateTm();
		result = result * PRIME + ($updateTm == null ? 43 : $updateTm.hashCode());
		result = result * PRIME + this.getCount();
		Object $list = this.getList();
		result = result * PRIME + ($list == null ? 43 : $list.hashCode());
		return result;
	}

}
