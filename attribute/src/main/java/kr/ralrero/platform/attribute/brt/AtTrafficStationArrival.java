/*
 * Converts a BRT station-arrival record between its binary form and fields, following the same
 * pattern as the location attribute. Unlike that record, the station node id comes before the
 * timestamp, and the record ends with punctuality and arrival-gap values. decode and encode walk
 * one ByteHelper in matching order, and SIZE states the total length.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BrtAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * BRT 정류장 도착 속성이다.
 */
@Data @TimsAttribute(attributeId = BrtAtCode.TRAFFIC_STATION_ARRIVAL)
public class AtTrafficStationArrival extends AtData {

    /**
     * This is three more than the departure record's SIZE of 47. The trailing byte punctuality and
     * short arrivalTmGap are the only extra fields, so both constants track the field list.
     */
    public static final int SIZE = 50;

    private String stationNodeId;
    private AtTimeStamp arrivalTm;
    private String routeId;
    private String busNum;
    private short operSeq;
    private short allocNum;
    private byte punctuality;
    private short arrivalTmGap;

    public AtTrafficStationArrival() {
        this.attrId = BrtAtCode.TRAFFIC_STATION_ARRIVAL;
        // Allocated here because decode fills this existing object instead of assigning a new one,
        // and encode reads from it.
        this.arrivalTm = new AtTimeStamp();
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        // The node id is read before the timestamp. Swapping these two lines in only decode or
        // only encode would misalign every later field.
        this.stationNodeId = byteHelper.getString(10);
        this.arrivalTm.decode(byteHelper);
        this.routeId = byteHelper.getString(10);
        this.busNum = byteHelper.getString(16);
        this.operSeq = byteHelper.getShort();
        this.allocNum = byteHelper.getShort();
        this.punctuality = byteHelper.getByte();
        this.arrivalTmGap = byteHelper.getShort();
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        byteHelper.setString(this.stationNodeId, 10);
        this.arrivalTm.encode(byteHelper);
        byteHelper.setString(this.routeId, 10);
        byteHelper.setString(this.busNum, 16);
        byteHelper.setShort(this.operSeq);
        byteHelper.setShort(this.allocNum);
        byteHelper.setByte(this.punctuality);
        byteHelper.setShort(this.arrivalTmGap);
    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        return map;
    }
}
