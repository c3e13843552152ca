/*
 * Checks every attribute class by reflection. fill builds an instance with every field set,
 * attributes finds the concrete AtData classes in the compiled attribute packages, and decoded
 * pushes an instance through a buffer of exactly getSize bytes into a fresh one. The tests use
 * these to require lossless round trips, exact sizes, unsigned speeds and the log format.
 */
package kr.ralrero.platform.attribute;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import kr.ralrero.platform.attribute.bis.AtBusInfo;
import kr.ralrero.platform.attribute.bis.integration.mils.AtMilsStatus;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.attribute.imp.AtDtgPeriodic;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;

class AttributeTest {

	/**
	 * Every encode and decode in these tests uses big-endian order and EUC-KR text.
	 */
	static ByteHelper helper(byte[] data) {
		return new ByteHelper(data, ByteOrder.BIG_ENDIAN, Charset.forName("EUC-KR"));
	}

	static <T> T fill(Class<T> type) throws Exception {
		return fill(type, 2);
	}

	// 모든 필드를 채운다. 문자열은 필드 폭보다 짧고, 목록은 항목 n 개, 개수 필드는 n
	static <T> T fill(Class<T> type, int n) throws Exception {
		T at = type.getDeclaredConstructor().newInstance();
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			field.setAccessible(true);
			Class<?> t = field.getType();
			// The value left by the constructor picks the branch: preallocated arrays and
			// timestamps are kept, null strings and timestamps are replaced.
			Object value = field.get(at);
			if (t == String.class && value == null) {
				field.set(at, "A");
			} else if (t == String[].class) {
				// Relies on the constructor allocating the array; a null String[] would throw
				// here.
				Arrays.fill((String[]) value, "A");
			} else if (t == AtTimeStamp.class && value == null) {
				field.set(at, new AtTimeStamp());
			} else if (t == List.class) {
				Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				// The list holds n references to one filled item, and that item is filled with the
				// default n of 2.
				field.set(at, new ArrayList<>(Collections.nCopies(n, fill(item))));
			} else {
				// Count fields get n so they agree with the list length, every other number gets
				// 1; field types not listed below keep their constructor value.
				int v = field.getName().matches("count|totalCnt") ? n : 1;
				Object number = t == byte.class || t == Byte.class ? (Object) (byte) v
						: t == short.class || t == Short.class ? (Object) (short) v
						: t == int.class ? (Object) v
						: t == long.class || t == Long.class ? (Object) (long) v : null;
				if (number != null) {
					field.set(at, number);
				}
			}
		}
		return at;
	}

	static List<Class<?>> attributes(String... packages) throws Exception {
		// Finds the compiled attribute classes from where AtCode was loaded and walks them as a
		// directory tree; an empty package name walks every package under attribute.
		Path root = Path.of(AtCode.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> classes = new ArrayList<>();
		for (String pkg : packages) {
			try (Stream<Path> files = Files.walk(root.resolve("kr/ralrero/platform/attribute/" + pkg))) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
					// Turns the relative path into a binary class name by swapping slashes for
					// dots and dropping the .class suffix.
					Class<?> c = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""));
					if (AtData.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
						classes.add(c);
					}
				}
			}
		}
		// Keeps a test from passing with nothing checked when the walk finds no class.
		assertFalse(classes.isEmpty());
		return classes;
	}

	// getSize() 바이트로 인코딩하고 새 인스턴스로 디코딩한다
	private static AtData decoded(AtData at) throws Exception {
		// The buffer is exactly getSize bytes, so an encode that writes more throws
		// BufferOverflowException.
		byte[] data = new byte[at.getSize()];
		at.encode(helper(data));
		AtData copy = at.getClass().getDeclaredConstructor().newInstance();
		copy.decode(helper(data));
		return copy;
	}

	// 채운 속성을 인코딩하고 디코딩하면 같아야 한다
	private static void roundTrip(String... packages) throws Exception {
		for (Class<?> type : attributes(packages)) {
			AtData at = (AtData) fill(type);
			// Equality is field by field, so a field dropped or shifted in decode fails with the
			// class name as message.
			assertEquals(at, decoded(at), type.getName());
		}
	}

	@Test
	void bisRoundTrip() throws Exception {
		roundTrip("bis");
	}

	@Test
	void brtRoundTrip() throws Exception {
		roundTrip("brt");
	}

	@Test
	void sltRoundTrip() throws Exception {
		roundTrip("slt");
	}

	@Test
	void commonAndImpRoundTrip() throws Exception {
		roundTrip("common", "imp");
	}

	// getSize() 바이트에 들어가고, 한 바이트 적으면 넘친다. 항목 200 개는 부호 있는 바이트 개수를 넘는다
	@Test
	void everyAttributeEncodesExactlyItsSize() throws Exception {
		for (Class<?> type : attributes("")) {
			// With 200 items, list-based sizes grow well past their two-item size, and a byte
			// count field holds -56.
			AtData at = (AtData) fill(type, 200);
			int size = at.getSize();
			assertDoesNotThrow(() -> at.encode(helper(new byte[size])), type.getName());
			// The one-byte-short buffer proves encode really writes all getSize bytes, not fewer.
			assertThrows(BufferOverflowException.class, () -> at.encode(helper(new byte[size - 1])), type.getName());
		}
	}

	// AtMilsStatus 는 encode 에서 개수를 목록으로 정하므로 크기도 목록을 따른다
	@Test
	void milsStatusSizeFollowsDetails() throws Exception {
		AtMilsStatus mils = fill(AtMilsStatus.class);
		// Count says zero while the list still holds two items, so a size taken from the count
		// would be too small.
		mils.setTotalCnt((byte) 0);
		assertDoesNotThrow(() -> mils.encode(helper(new byte[mils.getSize()])));
	}

	// 속도는 0 ~ 255 kph 인 부호 없는 바이트다. 디코딩한 뒤 toMap() 의 SPEED 도 200 이어야 한다
	@Test
	void speedAbove127StaysUnsigned() throws Exception {
		for (Class<?> type : List.of(AtBusInfo.class, kr.ralrero.platform.attribute.brt.AtBusInfo.class,
				kr.ralrero.platform.attribute.brt.AtBusOperEvent.class, AtDtgPeriodic.class)) {
			AtData at = (AtData) fill(type);
			Field speed = type.getDeclaredField("speed");
			speed.setAccessible(true);
			// 200 in a byte is stored as -56, so the map value is 200 only if decode or toMap
			// treats it as unsigned.
			speed.set(at, speed.getType() == byte.class ? (Object) (byte) 200 : (Object) (short) 200);
			assertEquals(200, ((Number) decoded(at).toMap().get("SPEED")).intValue(), type.getName());
		}
	}

	@Test
	void logShowsIdAndFields() throws Exception {
		AtBusInfo busInfo = fill(AtBusInfo.class);
		busInfo.setBusNo("서울70사1234");
		String log = busInfo.getLog();
		// The bracketed number is the @TimsAttribute id that TimsLogBuilder appends after the
		// simple class name.
		assertTrue(log.startsWith("AtBusInfo[4014]"), log);
		assertTrue(log.contains("busNo=서울70사1234"), log);

		// AtDtgPeriodic.toString() 은 getLog() 를 부른다
		assertTrue(new AtDtgPeriodic().toString().startsWith("AtDtgPeriodic[1001]"));
	}
}
