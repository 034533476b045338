/*
 * Parses a message-detail reply, stores parts of it through the messages content provider, and
 * returns the parsed MessageDetailResponse. convert builds the response object and then calls
 * countAffectedRows, which runs saveMessageDetails. That method updates the message row's body,
 * fills the viewer and attachment lists, and packs the id, system, folder and attribute array into
 * a MessageDetails holder. insertAttributes turns those attributes into rows, a key/value map on
 * the response and, for a replyable Epic inbox message, a can_be_replied flag.
 */
package org.kp.m.messages.data.http.bff.converter;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.commons.model.Attachment2;
import org.kp.m.commons.model.InboxEpicAttachmentInfo;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.Viewer;
import org.kp.m.commons.provider.MessagesContract;
import org.kp.app.messages.MessageDetails;
import org.kp.app.messages.MessageTextUtils;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.data.model.bff.MessageDetailResponse;
import org.kp.m.messages.utils.MessageLinkUtils;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class GetMessageDetailsResponseBFFConverter implements ResponseConverter
{
    public Context context;
    public String folder;
    public SystemType systemType;
    public KaiserDeviceLog log;
    /**
     * Set by convert and then filled in by saveMessageDetails and insertAttributes, which write
     * here rather than to their argument, so convert must assign it first.
     */
    public MessageDetailResponse messageResult = null;

    public GetMessageDetailsResponseBFFConverter(Context context, String folder, SystemType systemType, KaiserDeviceLog mLog) {
        this.context = context;
        this.folder = folder;
        this.systemType = systemType;
        this.log = mLog;
    }

    @Nullable
    @Override
    public MessageDetailResponse convert(NetworkResponse networkResponse) throws Exception
    {
        JSONObject jsonObject = JsonObjectConverter.INSTANCE.convert(networkResponse);
        // getJSONObject throws a JSONException when the key is missing or not an object, and that
        // exception leaves convert.
        JSONObject result = jsonObject.getJSONObject("message");
        // The message object is rewrapped under a fresh message key, so MessageDetailResponse
        // receives an object holding only that entry.
        JSONObject converterJsonObject = new JSONObject();
        converterJsonObject.put("message", result);
        if (result != null)
        {
            messageResult = new MessageDetailResponse(converterJsonObject, log);
            log.v("Messages:GetMessageDetailsResponseBFFConverter", " convert: Json data =  "+ result.toString(2));
        }
        if (messageResult != null)
        {
            // Called for its side effect of writing to the content provider; the returned count is
            // not used here.
            countAffectedRows(messageResult);
        }
        return messageResult;
    }

    /**
     * Sums the two counts from saveMessageDetails. Example: one message row updated and three
     * attributes inserted gives 1 + 3 = 4. If the row update hit zero rows, the first count
     * becomes -1, giving -1 + 3 = 2.
     */
    public final int countAffectedRows(@Nullable MessageDetailResponse messageDetailsResponse)
    {
        int count = 0;
        if (messageDetailsResponse != null)
        {
            Integer[] result = saveMessageDetails(messageDetailsResponse);
            count = result[0] + result[1];
        }
        return count;
    }

    public final Integer[] saveMessageDetails(@Nullable MessageDetailResponse messageDetailsResponse)
    {
        Integer[] resultCounts = new Integer[2]; //0 = Messages, 1 = Attributes
        resultCounts[1] = resultCounts[0] = 0;
        // Gets at most one MessageDetails entry, and insertAttributes is still called when it
        // stays empty.
        List MessageDetails = new ArrayList();
        if (messageDetailsResponse != null)
        {
            // messageCV carries only message_body, so the update below changes no other column of
            // the row.
            ContentValues messageCV = new ContentValues();
            Message msg = messageDetailsResponse.getMsg();
            if (msg != null)
            {
                String messageID = msg.getMessageID();
                messageCV.put("message_body", MessageLinkUtils.addMissingUrlTags(MessageTextUtils.replaceCharacters(1003, messageDetailsResponse.getBody()),log));
                JSONArray viewersArray = messageDetailsResponse.getViewersArray();
                if (viewersArray != null)
                {
                    List<Viewer> viewers = new ArrayList<>();
                    for (int i = 0; i < viewersArray.length(); i++)
                    {
                        viewers.add (new Viewer(viewersArray.optJSONObject(i)));
                    }
                    messageResult.setViewers(viewers);
                }
                JSONArray attachmentsArray = messageDetailsResponse.getAttachmentsArray();
                if (attachmentsArray != null)
                {
                    List<Attachment2> attachments = new ArrayList<>();
                    List<InboxEpicAttachmentInfo> epicAttachments = new ArrayList<>();
                    for (int i = 0; i < attachmentsArray.length(); i++)
                    {
                        attachments.add(new Attachment2(attachmentsArray.optJSONObject(i), messageID));
                        // Each index adds one Attachment2 and, for an Epic inbox message, one
                        // InboxEpicAttachmentInfo, so the two lists stay index-aligned in that
                        // case.
                        parseInboxAttachment(attachmentsArray, i, epicAttachments);
                    }
                    messageResult.setAttachments(attachments);
                    messageResult.setInboxEpicAttachments(epicAttachments);
                }

                //parse message detail
                MessageDetails details = new MessageDetails();
                // Systems other than KANA and EPIC leave recipient null, and that null is also set
                // as the message's system.
                if (systemType == SystemType.KANA) {
                    details.recipient = "NKP";
                } else if  (systemType == SystemType.EPIC) {
                    details.recipient = "EPIC";
                }

                msg.setSystem(details.recipient);
                // The MessageDetails fields serve as carriers: sender holds the folder, subject
                // the message id and attachments the attribute array. insertAttributes and
                // updateCanBeReplied read them back under these names.
                details.sender = folder;
                details.subject = messageID;
                details.attachments = messageDetailsResponse.getAttributesArray();
                MessageDetails.add(details);

                // The update matches both the message id and the session user's GUID, so rows of
                // other users are left alone.
                String[] messageSelectionArgs = {messageID, KpSessionManager.getInstance().getGuId()};
                resultCounts[0] += context.getContentResolver().update(
                        MessagesContract.MessageColumns.contentUri,
                        messageCV,
                        "message_id=? AND user_id=?",
                        messageSelectionArgs);
            }
        }

        // Any result other than exactly one updated row, zero or more than one, is recorded as -1.
        if (resultCounts[0] != 1)
        {
            resultCounts[0] = -1;
        } // else keep the count to the real number.

        resultCounts[1] = insertAttributes(MessageDetails);

        return resultCounts;
    }

    /**
     * Builds one attribute row per key/value item across all MessageDetails entries and collects
     * the pairs into a map set on messageResult. It flags replyable Epic inbox messages, then bulk
     * inserts the rows and returns the inserted count, or -1 when that count differs from the rows
     * built.
     */
    public final Integer insertAttributes(List MessageDetails)
    {
        List<ContentValues> list = new ArrayList<>();
        HashMap<String, String> messageAttributesMap = new HashMap<>();

        for (int i = 0; i < MessageDetails.size(); i++)
        {
            MessageDetails messageDetails = (MessageDetails) MessageDetails.get(i);
            JSONArray data = messageDetails.attachments;
            if (data != null)
            {
                for (int j = 0; j < data.length(); j++)
                {
                    JSONObject item = data.optJSONObject(j);
                    // A repeated key overwrites the earlier entry in the map but still produces
                    // its own row.
                    String key = item.optString("key");
                    String value = item.optString("value");

                    // collect the key value pair into the attributes map.
                    messageAttributesMap.put(key, value);

                    ContentValues values = new ContentValues();
                    key = item.optString("key");

                    if (key != null && key.equals("CAN_BE_REPLIED"))
                    {
                        String canbeReplied = item.optString("value");
						//if inbox Epic message can be replied, flag local data.
						updateCanBeReplied(messageDetails.subject, messageDetails.recipient, messageDetails.sender, canbeReplied);
                    }

                    values.put("key", key);
                    values.put("value", item.optString("value"));
                    values.put("message_id", messageDetails.subject);

                    list.add(values);
                }
            }
        }

        ContentValues[] values = list.toArray(new ContentValues[list.size()]);

        messageResult.setAttributesMap(messageAttributesMap);
        int count = 0;
        count += context.getContentResolver().bulkInsert(MessagesContract.MessageAttributeColumns.contentUri, values);

        // Example: four rows built but three inserted gives -1. With no rows built, the count is 0
        // and matches, so the array is never indexed.
        if (count != values.length && values[0] != null)
        {
            count = -1;
        }

        return count;
    }
    /**
     * Runs only for an Epic message whose folder is INBOX, ignoring case, and parses the entry at
     * the index with Gson. If reading the entry throws a JSONException, the error is logged and
     * null is appended instead, so one entry is still added.
     */
    public final void parseInboxAttachment(JSONArray attachmentsArray, int index, List<InboxEpicAttachmentInfo> epicAttachments)
    {
        if (folder.equalsIgnoreCase("INBOX") && systemType == SystemType.EPIC)
        {
            InboxEpicAttachmentInfo epicInboxAttachment = null;
            try
            {
                Gson gson = new Gson();
                epicInboxAttachment = gson.fromJson(attachmentsArray.get(index).toString(), InboxEpicAttachmentInfo.class);
            }
            catch (JSONException je)
            {
                log.e("Messages:GetMessageDetailsResponseBFFConverter", " Error in attachment inbox conversion");
            }
            epicAttachments.add(epicInboxAttachment);
        }
    }

    /**
     * Sets can_be_replied to true on rows with this message id when the system is Epic, the folder
     * is the INBOX search target and the value is true ignoring case. It never writes false.
     * Unlike the body update, the selection uses the message id only.
     */
    public final void updateCanBeReplied(String message_id, String system_name, String folder, String value)
    {
        boolean canBeReplied = "true".equalsIgnoreCase(value) ? true : false;
        if (SystemType.EPIC.getName().equalsIgnoreCase(system_name)
                && Message.SearchTargetType.INBOX.toString().equalsIgnoreCase(folder) && value != null && canBeReplied)
        {
            ContentValues values = new ContentValues();
            values.put("can_be_replied", "true");

            String[] selectionArgs = {message_id};
            context.getContentResolver().update(
                    MessagesContract.MessageColumns.contentUri,
                    values,
                    "message_id=?",
                    selectionArgs);
        }
    }

}
