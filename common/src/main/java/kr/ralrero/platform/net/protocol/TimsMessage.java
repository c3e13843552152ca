/*
 * Builds and reads TIMS frames. To send, addAttribute encodes each attribute into its own body,
 * and toByte lays out the header, zero padding, each id, length and body in insertion order, and
 * an optional CRC. To receive, parse checks indicator, size, declared length and CRC before
 * splitting the attribute area into the same id and body lists. getAttribute then decodes a body
 * on demand. Byte order and charset come from the config and are used for every field.
 */
package kr.ralrero.platform.net.protocol;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.ralrero.platform.net.config.TimsConfig;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;

/**
 * TimsMessage
 * <p>
 * TIMS 프레임: indicator(1), version(1), 속성 영역 길이(4), apduOffset 까지 0,
 * 속성마다 id(2) length(2) 본문, crcEnable 이 1 이면 앞의 모든 바이트의 CRC-16(2).
 */
public class TimsMessage {

	private static final int HEADER_SIZE = 6;
	private static final int ATTRIBUTE_HEADER_SIZE = 4;
	private static final int CRC_SIZE = 2;

	private final TimsConfig config;
	private final ByteOrder order;
	private final Charset charset;
	/**
	 * Parallel lists: the id at index i belongs to the body at index i, filled by addAttribute or
	 * parse.
	 */
	private final List<Short> ids = new ArrayList<>();
	private final List<byte[]> bodies = new ArrayList<>();
	/**
	 * Set only by the receiving constructor.
	 */
	private byte[] data;
	private int length;

	// 보낼 메시지
	public TimsMessage(TimsConfig config) {
		this.config = config;
		// Any value other than LITTLE, in any letter case, means big-endian.
		this.order = "LITTLE".equalsIgnoreCase(config.getEndianType()) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
		this.charset = Charset.forName(config.getStrEncoding());
	}

	// 받은 메시지, parse() 로 속성을 읽는다
	public TimsMessage(TimsConfig config, byte[] data, int length) {
		this(config);
		this.data = data;
		this.length = length;
	}

	public void addAttribute(AtData attribute) {
		// The body is exactly getSize bytes, so an attribute that writes more overflows here and
		// one that writes less leaves trailing zeros.
		byte[] body = new byte[attribute.getSize()];
		attribute.encode(new ByteHelper(body, order, charset));
		ids.add(attribute.getAttrId());
		bodies.add(body);
	}

	public void parse() {
		ByteHelper header = new ByteHelper(data, order, charset);
		byte indicator = header.getByte();
		if (indicator != config.getIndicator()) {
			throw new IllegalArgumentException("wrong indicator: " + indicator);
		}
		if (length > config.getMaxPacketSize()) {
			throw new IllegalArgumentException("frame of " + length + " bytes is over " + config.getMaxPacketSize());
		}
		header.getByte();
		int offset = config.getApduOffset();
		// Skips the version byte; end is a frame position, apduOffset plus the declared attribute
		// length.
		int end = offset + header.getInt();
		boolean crc = config.getCrcEnable() == 1;
		// end < offset catches a negative length field or int overflow; e.g. apduOffset 16 and
		// length 200 with CRC need at least 218 bytes.
		if (end < offset || end + (crc ? CRC_SIZE : 0) > length) {
			throw new IllegalArgumentException("attribute length overruns the " + length + " bytes");
		}
		// The CRC covers bytes 0 to end-1 and is read as an unsigned short, in the frame's byte
		// order, just after the attribute area.
		if (crc && crc16(data, end) != ByteHelper.unsigned(new ByteHelper(Arrays.copyOfRange(data, end, end + CRC_SIZE), order, charset).getShort())) {
			throw new IllegalArgumentException("CRC does not match");
		}
		// Clearing first keeps a second parse from appending duplicates.
		ids.clear();
		bodies.clear();
		// The reader works on a copy of the attribute area, while offset tracks the same position
		// in frame coordinates.
		ByteHelper helper = new ByteHelper(Arrays.copyOfRange(data, offset, end), order, charset);
		while (offset < end) {
			if (offset + ATTRIBUTE_HEADER_SIZE > end) {
				throw new IllegalArgumentException("attribute header overruns the frame");
			}
			short id = helper.getShort();
			int size = ByteHelper.unsigned(helper.getShort());
			// The length is read unsigned, so up to 65535; a 20-byte body moves offset by 24.
			offset += ATTRIBUTE_HEADER_SIZE + size;
			if (offset > end) {
				throw new IllegalArgumentException("attribute " + id + " overruns the frame");
			}
			byte[] body = new byte[size];
			for (int i = 0; i < size; i++) {
				body[i] = helper.getByte();
			}
			ids.add(id);
			bodies.add(body);
		}
	}

	// id 가 클래스의 @TimsAttribute 와 같은 첫 속성을 디코딩한다. 없으면 null
	public <T extends AtData> T getAttribute(Class<T> type) {
		TimsAttribute attribute = type.getAnnotation(TimsAttribute.class);
		// Only the first body with a matching id is used, decoded into a fresh instance on each
		// call; a class without the annotation gives null.
		int index = attribute == null ? -1 : ids.indexOf((short) attribute.attributeId());
		if (index < 0) {
			return null;
		}
		try {
			T at = type.getDeclaredConstructor().newInstance();
			at.decode(new ByteHelper(bodies.get(index), order, charset));
			return at;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}

	public byte[] toByte() {
		int attributeLength = 0;
		for (byte[] body : bodies) {
			attributeLength += ATTRIBUTE_HEADER_SIZE + body.length;
		}
		boolean crc = config.getCrcEnable() == 1;
		int end = config.getApduOffset() + attributeLength;
		byte[] frame = new byte[end + (crc ? CRC_SIZE : 0)];
		ByteHelper helper = new ByteHelper(frame, order, charset);
		helper.setByte(config.getIndicator());
		helper.setByte(config.getVersion());
		helper.setInt(attributeLength);
		// Zero-fills the gap between the six header bytes and apduOffset, 10 bytes with the
		// default 16.
		helper.setString(null, config.getApduOffset() - HEADER_SIZE);
		for (int i = 0; i < bodies.size(); i++) {
			helper.setShort(ids.get(i));
			// parse reads this back unsigned.
			helper.setShort((short) bodies.get(i).length);
			for (byte b : bodies.get(i)) {
				helper.setByte(b);
			}
		}
		if (crc) {
			// The CRC over every byte before it is written in the configured byte order, which
			// parse reads the same way.
			helper.setShort((short) crc16(frame, end));
		}
		return frame;
	}

	// CRC-16/CCITT-FALSE (다항식 0x1021, 초기값 0xFFFF)
	private static int crc16(byte[] bytes, int len) {
		// Bitwise, most significant bit first; for the ASCII bytes 123456789 the result is 0x29B1.
		int crc = 0xFFFF;
		for (int i = 0; i < len; i++) {
			crc ^= (bytes[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		// Left shifts carry bits above bit 15, so the mask keeps the low 16.
		return crc & 0xFFFF;
	}
}
