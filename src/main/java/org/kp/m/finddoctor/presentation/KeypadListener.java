package org.kp.m.finddoctor.presentation;

/**
 * Interface used to notify whether the phone keypad is open/closed.
 */
public interface KeypadListener {
  /**
   * Invoked to notify that the phone keypad is open.
   */
  void onKeypadOpen();

  /**
   * Invoked to notify that the phone keypad is closed.
   */
  void onKeypadClosed();
}
