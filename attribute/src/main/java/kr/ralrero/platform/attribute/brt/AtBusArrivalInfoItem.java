/*
 * Describes one bus in an arrival message as a fixed 55-byte record with no attribute ID of its
 * own, decoded and encoded as part of AtBusArrivalInfo's item loop. Fields move in one order in
 * both directions: three 10-byte IDs, five 3-byte codes, a short location and a long time. toMap
 * returns the fields under their Java field names.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

@Data
public class AtBusArrivalInfoItem extends AtData
{
    /**
     * Width sum: 3 × 10 + 5 × 3 + 2 + 8 = 55, taking the short as two bytes and the long as eight.
     */
    public static final int SIZE = 55;

    private String routId;

    private String stopId;

    private String busId;

    private String scenarioType;

    private String routType;

    private String busType;

    private String busStat;

    private String busInfo;

    private Short location;

    private Long time;

    @Override
    public int getSize()
    {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper bh)
    {
        this.routId = bh.getString(10);
        this.stopId = bh.getString(10);
        this.busId = bh.getString(10);
        this.scenarioType = bh.getString(3);
        this.routType = bh.getString(3);
        this.busType = bh.getString(3);
        this.busStat = bh.getString(3);
        this.busInfo = bh.getString(3);
        this.location = bh.getShort();
        this.time = bh.getLong();
    }

    @Override
    public void encode(ByteHelper bh)
    {
        bh.setString(this.routId, 10);
        bh.setString(this.stopId, 10);
        bh.setString(this.busId, 10);
        bh.setString(this.scenarioType, 3);
        bh.setString(this.routType, 3);
        bh.setString(this.busType, 3);
        bh.setString(this.busStat, 3);
        bh.setString(this.busInfo, 3);
        // location and time are boxed types, so each must be set before encode; a null one throws
        // NullPointerException when unboxed for setShort or setLong.
        bh.setShort(this.location);
        bh.setLong(this.time);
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
        map.put("routId", routId);
        map.put("stopId", stopId);
        map.put("busId", busId);
        map.put("scenarioType", scenarioType);
        map.put("routType", routType);
        map.put("busType", busType);
        map.put("busStat", busStat);
        map.put("busInfo", busInfo);
        map.put("location", location);
        map.put("time", time);
        return map;
    }

}
