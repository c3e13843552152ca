package kr.ralrero.platform.net.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * ByteHelper
 * <p>
 * 바이트 버퍼를 주어진 바이트 순서와 문자셋으로 차례대로 읽고 쓴다.<br>
 * 문자열은 고정 길이이며, 남는 자리는 0 으로 채운다.
 */
public class ByteHelper {

	/**
	 * All reads and writes share one position, so calls must follow the field order of the layout.
	 */
	private final ByteBuffer buffer;
	private final Charset charset;

	public ByteHelper(byte[] data, ByteOrder order, Charset charset) {
		// wrap does not copy, so writes land in the caller's array.
		this.buffer = ByteBuffer.wrap(data).order(order);
		this.charset = charset;
	}

	public byte getByte() {
		return buffer.get();
	}

	public short getShort() {
		return buffer.getShort();
	}

	public int getInt() {
		return buffer.getInt();
	}

	public long getLong() {
		return buffer.getLong();
	}

	// len 바이트를 읽고 뒤의 채움 바이트는 버린다.
	public String getString(int len) {
		byte[] bytes = new byte[len];
		buffer.get(bytes);
		int end = len;
		// Trailing zero bytes are dropped, so a value that ends in 0 bytes reads back shorter.
		while (end > 0 && bytes[end - 1] == 0) {
			end--;
		}
		return new String(bytes, 0, end, charset);
	}

	public void setByte(byte value) {
		buffer.put(value);
	}

	public void setShort(short value) {
		buffer.putShort(value);
	}

	public void setInt(int value) {
		buffer.putInt(value);
	}

	public void setLong(long value) {
		buffer.putLong(value);
	}

	// len 바이트로 자르거나 0 으로 채워 쓴다. null 은 채움 바이트만 쓴다.
	public void setString(String value, int len) {
		byte[] bytes = value == null ? new byte[0] : value.getBytes(charset);
		// Truncation counts bytes, not characters. In EUC-KR, "서울버스" written at 4 bytes keeps
		// "서울".
		buffer.put(Arrays.copyOf(bytes, len));
	}

	/**
	 * Widens without sign extension, for example (byte) -1 gives 255.
	 */
	public static short unsigned(byte value) {
		return (short) (value & 0xFF);
	}

	public static int unsigned(short value) {
		return value & 0xFFFF;
	}

	public static long unsigned(int value) {
		return value & 0xFFFFFFFFL;
	}
}
