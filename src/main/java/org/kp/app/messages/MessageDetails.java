/*
 * Plain holder for a message's subject, sender, recipient and JSON attachments.
 */
package org.kp.app.messages;

import org.json.JSONArray;

public class MessageDetails {
    public JSONArray attachments;
    public String recipient;
    public String sender;
    public String subject;
}
