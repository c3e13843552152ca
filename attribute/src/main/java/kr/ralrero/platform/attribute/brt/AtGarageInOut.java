/*
 * Encodes and decodes attribute 5010, a fixed-layout record through a shared ByteHelper cursor: a
 * timestamp, a route id, latitude and longitude strings, a heading and an in/out code. decode
 * reads the fields and encode writes them in the same order and widths, so the two methods must
 * change together and stay in step with SIZE. toMap and getLog expose the same fields to other
 * layers.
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
 * 버스 위치 정보 차고지 입,출고 AT<br>
 * 5010 / 0x1392
 *
 */
@Data
@TimsAttribute(attributeId = 5010)
public class AtGarageInOut extends AtData {
	/**
	 * Declared record length; the fields after the timestamp take 37 bytes of it (10 + 12 + 12 + 2
	 * + 1).
	 */
	public static final int SIZE = 44;
	
	/** 차고지 입출고 시각 */
	private AtTimeStamp updateTm;
	/** 노선 아이디 */
	private String routeId;
	/** 버스 위치 x(위도) */
	private String lati;
	/** 버스 위치 y(경도) */
	private String longi;
	/** 버스 방향 */
	private short heading;
	/** 차고지 입출고 구분 */
	private byte inOutCode;
	
	public AtGarageInOut() {
		attrId = 5010;
		// Built here because decode and encode call the timestamp directly, and a null field would
		// throw NullPointerException.
		updateTm = new AtTimeStamp();
	}

	@Override
	public int getSize() {
		return SIZE;
	}
	
	@Override
	public void decode(ByteHelper byteHelper) {
		
			// The timestamp is read first and advances the shared cursor, so the route id starts
			// right after it.
			updateTm.decode(byteHelper);
			routeId = byteHelper.getString(10);
			
			lati = byteHelper.getString(12); 
			longi = byteHelper.getString(12); 
			heading = byteHelper.getShort();
			inOutCode = byteHelper.getByte();
	}

	
	@Override
	public void encode(ByteHelper byteHelper) {		
			updateTm.encode(byteHelper);
			byteHelper.setString(routeId, 10);
			byteHelper.setString(lati, 12);
			byteHelper.setString(longi, 12);
			byteHelper.setShort(heading);
			byteHelper.setByte(inOutCode);
	}
	
	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("UPDATE_TM", updateTm);
		map.put("ROUTE_ID", routeId);
		map.put("LATITUDE", lati);
		map.put("LONGITUDE", longi);
		map.put("HEADING", heading);
		map.put("INOUT_CODE", inOutCode);
		return map;
	}
}
