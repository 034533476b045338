package org.kp.m.core.time.datetimeformats;

/**
 * Supplies a text value.
 */
public interface TextFormat {
    /**
     * Implementations supply the text; no null or format rule is imposed here.
     */
    String getText();
}
