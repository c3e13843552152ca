/*
 * Blocks the calling thread by spinning on the system clock until the requested span has passed,
 * in milliseconds, microseconds or nanoseconds.
 */
package kr.ralrero.platform.common.util;

public class TimeUtil {

	// Millisecond Timer
	public static void delayMilliSeconds(long duration) {
		long nStart = System.currentTimeMillis();
		long nEnd = 0;
		while ((nEnd - nStart) < duration) {
			nEnd = System.currentTimeMillis();
		}
	}
	// MicroSecond Timer
	public static void delayMicroSeconds(long duration) {
		// Dividing the nanosecond clock by 1000 gives microseconds, e.g. 5,000,000 ns reads as
		// 5000.
		long nStart = System.nanoTime() / 1000;
		long nEnd = 0;
		while ((nEnd - nStart) < duration) {
			nEnd = System.nanoTime() / 1000;
		}
	}

	// NanoSecond Timer
	public static void delayNanoSeconds(long duration) {
		long nStart = System.nanoTime();
		long nEnd = 0;
		while ((nEnd - nStart) < duration) {
			nEnd = System.nanoTime();
		}
	}

}
