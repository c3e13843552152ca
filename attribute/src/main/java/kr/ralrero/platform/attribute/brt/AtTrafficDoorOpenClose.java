/*
 * Carries one door open/close event as a fixed-layout binary attribute. decode reads the
 * timestamp, three fixed-width strings (10, 16 and 10 bytes), two shorts and two bytes, and encode
 * writes the same fields in the same order, so a decoded record re-encodes to the same layout. The
 * constructor sets the attribute id and creates the timestamp that decode and encode use in place.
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
 * 정류소 BIT 개폐여부 정보 속성
 */
@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_DOOR_OPEN_CLOSE)
@Data
public class AtTrafficDoorOpenClose extends AtData {

    /**
     * Constant returned by getSize, not computed from the field widths below, so it must be kept
     * in step with decode and encode by hand.
     */
    public static final int SIZE = 49;

    private AtTimeStamp updateTm;
    private String stationNodeId;
    private String busNum;
    private String routeId;
    private short operSeq;
    private short allocNum;
    private byte openClose;
    private byte doorSn;

    public AtTrafficDoorOpenClose(){
        this.attrId = BrtAtCode.TRAFFIC_DOOR_OPEN_CLOSE;
        this.updateTm = new AtTimeStamp();
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        updateTm.decode(byteHelper);

        this.stationNodeId = byteHelper.getString(10);
        this.busNum = byteHelper.getString(16);
        this.routeId = byteHelper.getString(10);
        // operSeq and allocNum are read as full two-byte shorts through getShort, unlike the
        // one-byte values held in shorts by the time-of-day attribute.
        this.operSeq = byteHelper.getShort();
        this.allocNum = byteHelper.getShort();
        this.openClose = byteHelper.getByte();
        this.doorSn = byteHelper.getByte();
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        updateTm.encode(byteHelper);

        byteHelper.setString(this.stationNodeId, 10);
        byteHelper.setString(this.busNum, 16);
        byteHelper.setString(this.routeId, 10);
        byteHelper.setShort(this.operSeq);
        byteHelper.setShort(this.allocNum);
        byteHelper.setByte(this.openClose);
        byteHelper.setByte(this.doorSn);
    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> itemMap = new HashMap<>();
        return itemMap;
    }
}
