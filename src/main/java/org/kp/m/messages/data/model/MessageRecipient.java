/*
 * Holds a message recipient's name and relationship id; self starts false and has no setter here,
 * and toString returns just the name, so a null name gives null.
 */
package org.kp.m.messages.data.model;

public class MessageRecipient {
    public String name;
    public String relId;
    public boolean self = false;

    /**
     * Constructs instance for Recipient
     */
    public MessageRecipient(String name, String relId) {
        this.name = name;
        this.relId = relId;
    }

    public String getRelId() {
        return relId;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Gets Recipient Name.
     *
     * @return recipient name
     */
    @Override
    public String toString() {
        return name;
    }
}
