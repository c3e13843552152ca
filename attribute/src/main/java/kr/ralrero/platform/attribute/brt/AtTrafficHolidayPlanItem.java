/*
 * Holds one holiday entry of three single bytes (month, day and a plan number), read and written
 * in that order, with no timestamp or attribute id of its own.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * 공휴일 설정정보 클래스
 */
@Data
public class AtTrafficHolidayPlanItem extends AtData {

    public static final int SIZE = 3;//byte,byte,byte

    private byte month;     // 월
    private byte day;       // 일
    private byte dayPlanNum;// 시간대번호


    @Override
    public int getSize() {
        return SIZE;
    }


    @Override
    public void decode(ByteHelper byteHelper) {
        // Bytes are stored exactly as read, with no range check on month or day; encode must write
        // them in this same order.
        month = byteHelper.getByte();
        day = byteHelper.getByte();
        dayPlanNum = byteHelper.getByte();
    }

    @Override
    public void encode(ByteHelper byteHelper) {
        byteHelper.setByte(month);
        byteHelper.setByte(day);
        byteHelper.setByte(dayPlanNum);
    }

    @Override
    public String getLog() {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> itemMap = new HashMap<>();

        return itemMap;
    }


}
