/*
 * Renders any object as its simple class name, an optional bracketed attribute id, then name=value
 * for each instance field, read by reflection.
 */
package kr.ralrero.platform.net.protocol;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * TimsLogBuilder
 * <p>
 * 속성의 클래스명, Attribute ID, 필드 값을 한 줄 로그로 만든다.
 */
public class TimsLogBuilder {

	public static String getLog(Object object) {
		Class<?> type = object.getClass();
		StringBuilder log = new StringBuilder(type.getSimpleName());
		TimsAttribute attribute = type.getAnnotation(TimsAttribute.class);
		if (attribute != null) {
			log.append('[').append(attribute.attributeId()).append(']');
		}
		String separator = " ";
		// Only fields declared by the concrete class are listed, so the inherited attrId never
		// appears; the id shown comes from the annotation.
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				field.setAccessible(true);
				log.append(separator).append(field.getName()).append('=').append(field.get(object));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			separator = ", ";
		}
		return log.toString();
	}
}
