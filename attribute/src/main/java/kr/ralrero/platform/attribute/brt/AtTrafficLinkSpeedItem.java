/*
 * One link's speed entry: a 10-byte link id and a one-byte speed, 11 bytes, read and written in
 * that order, and also fillable from a keyed map.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * 지점별 차량 속도
 */
@Data

public class AtTrafficLinkSpeedItem extends AtData {

    public static final int SIZE = 0x0A + 0x01;

    private String linkId;
    private short linkSpeed;

    @Override
    public int getSize() {
        return AtTrafficLinkSpeedItem.SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {

        this.linkId = byteHelper.getString(0x0A);
        this.linkSpeed = ByteHelper.unsigned(byteHelper.getByte());


    }

    @Override
    public void encode(ByteHelper byteHelper) {


        byteHelper.setString(this.getLinkId(), 0x0A);
        // The cast keeps only the low eight bits of the speed, so only values from 0 to 255 come
        // back unchanged.
        byteHelper.setByte((byte)this.linkSpeed);


    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> map = new HashMap<>();

        return map;

    }

    /**
     * A null LINK_ID or AVRG_SPD value makes the toString call throw NullPointerException.
     */
    public void setParseMap(Map<String, Object> map) {

        this.linkId = map.get("LINK_ID").toString();
        // AVRG_SPD is parsed as a double and cast to short, which drops the fraction, so "42.7"
        // becomes 42.
        this.linkSpeed = (short)Double.parseDouble(map.get("AVRG_SPD").toString());

    }
}
