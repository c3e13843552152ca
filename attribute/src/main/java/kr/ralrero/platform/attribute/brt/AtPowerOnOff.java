/*
 * Holds the power on/off attribute sent by a vehicle terminal, made of an update timestamp, four
 * fixed-width text fields, four coordinate ints and one on/off byte. decode and encode move these
 * fields through a ByteHelper in one fixed order, and the two must stay in step so that a record
 * written by encode reads back unchanged. getSize is constant because no field varies in length.
 * toMap turns the record into a keyed map, converting each scaled coordinate back to degrees. The
 * constructor sets the attribute id and creates the timestamp that decode fills in place.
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

/**
 * 전원 ON/OFF정보<br>
 * 차량단말에서 수집한 위치정보와 전원 ON/OFF정보
 */
@TimsAttribute(attributeId = BrtAtCode.POWER_ON_OFF)
public class AtPowerOnOff extends AtData {
	/**
	 * The fields after the timestamp take 10 + 16 + 6 + 10 text bytes, four ints of 4 bytes and
	 * one byte, 59 bytes in all, so this total leaves 7 bytes for the encoded timestamp; changing
	 * any field width means changing this value.
	 */
	public final static int SIZE = 66;
	private AtTimeStamp updateTm;	// 갱신 시각
	private String impId;			// 차량단말 ID
	private String busNo;			// 버스번호
	private String driverId;		// 운전자 ID
	private String routeId;			// 노선 ID
	/**
	 * Raw and plain coordinates are stored as degrees times 1000000, so 37.5665 degrees is held as
	 * 37566500.
	 */
	private int latitudeRaw;		// 위도(원시좌표값), 좌표에 1000000을 곱한 값
	private int longitudeRaw;		// 경도(원시좌표값), 좌표에 1000000을 곱한 값
	private int latitude;			// 위도, 좌표에 1000000을 곱한 값
	private int longitude;			// 경도, 좌표에 1000000을 곱한 값
	/**
	 * Kept as the raw byte read from the wire; no value is checked or mapped here.
	 */
	private byte onOff;				// 단말 전원 ON/OFF
	
