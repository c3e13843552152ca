/*
 * A status request for one crossing: a timestamp followed by the crossing's node id in a fixed
 * 10-byte field, 17 bytes with no variable part, so getSize is constant.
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

@Data

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_LIGHT_STATUS_REQUEST)
public class AtTrafficLightStatusRequest extends AtData{

    public static final int SIZE = 0x07 + 0x0A;

    private AtTimeStamp updateTm;
    private String crossNodeId;

    public AtTrafficLightStatusRequest(){

        // Tags the instance with the request's attribute code, the same one named in the
        // TimsAttribute annotation.
        this.attrId = BrtAtCode.TRAFFIC_LIGHT_STATUS_REQUEST;
        this.updateTm = new AtTimeStamp();

    }

    @Override
    public int getSize() {
        return AtTrafficLightStatusRequest.SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {
        this.updateTm.decode(byteHelper);
        // decode and encode must use the same 0x0A width so both sides stay aligned with SIZE.
        this.crossNodeId = byteHelper.getString(0x0A);
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        this.updateTm.encode(byteHelper);
        byteHelper.setString(this.crossNodeId, 0x0A);
    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {

        // No fields are put in the map, so the result is always empty.
        Map<String, Object> map = new HashMap<>();

        return map;

    }
}
