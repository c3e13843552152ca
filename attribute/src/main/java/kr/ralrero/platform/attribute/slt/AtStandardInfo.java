/*
 * Holds an update timestamp followed by a count byte and that many fixed-size items, decoded and
 * encoded in that order. The count is read as unsigned, so one byte covers 0 to 255 items.
 */
package kr.ralrero.platform.attribute.slt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.ralrero.platform.attribute.SltAtCode;
import kr.ralrero.platform.attribute.brt.AtStandardInfoItem;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false) 
@TimsAttribute(attributeId = SltAtCode.STANDARD_VIOLATE_INFORMATION)
public class AtStandardInfo extends AtData {

	/**
	 * Bytes before the item list; each item adds AtStandardInfoItem.SIZE.
	 */
	public final static int SIZE = 8;

	private AtTimeStamp updateTm;			    // 재킹원단위 고시 업데이트 일시
	private byte count;							// 데이터개수
	private List<AtStandardInfoItem> list;		// 순서목록
	

	public AtStandardInfo() {
		super();
		this.attrId = SltAtCode.STANDARD_VIOLATE_INFORMATION;
		this.updateTm = new AtTimeStamp();
		this.list = new ArrayList<AtStandardInfoItem>();
	}

    @Override
    public int getSize() {
        // For a count byte of 0xC8 (signed -56), unsigned gives 200, so the size is 8 plus 200
        // item sizes.
        return SIZE + ByteHelper.unsigned(count) * AtStandardInfoItem.SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        this.updateTm.decode(byteHelper);
        this.count = byteHelper.getByte();
        
        // Items are appended to the existing list without clearing it, so decoding into a reused
        // instance keeps the earlier items.
        short loop = ByteHelper.unsigned(this.count);
        for(short i=0; i<loop; i++ ) {
            AtStandardInfoItem item = new AtStandardInfoItem();
            item.decode(byteHelper);
            list.add(item);
        }
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        this.updateTm.encode(byteHelper);
        // count is written as stored and not taken from list.size(). A caller who changes the list
        // must set count to match, or getSize and the encoded count will disagree with the items
        // written.
        byteHelper.setByte(this.count);
        
        for(AtStandardInfoItem item : list) {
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
        
        return map;
    }
}
