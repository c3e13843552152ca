/*
 * Checks that TService loads the channel settings of this platform's row from the database into a
 * TimsConfig.
 */
package kr.ralrero.platform.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kr.ralrero.platform.net.config.TimsConfig;
import kr.ralrero.platform.service.config.PlatformConfig;

class TServiceTest {

	@Test
	void readsChannelConfigOfPlatformFromDatabase() {
		TimsConfig config = TService.getInstance().getTimsConfig();

		// schema.sql 의 PLF001 행
		assertEquals(PlatformConfig.PLF_ID, config.getPlatformId());
		assertEquals("T-BRT", config.getChannelName());
		assertEquals(9001, config.getChannelPort());
		assertEquals("TIMS", config.getHeaderType());
		// 8192 differs from the TimsConfig default of 65535, so it proves the database value
		// replaced the default.
		assertEquals(8192, config.getMaxPacketSize());
		assertEquals(100, config.getMaxPacketCount());
		assertEquals(3, config.getRetryCount());
		assertEquals(10, config.getResponseTimeOut());
	}
}
