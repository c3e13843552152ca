/*
 * Holds a dispatch list attribute made of an update timestamp, a one-byte item count and that many
 * AtDispatch records. decode reads them from a ByteHelper in that order and encode writes them
 * back in the same order. getSize and decode both take the item count from the count byte read as
 * unsigned, while encode writes every element the list holds. So count must equal the list size
 * for the reported size and the encoded bytes to agree. The constructor sets the attribute id and
 * creates the timestamp and empty list that decode fills.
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

@TimsAttribute(attributeId = BrtAtCode.DISPATCH_LIST)
public class AtDispatchList extends AtData {
	/**
	 * Bytes taken by the header of timestamp plus count byte; getSize adds AtDispatch.SIZE for
	 * each item on top of this.
	 */
	public final static int SIZE = 8;
	private AtTimeStamp updateTm;	// 갱신 시각
	private byte count;				// 목록 수
	private List<AtDispatch> list;	// 배차 목록

	public AtDispatchList() {
		attrId = BrtAtCode.DISPATCH_LIST;
		updateTm = new AtTimeStamp();
		list = new ArrayList<>();
	}

	@Override
	public int getSize() {
		// 항목당 209바이트
		return SIZE + ByteHelper.unsigned(count) * AtDispatch.SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		// Decode appends to the existing list without clearing it, so run it on a new instance; a
		// second call on the same object would hold the items twice.
		this.updateTm.decode(byteHelper);
		this.count = byteHelper.getByte();
		
		// The count byte is read unsigned, so 0xFF means 255 items rather than -1; a short index
		// covers that 0 to 255 range.
		short loop = ByteHelper.unsigned(this.count);
		for (short i = 0; i < loop; ++i) {
			AtDispatch item = new AtDispatch();
			item.decode(byteHelper);
			list.add(item);
		}
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		this.updateTm.encode(byteHelper);
		// The count byte is written as stored, not taken from list.size(), so callers that build
		// the list must call setCount to match it.
		byteHelper.setByte(count);
		
		for (AtDispatch item : list) {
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

	public List<AtDispatch> getList() {
		return list;
	}

	public void setUpdateTm(AtTimeStamp updateTm) {
		this.updateTm = updateTm;
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public void setList(List<AtDispatch> list) {
		this.list = list;
	}

	public String toString() {
		return "AtDispatchList(updateTm=" + this.getUpdateTm() + ", count=" + this.getCount() + ", list=" + this.getList() + ")";
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AtDispatchList)) return false;
		AtDispatchList other = (AtDispatchList)o;
		// canEqual lets a subclass refuse equality, keeping equals symmetric when one side is a
		// subclass instance.
		if (!other.canEqual(this)) return false;
		Object this$updateTm = this.getUpdateTm(), other$updateTm = other.getUpdateTm();
		if (this$updateTm == null ? other$updateTm != null : !this$updateTm.equals(other$updateTm)) return false;
		if (this.getCount() != other.getCount()) return false;
		Object this$list = this.getList(), other$list = other.getList();
		if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AtDispatchList;
	}

	/**
	 * Hash folds the timestamp, count and list with multiplier 59 and uses 43 for a null field,
	 * matching the fields compared in equals.
	 */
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
