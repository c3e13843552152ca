/*
 * Encodes and decodes attribute 5030, a request record through a shared ByteHelper cursor: a
 * timestamp, a 16-byte bus number, and latitude and longitude strings. decode and encode walk the
 * fields in one fixed order and width. The two methods must stay matched to each other and to
 * SIZE.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * 환승연계 버스 정보 요청 AT <br>
 * 5030 / 0x13A6
 *
 */

@Data
@TimsAttribute(attributeId = 5030)
public class AtPrivateLinkRequest extends AtData {
	/**
	 * Declared record length; the fields after the timestamp take 40 bytes of it (16 + 12 + 12).
	 */
	public static final int SIZE = 47;
	
	private AtTimeStamp updateTm;
	/** 버스번호 */
	private String busName;
	/** 버스 위치 x(위도) */
	private String lati;
	/** 버스 위치 y(경도) */
	private String longi;
	
	public AtPrivateLinkRequest() {
		attrId = 5030;
		updateTm = new AtTimeStamp();
	}

	@Override
	public int getSize() {
		return SIZE;
	}
	
	@Override
	public void decode(ByteHelper byteHelper) {
		
			updateTm.decode(byteHelper);
			busName = byteHelper.getString(16);
			
			lati = byteHelper.getString(12); 
			
			longi = byteHelper.getString(12); 
	}

	
	@Override
	public void encode(ByteHelper byteHelper) {		
			// Written in the order decode reads them, so encoding and then decoding restores the
			// same fields.
			updateTm.encode(byteHelper);
			byteHelper.setString(busName, 16);
			byteHelper.setString(lati, 12);
			byteHelper.setString(longi, 12);
	}
	
	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("UPDATE_TM", updateTm);
		map.put("BUS_NAME", busName);
		map.put("LATITUDE", lati);
		map.put("LONGITUDE", longi);
		return map;
	}
}
