package kr.ralrero.platform.net.protocol.attribute;

import java.util.Map;

import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Getter;

/**
 * AtData
 * <p>
 * TIMS 메시지에 실리는 속성(Attribute)의 기본형.
 */
public abstract class AtData {

	/**
	 * TimsMessage.addAttribute writes this value as the attribute id in the frame.
	 */
	@Getter
	protected short attrId;

	// 인코딩할 본문의 바이트 수
	public abstract int getSize();

	/**
	 * The buffer holds only this attribute's body, starting at position 0.
	 */
	public abstract void decode(ByteHelper byteHelper);

	public abstract void encode(ByteHelper byteHelper);

	public abstract String getLog();

	public abstract Map<String, Object> toMap();
}
