package org.kp.m.finddoctor.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for parsing the api response for the doctor messaging.
 */
public class MessageParser {

    public MessageInfo messageInfo;

    /**
     * Get JSON object.
     *
     * @param jsonObject the JSONObject
     * @param jsonRef    the key value
     * @return JSONObject the JSONObject
     */

    public static JSONObject getJsonObject(JSONObject jsonObject, String jsonRef) {

        // Null when the key is missing or its value is not a JSON object.
        return jsonObject.optJSONObject(jsonRef);
    }

    /**
     * Get the word without leading and trailing spaces.
     *
     * @param mJson   the JSONObject
     * @param refName the string value
     * @return the String
     */
    public static String getTrimmedString(JSONObject mJson, String refName) {

        // isNull is true both for a missing key and for JSON null, so both give "".
        if (!mJson.isNull(refName)) {

            // optString turns a non-string value into its text form before trimming.
            return mJson.optString(refName, "").trim();
        } else {
            return "";
        }
    }

    /**
     * Parses the JSONObject to a MessageInfo object.
     *
     * @param jsonObject the JSONObject
     * @return MessageInfo the parsed message info
     * @throws JSONException
     */

    public MessageInfo parseJSON(JSONObject jsonObject) throws JSONException {

        // A null input gives null, and the messageInfo field is left as it was.
        if (jsonObject == null) return null;

        // Each call replaces the previous result stored on this parser.
        messageInfo = new MessageInfo();

        JSONObject userObject = getJsonObject(jsonObject, "userInfo");
        // Without "userInfo" the user fields stay null rather than "".
        if (userObject != null) {
            messageInfo.setUserId(getTrimmedString(userObject, "userId"));
            messageInfo.setSystemId(getTrimmedString(userObject, "systemId"));
            messageInfo.setMailboxId(getTrimmedString(userObject, "mailboxId"));
        }

        messageInfo.setStatus(getTrimmedString(jsonObject, "status"));
        // The key is read with a capital "ID", unlike the other keys.
        messageInfo.setMessageId(getTrimmedString(jsonObject, "messageID"));


        return messageInfo;
    }
}
