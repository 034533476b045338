package org.kp.mobile.core;

public class SingleEvent {
    public final Object content;
    public boolean handled;

    public SingleEvent(Object obj) {
        this.content = obj;
    }

    /**
     * Only the first call returns content. A null content looks the same as an already handled
     * event.
     */
    public final Object getContentIfNotHandled() {
        boolean z = this.handled;
        this.handled = true;
        if (z) {
            return null;
        }
        return this.content;
    }
}
