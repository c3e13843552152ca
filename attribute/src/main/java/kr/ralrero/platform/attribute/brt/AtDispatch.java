/*
 * Bus dispatch attribute made of one timestamp, four fixed-width id strings and a fixed array of
 * twenty dispatch times, read and written field by field in one fixed order. The constructor tags
 * the instance with the DISPATCH id and preallocates the timestamp and the time array, so decode
 * fills them in place and getSize reports the fixed total.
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

/**
 * 배차<br>
 * 버스 한 대의 배차 정보와 배차 시각 목록 (209 bytes)
 */
@Data
@EqualsAndHashCode(callSuper=false)
@TimsAttribute(attributeId = BrtAtCode.DISPATCH)
public class AtDispatch extends AtData {
	public final static int TIME_COUNT = 20;
	/**
	 * 7 timestamp bytes + 10 + 10 + 16 + 6 string bytes + 20 times of 8 bytes = 209; it must track
	 * the widths used in decode and encode, or the next attribute in a frame is misread.
	 */
	public final static int SIZE = 7 + 10 + 10 + 16 + 6 + TIME_COUNT * 8;
	private AtTimeStamp updateTm;	// 갱신 시각
	private String routeId;			// 노선 ID
	private String courseId;		// 코스 ID
	private String busNo;			// 버스번호
	private String driverId;		// 운전자 ID
	private String[] dispatchTm;	// 배차 시각 (HH:mm:ss) 목록

	public AtDispatch() {
		attrId = BrtAtCode.DISPATCH;
		updateTm = new AtTimeStamp();
		// Slots start null; encode writes a null slot as eight zero bytes, and decode reads that
		// back as an empty string, not null.
		dispatchTm = new String[TIME_COUNT];
	}

	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		this.updateTm.decode(byteHelper);
		this.routeId = byteHelper.getString(10);
		this.courseId = byteHelper.getString(10);
		this.busNo = byteHelper.getString(16);
		this.driverId = byteHelper.getString(6);
		for (int i = 0; i < TIME_COUNT; i++) {
			this.dispatchTm[i] = byteHelper.getString(8);
		}
	}

	@Override
	public void encode(ByteHelper byteHelper) {
		this.updateTm.encode(byteHelper);
		byteHelper.setString(routeId, 10);
		byteHelper.setString(courseId, 10);
		byteHelper.setString(busNo, 16);
		byteHelper.setString(driverId, 6);
		// Iterates the array itself, so it must keep exactly TIME_COUNT entries for the bytes
		// written to equal SIZE.
		for (String time : dispatchTm) {
			byteHelper.setString(time, 8);
		}
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		return map;
	}
}
