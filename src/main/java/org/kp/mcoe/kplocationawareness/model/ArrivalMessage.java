package org.kp.mcoe.kplocationawareness.model;

/**
 * A message shown on arrival at a facility, for one locality.
 */
public class ArrivalMessage {
    private String messageLocality;
    private String messageText;

    public String getMessageLocality() {
        return messageLocality;
    }

    public void setMessageLocality(String messageLocality) {
        this.messageLocality = messageLocality;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
