package org.kp.m.pharmacy.utils;

/**
 * <p>
 * This is a interface to be implemented by any view that requires to listen text change
 * events.
 * </p>
 */
public interface TextChangeListener {
    void onTextChange(String inputText);
}
