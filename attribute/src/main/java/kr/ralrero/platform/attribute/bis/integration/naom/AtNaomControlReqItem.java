/*
 * Holds one control request inside AtNaomControlReq as a fixed 24-byte block: a 10-byte request
 * id, a 12-byte device id, then the control mode and control code bytes.
 */
package kr.ralrero.platform.attribute.bis.integration.naom;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

@Data
public class AtNaomControlReqItem extends AtData {

    /**
     * 10 + 12 + 1 + 1 = 24, matching the bytes decode reads.
     */
    public static final int SIZE = 24;

    /**
     * Lombok generates getReqId and setReqId from this name.
     */
    private String ReqId;
    private String deviceId;
    private byte controlMode;
    private byte controlCode;

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        this.ReqId = byteHelper.getString(10);
        this.deviceId = byteHelper.getString(12);
        this.controlMode = byteHelper.getByte();
        this.controlCode = byteHelper.getByte();
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        // Field widths and order here must mirror decode exactly, since no lengths are written
        // alongside the fields.
        byteHelper.setString(this.ReqId, 10);
        byteHelper.setString(this.deviceId, 12);
        byteHelper.setByte(this.controlMode);
        byteHelper.setByte(this.controlCode);
    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("REQ_ID", this.ReqId);
        map.put("DEVICE_ID", this.deviceId);
        map.put("CONTROL_MODE", this.controlMode);
        map.put("CONTROL_CODE", this.controlCode);
        return map;
    }
}
