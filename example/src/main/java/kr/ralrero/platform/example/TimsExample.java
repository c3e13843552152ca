/*
 * Builds a TimsMessage with a bus-information attribute and a facility-status attribute holding
 * two device items, wraps it in a KafkaMessage, serializes it for the T_BRT topic and deserializes
 * the bytes back, printing each attribute's log. It then deserializes a copy one byte short and
 * hands any RuntimeException to ErrorManager.
 */
package kr.ralrero.platform.example;

import java.util.Arrays;

import kr.ralrero.platform.attribute.bis.AtFacilityStatus;
import kr.ralrero.platform.attribute.bis.AtFacilityStatusItem;
import kr.ralrero.platform.attribute.brt.AtBusInfo;
import kr.ralrero.platform.net.protocol.TimsMessage;
import kr.ralrero.platform.service.TService;
import kr.ralrero.platform.service.config.KafkaTopics;
import kr.ralrero.platform.service.config.PlatformConfig;
import kr.ralrero.platform.service.kafka.model.KafkaMessage;
import kr.ralrero.platform.service.kafka.serialization.TimsMessageDeserializer;
import kr.ralrero.platform.service.kafka.serialization.TimsMessageSerializer;
import kr.ralrero.platform.service.manager.ErrorManager;

/**
 * Kafka 클라이언트가 하는 일: TimsMessage 를 KafkaMessage 로 싸서 직렬화하고 다시 읽는다.
 */
public class TimsExample {

	public static void main(String[] args) {
		AtBusInfo busInfo = new AtBusInfo();
		busInfo.setImpId("IMP0000001");
		busInfo.setBusNo("서울70사1234");
		busInfo.setRouteId("BRT0000100");
		busInfo.setLatitude(37566535);
		busInfo.setLongitude(126977969);
		busInfo.setSpeed((byte) 42);

		AtFacilityStatus facilityStatus = new AtFacilityStatus();
		for (String deviceId : new String[] { "BIT000000001", "BIT000000002" }) {
			AtFacilityStatusItem item = new AtFacilityStatusItem();
			item.setDeviceId(deviceId);
			item.setStatusCode((byte) 1);
			facilityStatus.getList().add(item);
		}
		// The count is set only after the loop so that it matches the items added, 2 here; the
		// byte cast would wrap a list longer than 127.
		facilityStatus.setCount((byte) facilityStatus.getList().size());

		// The message takes its configuration from the TService singleton.
		TimsMessage message = new TimsMessage(TService.getInstance().getTimsConfig());
		message.addAttribute(busInfo);
		message.addAttribute(facilityStatus);

		String sessionId = "session-01";
		// The first argument is the session id's length as a byte, 10 for "session-01".
		KafkaMessage sent = new KafkaMessage((byte) sessionId.length(), sessionId, message, (byte) 0, false, false);
		byte[] bytes = new TimsMessageSerializer().serialize(KafkaTopics.T_BRT, sent);
		// The same topic is passed to the serializer and the deserializer.
		KafkaMessage received = new TimsMessageDeserializer().deserialize(KafkaTopics.T_BRT, bytes);

		System.out.println(received.getTimsMessage().getAttribute(AtBusInfo.class).getLog());
		System.out.println(received.getTimsMessage().getAttribute(AtFacilityStatus.class).getLog());

		// 잘린 메시지는 parse() 가 거절한다: 그 예외를 에러 로그에 남긴다
		try {
			// Arrays.copyOf with length minus one drops only the final byte.
			new TimsMessageDeserializer().deserialize(KafkaTopics.T_BRT, Arrays.copyOf(bytes, bytes.length - 1));
		} catch (RuntimeException e) {
			// The session id and the current thread's stack trace go with the exception's stack
			// trace, so the error entry can be matched to this session.
			ErrorManager.trace(PlatformConfig.PLF_ID, TimsExample.class.getName(), Thread.currentThread().getStackTrace(), sessionId, ErrorManager.getStackTrace(e));
			System.out.println("error traced: " + e.getMessage());
		}
	}
}
