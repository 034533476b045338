/*
 * Parses a send-message result, reading status and messageID with org.json defaults of false and
 * 0; message and userInfo are not set by the constructor.
 */
package org.kp.m.messages.data.model.bff;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.model.UserInfo;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendMessageResponse {

    public int messageId;
    public boolean status;
    public JSONObject message = null;
    public UserInfo userInfo = null;
    public KaiserDeviceLog log;

    public SendMessageResponse(JSONObject object,KaiserDeviceLog logger) {
        this.status = object.optBoolean("status");
        this.messageId = object.optInt("messageID");
        this.log = logger;
    }

    @Override
    public String toString() {
        // toString dereferences message and userInfo, so both must be assigned first; message is
        // pretty-printed with a two-space indent, falling back to an empty string if that throws
        // JSONException.
        String execContext = null;
        try {
            execContext = message.toString(2);
        } catch (JSONException e) {
            log.e("Messages:SendMessageBFFResponse", e.getMessage(), e);
            execContext = "";
        }
        StringBuilder sendMessageBFFResponse = new StringBuilder();
        sendMessageBFFResponse.append(" Message ID: ").append(messageId).append("\n").append(" Status: ").append(status).append("\n").append(" UserInfo: ").append(userInfo.toString()).append("\n").append(" Execution Context: ").append(execContext);
        return sendMessageBFFResponse.toString();
    }
}
