package kr.ralrero.platform.common.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimeUtilTest {

	// 밀리초, 마이크로초 타이머는 시작 시각을 그 단위로 자르므로 한 단위 덜 기다릴 수 있다
	@Test
	void eachDelayReturnsNoSoonerThanAsked() {
		long start = System.nanoTime();
		TimeUtil.delayMilliSeconds(20);
		// A 20 ms delay may return after 19 ms because of that truncation.
		assertTrue(System.nanoTime() - start >= 19_000_000L);

		start = System.nanoTime();
		TimeUtil.delayMicroSeconds(5_000);
		assertTrue(System.nanoTime() - start >= 4_999_000L);

		start = System.nanoTime();
		// The nanosecond timer gets no one-unit allowance, so it must wait the full 2 ms.
		TimeUtil.delayNanoSeconds(2_000_000);
		assertTrue(System.nanoTime() - start >= 2_000_000L);
	}
}
