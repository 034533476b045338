/*
 * Parses a message detail JSON response: the nested message object becomes a Message, and its
 * body, viewers, attachments and tasks are kept as raw values. buildAttributes then flattens the
 * tasks and a few optional message fields into attributesArray, a JSON array of key and value
 * objects. The viewers, attachments, attributesMap and inboxEpicAttachments collections are not
 * filled by the constructor and change only through their setters or direct field access.
 */
package org.kp.m.messages.data.model.bff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.model.Attachment2;
import org.kp.m.commons.model.InboxEpicAttachmentInfo;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.Viewer;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageDetailResponse {

    /**
     * Assigned first in the constructor because the Message built next is passed this logger.
     */
    public KaiserDeviceLog log;

    public String body = null;
    public JSONObject messageObject = null;
    public List<Viewer> viewers = new ArrayList<Viewer>();
    public JSONArray tasksArray = null;
    public JSONArray viewersArray = null;
    public JSONArray attachmentsArray = null;
    /**
     * Starts as an empty array and is replaced only when buildAttributes finishes, so an exception
     * part way through it leaves this empty.
     */
    public JSONArray attributesArray = new JSONArray();
    public Message msg = null;
    public boolean flagged = false;
    public List<Attachment2> attachments = new ArrayList<Attachment2>();
    public HashMap<String, String> attributesMap = new HashMap<String, String>();
    /**
     * Unlike the other collections this starts null until setInboxEpicAttachments is called.
     */
    public List<InboxEpicAttachmentInfo> inboxEpicAttachments;


    public MessageDetailResponse(JSONObject object,KaiserDeviceLog logger) {
        try {
            log = logger;
            msg = new Message(object.optJSONObject("message"),log);
            // body becomes an empty string when message has no body, as optString returns for a
            // missing key.
            body = object.optJSONObject("message").optString("body");
            viewersArray = object.optJSONObject("message").optJSONArray("viewers");
            attachmentsArray = object.optJSONObject("message").optJSONArray("attachments");
            tasksArray = object.optJSONObject("message").optJSONArray("tasks");
            // buildAttributes skips the task loop when "message" carries no "tasks" array.
            buildAttributes(tasksArray, object, logger);

        } catch (JSONException e) {
            // A JSONException from this block is logged; fields assigned before it keep their
            // values and the rest stay at their defaults.
            logger.e("Messages:GetMessageBFFResponse", e.getMessage());
        }
    }

    /**
     * Builds the attribute list in a fixed order: TASKS first, then CAN_BE_REPLIED, DOCTOR_NAME,
     * RECIPIENT_NAME, CaseId, FirstName and LastName, each optional entry appearing only when its
     * field was found.
     */
    public final void buildAttributes(JSONArray jArray, JSONObject object, KaiserDeviceLog logger) throws JSONException {
        JSONArray attArray = new JSONArray();
        String tasks = "";
        String canReply = null;
        String doctorName = null;
        String recepient = null;
        String caseID = null;
        String lastName = null;
        String firstName = null;

        for (int i = 0; jArray != null && i < jArray.length(); i++) {

            try {
                // Each task becomes status~task~name~questionnaireType and tasks are joined with
                // commas, for example two tasks give A~B~C~D,E~F~G~H; getString throws for a
                // missing key, so a task lacking any of the four is logged and left out.
                String task = jArray.optJSONObject(i).getString("status") + "~" + jArray.optJSONObject(i).getString("task") + "~" + jArray.optJSONObject(i).getString("name") + "~" + jArray.optJSONObject(i).getString("questionnaireType");
                if (tasks.equals(""))
                    tasks = task;
                else
                    tasks += "," + task;
            } catch (JSONException e) {
                logger.e("Messages:GetMessageBFFResponse", e.getMessage());
            }

        }
        JSONObject tempJSONObject = new JSONObject();
        tempJSONObject.put("key", "TASKS");
        tempJSONObject.put("value", tasks);
        // tasks starts as an empty string and is only ever extended, so the TASKS entry is always
        // added, with an empty value when no task was usable.
        if (tasks != null) {
            attArray.put(tempJSONObject);
        }

        // Each optional field is kept only when message has the key and StringUtil2.isKpNull does
        // not reject its string value; otherwise it stays null and gets no entry.
        if (object.optJSONObject("message").has("canReply") && !StringUtil2.isKpNull(object.optJSONObject("message").optString("canReply")))
            canReply = object.optJSONObject("message").optString("canReply");


        if (object.optJSONObject("message").has("doctorName") && !StringUtil2.isKpNull(object.optJSONObject("message").optString("doctorName")))
            doctorName = object.optJSONObject("message").optString("doctorName");

        // The input key is spelled recepient, and its value is emitted under RECIPIENT_NAME.
        if (object.optJSONObject("message").has("recepient") && !StringUtil2.isKpNull(object.optJSONObject("message").optString("recepient")))
            recepient = object.optJSONObject("message").optString("recepient");

        if (object.optJSONObject("message").has("caseID") && !StringUtil2.isKpNull(object.optJSONObject("message").optString("caseID")))
            caseID = object.optJSONObject("message").optString("caseID");

        if (object.optJSONObject("message").has("firstName") && !StringUtil2.isKpNull(object.optJSONObject("message").optString("firstName")))
            firstName = object.optJSONObject("message").optString("firstName");

        if (object.optJSONObject("message").has("lastName") && !StringUtil2.isKpNull(object.optJSONObject("message").optString("lastName")))
            lastName = object.optJSONObject("message").optString("lastName");


        if (canReply != null) {
            tempJSONObject = new JSONObject();
            tempJSONObject.put("key", "CAN_BE_REPLIED");
            tempJSONObject.put("value", canReply);
            attArray.put(tempJSONObject);
        }


        if (doctorName != null) {
            tempJSONObject = new JSONObject();
            tempJSONObject.put("key", "DOCTOR_NAME");
            tempJSONObject.put("value", doctorName);
            attArray.put(tempJSONObject);
        }

        if (recepient != null) {
            tempJSONObject = new JSONObject();
            tempJSONObject.put("key", "RECIPIENT_NAME");
            tempJSONObject.put("value", recepient);
            attArray.put(tempJSONObject);
        }


        if (caseID != null) {
            tempJSONObject = new JSONObject();
            tempJSONObject.put("key", "CaseId");
            tempJSONObject.put("value", caseID);
            attArray.put(tempJSONObject);
        }


        if (firstName != null) {
            tempJSONObject = new JSONObject();
            tempJSONObject.put("key", "FirstName");
            tempJSONObject.put("value", firstName);
            attArray.put(tempJSONObject);
        }


        if (lastName != null) {
            tempJSONObject = new JSONObject();
            tempJSONObject.put("key", "LastName");
            tempJSONObject.put("value", lastName);
            attArray.put(tempJSONObject);
        }

        attributesArray = attArray;
    }

    public List<Attachment2> getAttachments() {
        return attachments;
    }

    public JSONArray getAttachmentsArray() {
        return attachmentsArray;
    }

    public JSONArray getAttributesArray() {
        return attributesArray;
    }

    public HashMap<String, String> getAttributesMap() {
        return attributesMap;
    }

    public String getBody() {
        return body;
    }

    public List<InboxEpicAttachmentInfo> getInboxEpicAttachments() {
        return inboxEpicAttachments;
    }

    public Message getMsg() {
        return msg;
    }

    public List<Viewer> getViewers() {
        return viewers;
    }

    public JSONArray getViewersArray() {
        return viewersArray;
    }

    public void setAttachments(List<Attachment2> attachments) {
        this.attachments = attachments;
    }

    public void setAttributesMap(HashMap<String, String> attributesMap) {
        this.attributesMap = attributesMap;
    }

    public void setInboxEpicAttachments(List<InboxEpicAttachmentInfo> inboxEpicAttachments) {
        this.inboxEpicAttachments = inboxEpicAttachments;
    }

    public void setViewers(List<Viewer> viewers) {
        this.viewers = viewers;
    }

}
