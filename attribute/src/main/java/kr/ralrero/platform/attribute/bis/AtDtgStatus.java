/*
 * Holds one DTG driving-record status attribute and moves it between a byte buffer and Java
 * fields. decode reads the fields from a ByteHelper in a fixed order, and encode writes them back
 * in the same order, so the two lists must stay in step with each other and with SIZE. toMap
 * flattens the values into entries with upper-case keys and adds an operating date taken from the
 * system clock. equals, hashCode and toString cover every stored field but not that derived date.
 */
package kr.ralrero.platform.attribute.bis;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;

/**
 * <b>Spec.	:</b> 운행디지털운행기록정보 속성<br>
 *
 */
@TimsAttribute(attributeId = BisAtCode.DTG_STATUS)
public class AtDtgStatus extends AtData {
	
    /**
     * Fixed wire length returned by getSize. Counting shorts as 2 bytes, bytes as 1 and ints as 4,
     * the fields after ocrDtm add up to 26, which leaves 7 of the 33 for the timestamp. Adding,
     * removing or widening a field means changing this number.
     */
    public static final int SIZE = 33;
    /**
     * Created in the constructor and filled in place by decode, so it must not be null when decode
     * or encode runs.
     */
    private AtTimeStamp ocrDtm;	// DTG수신시간
    private short curSpd;			// 현재 속도
    private byte aclRsltn;			// 가속페달 해상도
    private byte brkRsltn;			// 브레이크 해상도
    private short whlAngle;		// 휠 각도
    private byte dnrSts;			// DNR 상태
    private byte doorStsR1;		// 앞문 우
    private byte doorStsR2;		// 2문 우
    private byte doorStsR3;		// 3문 우
    private byte doorStsL1;		// 1문 좌
    private byte doorStsL2;		// 2문 좌
    private byte doorStsL3;		// 3문 좌
    private byte reserved;			// RESERVED
    private short chrgLevel;		// 충전잔량
    private byte avgMlg;			// 평균연비
    private byte mmtMlg;			// 순간연비
    private int odoDist;			// ODO 거리
    private int tripDist;			// TRP 거리
	
