/*
 * Runtime-retained mark on attribute classes carrying the id that TimsMessage.getAttribute matches
 * as a short and TimsLogBuilder prints.
 */
package kr.ralrero.platform.net.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 속성 클래스의 TIMS Attribute ID
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TimsAttribute {
	int attributeId();
}
