/*
 * Seven-byte date-time value: a two-byte year then five single bytes, decoded and encoded in that
 * order through the caller's ByteHelper and its byte order. A new instance holds the current local
 * time, which decode overwrites. toString and toSbrt render the same fields compactly or with
 * separators.
 */
package kr.ralrero.platform.attribute.common;

import java.time.LocalDateTime;

import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * 타임 스탬프 (7 bytes)<br>
 * 년(2), 월, 일, 시, 분, 초(각 1)
 */
@Data
public class AtTimeStamp {
	public static final int SIZE = 7;
	private short year;
	private byte month;
	private byte day;
	private byte hour;
	private byte minute;
	private byte second;

	// 현재 시각
	public AtTimeStamp() {
		LocalDateTime now = LocalDateTime.now();
		// The casts lose nothing for calendar values: month to second fit in a signed byte and the
		// year fits in a short.
		year = (short) now.getYear();
		month = (byte) now.getMonthValue();
		day = (byte) now.getDayOfMonth();
		hour = (byte) now.getHour();
		minute = (byte) now.getMinute();
		second = (byte) now.getSecond();
	}

	public void decode(ByteHelper byteHelper) {
		year = byteHelper.getShort();
		month = byteHelper.getByte();
		day = byteHelper.getByte();
		hour = byteHelper.getByte();
		minute = byteHelper.getByte();
		second = byteHelper.getByte();
	}

	public void encode(ByteHelper byteHelper) {
		byteHelper.setShort(year);
		byteHelper.setByte(month);
		byteHelper.setByte(day);
		byteHelper.setByte(hour);
		byteHelper.setByte(minute);
		byteHelper.setByte(second);
	}

	// yyyyMMddHHmmss
	@Override
	public String toString() {
		return String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second);
	}

	// yyyy-MM-dd HH:mm:ss
	public String toSbrt() {
		return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
	}
}
