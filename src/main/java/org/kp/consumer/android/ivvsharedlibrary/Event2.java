/*
 * Wraps content meant to be consumed once. The first getContentIfNotHandled call returns it and
 * sets handled, and every later call returns null.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public class Event2<T> {

  public boolean handled = false;
  public final T content;

  public Event2(T content) {
    this.content = content;
  }

  public final T getContentIfNotHandled() {
    if (this.handled) {
      return null;
    } else {
      this.handled = true;
      return this.content;
    }
  }
}
