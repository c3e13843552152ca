/*
 * Writes a KafkaMessage as one byte array, in the order the deserializer reads it: session-id
 * length, session-id bytes, retry, response flag, blocking flag, then the encoded protocol
 * message.
 */
package kr.ralrero.platform.service.kafka.serialization;

import java.io.ByteArrayOutputStream;

import kr.ralrero.platform.service.kafka.model.KafkaMessage;

import org.apache.kafka.common.serialization.Serializer;

public class TimsMessageSerializer implements Serializer<KafkaMessage> {
    @Override
    public byte[] serialize(String topic, KafkaMessage data) {
    	// The deserializer reads this single byte as the number of session-id bytes that follow.
    	byte sessionIdSize = (byte) data.getSessionId().length();
    	byte[] sessionId = data.getSessionId().getBytes();
    	byte[] message = data.getTimsMessage().toByte();
    	byte retry = data.getRetry();
    	// Flags are written as 1 or 0.
    	byte isResponse = (byte)(data.isResponse() ? 1 : 0);
    	byte isBlocking = (byte)(data.isBlocking() ? 1 : 0);
    	
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try {
			outputStream.write(sessionIdSize);
			outputStream.write(sessionId);
			outputStream.write(retry);
			outputStream.write(isResponse);
			outputStream.write(isBlocking);
			// The message must come last, because the reader takes every remaining byte as its
			// body.
			outputStream.write(message);			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return outputStream.toByteArray();
    }
   
}
