/*
 * Holds a crossing's holiday signal plan: a timestamp, a 10-byte node id and a counted list of
 * plan items, read and written through ByteHelper in that order. encode writes count and then each
 * list item, so count must match the list size for the bytes written to agree with getSize.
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
 * 교차로 공휴일 신호 계획
 */
@Data

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_HOLIDAY_PLAN_RESPONSE)
public class AtTrafficHolidayPlanResponse extends AtData{

    /**
     * Fixed part only: 0x07 for the timestamp slot, 0x0A for the node id and 0x02 for the short
     * count, 19 bytes in all.
     */
    public static final int SIZE = 0x07 + 0x0A + 0x02;

    private AtTimeStamp updateTm;
    private String crossNodeId;
    private short count;
    private List<AtTrafficHolidayPlanItem> list;

    public AtTrafficHolidayPlanResponse(){

        this.attrId = BrtAtCode.TRAFFIC_HOLIDAY_PLAN_RESPONSE;
        this.updateTm = new AtTimeStamp();
        this.list = new ArrayList<>();

    }

    @Override
    public int getSize() {

        // Uses count, not the list length, so for count 2 this is 19 plus twice the item size.
        return AtTrafficHolidayPlanResponse.SIZE + (count*AtTrafficHolidayPlanItem.SIZE);

    }

    @Override
    public void decode(ByteHelper byteHelper) {
        this.updateTm.decode(byteHelper);
        this.crossNodeId = byteHelper.getString(0x0A);
        this.count = byteHelper.getShort();
        short loop = this.count;
        // Items are appended to the list already held, and a zero or negative count reads none.
        for (short i = 0;i < loop; i++) {
            AtTrafficHolidayPlanItem item = new AtTrafficHolidayPlanItem();
            item.decode(byteHelper);
            this.list.add(item);
        }
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        this.updateTm.encode(byteHelper);
        byteHelper.setString(this.crossNodeId, 0x0A);
        byteHelper.setShort(this.count);
        for(AtTrafficHolidayPlanItem item : this.list) {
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

        // Only the node id and the list itself go in the map; the timestamp and count are left
        // out.
        map.put("NODE_ID", this.crossNodeId);

        map.put("ITEM_LIST", this.list);

        return map;

    }
}
