package kr.ralrero.platform.common.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimeUtilTest {

	@Test
	void eachDelayReturnsNoSoonerThanAsked() {
		long start = System.nanoTime();
		TimeUtil.delayMilliSeconds(20);
		assertTrue(System.nanoTime() - start >= 20_000_000L);

		start = System.nanoTime();
		TimeUtil.delayMicroSeconds(5_000);
		assertTrue(System.nanoTime() - start >= 5_000_000L);

		start = System.nanoTime();
		TimeUtil.delayNanoSeconds(2_000_000);
		assertTrue(System.nanoTime() - start >= 2_000_000L);
	}
}
