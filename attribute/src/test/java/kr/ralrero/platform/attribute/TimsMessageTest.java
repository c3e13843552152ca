/*
 * Builds frames holding two filled attributes, checks their length, first byte and length field,
 * then parses them back and compares each decoded attribute with its source. Both byte orders are
 * covered, with and without CRC. parseRefusesBrokenFrames damages one valid frame four ways, and
 * each must fail with IllegalArgumentException.
 */
package kr.ralrero.platform.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kr.ralrero.platform.attribute.bis.AtFacilityStatus;
import kr.ralrero.platform.attribute.brt.AtBusInfo;
import kr.ralrero.platform.attribute.brt.AtDispatchList;
import kr.ralrero.platform.net.config.TimsConfig;
import kr.ralrero.platform.net.protocol.TimsMessage;

class TimsMessageTest {

	/**
	 * Each attribute adds a four-byte id and length header before its body.
	 */
	private static final int ATTRIBUTE_LENGTH = 4 + AtBusInfo.SIZE + 4 + AtFacilityStatus.SIZE + 2 * 16;

	private static TimsConfig config(String endian, int crc) {
		TimsConfig config = new TimsConfig();
		config.setEndianType(endian);
		config.setCrcEnable((byte) crc);
		return config;
	}

	private static byte[] frame(TimsConfig config, AtBusInfo busInfo, AtFacilityStatus facilityStatus) {
		TimsMessage message = new TimsMessage(config);
		message.addAttribute(busInfo);
		message.addAttribute(facilityStatus);
		return message.toByte();
	}

	private static void roundTrip(TimsConfig config, int lengthIndex, int crcSize) throws Exception {
		AtBusInfo busInfo = AttributeTest.fill(AtBusInfo.class);
		AtFacilityStatus facilityStatus = AttributeTest.fill(AtFacilityStatus.class);
		byte[] frame = frame(config, busInfo, facilityStatus);
		assertEquals(config.getApduOffset() + ATTRIBUTE_LENGTH + crcSize, frame.length);
		assertEquals(config.getIndicator(), frame[0]);
		// Checks only the least significant byte of the four-byte length at offset 2: index 5 when
		// big-endian, index 2 when little-endian.
		assertEquals(ATTRIBUTE_LENGTH, frame[lengthIndex] & 0xFF);

		TimsMessage received = new TimsMessage(config, frame, frame.length);
		received.parse();
		assertEquals(busInfo, received.getAttribute(AtBusInfo.class));
		assertEquals(facilityStatus, received.getAttribute(AtFacilityStatus.class));
		// An id absent from the frame gives null rather than an exception.
		assertNull(received.getAttribute(AtDispatchList.class));
	}

	@Test
	void bigEndianWithCrc() throws Exception {
		roundTrip(config("BIG", 1), 5, 2);
	}

	@Test
	void littleEndianWithoutCrc() throws Exception {
		roundTrip(config("LITTLE", 0), 2, 0);
	}

	private static void refuses(TimsConfig config, byte[] frame) {
		assertThrows(IllegalArgumentException.class, () -> new TimsMessage(config, frame, frame.length).parse());
	}

	@Test
	void parseRefusesBrokenFrames() throws Exception {
		TimsConfig config = config("BIG", 1);
		byte[] frame = frame(config, AttributeTest.fill(AtBusInfo.class), AttributeTest.fill(AtFacilityStatus.class));

		byte[] wrongIndicator = frame.clone();
		wrongIndicator[0]++;
		refuses(config, wrongIndicator);

		TimsConfig small = config("BIG", 1);
		// A limit one byte under the frame size trips the maximum packet check.
		small.setMaxPacketSize(frame.length - 1);
		refuses(small, frame);

		// Dropping the last byte leaves the declared length plus CRC longer than the data.
		refuses(config, Arrays.copyOf(frame, frame.length - 1));

		byte[] corrupted = frame.clone();
		// Changes one byte inside the first attribute, which only the CRC check can notice.
		corrupted[config.getApduOffset() + 10]++;
		refuses(config, corrupted);
	}
}
