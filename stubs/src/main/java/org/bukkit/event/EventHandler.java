package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Bukkit API's EventHandler: marks a listener method that takes an event */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

	/**
	 * Bukkit's version also has a priority, which this one lacks.
	 */
	boolean ignoreCancelled() default false;

}
