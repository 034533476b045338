package org.kp.m.commons.model;

import org.json.JSONObject;

/**
 * This represents a <b>Attachment2</b>.
 * 
 */
public class Attachment2 {

    public String name;
    public String attachmentId;
    public String mimiType;
    public String messageId;
    public String uri;

    /**
     * A null object leaves every field null, including messageId.
     */
    public Attachment2(JSONObject jsonObj, String mMessageId) {

        if (jsonObj != null) {
            this.name = jsonObj.optString("name");
            this.attachmentId = jsonObj.optString("attachmentID");

            // "mimiType" is preferred when both keys are present. If neither is present, mimiType
            // stays null.
            if (jsonObj.has("mimiType")) {
                this.mimiType = jsonObj.optString("mimiType");
            } else if (jsonObj.has("mimeType")) {
                this.mimiType = jsonObj.optString("mimeType");
            }

            this.messageId = mMessageId;
            this.uri = jsonObj.optString("uri");
        }
    }

    /**
     * Constructor from the individual values
     * 
     * @param id
     * @param name
     * @param mimiType
     * @param messageId
     */
    public Attachment2(String id, String name, String mimiType, String messageId) {
        // uri is not set by this constructor and stays null.
        this.attachmentId = id;
        this.name = name;
        this.mimiType = mimiType;
        this.messageId = messageId;
    }

    /**
     * @return the attachmentId
     */
    public String getAttachmentId() {
        return attachmentId;
    }

    /**
     * 
     * @return the mimiType
     */
    public String getMimiType() {
        return mimiType;
    }

    /**
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the unique filename which has the MessageId and attachment file name
     * 
     * @return String - the message id followed by the attachment name
     */
    public String getUniqueAttachmentName() {

        // The parts are joined with no separator. Message id "42" and name "a.pdf" give "42a.pdf",
        // and a null part appears as "null".
        StringBuilder sb = new StringBuilder();

        sb.append(messageId);
        sb.append(name);

        return sb.toString();
    }

    @Override
    public String toString() {
        String idStr = " ID: " + attachmentId + "\n";
        String nameStr = " Name: " + name + "\n";
        String mimiTypeStr = " MimiType: " + mimiType;
        return idStr + nameStr + mimiTypeStr;
    }

}
