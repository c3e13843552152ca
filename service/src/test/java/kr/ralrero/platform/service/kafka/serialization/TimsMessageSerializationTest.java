/*
 * Wraps a TIMS message holding two attributes in a KafkaMessage, passes it through the serializer
 * and deserializer, and checks that every envelope field and both decoded attributes come back
 * equal.
 */
package kr.ralrero.platform.service.kafka.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import kr.ralrero.platform.attribute.brt.AtTrafficModule3;
import kr.ralrero.platform.attribute.brt.AtTrafficStationArrival;
import kr.ralrero.platform.net.protocol.TimsMessage;
import kr.ralrero.platform.service.TService;
import kr.ralrero.platform.service.kafka.model.KafkaMessage;

class TimsMessageSerializationTest {

	@Test
	void kafkaMessageGoesThroughSerializerAndDeserializer() {
		AtTrafficModule3 priority = new AtTrafficModule3();
		priority.setCrossNodeId("CR00000001");
		priority.setBusNum("서울70사1234");
		priority.setControlType((byte) 2);
		AtTrafficStationArrival arrival = new AtTrafficStationArrival();
		arrival.setStationNodeId("ST00000001");
		arrival.setRouteId("BRT0000100");
		arrival.setBusNum("서울70사1234");
		arrival.setAllocNum((short) 3);

		// The config comes from TService, so byte order and CRC match the database row on both
		// sides.
		TimsMessage message = new TimsMessage(TService.getInstance().getTimsConfig());
		message.addAttribute(priority);
		message.addAttribute(arrival);
		// Judging by the getters checked below, the arguments are session id size, session id,
		// message, retry, response and blocking; the id is 10 characters, matching the size.
		KafkaMessage sent = new KafkaMessage((byte) 10, "session-01", message, (byte) 2, true, false);

		byte[] bytes = new TimsMessageSerializer().serialize("T-BRT", sent);
		KafkaMessage received = new TimsMessageDeserializer().deserialize("T-BRT", bytes);

		assertEquals(10, received.getSessionIdSize());
		assertEquals("session-01", received.getSessionId());
		assertEquals(2, received.getRetry());
		assertTrue(received.isResponse());
		assertFalse(received.isBlocking());
		// getAttribute decodes the received body, so the encoded bytes must carry every field set
		// above.
		assertEquals(priority, received.getTimsMessage().getAttribute(AtTrafficModule3.class));
		assertEquals(arrival, received.getTimsMessage().getAttribute(AtTrafficStationArrival.class));
	}
}
