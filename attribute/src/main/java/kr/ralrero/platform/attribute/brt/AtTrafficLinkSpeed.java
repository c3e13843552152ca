/*
 * Carries link speeds: a timestamp, a short count, then that many 11-byte link speed items. decode
 * reads count and then loops to build items, while encode writes count and then every list item,
 * so count must equal the list size for the output to match getSize.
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

@Data

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_LINK_SPEED)
public class AtTrafficLinkSpeed extends AtData{

    /**
     * Fixed header only: 7 bytes for the timestamp slot and 2 for the count.
     */
    public static final int SIZE = 0x07 + 0x02;

    private AtTimeStamp updateTm;
    private short count;
    private List<AtTrafficLinkSpeedItem> list;

    public AtTrafficLinkSpeed(){

        this.attrId = BrtAtCode.TRAFFIC_LINK_SPEED;
        this.updateTm = new AtTimeStamp();
        this.list = new ArrayList<>();

    }

    @Override
    public int getSize() {
        // With count 3 this gives 9 + 3 * 11 = 42 bytes.
        return AtTrafficLinkSpeed.SIZE + (count*AtTrafficLinkSpeedItem.SIZE);
    }

    @Override
    public void decode(ByteHelper byteHelper) {

        this.updateTm.decode(byteHelper);
        this.count = byteHelper.getShort();
        short loop = this.count;
        for(short i = 0;i < loop; i++) {
            AtTrafficLinkSpeedItem item = new AtTrafficLinkSpeedItem();
            item.decode(byteHelper);
            // Items are appended to the list already held, and a zero or negative count reads
            // none.
            this.list.add(item);
        }

    }

    @Override
    public void encode(ByteHelper byteHelper) {

        this.updateTm.encode(byteHelper);
        byteHelper.setShort(this.count);
        for(AtTrafficLinkSpeedItem item : this.list) {
            item.encode(byteHelper);
        }

    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {

        // No entries are added, so this map is always empty.
        Map<String, Object> map = new HashMap<>();

        return map;

    }
}
