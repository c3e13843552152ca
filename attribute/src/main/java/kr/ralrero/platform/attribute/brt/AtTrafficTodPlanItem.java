/*
 * Holds one time-of-day plan entry for a signalized intersection's traffic signal and converts it
 * to and from a fixed 22-byte record through a ByteHelper. decode and encode walk the fields in
 * the same order, one byte per field, so getSize can report a constant length. The first four
 * fields stay raw signed bytes. Cycle, offset and the sixteen phase values are read into shorts
 * and narrowed back to one byte on write. AtTrafficTodPlanResponse creates and decodes one
 * instance per counted entry.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * <pre>
 * kr.ralrero.platform.attribute.brt
 *    |_ AtTrafficTodPlanItem.java
 * </pre>
 *
 * @ClassName   : AtTrafficTodPlanItem.java
 * @Description : 신호교차로 교통신호 Time of day 계획 항목
 */
@Data
public class AtTrafficTodPlanItem extends AtData {

	/**
	 * Wire length of one entry: four plan and start-time bytes plus eighteen single-byte values
	 * (cycle, offset, A1 to A8, B1 to B8), 22 in all. The response multiplies it by its item
	 * count.
	 */
	public static final int SIZE = 22;

	// [일반속성]

	/** 24. 일 계획번호 */
	private byte dayPlanNum;
	/** 25. 시간 계획번호 */
	private byte timePlanNum;
	/** 26. 시작시 */
	private byte startHour;
	/** 27. 시작 분 */
	private byte startMinute;
	/** 28. 주기 */
	private short cycle;
	/** 29. 오프셋 */
	private short offset;
	/** 30. 현시 A1 */
	private short phaseA1;
	/** 31. 현시 A2 */
	private short phaseA2;
	/** 32. 현시 A3 */
	private short phaseA3;
	/** 33. 현시 A4 */
	private short phaseA4;
	/** 34. 현시 A5 */
	private short phaseA5;
	/** 35. 현시 A6 */
	private short phaseA6;
	/** 36. 현시 A7 */
	private short phaseA7;
	/** 37. 현시 A8 */
	private short phaseA8;
	/** 38. 현시 B1 */
	private short phaseB1;
	/** 39. 현시 B2 */
	private short phaseB2;
	/** 40. 현시 B3 */
	private short phaseB3;
	/** 41. 현시 B4 */
	private short phaseB4;
	/** 42. 현시 B5 */
	private short phaseB5;
	/** 43. 현시 B6 */
	private short phaseB6;
	/** 44. 현시 B7 */
	private short phaseB7;
	/** 45. 현시 B8 */
	private short phaseB8;

	@Override
	public int getSize() {
		return SIZE;
	}

	/**
	 * The no-arg constructor leaves every field zero, and decode fills them in place.
	 */
	public AtTrafficTodPlanItem() {
	}

	/**
	 * Consumes exactly SIZE bytes, one getByte per field, so the caller must have the helper at
	 * the start of an entry. The order here is the wire order and must match encode.
	 */
	public void decode(ByteHelper byteHelper) {
		this.dayPlanNum = byteHelper.getByte();
		this.timePlanNum = byteHelper.getByte();
		this.startHour = byteHelper.getByte();
		this.startMinute = byteHelper.getByte();
		// From here each byte is passed through ByteHelper.unsigned and stored in a short, while
		// the four fields above keep the raw signed byte.
		this.cycle = ByteHelper.unsigned(byteHelper.getByte());
		this.offset = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA1 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA2 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA3 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA4 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA5 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA6 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA7 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseA8 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB1 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB2 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB3 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB4 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB5 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB6 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB7 = ByteHelper.unsigned(byteHelper.getByte());
		this.phaseB8 = ByteHelper.unsigned(byteHelper.getByte());
	}

	/**
	 * Writes exactly SIZE bytes in the same order decode reads them.
	 */
	public void encode(ByteHelper byteHelper) {
		byteHelper.setByte(this.dayPlanNum);
		byteHelper.setByte(this.timePlanNum);
		byteHelper.setByte(this.startHour);
		byteHelper.setByte(this.startMinute);
		// The (byte) cast keeps only the low 8 bits of each short, so values above 255 do not
		// survive; a cycle of 300 is written as the byte 44 (300 - 256).
		byteHelper.setByte((byte) this.cycle);
		byteHelper.setByte((byte) this.offset);
		byteHelper.setByte((byte) this.phaseA1);
		byteHelper.setByte((byte) this.phaseA2);
		byteHelper.setByte((byte) this.phaseA3);
		byteHelper.setByte((byte) this.phaseA4);
		byteHelper.setByte((byte) this.phaseA5);
		byteHelper.setByte((byte) this.phaseA6);
		byteHelper.setByte((byte) this.phaseA7);
		byteHelper.setByte((byte) this.phaseA8);
		byteHelper.setByte((byte) this.phaseB1);
		byteHelper.setByte((byte) this.phaseB2);
		byteHelper.setByte((byte) this.phaseB3);
		byteHelper.setByte((byte) this.phaseB4);
		byteHelper.setByte((byte) this.phaseB5);
		byteHelper.setByte((byte) this.phaseB6);
		byteHelper.setByte((byte) this.phaseB7);
		byteHelper.setByte((byte) this.phaseB8);
	}

	@Override
	public String getLog() {
		// Log text is built by the shared TimsLogBuilder from this object's state.
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		return map;
	}
}
