/*
 * A crossing's signal state reply: a timestamp, a 10-byte node id, then six one-byte fields giving
 * controller status, control mode and two phase number and phase time pairs. decode and encode
 * walk the fields in the same order, and toMap exposes all but the timestamp under fixed keys.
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

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_LIGHT_STATUS_RESPONSE)
public class AtTrafficLightStatusResponse extends AtData{

    /**
     * 0x06 covers the six single-byte fields after the node id; the two phase times are held as
     * short but take one byte each on the wire.
     */
    public static final int SIZE = 0x07 + 0x0A + 0x06;

    private AtTimeStamp updateTm;
    private String crossNodeId;
    private byte controllerStatus;
    private byte controlMode;
    private byte phaseNumA;
    private short phaseTimeA;
    private byte phaseNumB;
    private short phaseTimeB;

    public AtTrafficLightStatusResponse(){

        this.attrId = BrtAtCode.TRAFFIC_LIGHT_STATUS_RESPONSE;
        this.updateTm = new AtTimeStamp();

    }

    @Override
    public int getSize() {
        return AtTrafficLightStatusResponse.SIZE;
    }

    @Override
    public void decode(ByteHelper byteHelper) {

        this.updateTm.decode(byteHelper);

        this.crossNodeId = byteHelper.getString(0x0A);

        this.controllerStatus = byteHelper.getByte();
        this.controlMode = byteHelper.getByte();
        this.phaseNumA = byteHelper.getByte();
        // The wire byte goes through ByteHelper.unsigned and is stored in a short, a wider type
        // than the single byte it came from.
        this.phaseTimeA = ByteHelper.unsigned(byteHelper.getByte());
        this.phaseNumB = byteHelper.getByte();
        this.phaseTimeB = ByteHelper.unsigned(byteHelper.getByte());

    }

    @Override
    public void encode(ByteHelper byteHelper) {

        this.updateTm.encode(byteHelper);

        byteHelper.setString(this.crossNodeId, 0x0A);

        byteHelper.setByte(this.controllerStatus);
        byteHelper.setByte(this.controlMode);
        byteHelper.setByte(this.phaseNumA);
        // The cast keeps only the low eight bits, so a phase time of 300 is sent as 44 and decodes
        // back as 44, not 300.
        byteHelper.setByte((byte)this.phaseTimeA);
        byteHelper.setByte(this.phaseNumB);
        byteHelper.setByte((byte)this.phaseTimeB);

    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> map = new HashMap<>();

        // Keys are fixed column-style names; the timestamp is not included.
        map.put("NODE_ID", this.crossNodeId);

        map.put("CTR_STS", this.controllerStatus);
        map.put("CTR_MODE", this.controlMode);
        map.put("A_PHASE_NO", this.phaseNumA);
        map.put("A_PHASE_TM", this.phaseTimeA);
        map.put("B_PHASE_NO", this.phaseNumB);
        map.put("B_PHASE_TM", this.phaseTimeB);

        return map;

    }
}
