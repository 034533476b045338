/*
 * Holds one message subject as a key and a value, both stored exactly as passed.
 */
package org.kp.m.messages.data.model;

public class MessageSubject {
    public String key;
    public String value;

    /**
     * Constructs instance of MessageSubject
     */
    public MessageSubject(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
