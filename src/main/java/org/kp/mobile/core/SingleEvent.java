/*
 * Wraps a value so getContentIfNotHandled hands it out once: the first call returns the content
 * and sets handled, and later calls return null.
 */
package org.kp.mobile.core;

public class SingleEvent<T> {
    public final T content;
    public boolean handled;

    public SingleEvent(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        // A null content on the first call looks the same as an already handled event. Because
        // handled is public, setting it back to false lets the content be read again.
        boolean wasHandled = this.handled;
        this.handled = true;
        if (wasHandled) {
            return null;
        }
        return this.content;
    }
}
