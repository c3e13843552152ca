/*
 * Converts a request attribute of 11 fixed bytes: a 10-byte cross node id followed by one
 * request-type byte, with no timestamp, decoded and encoded in that order.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BrtAtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_PLAN_INFO_REQUEST)
@Data
@EqualsAndHashCode(callSuper = false)
public class AtTrafficPlanInfoRequest extends AtData {
    /**
     * Known values for reqType; decode stores any byte it reads without checking it against this
     * set, and encode writes reqType as it is.
     */
    public static final byte REQ_TYPE_DAY_PLAN = 0;
    public static final byte REQ_TYPE_HOLIDAY_PLAN = 1;
    public static final byte REQ_TYPE_WEEKLY_PLAN = 2;
    public static final byte REQ_TYPE_BASE_PLAN = 3;
	public static final int SIZE = 11; 
	private String crossNodeId;
	private byte reqType;

	public AtTrafficPlanInfoRequest() {
		// There is no timestamp object to create, unlike the other attributes here, so only attrId
		// is set.
		attrId = BrtAtCode.TRAFFIC_PLAN_INFO_REQUEST;
	}
	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		crossNodeId = byteHelper.getString(10);
		reqType = byteHelper.getByte();
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(crossNodeId, 10);
		byteHelper.setByte(reqType);
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String,Object>();
		return map;
	}
	
}
