/*
 * Converts one BRT vehicle GPS position record between its fixed-width binary form and Java
 * fields. decode reads and encode writes the same fields in the same order through a shared
 * ByteHelper cursor, starting with the GPS timestamp, so these two methods and SIZE must change
 * together. The constructor sets the attribute id and creates the timestamp object that both
 * methods rely on.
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
 * BRT 위치 속성이다.
 */
@Data @TimsAttribute(attributeId = BrtAtCode.TRAFFIC_SBRT_LOCATION_GPS)
public class AtTrafficSbrtLocation extends AtData {

    /**
     * Total byte length of the encoded record. It must equal what decode reads and encode writes,
     * so widening a string field such as busNum means raising this value too.
     */
    public static final int SIZE = 94;

    private AtTimeStamp gpsTimeStamp;       // GPS 시간
    private String busNum;                  // 차량번호
    private String routeId;                 // 노선ID
    private short operSeq;                  // 운행순번
    private short allocNum;                 // 배차회차
    private String prevNodeId;              // 이전정류장ID
    private String nextNodeId;              // 다음정류장ID
    private String linkId;                  // 링크 ID
    private String latitude;                // 위도
    private String longitude;               // 경도
    private short nextNodeDistance;         // 다음 정류장 까지의 거리
    private byte speed;                     // 속도

    public AtTrafficSbrtLocation() {
        // Uses the same code as the @TimsAttribute annotation, so an instance built here carries
        // the matching attribute id.
        this.attrId = BrtAtCode.TRAFFIC_SBRT_LOCATION_GPS;
        // Created up front because decode and encode call gpsTimeStamp directly. A null passed
        // through the Lombok-generated setter would make both methods throw NullPointerException.
        this.gpsTimeStamp = new AtTimeStamp();
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        // Each read advances the helper, so the order and widths here must mirror encode exactly.
        // The seven string fields take 80 bytes in total (16+10+10+10+10+12+12), and latitude and
        // longitude stay as 12-byte text, not numbers.
        this.gpsTimeStamp.decode(byteHelper);
        this.busNum = byteHelper.getString(16);
        this.routeId = byteHelper.getString(10);
        this.operSeq = byteHelper.getShort();
        this.allocNum = byteHelper.getShort();
        this.prevNodeId = byteHelper.getString(10);
        this.nextNodeId = byteHelper.getString(10);
        this.linkId = byteHelper.getString(10);
        this.latitude = byteHelper.getString(12);
        this.longitude = byteHelper.getString(12);
        this.nextNodeDistance = byteHelper.getShort();
        this.speed = byteHelper.getByte();
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        this.gpsTimeStamp.encode(byteHelper);
        byteHelper.setString(this.busNum, 16);
        byteHelper.setString(this.routeId, 10);
        byteHelper.setShort(this.operSeq);
        byteHelper.setShort(this.allocNum);
        byteHelper.setString(this.prevNodeId, 10);
        byteHelper.setString(this.nextNodeId, 10);
        byteHelper.setString(this.linkId, 10);
        byteHelper.setString(this.latitude, 12);
        byteHelper.setString(this.longitude, 12);
        byteHelper.setShort(this.nextNodeDistance);
        byteHelper.setByte(this.speed);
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
