/*
 * Offers a shared instance plus static e and i methods taking a tag, a message and an optional
 * Throwable, and each method body is empty.
 */
package org.kp.analytics.log;

public final class Logger2 {

  public static final Logger2 instance = new Logger2();

  public static final void e(String tag, String message) {

  }

  public static final void e(String tag, String message, Throwable cause) {

  }

  public static final void i(String tag, String message) {
	  
  }
}
