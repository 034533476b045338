/*
 * Builds the POST that sends a new or reply message, with optional file attachments, to the
 * message BFF. The constructor copies fields from the Message and works out whether the message is
 * for the signed-in member or for a proxy. It then adds headers, query parameters and a multipart
 * body in that order, since each step reads fields set earlier. The body holds one file part per
 * attachment plus a JSON part. The JSON's shape is EPIC or KANA, chosen by the message, and its
 * reply-versus-new fields come from chooseByState.
 */
package org.kp.m.messages.data.http.bff.requests;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.MessageAttachment;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.NetworkUtils2;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.app.messages.MessageTextUtils;
import org.kp.mobile.messages.repository.remote.requestmodels.MessageRequestHelper;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendMessageBFFRequest extends BaseMessageBffRequest {

    private static final String TAG = "Messages:SendMessageBFFRequest";
    private static final String MESSAGE_POST_BODY = "messagepostbody";
    private static final String FILE = "file";
    private String mSubjectLine;
    private String mBody;
    private String mToAddress;
    private String mFromAddress;
    private Message mMessage;
    private SystemID mSystemID;
    private String mMailboxID = null;
    private String mRelId;

    private final String MULTI_PART_BOUNDARY = "-------------" + System.currentTimeMillis();
    private List<MessageAttachment> mMessageAttachments;
    private KaiserDeviceLog logger;

    public SendMessageBFFRequest(@NonNull ResponseConverter dataConverter,
                                 Message com_kp_app_message, EnvironmentUrls environmentUrls, ProxyManager proxyManager, KaiserDeviceLog kaiserLog) {
        super(BaseRequestConfig.REQUEST_TYPE.POST_ATTATCHMENT, environmentUrls.getMessageCenterBffUrlNewMessage(), dataConverter, NetworkUtils2.getTimeoutForBuildType(60000));
        mSubjectLine = com_kp_app_message.getSubject();
        mMailboxID = com_kp_app_message.getMailBoxId();
        mBody = com_kp_app_message.getMessageBody();
        // Only an exact "EPIC" system name maps to EPIC; any other value maps to KANA.
        mSystemID = com_kp_app_message.getSystem().equals(SystemID.EPIC.name()) ? SystemID.EPIC : SystemID.KANA;
        mFromAddress = com_kp_app_message.getFromAddress();
        mToAddress = com_kp_app_message.getToAddress();
        mMessage = com_kp_app_message;
        mMessageAttachments = com_kp_app_message.getMessageAttachments();
        logger = kaiserLog;
        // Sets the region's time zone on the formatters returned by DateFormatters. If the region
        // lookup returns null, the resulting exception is caught here and only logged, and
        // construction continues.
        try {
            String regionCode = KpSessionManager.getInstance().getUser().getRegion();
            Region region = Region.lookupByKpRegionCode(regionCode);
            SimpleDateFormat mmDdYearSDF = (SimpleDateFormat) DateFormatters.getMmDdYearFormatter().get();
            mmDdYearSDF.setTimeZone(region.getTimeZone());
            SimpleDateFormat hhMmSsAZSDF = (SimpleDateFormat) DateFormatters.getHhMmSsAZFormatter().get();
            hhMmSsAZSDF.setTimeZone(region.getTimeZone());
        } catch (Exception e) {
            logger.e(TAG, "Exception in SendMessageBFFTask:" + e.getMessage());
        }
        String selfRelId = proxyManager.getSelfProxy().getRelationshipId();
        // The message is treated as the member's own ("self") when its relId is blank, when the
        // self relId is blank, or when the two match. Only a distinct proxy relId is kept.
        if (StringUtil2.isKpNull(mMessage.getRelId()) ||
                StringUtil2.isKpNull(selfRelId) ||
                selfRelId.equals(mMessage.getRelId())) {
            mRelId = "self";
        } else {
            mRelId = mMessage.getRelId();
        }
        // The order matters: the headers read mMessage and mRelId, the params read mRelId and
        // mSystemID, and the body reads mBody, mSubjectLine and the attachments.
        addRequestHeaders(environmentUrls);
        addRequestParams();
        buildMultipartBody();
    }

    public final void addRequestHeaders(EnvironmentUrls environmentUrls) {
        //Based on the attachment, switching the content type
        if ((mMessage.getMessageAttachments() != null && !mMessage.getMessageAttachments().isEmpty())) {
            addHeader("Content-Type", String.format("multipart/form-data; boundary=%s", MULTI_PART_BOUNDARY));
        } else {
            addHeader("Content-Type", "application/json");
        }

        if (KpSessionManager.getInstance().getCorrelationID() != null) {
            addHeader("X-CorrelationID",
                    KpSessionManager.getInstance().getCorrelationID());
        }

        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());

        addHeader("x-ibm-client-id", environmentUrls.getIbmClientId());

        RequestExtKt.addEnvHeader(this, environmentUrls);

        // X-relId is sent only for a proxy message. X-mailboxId is sent only for KANA with a
        // non-blank mailbox id, so an EPIC send never carries it from here.
        if (!StringUtil2.isKpNull(mRelId) && !mRelId.equalsIgnoreCase("self")) {
            addHeader("X-relId", mRelId);
        }
        if (mSystemID == SystemID.KANA && !StringUtil2.isKpNull(mMailboxID)) {
            addHeader("X-mailboxId", mMailboxID);
        }
    }

    public final void addRequestParams() {
        // Unlike the header, member is always sent, with the value "self" for the member's own
        // messages. messagetype is the enum name, either KANA or EPIC.
        addParam("member", mRelId);
        addParam("messagetype", mSystemID.name());
    }

    /**
     * Renames an attachment to "attachment" plus the counter, keeping the original extension only
     * when a dot appears after the first character. For example, "scan.pdf" with "2" gives
     * "attachment2.pdf", "notes.tar.gz" with "1" gives "attachment1.gz", and ".profile" with "3"
     * gives "attachment3".
     */
    public final String buildAttachmentName(String filename, String counter) {
        String baseName = "attachment";
        String attFileName = baseName + counter;
        if (filename.lastIndexOf(".") > 0) {
            attFileName += filename.substring(filename.lastIndexOf("."));
        }
        return attFileName;
    }

    @Override
    public boolean getRequiresDataValidation() {
        return true;
    }

    public enum SystemID {KANA, EPIC}

    /**
     * Reply messages use "BodyText" as the KANA body field; new messages, or a missing message,
     * use "Comments".
     */
    public final String getBodyFieldName() {
        if (mMessage != null) {
            return chooseByState("BodyText", "Comments");
        }
        return "Comments";
    }

    /**
     * A reply gives "KP.KPOnline.Reply" and a new message gives "NKPContactMbrSvcs". The value is
     * written to both FormName and messageType in the KANA JSON.
     */
    public final String getFormName() {
        if (mMessage != null) {
            return chooseByState("KP.KPOnline.Reply", "NKPContactMbrSvcs");
        }
        return null;
    }

    public final String buildRequestBody(Message com_kp_app_message) {
        // Chooses the JSON shape from the message passed in: EPIC messages go to buildEpicJson and
        // all others go to buildKanaJson.
        if (com_kp_app_message.isEpic()) {
            return buildEpicJson(com_kp_app_message);
        }
        return buildKanaJson(com_kp_app_message);
    }

    public final String buildEpicJson(Message com_kp_app_message) {
        String json = null;
        try {
            JSONObject messageJsonObject = new JSONObject();
            // A null message id is sent as an empty string, so the messageID key is always
            // present.
            if (com_kp_app_message.getMessageID() != null) {
                messageJsonObject.put("messageID", com_kp_app_message.getMessageID());
            } else {
                messageJsonObject.put("messageID", "");
            }
            // The viewers key is included only when the list holds at least one relId.
            if (com_kp_app_message.getViewersRelIds() != null && !com_kp_app_message.getViewersRelIds().isEmpty()) {
                messageJsonObject.put("viewers", buildViewersArray());
            }
            putAttachments(messageJsonObject);
            // The body is passed through replaceCharacters and then through ASCII conversion,
            // while the subject only goes through replaceCharacters. On a JSONException the error
            // is logged and null is returned.
            String updatedMessageBody = MessageTextUtils.replaceCharacters(1001, mBody);
            messageJsonObject.put("messageBody", StringUtil2.convertUnicodeToASCII(updatedMessageBody, logger));
            messageJsonObject.put("subjectLine", MessageTextUtils.replaceCharacters(1002, mSubjectLine));
            messageJsonObject.put("toAddress", com_kp_app_message.getToAddress());
            JSONObject messageRootObject = new JSONObject();
            messageRootObject.put("message", messageJsonObject);
            json = messageRootObject.toString();
        } catch (JSONException e) {
            logger.e(TAG, "Bff Epic Json error" + e);
        }
        return json;
    }

    /**
     * Builds the KANA message JSON body.
     *
     * @return json
     */
    public final String buildKanaJson(Message com_kp_app_message) {
        JSONObject messageRootObject = new JSONObject();
        JSONObject messageJsonObject = new JSONObject();
        String userFirstName = KpSessionManager.getInstance().getUser().getFirstName();
        String userLastName = KpSessionManager.getInstance().getUser().getLastName();
        try {
            messageJsonObject.put("SubjectLine", mSubjectLine);
            messageJsonObject.put("EmailAddress", mFromAddress);
            // The body key depends on the message state (BodyText or Comments). The submission
            // date and time come from MessageRequestHelper at the moment the JSON is built.
            messageJsonObject.put(getBodyFieldName(), MessageTextUtils.replaceCharacters(1002, mBody));
            messageJsonObject.put("DateSubmitted", MessageRequestHelper.getDateSubmitted(KpSessionManager.getInstance()));
            messageJsonObject.put("TimeSubmitted", MessageRequestHelper.getTimeSubmitted(KpSessionManager.getInstance()));
            messageJsonObject.put("FirstName", userFirstName);
            messageJsonObject.put("LastName", userLastName);
            messageJsonObject.put("FormName", getFormName());
            messageJsonObject.put("Source", "NKP");
            messageJsonObject.put("RequestType", getRequestType2());
            messageJsonObject.put("ToAddress", mToAddress);
            messageJsonObject.put("FromAddress", mFromAddress);
            putKanaFields(messageJsonObject, com_kp_app_message, userFirstName, userLastName);
            messageJsonObject.put("messageType", getFormName());
            messageRootObject.put("message", messageJsonObject);
        } catch (JSONException e) {
            logger.e(TAG, "Kana Json error" + e);
        }
        logger.v(TAG, "KANA Send bff msg JSON body: " + messageRootObject);
        // On a JSONException, the fields added so far are kept and the possibly partial object is
        // still returned.
        return messageRootObject.toString();
    }

    public final String getRequestType2() {
        if (mMessage != null) {
            // For a reply, the request type is the message's own transaction type; otherwise it is
            // "ContactMemberServicesRequest".
            return chooseByState(mMessage.getTransactionType(), "ContactMemberServicesRequest");
        }
        return null;
    }

    /**
     * Requires mMessage to be set. Returns replyValue only when the message state is REPLY, and
     * otherValue in every other case.
     */
    public final String chooseByState(final String replyValue, final String otherValue) {
        String value = otherValue;
        if (Message.State.REPLY == mMessage.getState()) {
            value = replyValue;
        }
        return value;
    }

    /**
     * convert viewers single object Array
     *
     * @return JSONArray
     */

    public final JSONArray buildViewersArray() {
        JSONArray viewersArray = new JSONArray();
        for (String viewer : mMessage.getViewersRelIds()) {
            viewersArray.put(viewer);
        }
        return viewersArray;
    }

    /**
     * Adds an attachments array with one entry per file, each given a 1-based name such as
     * "attachment1.jpg" that is used for both name and contentID. These names match the file parts
     * named by buildMultipartBody. mimeType is set to image/jpeg for every entry. The attachment
     * list must be non-null, and an empty list writes no attachments key.
     */
    public final void putAttachments(JSONObject messageJsonObject) {
        int count = 1;
        try {
            if (!mMessageAttachments.isEmpty()) {
                JSONArray attachmentsArray = new JSONArray();
                for (MessageAttachment com_kp_app_message_attachment : mMessageAttachments) {
                    JSONObject attachment = new JSONObject();
                    String attName = buildAttachmentName(com_kp_app_message_attachment.getFileName(), Integer.toString(count));
                    count++;
                    attachment.put("name", attName);
                    attachment.put("contentID", attName);

                    attachment.put("mimeType", "image/jpeg");
                    attachmentsArray.put(attachment);
                }
                messageJsonObject.put("attachments", attachmentsArray);
            }
        } catch (JSONException e) {
            logger.e(TAG, "Bff Attachment Epic Json error" + e);
        }
    }

    /**
     * Department and MedicalFacility are written only when they are non-blank. A reply adds the
     * requestor names, the mailbox id and the message's transaction type. A new message adds the
     * user-entered names and the transaction type "NKPContactMbrSvcs".
     */
    public final void putKanaFields(JSONObject messageJsonObject, Message com_kp_app_message, String userFirstName, String userLastName) {
        try {
            if (!StringUtil2.isKpNull(com_kp_app_message.getDepartment())) {
                messageJsonObject.put("Department", com_kp_app_message.getDepartment());
            }
            if (!StringUtil2.isKpNull(com_kp_app_message.getMedicalFacility())) {
                messageJsonObject.put("MedicalFacility", com_kp_app_message.getMedicalFacility());
            }
            String transactionType = "NKPContactMbrSvcs";
            if (Message.State.REPLY == mMessage.getState()) {
                messageJsonObject.put("RequestorFName", userFirstName);
                messageJsonObject.put("RequestorLName", userLastName);
                messageJsonObject.put("mailboxID", com_kp_app_message.getMailBoxId());
                transactionType = com_kp_app_message.getTransactionType();
            } else {
                messageJsonObject.put("UserEnteredFirstName", userFirstName);
                messageJsonObject.put("UserEnteredLastName", userLastName);
            }
            messageJsonObject.put("transactionType", transactionType);
        } catch (JSONException e) {
            logger.e(TAG, "Bff Kana Json error" + e);
        }
    }

    //Build the multipart form body along with the files upload
    public final void buildMultipartBody() {
        // The whole JSON is passed through ASCII conversion, even though the EPIC body was already
        // converted, and is logged at info level before the parts are built.
        String jsonMessageBody = StringUtil2.convertUnicodeToASCII(buildRequestBody(mMessage), logger);
        logger.i(TAG, "REQUEST POST BODY: " + jsonMessageBody);
        MultipartFormBuilder multipartBuilder = new MultipartFormBuilder(null);
        multipartBuilder.setMediaType("multipart/form-data");
        // count is incremented before the name is built, so files are named attachment1,
        // attachment2 and so on, matching putAttachments. Each part is read from the attachment's
        // file path.
        for (int count = 0; count < mMessage.getMessageAttachments().size(); ) {
            MessageAttachment attachment = mMessage.getMessageAttachments().get(count);
            String fileName = attachment.getFileName();
            count++;
            fileName = buildAttachmentName(fileName, Integer.toString(count));
            multipartBuilder.addFormDataPart(FILE, fileName, attachment.getContentType(), new File(attachment.getAttachmentFilePath()));
        }
        // The JSON part goes last, after all the file parts, with "messagepostbody" as both its
        // field name and its file name.
        multipartBuilder.addFormDataPart(MESSAGE_POST_BODY, MESSAGE_POST_BODY, "application/json; charset=UTF-8", jsonMessageBody);
        setMultiPartBFFBody(multipartBuilder);
    }
}
