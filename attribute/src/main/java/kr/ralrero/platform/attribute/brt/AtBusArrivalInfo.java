/*
 * Encodes a bus arrival message as a 22-byte header of two 10-byte IDs and a short item count,
 * followed by that many fixed-size AtBusArrivalInfoItem records. decode reads the count first and
 * then decodes that many items into the list; encode writes the stored count and then every list
 * item.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.ralrero.platform.attribute.BrtAtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

@Data
@TimsAttribute(attributeId = BrtAtCode.BUS_ARRIVAL_INFO)
public class AtBusArrivalInfo extends AtData
{
    public static final int SIZE = 22;

    private String bitId;

    private String stopId;

    private short count;

    private List<AtBusArrivalInfoItem> list;

    public AtBusArrivalInfo()
    {
        attrId = BrtAtCode.BUS_ARRIVAL_INFO;
        list = new ArrayList<AtBusArrivalInfoItem>();
    }

    @Override
    public int getSize()
    {
        // Length grows with the item count, so three items give 22 + 3 × 55 = 187 bytes; it uses
        // count, not the list size, so the two must agree.
        return SIZE + (count * AtBusArrivalInfoItem.SIZE);
    }

    @Override
    public void decode(ByteHelper bh)
    {
        this.bitId = bh.getString(10);
        this.stopId = bh.getString(10);

        this.count = bh.getShort();
        // A count of zero or less skips the loop and leaves the list unchanged.
        for (short i = 0, loop = this.count; i < loop; i++)
        {
            AtBusArrivalInfoItem item = new AtBusArrivalInfoItem();
            item.decode(bh);
            this.list.add(item);
        }
    }

    @Override
    public void encode(ByteHelper bh)
    {
        bh.setString(this.bitId, 10);
        bh.setString(this.stopId, 10);

        bh.setShort(this.count);
        for (AtBusArrivalInfoItem item : this.list)
        {
            item.encode(bh);
        }
    }

    @Override
    public String getLog()
    {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        return map;
    }
}
