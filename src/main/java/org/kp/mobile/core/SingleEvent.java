package org.kp.mobile.core;

public class SingleEvent<T> {
    public final T content;
    public boolean handled;

    public SingleEvent(T obj) {
        this.content = obj;
    }

    /**
     * Only the first call returns content. A null content looks the same as an already handled
     * event.
     */
    public final T getContentIfNotHandled() {
        boolean z = this.handled;
        this.handled = true;
        if (z) {
            return null;
        }
        return this.content;
    }
}
