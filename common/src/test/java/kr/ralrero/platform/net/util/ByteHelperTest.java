/*
 * Writes values with one ByteHelper and reads them back with another over the same array, checking
 * the exact bytes in both byte orders. It also checks the unsigned widening helpers and how
 * fixed-width EUC-KR strings are padded, truncated and read back.
 */
package kr.ralrero.platform.net.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.junit.jupiter.api.Test;

class ByteHelperTest {

	private static final Charset EUC_KR = Charset.forName("EUC-KR");

	private static byte[] numbers(ByteOrder order) {
		// 1 + 2 + 4 + 8 = 15 bytes exactly.
		byte[] data = new byte[15];
		ByteHelper writer = new ByteHelper(data, order, EUC_KR);
		writer.setByte((byte) 0x7E);
		writer.setShort((short) 0x0102);
		writer.setInt(0x01020304);
		writer.setLong(0x0102030405060708L);

		ByteHelper reader = new ByteHelper(data, order, EUC_KR);
		assertEquals((byte) 0x7E, reader.getByte());
		assertEquals((short) 0x0102, reader.getShort());
		assertEquals(0x01020304, reader.getInt());
		assertEquals(0x0102030405060708L, reader.getLong());
		return data;
	}

	@Test
	void bothByteOrders() {
		assertArrayEquals(new byte[] { 0x7E, 1, 2, 1, 2, 3, 4, 1, 2, 3, 4, 5, 6, 7, 8 }, numbers(ByteOrder.BIG_ENDIAN));
		// Little-endian reverses each multi-byte value; the single byte stays first.
		assertArrayEquals(new byte[] { 0x7E, 2, 1, 4, 3, 2, 1, 8, 7, 6, 5, 4, 3, 2, 1 }, numbers(ByteOrder.LITTLE_ENDIAN));
	}

	@Test
	void unsigned() {
		assertEquals((short) 255, ByteHelper.unsigned((byte) -1));
		assertEquals(65535, ByteHelper.unsigned((short) -1));
		assertEquals(4294967295L, ByteHelper.unsigned(-1));
	}

	@Test
	void koreanStringIsPaddedTruncatedAndReadBack() {
		// 6 + 4 + 4 bytes; in EUC-KR each Hangul syllable takes two bytes, so the two-syllable
		// word is 4 bytes.
		byte[] data = new byte[14];
		ByteHelper writer = new ByteHelper(data, ByteOrder.BIG_ENDIAN, EUC_KR);
		writer.setString("서울", 6);
		// The eight-byte, four-syllable string is cut to its first four bytes, two whole
		// syllables.
		writer.setString("서울버스", 4);
		writer.setString(null, 4);

		// Bytes 4 and 5 are the padding after the four-byte word in its six-byte slot.
		assertArrayEquals(new byte[] { 0, 0 }, new byte[] { data[4], data[5] });
		ByteHelper reader = new ByteHelper(data, ByteOrder.BIG_ENDIAN, EUC_KR);
		assertEquals("서울", reader.getString(6));
		assertEquals("서울", reader.getString(4));
		assertEquals("", reader.getString(4));
	}
}
