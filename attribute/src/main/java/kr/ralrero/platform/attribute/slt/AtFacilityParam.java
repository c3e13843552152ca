/*
 * Holds one facility parameter record and moves it to and from a byte stream through ByteHelper.
 * decode and encode use the same field order: timestamp, a 16-byte ID, kind and division bytes, a
 * short kind, a type byte, an int length, then a value string of that length. getSize adds the
 * value length to SIZE, toMap exposes the fields under column-style keys, and getLog leaves
 * formatting to TimsLogBuilder.
 */
package kr.ralrero.platform.attribute.slt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.SltAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
@TimsAttribute(attributeId=SltAtCode.FACILITY_PARAM)
public class AtFacilityParam extends AtData {	
	
	/**
	 * Constant part of the record size; getSize adds dataLength on top.
	 */
	public static final int SIZE = 32;
	
	private AtTimeStamp ocrDtm;

	private String fcltMngID;

	private byte fcltKind;	
	
	private byte paramDiv;
	
	private short paramKind;

	private byte dataType;
	
	private int dataLength;

	private String dataValue;	

	public AtFacilityParam() {
		attrId = SltAtCode.FACILITY_PARAM;
		// decode and encode call ocrDtm directly, so it must exist before either runs.
		ocrDtm = new AtTimeStamp();
	}
	
	public int getSize() {
		return AtFacilityParam.SIZE + dataLength;
	}
	
	@Override
	public void decode(ByteHelper byteHelper) {
		ocrDtm.decode(byteHelper);
		fcltMngID = byteHelper.getString(16);
		fcltKind = byteHelper.getByte();
		paramDiv = byteHelper.getByte();
		paramKind = byteHelper.getShort();
		dataType = byteHelper.getByte();
		dataLength = byteHelper.getInt();
		// Width comes from the length just read, so a length of 5 takes the next 5 bytes.
		dataValue = byteHelper.getString(dataLength);
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		ocrDtm.encode(byteHelper);
		byteHelper.setString(fcltMngID, 16);
		byteHelper.setByte(fcltKind);
		byteHelper.setByte(paramDiv);
		byteHelper.setShort(paramKind);
		byteHelper.setByte(dataType);
		// Written as set, not derived from dataValue, and also used as the string width, so
		// callers set both together.
		byteHelper.setInt(dataLength);
		byteHelper.setString(dataValue, dataLength);
	}
	
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}
	
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("OCR_DTM", ocrDtm.toString());
		map.put("MNG_ID", fcltMngID);
		map.put("FCLT_KIND", fcltKind);
		map.put("PARAM_DIV", paramDiv);
		map.put("PARAM_KIND", paramKind);
		map.put("DATA_TYPE", dataType);
		map.put("DATA_LENGTH", dataLength);
		map.put("DATA_VAL", dataValue);
		return map;
	}
	
	/**
	 * Replaces the FACILITY_PARAM id the constructor assigned.
	 */
	public void setAttrID(short attrID) {
		super.attrId = attrID;
	}
}
