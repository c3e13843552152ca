/*
 * Carries a facility-parameter response in the same byte layout as the request, read and written
 * field by field through ByteHelper. decode adds a fallback: a null or empty value is replaced by
 * a one-character default chosen by dataType. dataLength is then reset from the value, so a later
 * getSize or encode sees the substituted value rather than the zero length that came off the wire.
 */
package kr.ralrero.platform.attribute.slt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.SltAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper=false) 
@ToString
@TimsAttribute(attributeId=SltAtCode.FACILITY_PARAM_ACTION_RESPONSE)
public class AtFacilityParamActionResponse extends AtFacilityParam {

	public static final int SIZE = 32;
	
	@Getter @Setter private AtTimeStamp ocrDtm;
	@Getter @Setter private String fcltMngID;							// Unique Id
	@Getter @Setter private byte fcltKind;								// 시설구분
	@Getter @Setter private byte paramDiv;								// 설정 Class
	@Getter @Setter private short paramKind;							// 설정 세부구분
	@Getter @Setter private byte dataType;								// 데이터형식 
	@Getter @Setter private int dataLength;								// 데이터길이
	@Getter @Setter private String dataValue;							// 데이터값
	
	
	public AtFacilityParamActionResponse() {
		super();
		this.attrId = SltAtCode.FACILITY_PARAM_ACTION_RESPONSE;
		this.ocrDtm = new AtTimeStamp();
	}

	@Override
	public int getSize() {
		// Recomputes dataLength from dataValue on each call; after decode this is the length of
		// the value, default included, and a null dataValue throws NullPointerException.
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
        this.dataLength = byteHelper.getInt();
        this.dataValue = byteHelper.getString(this.dataLength);
        
        // empty value falls back to a default by data type
        if(this.dataValue == null || this.dataValue.isEmpty()) {
        	// The default depends only on dataType: 0x02 gives a space, 0x04 gives "N", any other
        	// type gives "0". For example, type 0x04 with length 0 on the wire ends up as "N" with
        	// dataLength 1.
        	if(this.dataType == 0x02) {
        		this.dataValue = " ";
        	} else if(this.dataType == 0x04) {
        		this.dataValue = "N";
        	} else {
        		this.dataValue = "0";
        	}
        }    
        
        // Runs after the fallback so the length matches the substituted value, while the stream
        // position has moved only by the wire length.
        this.dataLength = this.dataValue.length();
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
		// Writes dataLength as last set by decode, a setter or getSize.
		byteHelper.setString(this.dataValue, this.dataLength);
		
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("OCR_DTM", this.ocrDtm.toString());
		map.put("MNG_ID", this.fcltMngID);
		map.put("FCLT_KIND", this.fcltKind);
		map.put("PARAM_DIV", this.paramDiv);
		map.put("PARAM_KIND", this.paramKind);
		map.put("DATA_TYPE", this.dataType);
		map.put("DATA_LENGTH", this.dataLength);
		map.put("DATA_VAL", this.dataValue);
		
		return map;
	}
}
