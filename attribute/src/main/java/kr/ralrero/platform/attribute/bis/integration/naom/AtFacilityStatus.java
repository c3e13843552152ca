/*
 * Carries a facility status attribute: a timestamp, a count byte and that many fixed-size
 * AtFacilityStatusItem records. decode reads the timestamp, then the count, then one item per
 * unsigned count value; encode writes the same fields in the same order. getSize derives the wire
 * length from count, not from the list, so count must match the list before size or encode is
 * used.
 */
package kr.ralrero.platform.attribute.bis.integration.naom;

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

@Data
@TimsAttribute(attributeId = BisAtCode.FACILITY_STATUS_INFO)
public class AtFacilityStatus extends AtData {

    /**
     * Fixed header length; getSize adds the item bytes on top of it.
     */
    public static final int SIZE = 8;

    private AtTimeStamp updateTm;
    /**
     * Read as unsigned, so 0xFF means 255 items, not -1.
     */
    private byte count;
    private List<AtFacilityStatusItem> list;

    public AtFacilityStatus() {
        attrId = BisAtCode.FACILITY_STATUS_INFO;
        list = new ArrayList<>();
        updateTm = new AtTimeStamp();
    }

    @Override
    public int getSize() {
        // For example, count 3 gives 8 + 3 * 16 = 56 bytes.
        return SIZE + (ByteHelper.unsigned(count) * AtFacilityStatusItem.SIZE);
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        this.updateTm.decode(byteHelper);
        this.count = byteHelper.getByte();
        short loop = ByteHelper.unsigned(this.count);
        for (short i = 0; i < loop; i++) {
            AtFacilityStatusItem obj = new AtFacilityStatusItem();
            obj.decode(byteHelper);
            this.list.add(obj);
        }
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        this.updateTm.encode(byteHelper);
        byteHelper.setByte(this.count);
        for (AtFacilityStatusItem item: this.list) {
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
        map.put("UPDATE_TM", this.updateTm.toString());
        map.put("STATUS_LIST", this.list);
        return map;
    }
}
