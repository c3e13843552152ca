/*
 * Maps one bus operation event between a fixed 112-byte binary layout and Java fields. The layout
 * is the bus status layout without the reception field, followed by an event code and event data.
 * decode and encode walk the fields in the same order through a ByteHelper. toMap produces named
 * entries with scaled coordinates and a constant allocation number. The constructor creates the
 * reused timestamp before either call.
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
import lombok.EqualsAndHashCode;

@TimsAttribute(attributeId=BrtAtCode.BUS_OPER_EVENT)
@Data
@EqualsAndHashCode(callSuper=false)
public class AtBusOperEvent extends AtData {

	/**
	 * The first 101 bytes match the bus status fields up to runType, then one event code byte and
	 * a 10-byte event string follow: 101 + 1 + 10 = 112.
	 */
	public static final int SIZE = 112;
	
	private AtTimeStamp updateTm;      // 갱신시간 [BYTE array=7]
	private String impId;              // 구현 ID [CHAR array=10]
	private String busNo;              // 버스 번호 [CHAR array=16]
	private String driverId;		   // 운전자 ID [*, C, byte, 6]	
	private String courseId;           // 코스 ID [CHAR array=10]
	private String routeId;            // 노선 ID [CHAR array=10]
	private int latitudeRaw;           // 최초 수집 위도좌표 [INT32]
	private int longitudeRaw;          // 최초 수집 경도좌표 [INT32]
	private short heading;             // 운행방향 (0~ 359) [UINT16]
	private byte speed;                // 운행속도 (0 ~ 255:kph) [BYTE]
	private int latitude;              // 보정 위도좌표[INT32]
	private int longitude;             // 보정 경도좌표 [INT32]
	private String linkId;			   // 링크 ID [*, C, byte, 10]
	private String nodeId;             // 노드 ID [CHAR array=10]
	private short nodeSeq;             // 노드 순번 [INT16]
	private byte runType;              // 운행여부 [BYTE]
	/**
	 * Held as a single raw byte even though its note says CHAR. toMap therefore stores the numeric
	 * byte, not a character.
	 */
	private byte eventCode;            // 이벤트 코드 [CHAR]
	private String eventData;          // 이벤트 부가 데이터 [CHAR array=10]
	

	/**
	 * Sets the attribute id and creates the timestamp so that decode and encode can call into it
	 * right away.
	 */
	public AtBusOperEvent() {
		this.attrId = BrtAtCode.BUS_OPER_EVENT;
		this.updateTm = new AtTimeStamp();
	}
	
	@Override
	public int getSize() {
		return SIZE;
	}
	
	@Override
	public void decode(ByteHelper b) {
		this.updateTm.decode(b);
		this.impId = b.getString(10);
		this.busNo = b.getString(16);
		this.driverId = b.getString(6);		
		this.courseId = b.getString(10);
		this.routeId = b.getString(10);
		this.latitudeRaw = b.getInt();
		this.longitudeRaw = b.getInt();
		this.heading = b.getShort();
		this.speed = b.getByte();
		this.latitude = b.getInt();
		this.longitude = b.getInt();
		this.linkId = b.getString(10);
		this.nodeId = b.getString(10);
		this.nodeSeq = b.getShort();
		this.runType = b.getByte();
		// The event code and data come last, after runType. decode and encode must keep this order
		// so the 112 bytes line up.
		this.eventCode = b.getByte();
		this.eventData = b.getString(10);
	}
	
	@Override
	public void encode(ByteHelper b) {
		this.updateTm.encode(b);
		b.setString(this.impId, 10);
		b.setString(this.busNo, 16);
		b.setString(this.driverId, 6);		
		b.setString(this.courseId, 10);
		b.setString(this.routeId, 10);
		b.setInt(this.latitudeRaw);
		b.setInt(this.longitudeRaw);
		b.setShort(this.heading);
		b.setByte(this.speed);
		b.setInt(this.latitude);
		b.setInt(this.longitude);
		b.setString(this.linkId, 10);
		b.setString(this.nodeId, 10);
		b.setShort(this.nodeSeq);
		b.setByte(this.runType);
		b.setByte(this.eventCode);
		b.setString(this.eventData, 10);
	}	
	
	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}
	
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The timestamp is formatted with toSbrt for this map, whereas the bus status record uses
		// toString.
		map.put("UPD_DTM", this.updateTm.toSbrt());
		map.put("IMP_ID", this.impId);
		map.put("BUS_NO", this.busNo);			
		map.put("DRV_ID", this.driverId);		
		map.put("COR_ID", this.courseId);
		map.put("ROUT_ID", this.routeId);
		// Six-decimal fixed point: a stored 127024500 becomes 127024500 / 1000000 = 127.0245.
		map.put("LATITUDE_RAW", ByteHelper.unsigned(this.latitudeRaw) / 1000000f);
		map.put("LONGITUDE_RAW", ByteHelper.unsigned(this.longitudeRaw) / 1000000f);
		// The cast stores the heading as an Integer rather than a Short. A negative short stays
		// negative after the cast.
		map.put("HEADING", (int)this.heading);
		// Java bytes are signed, so speeds above 127 are stored as negatives. The speed is
		// converted with ByteHelper.unsigned before mapping.
		map.put("SPEED", ByteHelper.unsigned(this.speed));
		map.put("LATITUDE", ByteHelper.unsigned(this.latitude) / 1000000f);
		map.put("LONGITUDE", ByteHelper.unsigned(this.longitude) / 1000000f);
		map.put("LINK_ID", this.linkId);
		map.put("NODE_ID", this.nodeId);
		map.put("NODE_SN", this.nodeSeq);
		map.put("RUN_TYPE", this.runType);
		// The event code and run type go in as raw signed bytes, without the unsigned conversion
		// used for speed.
		map.put("EVENT_CD", this.eventCode);
		map.put("EVENT_DATA", this.eventData);
		// ALLOC_NO is always 1 here. No field of the record feeds it.
		map.put("ALLOC_NO", 1);
		return map;
	}
}
