/*
 * Holds one base timing plan row and converts it to and from a byte stream through ByteHelper.
 * decode reads the fields in their declared order and encode writes them back in that same order,
 * so the two must stay in step. getSize reports a fixed 22 bytes, which an enclosing response uses
 * to size its item list. The first four fields are kept as raw bytes; the other eighteen are read
 * into shorts and narrowed back to one byte each when written.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ClassName : AtTrafficBasePlanItem
 * 교차로 기본계획 속성 항목
 */
@Data
@EqualsAndHashCode(callSuper=false)
public class AtTrafficBasePlanItem extends AtData
{
  /**
   * Byte length of one encoded item: 4 raw bytes plus cycle, offset and sixteen phase values at
   * one byte each, so 4 + 2 + 16 = 22. This matches the number of getByte calls in decode.
   */
  public static final int SIZE = 22;
  
  /**
   * 기본계획 번호
   */
  private byte basePlanNum; 
  
  /**
   * 시간계획 번호
   */
  private byte timePlanNum;
  
  /**
   * 시작 시
   */
  private byte startHour;

  /**
   * 시작 분
   */
  private byte startMinute;
  
  /**
   * 주기 (sec)
   */
  private short cycle;
  
  /**
   * 옵셋 (sec)
   */
  private short offset;
  
  /**
   * PHASE 녹색시간(A링)
   */
  private short phaseA1;
  private short phaseA2;
  private short phaseA3;
  private short phaseA4;
  private short phaseA5;
  private short phaseA6;
  private short phaseA7;
  private short phaseA8;
  
  /**
   * PHASE 녹색시간(B링)
   */
  private short phaseB1;
  private short phaseB2;
  private short phaseB3;
  private short phaseB4;
  private short phaseB5;
  private short phaseB6;
  private short phaseB7;
  private short phaseB8;

  public int getSize()
  {
    return SIZE;
  }

  /**
   * Attributes를 디코딩한다. 
   */
  @Override
  public void decode(ByteHelper byteHelper)
  {
    basePlanNum = byteHelper.getByte();
    timePlanNum = byteHelper.getByte();
    startHour = byteHelper.getByte();
    startMinute = byteHelper.getByte();
    // From here on, each single byte is passed through ByteHelper.unsigned before being stored in
    // a short field. The reading order must mirror encode exactly, because the stream carries no
    // field tags.
    cycle = ByteHelper.unsigned(byteHelper.getByte());
    offset = ByteHelper.unsigned(byteHelper.getByte());
    phaseA1 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA2 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA3 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA4 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA5 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA6 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA7 = ByteHelper.unsigned(byteHelper.getByte());
    phaseA8 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB1 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB2 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB3 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB4 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB5 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB6 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB7 = ByteHelper.unsigned(byteHelper.getByte());
    phaseB8 = ByteHelper.unsigned(byteHelper.getByte());
  }

  /**
   * Attributes를 인코딩한다. 
   */
  @Override
  public void encode(ByteHelper byteHelper)
  {
    byteHelper.setByte(basePlanNum);
    byteHelper.setByte(timePlanNum);
    byteHelper.setByte(startHour);
    byteHelper.setByte(startMinute);
    // The (byte) cast keeps only the low 8 bits, so a value must fit in one byte to survive a
    // round trip; a cycle of 300 is written as 44.
    byteHelper.setByte((byte) cycle);
    byteHelper.setByte((byte) offset);
    byteHelper.setByte((byte) phaseA1);
    byteHelper.setByte((byte) phaseA2);
    byteHelper.setByte((byte) phaseA3);
    byteHelper.setByte((byte) phaseA4);
    byteHelper.setByte((byte) phaseA5);
    byteHelper.setByte((byte) phaseA6);
    byteHelper.setByte((byte) phaseA7);
    byteHelper.setByte((byte) phaseA8);
    byteHelper.setByte((byte) phaseB1);
    byteHelper.setByte((byte) phaseB2);
    byteHelper.setByte((byte) phaseB3);
    byteHelper.setByte((byte) phaseB4);
    byteHelper.setByte((byte) phaseB5);
    byteHelper.setByte((byte) phaseB6);
    byteHelper.setByte((byte) phaseB7);
    byteHelper.setByte((byte) phaseB8);
  }

  /**
   * String을 반환한다.
   */
  @Override
  public String getLog()
  {
    return TimsLogBuilder.getLog(this);
  }

  /**
   * Attributes를 맵으로 반환한다.  
   */
  @Override
  public Map<String, Object> toMap()
  {
    // A new map is built on each call and is returned with no entries, so callers get none of the
    // item's fields from it.
    Map<String, Object> map = new HashMap<>();
    
    return map;
  }
}
