/*
 * Encodes and decodes attribute 5032, the reply to attribute 5030, through one ByteHelper cursor:
 * a timestamp, a one-byte permit value, start and end latitude/longitude strings, and a closing
 * timestamp. decode and encode handle these in the same fixed order and widths. They must stay
 * matched to each other and to SIZE.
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
 * 환승연계 버스 정보 요청 응답 AT <br>
 * 5032 / 0x13A8
 *
 */

@Data
@TimsAttribute(attributeId = 5032)
public class AtPrivateLinkResponse extends AtData {
	/**
	 * Declared record length; the non-timestamp fields take 49 bytes of it (1 + 4 × 12), and the
	 * two timestamps hold the rest.
	 */
	public static final int SIZE = 63;
	
	private AtTimeStamp updateTm;
	
	private byte permit;

	/** 시작 위치 x(위도) */
	private String sLati;
	/** 시작 위치 y(경도) */
	private String sLongi;
	/** 종료 위치 x(위도) */
	private String eLati;
	/** 종료 위치 y(경도) */
	private String eLongi;
	
	private AtTimeStamp endTm;
	
	public AtPrivateLinkResponse() {
		attrId = 5032;
		updateTm = new AtTimeStamp();
		// Both timestamps are created up front because decode and encode call them directly, and a
		// null field would throw NullPointerException.
		endTm = new AtTimeStamp();
	}

	@Override
	public int getSize() {
		return SIZE;
	}
	
	@Override
	public void decode(ByteHelper byteHelper) {
		
			updateTm.decode(byteHelper);
			permit = byteHelper.getByte();
			sLati = byteHelper.getString(12); 
			sLongi = byteHelper.getString(12); 
			eLati = byteHelper.getString(12);
			eLongi = byteHelper.getString(12);
			// endTm is read last, after all four coordinates, so it sits at the end of the record.
			endTm.decode(byteHelper);
	}

	
	@Override
	public void encode(ByteHelper byteHelper) {		
			updateTm.encode(byteHelper);
			byteHelper.setByte(permit);
			byteHelper.setString(sLati, 12);
			byteHelper.setString(sLongi, 12);
			byteHelper.setString(eLati, 12);
			byteHelper.setString(eLongi, 12);
			endTm.encode(byteHelper);
	}
	
	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("UPDATE_TM", updateTm);
		map.put("PERMIT", permit);
		map.put("START_LATITUDE", sLati);
		map.put("START_LONGITUDE", sLongi);
		map.put("END_LATITUDE", eLati);
		map.put("END_LONGITUDE", eLongi);
		map.put("END_TM", endTm);
		return map;
	}
}
