/*
 * One service entry in a station status report: a 10-character service id, a 1-character state, a
 * 55-character image URL and an int count, 70 bytes in that order. updateSvcId rewrites the id and
 * state in place to a prefixed, coded form. decode and encode do not call it.
 */
package kr.ralrero.platform.attribute.bis.integration.mils;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId = BisAtCode.MILS_STATUS_INFO)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtMilsStatusItem extends AtData {

	public static final int SIZE = 70;
	
	/**
	 * An instance field rather than a constant, so Lombok gives it a getter and setter;
	 * updateSvcId reads it through getPREFIX.
	 */
	private String PREFIX = "PPC";
	private String svcId;
	private String svcSt;
	private String imgUrl;
	private int pcCnt;
	
	
	public AtMilsStatusItem()
	{
		
	}

	public int getSize() {
		return SIZE;
	}
	
	// prefixes the zero-padded 7-digit id and maps status "N" to "1", anything else to "0"
	public void updateSvcId()
	{
		StringBuilder mng_id = new StringBuilder(getPREFIX());
		// For example, svcId "123" pads to "    123", becomes "0000123" and then "PPC0000123", 10
		// characters that fit the encoded field. Calling the method again would add the prefix a
		// second time.
		mng_id.append(String.format("%7s",svcId).replace(' ','0'));
		svcId = mng_id.toString();
		// svcSt must be non-null before this call.
		svcSt = svcSt.equalsIgnoreCase("N") ? "1" : "0";
	}
	
	public void decode(ByteHelper byteHelper) {
		svcId = byteHelper.getString(10);
		svcSt = byteHelper.getString(1);
		imgUrl = byteHelper.getString(55);
		pcCnt = byteHelper.getInt();
	}

	public void encode(ByteHelper byteHelper) {
		byteHelper.setString(svcId,10);
		byteHelper.setString(svcSt,1);
		byteHelper.setString(imgUrl,55);
		byteHelper.setInt(pcCnt);
	}


	@Override
	public String getLog()
	{
		return TimsLogBuilder.getLog(this);
	}
	

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("SVC_ID", svcId);
		map.put("SVC_ST", svcSt);
		map.put("IMG_URL", imgUrl);
		map.put("PC_CNT", pcCnt);
		return map;
	}
}
