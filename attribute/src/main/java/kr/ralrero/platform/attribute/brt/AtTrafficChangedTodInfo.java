/*
 * Carries one traffic-signal time-of-day plan record as a fixed-layout binary attribute. decode
 * reads the shared timestamp first, then a status byte, a 10-character node id, four plan and
 * start bytes, and eighteen one-byte values into the cycle, offset and A/B phase fields. encode
 * writes the same fields back in the same order. The constructor must run before decode because it
 * creates the timestamp object that decode fills in place.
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
 * 날짜별 시간대 정보 시내버스 적용값 정보 속성
 */
@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_CHANGED_TOD_INFO)
@Data
public class AtTrafficChangedTodInfo extends AtData {

    /**
     * Fixed byte length returned by getSize. It is a constant, not derived from the fields, so any
     * change to the decode/encode layout must be matched here by hand.
     */
    public static final int SIZE = 40;

    private AtTimeStamp updateTm;
    private byte status;
    private String crossNodeId;
    private byte dayPlanNum;
    private byte timePlanNum;
    private byte startHour;
    private byte startMinute;
    /**
     * cycle, offset and the sixteen phase values are each one byte on the wire but are kept as
     * short, the type that ByteHelper.unsigned yields in decode.
     */
    private short cycle;
    private short offset;
    private short phaseA1;
    private short phaseA2;
    private short phaseA3;
    private short phaseA4;
    private short phaseA5;
    private short phaseA6;
    private short phaseA7;
    private short phaseA8;
    private short phaseB1;
    private short phaseB2;
    private short phaseB3;
    private short phaseB4;
    private short phaseB5;
    private short phaseB6;
    private short phaseB7;
    private short phaseB8;

    public AtTrafficChangedTodInfo() {
        this.attrId = BrtAtCode.TRAFFIC_CHANGED_TOD_INFO;
        // Created here because decode and encode call updateTm in place and would throw a
        // NullPointerException if it were null.
        this.updateTm = new AtTimeStamp();
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        updateTm.decode(byteHelper);

        this.status = byteHelper.getByte();
        // Reads a fixed 10-byte text field; encode writes it with the same width of 10 so both
        // sides stay aligned.
        this.crossNodeId = byteHelper.getString(10);

        this.dayPlanNum = byteHelper.getByte();
        this.timePlanNum = byteHelper.getByte();
        this.startHour = byteHelper.getByte();
        this.startMinute = byteHelper.getByte();
        // Each of these single bytes passes through ByteHelper.unsigned before being stored as a
        // short.
        this.cycle = ByteHelper.unsigned(byteHelper.getByte());
        this.offset = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA1 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA2 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA3 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA4 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA5 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA6 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA7 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseA8 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB1 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB2 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB3 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB4 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB5 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB6 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB7 = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseB8 = ByteHelper.unsigned(byteHelper.getByte());
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        // Writes in exactly the order decode reads; reordering any line here shifts every later
        // field for the receiver.
        updateTm.encode(byteHelper);

        byteHelper.setByte(this.status);
        byteHelper.setString(this.crossNodeId, 10);
        byteHelper.setByte(this.dayPlanNum);
        byteHelper.setByte(this.timePlanNum);
        byteHelper.setByte(this.startHour);
        byteHelper.setByte(this.startMinute);
        // The (byte) cast keeps only the low 8 bits of the short: 200 becomes the bit pattern
        // 0xC8, while 300 becomes 44 because bit 8 is dropped.
        byteHelper.setByte((byte) this.cycle);
        byteHelper.setByte((byte) this.offset);
        byteHelper.setByte((byte) this.phaseA1);
        byteHelper.setByte((byte) this.phaseA2);
        byteHelper.setByte((byte) this.phaseA3);
        byteHelper.setByte((byte) this.phaseA4);
        byteHelper.setByte((byte) this.phaseA5);
        byteHelper.setByte((byte) this.phaseA6);
        byteHelper.setByte((byte) this.phaseA7);
        byteHelper.setByte((byte) this.phaseA8);
        byteHelper.setByte((byte) this.phaseB1);
        byteHelper.setByte((byte) this.phaseB2);
        byteHelper.setByte((byte) this.phaseB3);
        byteHelper.setByte((byte) this.phaseB4);
        byteHelper.setByte((byte) this.phaseB5);
        byteHelper.setByte((byte) this.phaseB6);
        byteHelper.setByte((byte) this.phaseB7);
        byteHelper.setByte((byte) this.phaseB8);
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
