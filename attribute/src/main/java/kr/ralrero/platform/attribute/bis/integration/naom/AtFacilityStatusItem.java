/*
 * Holds one facility status record inside AtFacilityStatus, read and written as a fixed 16-byte
 * block: a 12-byte device id followed by four single bytes. decode and encode visit the fields in
 * the same order, and the wire layout depends on that order.
 */
package kr.ralrero.platform.attribute.bis.integration.naom;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

@Data
public class AtFacilityStatusItem extends AtData {

    /**
     * 12 bytes of device id plus 4 status bytes; this must stay in step with decode and encode, or
     * the parent's getSize will disagree with the bytes actually read or written.
     */
    public static final int SIZE = 16;

    private String deviceId;
    private byte statusCode;
    private byte workingStep;
    private byte modeSterilization;
    private byte modeWash;

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        this.deviceId = byteHelper.getString(12);
        this.statusCode = byteHelper.getByte();
        this.workingStep = byteHelper.getByte();
        this.modeSterilization = byteHelper.getByte();
        this.modeWash = byteHelper.getByte();
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        byteHelper.setString(this.deviceId, 12);
        byteHelper.setByte(this.statusCode);
        byteHelper.setByte(this.workingStep);
        byteHelper.setByte(this.modeSterilization);
        byteHelper.setByte(this.modeWash);
    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("DEVICE_ID", this.deviceId);
        // Byte fields go into the map boxed as signed Byte values, so 0x80 shows as -128.
        map.put("STATUS_CODE", this.statusCode);
        map.put("WORKING_STEP", this.workingStep);
        map.put("MODE_STERILIZATION", this.modeSterilization);
        map.put("MODE_WASH", this.modeWash);
        return map;
    }
}
