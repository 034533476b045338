/*
 * Plain holder for a messaging response's user, system, mailbox, status and message identifiers.
 * MessageParser.parseJSON fills it with trimmed strings, using "" for keys present with null
 * values. The three user fields stay null when the response has no userInfo object.
 */
package org.kp.m.finddoctor.model;

/**
 * Used for parsing the api response for the doctor messaging
 */
public class MessageInfo {

    public String userId;
    public String systemId;
    public String mailboxId;
    public String status;
    public String messageId;


    public String getMailboxId() {
        return mailboxId;
    }

    public void setMailboxId(String mailboxId) {
        this.mailboxId = mailboxId;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setSystemId(final String systemId) {
        this.systemId = systemId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }
}
