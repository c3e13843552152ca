/*
 * Holds one bus status record in a fixed 105-byte layout. decode fills the fields from a
 * ByteHelper in wire order, and encode writes them back in the same order. toMap turns the fields
 * into named values, with coordinates scaled down by one million. The timestamp object is created
 * in the constructor and reused by both decode and encode.
 */
package kr.ralrero.platform.attribute.bis;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
@TimsAttribute(attributeId = BisAtCode.BUS_INFO)
public class AtBusInfo extends AtData {
	/**
	 * The listed fields add up to 98 bytes, so this total counts 7 bytes for the timestamp; it
	 * must change with any field added to decode and encode.
	 */
	public final static int SIZE /* byte */ = 105;

	private AtTimeStamp timeStamp;
	private String impId; // 10바이트 단말 IMP ID
	private String busNo; // 16바이트 차량 번호
	private String driverId; // 6바이트 기사 식별 정보
	private String corId; // 10바이트 사업자 정보
	private String routeId; // 10바이트 노선 정보
	private int latitudeRaw; // 4바이트: 좌표(단말 X)
	private int longitudeRaw; // 4바이트: 좌표(단말 Y)
	private short heading; // 2바이트
	private byte speed; // 1바이트
	private int latitude; // 4바이트: 좌표(보정 X)
	private int longitude; // 4바이트: 좌표(보정 Y)
	private String linkId; // 10바이트
	private String nodeId; // 10바이트
	private short nodeSeq; // 2바이트
	private byte runType; // 1바이트
	private int dBm; // 4바이트

	/**
	 * Sets the attribute id that tags the instance as bus info, and creates the timestamp so
	 * decode can fill it in place.
	 */
	public AtBusInfo() {
		attrId = BisAtCode.BUS_INFO;
		timeStamp = new AtTimeStamp();
	}

	public int getSize() {
		return SIZE;
	}

	/**
	 * Reads fields strictly in wire order, and each string read consumes its fixed width, so
	 * swapping two lines or changing a width shifts every later field.
	 */
	public void decode(ByteHelper helper) {
		this.timeStamp.decode(helper);
		this.impId = helper.getString(10);
		this.busNo = helper.getString(16);
		this.driverId = helper.getString(6);
		this.corId = helper.getString(10);
		this.routeId = helper.getString(10);
		this.latitudeRaw = helper.getInt();
		this.longitudeRaw = helper.getInt();
		this.heading = helper.getShort();
		this.speed = helper.getByte();
		this.latitude = helper.getInt();
		this.longitude = helper.getInt();
		this.linkId = helper.getString(10);
		this.nodeId = helper.getString(10);
		this.nodeSeq = helper.getShort();
		this.runType = helper.getByte();
		this.dBm = helper.getInt();
	}

	/**
	 * Must mirror decode field for field with the same widths, or the reading side gets shifted
	 * values.
	 */
	public void encode(ByteHelper helper) {
		this.timeStamp.encode(helper);
		helper.setString(impId, 10);
		helper.setString(busNo, 16);
		helper.setString(driverId, 6);
		helper.setString(corId, 10);
		helper.setString(routeId, 10);
		helper.setInt(latitudeRaw);
		helper.setInt(longitudeRaw);
		helper.setShort(heading);
		helper.setByte(speed);
		helper.setInt(latitude);
		helper.setInt(longitude);
		helper.setString(linkId, 10);
		helper.setString(nodeId, 10);
		helper.setShort(nodeSeq);
		helper.setByte(runType);
		helper.setInt(dBm);
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("TIME_STAMP", this.getTimeStamp().toSbrt());
		map.put("IMP_ID", this.impId);
		map.put("BUS_NO", this.busNo);
		map.put("DRIVER_ID", this.driverId);
		map.put("COR_ID", this.corId);
		map.put("ROUT_ID", this.routeId);
		// Coordinates pass through ByteHelper.unsigned and are divided by one million, so a raw
		// 127000000 becomes 127.0.
		map.put("LATITUDE_RAW", ByteHelper.unsigned(this.latitudeRaw) / 1000000f);
		map.put("LONGITUDE_RAW", ByteHelper.unsigned(this.longitudeRaw) / 1000000f);
		map.put("HEADING", (int) this.heading);
		map.put("SPEED", ByteHelper.unsigned(this.speed));
		map.put("LATITUDE", ByteHelper.unsigned(this.latitude) / 1000000f);
		map.put("LONGITUDE", ByteHelper.unsigned(this.longitude) / 1000000f);
		map.put("LINK_ID", this.linkId);
		map.put("NODE_ID", this.nodeId);
		// nodeSeq, runType and dBm go in unconverted, so runType stays a signed Byte, unlike
		// speed.
		map.put("NODE_SN", this.nodeSeq);
		map.put("RUN_TYPE", this.runType);
		map.put("DBM", this.dBm);
		return map;
	}
}