	public AtPowerOnOff() {
		attrId = BrtAtCode.POWER_ON_OFF;
		updateTm = new AtTimeStamp();
	}
	
	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		// Field order and the widths 10, 16, 6 and 10 are the wire layout; encode must use the
		// same order and widths or the fields after a mismatch will be read from the wrong
		// offsets.
		this.updateTm.decode(byteHelper);
		this.impId = byteHelper.getString(10);
		this.busNo = byteHelper.getString(16);
		this.driverId = byteHelper.getString(6);
		this.routeId = byteHelper.getString(10);
		this.latitudeRaw = byteHelper.getInt();
		this.longitudeRaw = byteHelper.getInt();
		this.latitude = byteHelper.getInt();
		this.longitude = byteHelper.getInt();
		this.onOff = byteHelper.getByte();
	}
	
	@Override
	public void encode(ByteHelper byteHelper) {
		// Mirrors decode field for field, so any field added to one method must be added to the
		// other at the same position.
		this.updateTm.encode(byteHelper);
		byteHelper.setString(impId, 10);
		byteHelper.setString(busNo, 16);
		byteHelper.setString(driverId, 6);
		byteHelper.setString(routeId, 10);
		byteHelper.setInt(this.latitudeRaw);
		byteHelper.setInt(this.longitudeRaw);
		byteHelper.setInt(this.latitude);
		byteHelper.setInt(this.longitude);
		byteHelper.setByte(onOff);
	}
	
	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		// Keys use the upper-case names shown here, so anything that reads this map depends on
		// them staying unchanged.
		map.put("UPD_DTM", updateTm.toString());
		map.put("IMP_ID", impId);
		map.put("BUS_NO", busNo);
		map.put("DRV_ID", driverId);
		map.put("ROUT_ID", routeId);
		// Each coordinate is passed through ByteHelper.unsigned and divided by the float 1000000f,
		// so 37566500 becomes about 37.5665; float keeps only about seven significant digits, so
		// 127123456 comes out near 127.12346 rather than 127.123456.
		map.put("LATITUDE_RAW", ByteHelper.unsigned(latitudeRaw) / 1000000f);
		map.put("LONGITUDE_RAW", ByteHelper.unsigned(longitudeRaw) / 1000000f);
		map.put("LATITUDE", ByteHelper.unsigned(latitude) / 1000000f);
		map.put("LONGITUDE", ByteHelper.unsigned(longitude) / 1000000f);
		// The on/off flag goes into the map as a Byte, unscaled.
		map.put("ON_OFF", onOff);
		return map;
	}

	public AtTimeStamp getUpdateTm() {
		return updateTm;
	}

	public String getImpId() {
		return impId;
	}

	public String getBusNo() {
		return busNo;
	}

	public String getDriverId() {
		return driverId;
	}

	public String getRouteId() {
		return routeId;
	}

	public int getLatitudeRaw() {
		return latitudeRaw;
	}

	public int getLongitudeRaw() {
		return longitudeRaw;
	}

	public int getLatitude() {
		return latitude;
	}

	public int getLongitude() {
		return longitude;
	}

	public byte getOnOff() {
		return onOff;
	}

	public void setUpdateTm(AtTimeStamp updateTm) {
		this.updateTm = updateTm;
	}

	public void setImpId(String impId) {
		this.impId = impId;
	}

	public void setBusNo(String busNo) {
		this.busNo = busNo;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public void setLatitudeRaw(int latitudeRaw) {
		this.latitudeRaw = latitudeRaw;
	}

	public void setLongitudeRaw(int longitudeRaw) {
		this.longitudeRaw = longitudeRaw;
	}

	public void setLatitude(int latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(int longitude) {
		this.longitude = longitude;
	}

	public void setOnOff(byte onOff) {
		this.onOff = onOff;
	}

	public String toString() {
		return "AtPowerOnOff(updateTm=" + this.getUpdateTm() + ", impId=" + this.getImpId() + ", busNo=" + this.getBusNo() + ", driverId=" + this.getDriverId() + ", routeId=" + this.getRouteId() + ", latitudeRaw=" + this.getLatitudeRaw() + ", longitudeRaw=" + this.getLongitudeRaw() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ", onOff=" + this.getOnOff() + ")";
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AtPowerOnOff)) return false;
		AtPowerOnOff other = (AtPowerOnOff)o;
		// canEqual on the other object lets a subclass decline equality, so a.equals(b) and
		// b.equals(a) give the same answer.
		if (!other.canEqual(this)) return false;
		Object this$updateTm = this.getUpdateTm(), other$updateTm = other.getUpdateTm();
		// Object fields are equal when both are null or equals returns true; the ints and the byte
		// are compared by value.
		if (this$updateTm == null ? other$updateTm != null : !this$updateTm.equals(other$updateTm)) return false;
		Object this$impId = this.getImpId(), other$impId = other.getImpId();
		if (this$impId == null ? other$impId != null : !this$impId.equals(other$impId)) return false;
		Object this$busNo = this.getBusNo(), other$busNo = other.getBusNo();
		if (this$busNo == null ? other$busNo != null : !this$busNo.equals(other$busNo)) return false;
		Object this$driverId = this.getDriverId(), other$driverId = other.getDriverId();
		if (this$driverId == null ? other$driverId != null : !this$driverId.equals(other$driverId)) return false;
		Object this$routeId = this.getRouteId(), other$routeId = other.getRouteId();
		if (this$routeId == null ? other$routeId != null : !this$routeId.equals(other$routeId)) return false;
		if (this.getLatitudeRaw() != other.getLatitudeRaw()) return false;
		if (this.getLongitudeRaw() != other.getLongitudeRaw()) return false;
		if (this.getLatitude() != other.getLatitude()) return false;
		if (this.getLongitude() != other.getLongitude()) return false;
		if (this.getOnOff() != other.getOnOff()) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AtPowerOnOff;
	}

	/**
	 * Starts at 1 and for each field multiplies by 59 and adds that field's hash, with 43 standing
	 * in for a null field, so equal records always give equal hashes.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $updateTm = this.getUpdateTm();
		result = result * PRIME + ($updateTm == null ? 43 : $updateTm.hashCode());
		Object $impId = this.getImpId();
		result = result * PRIME + ($impId == null ? 43 : $impId.hashCode());
		Object $busNo = this.getBusNo();
		result = result * PRIME + ($busNo == null ? 43 : $busNo.hashCode());
		Object $driverId = this.getDriverId();
		result = result * PRIME + ($driverId == null ? 43 : $driverId.hashCode());
		Object $routeId = this.getRouteId();
		result = result * PRIME + ($routeId == null ? 43 : $routeId.hashCode());
		result = result * PRIME + this.getLatitudeRaw();
		result = result * PRIME + this.getLongitudeRaw();
		result = result * PRIME + this.getLatitude();
		result = result * PRIME + this.getLongitude();
		result = result * PRIME + this.getOnOff();
		return result;
	}

}
