/*
 * Only package declarations can carry it; runtime retention lets code read the value through
 * Package.getAnnotation.
 */
package com.selderen.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 包说明注解（用于 package-info.java）
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface PkgIntro {
	String value();
}
