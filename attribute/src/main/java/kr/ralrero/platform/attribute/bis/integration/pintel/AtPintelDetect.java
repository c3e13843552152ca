/*
 * Holds one pedestrian-detection event as a fixed 221-byte record and converts it between that
 * byte form and Java fields. decode and encode walk the same field order through a shared
 * ByteHelper cursor: the timestamp, a 12-byte device ID, an event type byte, a pedestrian count
 * byte, then a 200-byte save path. toMap exposes the fields under upper-case keys, with the
 * timestamp given in its string form.
 */
package kr.ralrero.platform.attribute.bis.integration.pintel;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * Pintel 감지 이벤트 속성 (고정 길이 byte 단위 전송)
 */
@Data
@TimsAttribute(attributeId = BisAtCode.PINTEL_PEDESTRIAN_DETECT)
public class AtPintelDetect extends AtData
{
    /**
     * Total record length; the fields after the timestamp take 12 + 1 + 1 + 200 = 214 bytes of it.
     */
    public static final int SIZE = 221;

    /**
     * 최종 갱신 일시
     */
    private AtTimeStamp updateTm;

    /**
     * 장치 ID
     */
    private String deviceId;

    /**
     * 이벤트 발생유형
     */
    private byte eventType;

    /**
     * 감지된 보행자 수
     */
    private byte pedestrianCount;

    /**
     * FTP 경로
     */
    private String savePath;

    public AtPintelDetect()
    {
        attrId = BisAtCode.PINTEL_PEDESTRIAN_DETECT;
        // Created here because decode fills this instance in place instead of assigning a new one.
        updateTm = new AtTimeStamp();
    }

    @Override
    public int getSize()
    {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper bh)
    {
        updateTm.decode(bh);
        deviceId = bh.getString(12);
        eventType = bh.getByte();
        pedestrianCount = bh.getByte();
        savePath = bh.getString(200);
    }

    @Override
    public void encode(ByteHelper bh)
    {
        updateTm.encode(bh);
        bh.setString(deviceId, 12);
        bh.setByte(eventType);
        bh.setByte(pedestrianCount);
        bh.setString(savePath, 200);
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
        map.put("UPDATE_TM", updateTm.toString());
        map.put("DEVICE_ID", deviceId);
        map.put("EVENT_TYPE", eventType);
        map.put("PEDESTRIAN_COUNT", pedestrianCount);
        map.put("SAVE_PATH", savePath);
        return map;
    }
}
