package com.jalmenex.life.common.dto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Restricts how a service or one of its methods may be reached. Read at run time by the server that deploys the
 * service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface AccessRestriction {

	/**
	 * Whether the service or method may be called over REST.
	 */
	boolean rest() default true;

	/**
	 * Whether the service or method is protected against data scraping.
	 */
	boolean dataScrapingProtected() default false;
}
