/*
 * Holds one session-tagged protocol message with its retry count and response and blocking flags,
 * sent as a Kafka record value; Lombok generates accessors and both constructors.
 */
package kr.ralrero.platform.service.kafka.model;

import kr.ralrero.platform.net.protocol.TimsMessage;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class KafkaMessage {
	private byte sessionIdSize;
	private String sessionId;
	private TimsMessage timsMessage;
	private byte retry = 0;
	private boolean isResponse = false;
	private boolean isBlocking = false;
}
