/*
 * Rebuilds a KafkaMessage from a record value by reading the layout the serializer writes: one
 * length byte, that many session-id bytes, then retry, response and blocking bytes, with
 * everything left over being the protocol message, which is parsed using the service's shared
 * config.
 */
package kr.ralrero.platform.service.kafka.serialization;

import kr.ralrero.platform.net.protocol.TimsMessage;
import kr.ralrero.platform.service.TService;
import kr.ralrero.platform.service.kafka.model.KafkaMessage;

import org.apache.kafka.common.serialization.Deserializer;

public class TimsMessageDeserializer implements Deserializer<KafkaMessage>{
	@Override
	public KafkaMessage deserialize(String topic, byte[] data) {
		byte sessionIdSize = data[0];

		byte[] sessionIdByte = new byte[sessionIdSize];
		System.arraycopy(data, 1, sessionIdByte, 0, sessionIdByte.length);
		String sessionId = new String(sessionIdByte);

		// For example, a 4-byte session id puts retry at offset 5, the flags at 6 and 7, and the
		// message from 8.
		int offset = 1 + sessionIdSize;

		byte[] retryByte = new byte[1];
		System.arraycopy(data, offset, retryByte, 0, retryByte.length);
		byte retry = retryByte[0];

		offset += retryByte.length;

		byte[] isResponseByte = new byte[1];
		System.arraycopy(data, offset, isResponseByte, 0, isResponseByte.length);
		// Any nonzero byte reads as true.
		boolean isResponse = isResponseByte[0] != 0;

		offset += isResponseByte.length;

		byte[] isBlockingByte = new byte[1];
		System.arraycopy(data, offset, isBlockingByte, 0, isBlockingByte.length);
		boolean isBlocking = isBlockingByte[0] != 0;

		offset += isBlockingByte.length;

		// The message has no length prefix, so it takes all bytes after the three flag fields.
		byte[] messageByte = new byte[data.length - offset];
		System.arraycopy(data, offset, messageByte, 0, messageByte.length);

	    TimsMessage message = new TimsMessage(TService.getInstance().getTimsConfig(), messageByte, messageByte.length);
	    message.parse();
		
		return new KafkaMessage(sessionIdSize, sessionId, message, retry, isResponse, isBlocking);
	}



}