	/**
	 * Sets the inherited attribute id to the same DTG status code named in the class annotation,
	 * and creates the timestamp that decode later fills.
	 */
	public AtDtgStatus() {
		this.attrId = BisAtCode.DTG_STATUS;
		this.ocrDtm = new AtTimeStamp();
	}

	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		// Fields are read in exactly the order encode writes them: the timestamp first and the two
		// 4-byte distances last. Swapping any two reads shifts every field after them.
		this.ocrDtm.decode(byteHelper);
		this.curSpd = byteHelper.getShort();
		this.aclRsltn = byteHelper.getByte();
		this.brkRsltn = byteHelper.getByte();
		this.whlAngle = byteHelper.getShort();
		this.dnrSts = byteHelper.getByte();
		this.doorStsR1 = byteHelper.getByte();
		this.doorStsR2 = byteHelper.getByte();
		this.doorStsR3 = byteHelper.getByte();
		this.doorStsL1 = byteHelper.getByte();
		this.doorStsL2 = byteHelper.getByte();
		this.doorStsL3 = byteHelper.getByte();
		this.reserved = byteHelper.getByte();
		this.chrgLevel = byteHelper.getShort();
		this.avgMlg = byteHelper.getByte();
		this.mmtMlg = byteHelper.getByte();
		this.odoDist = byteHelper.getInt();
		this.tripDist = byteHelper.getInt();
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		// Mirrors decode with the same fields, order and widths, so a decoded object is written
		// back in the layout it was read from.
		this.ocrDtm.encode(byteHelper);
		byteHelper.setShort(this.curSpd);
		byteHelper.setByte(this.aclRsltn);
		byteHelper.setByte(this.brkRsltn);
		byteHelper.setShort(this.whlAngle);
		byteHelper.setByte(this.dnrSts);
		byteHelper.setByte(this.doorStsR1);
		byteHelper.setByte(this.doorStsR2);
		byteHelper.setByte(this.doorStsR3);
		byteHelper.setByte(this.doorStsL1);
		byteHelper.setByte(this.doorStsL2);
		byteHelper.setByte(this.doorStsL3);
		byteHelper.setByte(this.reserved);
		byteHelper.setShort(this.chrgLevel);
		byteHelper.setByte(this.avgMlg);
		byteHelper.setByte(this.mmtMlg);
		byteHelper.setInt(this.odoDist);
		byteHelper.setInt(this.tripDist);
	}

	public String getLog() {
		// The log text is built by TimsLogBuilder from this object; nothing in this class formats
		// it.
		return TimsLogBuilder.getLog(this);
	}
	
    // yyyy-MM-dd
	private static String getOperDt(){
        // Works out the operating day from the current system time, not from ocrDtm, so the date
        // reflects when toMap runs. Hours 00 to 03 count toward the previous day. At 02 o'clock
        // the formatted string ends in "02", the calendar steps back one day, and the date part of
        // that earlier day is returned. Calendar.add carries the step across the end of a month or
        // year.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
		DateFormat df = new SimpleDateFormat("yyyy-MM-ddHH");
		String today = df.format(cal.getTime());
		// The pattern has no separator before HH, so characters 10 and 11 are the hour and the
		// first ten characters are the date.
		String hh = today.substring(10, 12);	// yyyy-MM-ddHH
		if("00".equals(hh) || "01".equals(hh) || "02".equals(hh) || "03".equals(hh)){ // 00~03시는 전날 운행일
			cal.add(Calendar.DATE, -1);	// date -1
			today = df.format(cal.getTime());
		}
		return today.substring(0, 10);	// yyyy-MM-dd
	}
	
	/**
	 * Builds a new map on each call, with one entry per field plus OPER_DT. Numeric fields go in
	 * boxed as their own types (Short, Byte or Integer), so readers must not assume a single
	 * numeric type. ocrDtm is stored as its toString text.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("OCR_DTM", ocrDtm.toString());
		map.put("OPER_DT", getOperDt());
		map.put("CUR_SPD", curSpd);
		map.put("ACL_RSLTN", aclRsltn);
		map.put("BRK_RSLTN", brkRsltn);
		map.put("WHL_ANGLE", whlAngle);
		map.put("DNR_STS", dnrSts);		
		map.put("DOOR_STS_R1", doorStsR1);
		map.put("DOOR_STS_R2", doorStsR2);
		map.put("DOOR_STS_R3", doorStsR3);
		map.put("DOOR_STS_L1", doorStsL1);		
		map.put("DOOR_STS_L2", doorStsL2);
		map.put("DOOR_STS_L3", doorStsL3);
		map.put("RESERVED", reserved);
		map.put("CHRG_LEVEL", chrgLevel);
		map.put("AVG_MLG", avgMlg);
		map.put("MMT_MLG", mmtMlg);
		map.put("ODO_DIST", odoDist);
		map.put("TRIP_DIST", tripDist);
		return map;
	}

	public AtTimeStamp getOcrDtm() {
		return this.ocrDtm;
	}

	public short getCurSpd() {
		return this.curSpd;
	}

	public byte getAclRsltn() {
		return this.aclRsltn;
	}

	public byte getBrkRsltn() {
		return this.brkRsltn;
	}

	public short getWhlAngle() {
		return this.whlAngle;
	}

	public byte getDnrSts() {
		return this.dnrSts;
	}

	public byte getDoorStsR1() {
		return this.doorStsR1;
	}

	public byte getDoorStsR2() {
		return this.doorStsR2;
	}

	public byte getDoorStsR3() {
		return this.doorStsR3;
	}

	public byte getDoorStsL1() {
		return this.doorStsL1;
	}

	public byte getDoorStsL2() {
		return this.doorStsL2;
	}

	public byte getDoorStsL3() {
		return this.doorStsL3;
	}

	public byte getReserved() {
		return this.reserved;
	}

	public short getChrgLevel() {
		return this.chrgLevel;
	}

	public byte getAvgMlg() {
		return this.avgMlg;
	}

	public byte getMmtMlg() {
		return this.mmtMlg;
	}

	public int getOdoDist() {
		return this.odoDist;
	}

	public int getTripDist() {
		return this.tripDist;
	}

	public void setOcrDtm(AtTimeStamp ocrDtm) {
		this.ocrDtm = ocrDtm;
	}

	public void setCurSpd(short curSpd) {
		this.curSpd = curSpd;
	}

	public void setAclRsltn(byte aclRsltn) {
		this.aclRsltn = aclRsltn;
	}

	public void setBrkRsltn(byte brkRsltn) {
		this.brkRsltn = brkRsltn;
	}

	public void setWhlAngle(short whlAngle) {
		this.whlAngle = whlAngle;
	}

	public void setDnrSts(byte dnrSts) {
		this.dnrSts = dnrSts;
	}

	public void setDoorStsR1(byte doorStsR1) {
		this.doorStsR1 = doorStsR1;
	}

	public void setDoorStsR2(byte doorStsR2) {
		this.doorStsR2 = doorStsR2;
	}

	public void setDoorStsR3(byte doorStsR3) {
		this.doorStsR3 = doorStsR3;
	}

	public void setDoorStsL1(byte doorStsL1) {
		this.doorStsL1 = doorStsL1;
	}

	public void setDoorStsL2(byte doorStsL2) {
		this.doorStsL2 = doorStsL2;
	}

	public void setDoorStsL3(byte doorStsL3) {
		this.doorStsL3 = doorStsL3;
	}

	public void setReserved(byte reserved) {
		this.reserved = reserved;
	}

	public void setChrgLevel(short chrgLevel) {
		this.chrgLevel = chrgLevel;
	}

	public void setAvgMlg(byte avgMlg) {
		this.avgMlg = avgMlg;
	}

	public void setMmtMlg(byte mmtMlg) {
		this.mmtMlg = mmtMlg;
	}

	public void setOdoDist(int odoDist) {
		this.odoDist = odoDist;
	}

	public void setTripDist(int tripDist) {
		this.tripDist = tripDist;
	}

	public String toString() {
		return "AtDtgStatus(ocrDtm=" + this.getOcrDtm() + ", curSpd=" + this.getCurSpd() + ", aclRsltn=" + this.getAclRsltn() + ", brkRsltn=" + this.getBrkRsltn() + ", whlAngle=" + this.getWhlAngle() + ", dnrSts=" + this.getDnrSts() + ", doorStsR1=" + this.getDoorStsR1() + ", doorStsR2=" + this.getDoorStsR2() + ", doorStsR3=" + this.getDoorStsR3() + ", doorStsL1=" + this.getDoorStsL1() + ", doorStsL2=" + this.getDoorStsL2() + ", doorStsL3=" + this.getDoorStsL3() + ", reserved=" + this.getReserved() + ", chrgLevel=" + this.getChrgLevel() + ", avgMlg=" + this.getAvgMlg() + ", mmtMlg=" + this.getMmtMlg() + ", odoDist=" + this.getOdoDist() + ", tripDist=" + this.getTripDist() + ")";
	}

	/**
	 * Two objects are equal only when their ocrDtm values are equal or both null, and every
	 * numeric field matches. The order of the checks only decides which mismatch returns first.
	 */
	public boolean equals(Object o) {
		if(o == this) {
			return true;
		} else if(!(o instanceof AtDtgStatus)) {
			return false;
		} else {
			AtDtgStatus other = (AtDtgStatus)o;
			// Asking the other object's canEqual keeps equality symmetric when a subclass
			// overrides canEqual to refuse plain AtDtgStatus instances.
			if(!other.canEqual(this)) {
				return false;
			} else {
				Object this$ocrDtm = this.getOcrDtm();
				Object other$ocrDtm = other.getOcrDtm();
				if(this$ocrDtm == null) {
					if(other$ocrDtm != null) {
						return false;
					}
				} else if(!this$ocrDtm.equals(other$ocrDtm)) {
					return false;
				}

				if(this.getCurSpd() != other.getCurSpd()) {
					return false;
				} else if(this.getAclRsltn() != other.getAclRsltn()) {
					return false;
				} else if(this.getBrkRsltn() != other.getBrkRsltn()) {
					return false;
				} else if(this.getWhlAngle() != other.getWhlAngle()) {
					return false;
				} else if(this.getDnrSts() != other.getDnrSts()) {
					return false;
				} else if(this.getDoorStsR1() != other.getDoorStsR1()) {
					return false;
				} else if(this.getDoorStsR2() != other.getDoorStsR2()) {
					return false;
				} else if(this.getDoorStsR3() != other.getDoorStsR3()) {
					return false;
				} else if(this.getDoorStsL1() != other.getDoorStsL1()) {
					return false;
				} else if(this.getDoorStsL2() != other.getDoorStsL2()) {
					return false;
				} else if(this.getDoorStsL3() != other.getDoorStsL3()) {
					return false;
				} else if(this.getReserved() != other.getReserved()) {
					return false;
				} else if(this.getChrgLevel() != other.getChrgLevel()) {
					return false;
				} else if(this.getAvgMlg() != other.getAvgMlg()) {
					return false;
				} else if(this.getMmtMlg() != other.getMmtMlg()) {
					return false;
				} else if(this.getOdoDist() != other.getOdoDist()) {
					return false;
				} else if(this.getTripDist() != other.getTripDist()) {
					return false;
				} else {
					return true;
				}
			}
		}
	}

	protected boolean canEqual(Object other) {
		return other instanceof AtDtgStatus;
	}

	public int hashCode() {
		// Folds each field into the result by multiplying by 59 and adding the field; a null
		// timestamp contributes 43. Byte and short values are sign-extended, so negative readings
		// lower the sum, and int overflow wraps silently. It uses the same fields as equals, so
		// equal objects hash alike.
		final int PRIME = 59;
		int result = 1;
		Object $ocrDtm = this.getOcrDtm();
		result = result * PRIME + ($ocrDtm == null?43:$ocrDtm.hashCode());
		result = result * PRIME + this.getCurSpd();
		result = result * PRIME + this.getAclRsltn();
		result = result * PRIME + this.getBrkRsltn();
		result = result * PRIME + this.getWhlAngle();
		result = result * PRIME + this.getDnrSts();
		result = result * PRIME + this.getDoorStsR1();
		result = result * PRIME + this.getDoorStsR2();
		result = result * PRIME + this.getDoorStsR3();
		result = result * PRIME + this.getDoorStsL1();
		result = result * PRIME + this.getDoorStsL2();
		result = result * PRIME + this.getDoorStsL3();
		result = result * PRIME + this.getReserved();
		result = result * PRIME + this.getChrgLevel();
		result = result * PRIME + this.getAvgMlg();
		result = result * PRIME + this.getMmtMlg();
		result = result * PRIME + this.getOdoDist();
		result = result * PRIME + this.getTripDist();
		return result;
	}
}
