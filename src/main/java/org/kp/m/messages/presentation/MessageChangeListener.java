/*
 * Callback through which a changed Message is handed to an observer.
 */
package org.kp.m.messages.presentation;

import org.kp.m.commons.model.Message;

public interface MessageChangeListener {
    void notifyChange(Message message);
}
