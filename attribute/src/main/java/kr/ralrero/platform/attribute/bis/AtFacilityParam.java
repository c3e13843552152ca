/*
 * Holds a facility parameter report whose last field is a variable-length string: a fixed part of
 * SIZE bytes is followed by dataLength characters of dataValue. decode reads the length from the
 * buffer and then reads that many characters. encode writes whatever dataLength currently holds,
 * so getSize, which recomputes dataLength from dataValue, or setDataLength must run after
 * dataValue changes and before encode. toMap, equals, hashCode and toString cover all eight
 * fields.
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

/**
 * <b>Spec.	:</b> 시설물 파라미터 보고<br>
 *
 */
@TimsAttribute(attributeId = BisAtCode.FACILITY_PARAM)
public class AtFacilityParam extends AtData {

    /**
     * Covers the fixed portion only. The 16-character management id, three bytes, one short and
     * the 4-byte length add up to 25, which leaves 7 for the timestamp under the same byte
     * counting. getSize adds the variable value.
     */
    public static final int SIZE = 32;
	
    private AtTimeStamp ocrDtm;		// 발생일자/시간
    /**
     * Always read and written at a width of 16 through ByteHelper.
     */
    private String fcltMngID;		// 관리 ID
    private byte fcltKind; 			// 시설물 장비 종류
    private byte paramDiv; 	   		// 파라미터 구분
    private short paramKind;		// 파라미터 종류
    private byte dataType;			// 데이터 타입
    /**
     * Count of characters in dataValue. decode takes it from the buffer, and getSize overwrites it
     * from dataValue.
     */
    private int dataLength;			// 데이터 Length
    private String dataValue;		// 변경 값
    
	
	public AtFacilityParam() {
		this.attrId = BisAtCode.FACILITY_PARAM;
		this.ocrDtm = new AtTimeStamp();
	}

	@Override
	public int getSize() {
		// As a side effect, this syncs dataLength to the current value: dataValue "ABC" sets
		// dataLength to 3 and returns 35. A null dataValue throws NullPointerException here.
		this.dataLength = this.dataValue.length();
		return SIZE + this.dataLength;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		this.ocrDtm.decode(byteHelper);
		this.fcltMngID = byteHelper.getString(16);
		this.fcltKind = byteHelper.getByte();
		this.paramDiv = byteHelper.getByte();
		this.paramKind = byteHelper.getShort();
		this.dataType = byteHelper.getByte();
		// The length must be read before the value because it sets how many characters getString
		// consumes. Whatever follows in the buffer starts right after those characters.
		this.dataLength = byteHelper.getInt();
		this.dataValue = byteHelper.getString(this.dataLength);
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		this.ocrDtm.encode(byteHelper);
		byteHelper.setString(this.fcltMngID, 16);
		byteHelper.setByte(this.fcltKind);
		byteHelper.setByte(this.paramDiv);
		byteHelper.setShort(this.paramKind);
		byteHelper.setByte(this.dataType);
		byteHelper.setInt(this.dataLength);
		// Uses the stored dataLength rather than dataValue.length(), so a stale length writes a
		// width that differs from the string.
		byteHelper.setString(this.dataValue, this.dataLength);
	}

	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}
	
	/**
	 * Some keys differ from the field names: fcltMngID goes under MNG_ID and dataValue under
	 * DATA_VAL. DATA_LENGTH is whatever was last decoded, set or computed by getSize.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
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

	public AtTimeStamp getOcrDtm() {
		return this.ocrDtm;
	}

	public String getFcltMngID() {
		return this.fcltMngID;
	}

	public byte getFcltKind() {
		return this.fcltKind;
	}

	public byte getParamDiv() {
		return this.paramDiv;
	}

	public short getParamKind() {
		return this.paramKind;
	}

	public byte getDataType() {
		return this.dataType;
	}

	public int getDataLength() {
		return this.dataLength;
	}

	public String getDataValue() {
		return this.dataValue;
	}

	public void setOcrDtm(AtTimeStamp ocrDtm) {
		this.ocrDtm = ocrDtm;
	}

	public void setFcltMngID(String fcltMngID) {
		this.fcltMngID = fcltMngID;
	}

	public void setFcltKind(byte fcltKind) {
		this.fcltKind = fcltKind;
	}

	public void setParamDiv(byte paramDiv) {
		this.paramDiv = paramDiv;
	}

	public void setParamKind(short paramKind) {
		this.paramKind = paramKind;
	}

	public void setDataType(byte dataType) {
		this.dataType = dataType;
	}

	public void setDataLength(int dataLength) {
		this.dataLength = dataLength;
	}

	public void setDataValue(String dataValue) {
		this.dataValue = dataValue;
	}

	public String toString() {
		return "AtFacilityParam(ocrDtm=" + this.getOcrDtm() + ", fcltMngID=" + this.getFcltMngID() + ", fcltKind=" + this.getFcltKind() + ", paramDiv=" + this.getParamDiv() + ", paramKind=" + this.getParamKind() + ", dataType=" + this.getDataType() + ", dataLength=" + this.getDataLength() + ", dataValue=" + this.getDataValue() + ")";
	}

	/**
	 * Compares dataLength before dataValue, so two reports with the same text but different stored
	 * lengths are unequal.
	 */
	public boolean equals(Object o) {
		if(o == this) {
			return true;
		} else if(!(o instanceof AtFacilityParam)) {
			return false;
		} else {
			AtFacilityParam other = (AtFacilityParam)o;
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

				Object this$fcltMngID = this.getFcltMngID();
				Object other$fcltMngID = other.getFcltMngID();
				if(this$fcltMngID == null) {
					if(other$fcltMngID != null) {
						return false;
					}
				} else if(!this$fcltMngID.equals(other$fcltMngID)) {
					return false;
				}

				if(this.getFcltKind() != other.getFcltKind()) {
					return false;
				} else if(this.getParamDiv() != other.getParamDiv()) {
					return false;
				} else if(this.getParamKind() != other.getParamKind()) {
					return false;
				} else if(this.getDataType() != other.getDataType()) {
					return false;
				} else if(this.getDataLength() != other.getDataLength()) {
					return false;
				} else {
					Object this$dataValue = this.getDataValue();
					Object other$dataValue = other.getDataValue();
					if(this$dataValue == null) {
						if(other$dataValue != null) {
							return false;
						}
					} else if(!this$dataValue.equals(other$dataValue)) {
						return false;
					}

					return true;
				}
			}
		}
	}

	protected boolean canEqual(Object other) {
		return other instanceof AtFacilityParam;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $ocrDtm = this.getOcrDtm();
		result = result * PRIME + ($ocrDtm == null?43:$ocrDtm.hashCode());
		Object $fcltMngID = this.getFcltMngID();
		result = result * PRIME + ($fcltMngID == null?43:$fcltMngID.hashCode());
		result = result * PRIME + this.getFcltKind();
		result = result * PRIME + this.getParamDiv();
		result = result * PRIME + this.getParamKind();
		result = result * PRIME + this.getDataType();
		// Includes dataLength, which getSize rewrites. Calling getSize on an object with a stale
		// length therefore changes its hash, so don't do that while the object sits in a
		// hash-based collection.
		result = result * PRIME + this.getDataLength();
		Object $dataValue = this.getDataValue();
		result = result * PRIME + ($dataValue == null?43:$dataValue.hashCode());
		return result;
	}
}
