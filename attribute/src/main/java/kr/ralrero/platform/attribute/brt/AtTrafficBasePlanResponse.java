/*
 * Carries a base plan response for one crossing: a timestamp, a 10-character node ID, an item
 * count and that many AtTrafficBasePlanItem rows. decode fills the header and then builds one item
 * per counted entry from the same ByteHelper. encode writes the same layout back. The stored
 * count, not the list, drives both decode length and getSize.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * ClassName : AtTrafficBasePlanResponse
 * 교차로 기본계획 속성 응답
 */
@Data
@EqualsAndHashCode(callSuper=false)
@TimsAttribute(attributeId = BrtAtCode.TRAFFIC_BASE_PLAN_RESPONSE)
public class AtTrafficBasePlanResponse extends AtData
{
  /**
   * Fixed header length before the items; getSize adds 22 bytes per item, so a count of 3 gives 19
   * + 3 * 22 = 85.
   */
  public static final int SIZE = 19;
  
  /**
   * 갱신 시간
   */
  private AtTimeStamp updateTm;
  
  /**
   * 교차로 또는 단일링 ID
   */
  private String crossNodeId;

  /**
   * 항목 개수
   */
  private short count;
  
  /**
   * 항목 리스트
   */
  private List<AtTrafficBasePlanItem> list;

  /**
   * 생성자
   */
  public AtTrafficBasePlanResponse()
  {
    attrId = BrtAtCode.TRAFFIC_BASE_PLAN_RESPONSE;
    updateTm = new AtTimeStamp();
    // The list starts empty and decode only appends to it, so decoding twice into one instance
    // accumulates items from both streams.
    list = new ArrayList<>();
  }

  /**
   * Attribut의 사이즈를 반환한다.
   */
  @Override
  public int getSize()
  {
    return SIZE + (count * AtTrafficBasePlanItem.SIZE);
  }

  /**
   * Attributes를 디코딩한다. 
   */
  @Override
  public void decode(ByteHelper byteHelper)
  {
    updateTm.decode(byteHelper);
    crossNodeId = byteHelper.getString(10);
    count = byteHelper.getShort();
    
    // The loop bound is the count just read; a zero or negative count yields no items, while the
    // header has still been consumed.
    short loop = count;
    for (short i = 0; i < loop; i++) {
      AtTrafficBasePlanItem item = new AtTrafficBasePlanItem();
      item.decode(byteHelper);
      list.add(item);
    }
  }

  /**
   * Attributes를 인코딩한다. 
   */
  @Override
  public void encode(ByteHelper byteHelper)
  {
    updateTm.encode(byteHelper);
    byteHelper.setString(crossNodeId, 10);
    // The stored count is written rather than list.size(), so anyone changing the list must update
    // count to keep the encoded count, the written items and getSize in agreement.
    byteHelper.setShort(count);
    for (AtTrafficBasePlanItem item : list) {
      item.encode(byteHelper);
    }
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
    Map<String, Object> map = new HashMap<>();
    map.put("NODE_ID", crossNodeId);
    map.put("ITEM_LIST", list);
    return map;
  }
}
