/*
 * Converts periodic attribute 1001 between a fixed 53-byte record and its fields: timestamp,
 * distances, speed, rpm, break flag, latitude and longitude strings, azimuth and accelerations.
 * decode and encode walk the fields in one shared order, toMap exposes them under upper-case keys,
 * and toString returns the TimsLogBuilder log.
 */
package kr.ralrero.platform.attribute.imp;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

@TimsAttribute(attributeId = 1001)
@Data
public class AtDtgPeriodic extends AtData {

	/**
	 * Sets the attribute id and gives every field a non-null default, so encode, toMap and getLog
	 * work on a fresh instance. decode also relies on time already existing, because it decodes
	 * into that object.
	 */
	public AtDtgPeriodic(){
		super.attrId = 1001;
		this.time = new AtTimeStamp();
		this.dailyDistance = 0;
		this.accumulatedDist = 0;
		this.speed = 0;
		this.rpm = 0;
		this.isBreak = 0;
		this.latitude = "";
		this.longitude = "";
		this.azimuth = 0;
		this.accelerationX = 0;
		this.accelerationY = 0;
	}

	private AtTimeStamp time;
	private int dailyDistance;
	private int accumulatedDist;
	private short speed;
	private short rpm;
	private byte isBreak;
	private String latitude;
	private String longitude;
	private short azimuth;
	private int accelerationX;
	private int accelerationY;

	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {

		time.decode(byteHelper);
		dailyDistance = byteHelper.getInt();
		accumulatedDist = byteHelper.getInt();
		// Speed occupies one byte on the wire but is stored as a short. The byte passes through
		// ByteHelper.unsigned before it is stored.
		speed = ByteHelper.unsigned(byteHelper.getByte());
		rpm = byteHelper.getShort();
		isBreak = byteHelper.getByte();
		latitude = byteHelper.getString(12);
		longitude = byteHelper.getString(12);
		azimuth = byteHelper.getShort();
		accelerationX = byteHelper.getInt();
		accelerationY = byteHelper.getInt();
	}

	@Override
	public void encode(ByteHelper byteHelper) {

		time.encode(byteHelper);
		byteHelper.setInt(dailyDistance);
		byteHelper.setInt(accumulatedDist);
		// The cast keeps only the low 8 bits, so a speed of 300 is written as 44.
		byteHelper.setByte((byte)speed);
		byteHelper.setShort(rpm);
		byteHelper.setByte(isBreak);
		byteHelper.setString(latitude, 12);
		byteHelper.setString(longitude, 12);
		byteHelper.setShort(azimuth);
		byteHelper.setInt(accelerationX);
		byteHelper.setInt(accelerationY);
	}

	public Map<String, Object> toMap(){

		Map<String, Object> map = new HashMap<>();
		map.put("TIME", time.toString());
		map.put("DAILY_DISTANCE", dailyDistance);
		map.put("ACCUMULATED_DIST", accumulatedDist);
		map.put("SPEED", speed);
		map.put("RPM", rpm);
		map.put("IS_BREAK", isBreak);
		map.put("LATITUDE", latitude);
		map.put("LONGITUDE", longitude);
		map.put("AZIMUTH", azimuth);
		map.put("ACCELERATION_X", accelerationX);
		map.put("ACCELERATION_Y", accelerationY);
		return map;
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public String toString(){
		return getLog();
	}

	/**
	 * This is the sum of the field widths in decode order, 53 bytes, with 7 bytes counted for the
	 * timestamp. Changing any field width means updating this sum.
	 */
	public final static int SIZE = 7 + 4 + 4 + 1 + 2 + 1 + 12 + 12 + 2 + 4 + 4;
}
