/*
 * Holds one mailbox message, built from a server JSON object, a local database cursor row, or an
 * Android Parcel written by writeToParcel. The JSON constructor also pulls the department and
 * medical facility out of the attributes array, fills the attribute map, and builds an Attachment2
 * for each attachment entry, tagged with this message's ID. The JSON and cursor constructors then
 * call parseFirstReadDate to derive mFirstReadDate, while the parcel constructor restores that
 * date directly. Parse failures are logged through getDeviceLog, which falls back to the shared
 * log when none was passed in. Equality and hashing use only the message ID.
 */
package org.kp.m.commons.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * A mailbox message.
 */
public class Message implements Parcelable {

    /**
     * Tag passed with every warning this class writes to the device log.
     */
    public static String LOG_TAG = "Commons:Message";

    /**
     * Set only through setState or a parcel; neither the JSON nor the cursor constructor assigns
     * it.
     */
    public enum State {
        NEW, REPLY
    };

    public enum SearchTargetType {
        INBOX, SENT
    };

    /**
     * Creation time as read from JSON or the cursor; optLong yields 0 when the JSON key is absent.
     */
    public Long mCreated = null;
    /**
     * Raw first-read timestamp text; parseFirstReadDate turns it into mFirstReadDate, which stays
     * null when this is blank or cannot be parsed.
     */
    public String mFirstRead = null;
    public boolean mIsMessageRead = false;
    public Date mFirstReadDate = null;
    public String mFolder = null;
    /**
     * Identity of the message: equals and hashCode compare only this. The JSON constructor stores
     * the integer as text, e.g. 1024 becomes "1024", or "0" when the key is missing.
     */
    public String mMessageID = null;
    /**
     * Kept as text; getAttachmentCount parses it on demand.
     */
    public String mNumberOfAttachments = null;
    public String mToAddress = null;
    public String mToName = null;
    public String mFromAddress = null;
    public String mSubject = null;
    public String mTransactionType = null;
    public String mMessageType = null;
    /**
     * Source system; the JSON constructor defaults it to EPIC, and isEpic throws while it is null.
     */
    public String mSystem = null;
    /**
     * Attribute key/value pairs; null until the JSON constructor, setAttributes or a parcel
     * holding at least one pair fills it.
     */
    public HashMap<String, String> mAttributes = null;
    public String mRelId = null;
    public String mFromName = null;
    public String mMessageBody = null;
    public String mMailboxId = null;
    /**
     * Whether a reply is allowed; exposed through canBeReplied and loaded from the can_be_replied
     * column.
     */
    public boolean replyFlag = false;
    /**
     * Neither parceled nor loaded from the cursor, so it starts false after either.
     */
    public boolean isSelected = false;
    public String mDepartment = null;
    public String mMedicalFacility = null;
    /**
     * Created at declaration, before any constructor body runs, so the parcel constructor can fill
     * it in place with readStringList.
     */
    public List<String> viewersRelIds = new ArrayList<String>();
    public State mState = null;

    /**
     * Only set through setInboxEpicAttachments, and not written to a parcel.
     */
    public List<InboxEpicAttachmentInfo> inboxEpicAttachments;

    /**
     * Android looks up this static CREATOR to rebuild a Message from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {

        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
    /**
     * Filled by the JSON constructor with one Attachment2 per entry of 'attachments'; the cursor
     * and parcel constructors leave it null.
     */
    public List<Attachment2> attachments;

    /**
     * Like viewersRelIds and messageAttachments, created at declaration so readTypedList in the
     * parcel constructor has a list to append into.
     */
    public List<Viewer> mViewers = new ArrayList<Viewer>();

    public List<MessageAttachment> messageAttachments = new ArrayList<MessageAttachment>();
    /**
     * Log used for warnings; when null, getDeviceLog replaces it with the shared log on first use.
     */
    public KaiserDeviceLog kaiserDeviceLog = null;

    /**
     * Leaves every field at its default, for callers that fill it through the setters.
     */
    public Message() {

    }

    /**
     * Constructor is called when parcel as to be re-created u only need to read
     * the data in the same order as it was written using writeToParcel.
     * 
     * @param in the parcel to read from
     */
    public Message(Parcel in) {
        // Reads must follow writeToParcel's order exactly, including the second mToName slot,
        // because Parcel values carry no field names; moving one read shifts every later field.
        // Each readValue returns the boxed type writeValue stored, so the casts match the field
        // types written.
        mCreated = (Long) in.readValue(null);
        mFirstRead = (String) in.readValue(null);
        mIsMessageRead = (Boolean) in.readValue(null);
        mFolder = (String) in.readValue(null);
        mMessageID = (String) in.readValue(null);
        mNumberOfAttachments = (String) in.readValue(null);
        mToAddress = (String) in.readValue(null);
        mToName = (String) in.readValue(null);
        mFromAddress = (String) in.readValue(null);
        mSubject = (String) in.readValue(null);
        mTransactionType = (String) in.readValue(null);
        mMessageType = (String) in.readValue(null);
        mSystem = (String) in.readValue(null);
        mRelId = (String) in.readValue(null);
        mFromName = (String) in.readValue(null);
        mToName = (String) in.readValue(null);
        mMessageBody = (String) in.readValue(null);
        mMailboxId = (String) in.readValue(null);
        replyFlag = (Boolean) in.readValue(null);
        // The enum comes back as written, and a null written for an unset state reads back as
        // null.
        mState = (State) in.readValue(null);
        mDepartment = (String) in.readValue(null);
        mMedicalFacility = (String) in.readValue(null);
        // The three lists follow the scalar fields and append into the lists created at
        // declaration.
        in.readTypedList(mViewers, Viewer.CREATOR);
        in.readStringList(viewersRelIds);
        in.readTypedList(messageAttachments, MessageAttachment.CREATOR);

        // -1 is the writer's marker for no first-read date, so mFirstReadDate stays null then.
        long time = in.readLong();

        if (time != -1) {
            mFirstReadDate = new Date(time);
        }

        // A count of zero leaves mAttributes null, so an empty map written by writeToParcel comes
        // back as null rather than empty.
        int size = in.readInt();

        if (size > 0) {
            mAttributes = new HashMap<String, String>();

            for (int i = 0; i < size; i++) {

                String key = in.readString();
                String val = in.readString();

                mAttributes.put(key, val);
            }

        }
    }

    /**
     * Constructor - this is basically the mapping of input json to the object
     * attributes and methods.
     */
    public Message(JSONObject obj, KaiserDeviceLog kaiserDeviceLog) {
        // Stored first so that getDeviceLog uses this log for warnings raised while parsing below.
        this.kaiserDeviceLog = kaiserDeviceLog;
        // dates are expected to arrive in iso8601 format
        mCreated = obj.optLong("created");
        // optString gives an empty string for a missing key, so these plain fields are not null
        // after JSON parsing.
        mFirstRead = obj.optString("firstRead");
        mFolder = obj.optString("folder");
        mFromAddress = obj.optString("fromAddress");
        mMessageID = String.valueOf(obj.optInt("messageID"));
        mMessageType = obj.optString("messageType");
        mNumberOfAttachments = obj.optString("numberOfAttachments");
        mSubject = obj.optString("subject");
        // The null fallback lets a missing 'system' key be told apart from a present value; only
        // the missing case becomes EPIC.
        mSystem = obj.optString("system", null);

        if(mSystem == null) {
           mSystem = "EPIC";
        }

        mToAddress = obj.optString("toAddress");
        mTransactionType = obj.optString("transactionType");

        // Empty defaults keep both fields non-null when attributes are missing or the loop stops
        // early.
        String department = "";
        String medicalFacility = "";

        try {
            // getJSONArray throws when 'attributes' is absent; the catch logs it and the empty
            // defaults are kept.
            JSONArray attributes = obj.getJSONArray("attributes");

       
            for (int j = 0; j < attributes.length(); j++) {
                JSONObject attrObj = attributes.getJSONObject(j);

                // Keys match in any letter case, e.g. key 'department' with value 'Cardiology'
                // sets department; if a key repeats, the last entry wins. getString throws on an
                // entry without key or value, ending the loop with earlier finds kept.
                if ("Department".equalsIgnoreCase(attrObj.getString("key"))) {
                    department = attrObj.getString("value");
                } else {
                    if ("MedicalFacility".equalsIgnoreCase(attrObj.getString("key"))) {
                        medicalFacility = attrObj.getString("value");
                    }
                }
            }
        } catch (JSONException jsonExc) {
            // Only a warning: construction carries on with whatever department and facility were
            // found.
            getDeviceLog().w(LOG_TAG, jsonExc);
        }

        this.mDepartment = department;
        this.mMedicalFacility = medicalFacility;

        // Parsing now
        parseFirstReadDate();

        // The same array is read a second time with opt methods, so a missing array just leaves
        // mAttributes empty instead of throwing.
        try {// Parsing now
            mAttributes = new HashMap<String, String>();
            JSONArray attributes = obj.optJSONArray("attributes");
            JSONObject att;

            if (attributes != null) {
                for (int i = 0; i < attributes.length(); i++) {
                    att = attributes.getJSONObject(i);
                    String name = att.optString("key");
                    String value = att.optString("value");

                    // Every pair is kept under its exact key, Department and MedicalFacility
                    // included; a repeated key keeps its last value.
                    mAttributes.put(name, value);
                }
            }

            // Parsing attachments
            attachments = new ArrayList<Attachment2>();
            // Assigned only after the attribute loop, so a failure in that loop leaves attachments
            // null.
            JSONArray attachmentsarray = obj.optJSONArray("attachments");
            JSONObject attachmentObject;

            if (attachmentsarray != null) {
                for (int i = 0; i < attachmentsarray.length(); i++) {
                    attachmentObject = attachmentsarray.getJSONObject(i);
                    // Each attachment carries mMessageID, parsed above, which Attachment2 joins
                    // with the file name in getUniqueAttachmentName.
                    Attachment2 attachment = new Attachment2(attachmentObject, mMessageID);
                    attachments.add(attachment);
                }
            }

        } catch (Exception ex) {
            // Any failure stops parsing at that point: entries added before it stay in mAttributes
            // and attachments, and the rest are dropped.
            getDeviceLog().w(LOG_TAG, " constructor: error parsing JSON attributes");
        }        
        
    }

    /**
     * Constructor is called if message has to be created from Cursor if we are
     * using it from local database.
     * 
     * @param cursor the cursor positioned on the message row
     */
    public Message(Cursor cursor) {
        // Columns are looked up by name, so the row's column order does not matter; mState,
        // mAttributes, the lists and attachments are not loaded from the row.
        int createdIndex = cursor.getColumnIndex("created");
        int firstReadIndex = cursor.getColumnIndex("first_read");
        int isMessageReadIndex = cursor.getColumnIndex("is_message_read");
        int folderIndex = cursor.getColumnIndex("folder");
        int messageIdIndex = cursor.getColumnIndex("message_id");
        int numberOfAttachmentIndex = cursor
                .getColumnIndex("number_of_attachments");
        int toAddressIndex = cursor.getColumnIndex("to_address");
        int toNameIndex = cursor.getColumnIndex("to_name");
        int fromAddressIndex = cursor.getColumnIndex("from_address");
        int messageSubjectIndex = cursor.getColumnIndex("subject");
        int messageSystemIndex = cursor.getColumnIndex("system");
        int transactionTypeIdIndex = cursor.getColumnIndex("transaction_type");
        int messageTypeIdIndex = cursor.getColumnIndex("message_type");
        int relIdIndex = cursor.getColumnIndex("rel_id");
        int fromNameIndex = cursor.getColumnIndex("from_name");
        int messageBodyIndex = cursor.getColumnIndex("message_body");
        int canBeRepliedIndex = cursor.getColumnIndex("can_be_replied");
        int mailboxIdIndex = cursor.getColumnIndex("mailbox_id");
        int departmentIndex = cursor.getColumnIndex("department");
        int facilityIndex = cursor.getColumnIndex("medical_facility");

        mCreated = cursor.getLong(createdIndex);
        mFirstRead = cursor.getString(firstReadIndex);
        // Booleans are stored as text: Boolean.valueOf is true only for 'true' in any letter case,
        // and null or any other text gives false.
        mIsMessageRead = Boolean.valueOf(cursor.getString(isMessageReadIndex));
        mFolder = cursor.getString(folderIndex);
        mFromAddress = cursor.getString(fromAddressIndex);
        mMessageID = cursor.getString(messageIdIndex);
        mMessageType = cursor.getString(messageTypeIdIndex);
        mNumberOfAttachments = cursor.getString(numberOfAttachmentIndex);
        mSubject = cursor.getString(messageSubjectIndex);
        mSystem = cursor.getString(messageSystemIndex);
        mToAddress = cursor.getString(toAddressIndex);
        mToName = cursor.getString(toNameIndex);
        mTransactionType = cursor.getString(transactionTypeIdIndex);
        mRelId = cursor.getString(relIdIndex);
        mFromName = cursor.getString(fromNameIndex);
        mMessageBody = cursor.getString(messageBodyIndex);
        mMailboxId = cursor.getString(mailboxIdIndex);
        this.replyFlag = Boolean.valueOf(cursor.getString(canBeRepliedIndex));
        this.mDepartment = cursor.getString(departmentIndex);
        this.mMedicalFacility = cursor.getString(facilityIndex);
        // Derives mFirstReadDate from the first_read value just read.
        parseFirstReadDate();
    }

    /**
     * Parses mFirstRead into mFirstReadDate when it is not blank.
     */
    public final void parseFirstReadDate() {
        // Blank input leaves mFirstReadDate as it was; text the no-offset ISO 8601 formatter
        // rejects is logged and also leaves it unchanged.
        if (!TextUtils2.isKpBlank(this.mFirstRead)) {
            try {
                this.mFirstReadDate = DateFormatters.getISO8601NoOffsetFormatter().parse(mFirstRead);
            } catch (ParseException parseExc) {
                getDeviceLog().w(LOG_TAG, "createDateObjectFromFirstRead: could not parse date");
            }
        }
    }

    public boolean canBeReplied() {
        return this.replyFlag;
    }

    /**
     * Returns the device log, falling back to the shared one when none was given.
     */
    public final KaiserDeviceLog getDeviceLog() {
        // Messages built from a cursor or parcel never set the log, so they pick up the shared one
        // on first use and keep it afterwards.
        if (kaiserDeviceLog == null) {
            kaiserDeviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
        }

        return kaiserDeviceLog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Messages are compared by their mMessageID.
     */
    @Override
    public boolean equals(Object obj) {
        // Equal when both IDs are equal or both null; other fields are ignored, and the getClass
        // check means a subclass instance never equals a plain Message.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Message other = (Message) obj;
        if (mMessageID == null) {
            if (other.mMessageID != null)
                return false;
        } else if (!mMessageID.equals(other.mMessageID))
            return false;
        return true;
    }

    public int getAttachmentCount() {
        try {
            // Parses the stored count text: '3' gives 3, while null, empty or non-numeric text
            // throws NumberFormatException, which is logged and yields 0.
            return Integer.parseInt(mNumberOfAttachments);
        } catch (NumberFormatException e) {
            getDeviceLog().w(LOG_TAG,"Exception: " + e.getMessage());
        }

        return 0;
    }

    /**
     * Returns the list of Attachments in the Message.
     * 
     * @return List<Attachment2> the Attachments in the Message.
     */
    public List<Attachment2> getAttachments() {
        // Null when the message was not built from JSON and setAttachments was never called.
        return attachments;
    }

    /**
     * Method to get attribute value
     * 
     * @param key
     * @return value
     */
    public String getAttributeValue(String key) {
        // Gives an empty string when there is no attribute map at all, but null when the map
        // exists and lacks the key.
        String value = "";

        if (mAttributes != null) {
            value = mAttributes.get(key);
        }

        return value;
    }

    public Long getCreated() {
        return mCreated;
    }

    /**
     * 
     * @return the department
     */
    public String getDepartment() {
        return mDepartment;
    }

    public String getFirstRead() {
        return mFirstRead;
    }

    public String getFolder() {
        return mFolder;
    }

    public String getFromAddress() {
        return mFromAddress;
    }

    public String getFromName() {
        return mFromName;
    }
    
    /**
    * Returns the MailboxId
    * 
    * @return String - MailboxId
    */
    public String getMailBoxId() {
        return mMailboxId;
    }

    /**
     * 
     * @return the medicalFacility
     */
    public String getMedicalFacility() {
        return mMedicalFacility;
    }

    /**
     * @return the messageAttachments
     */
    public List<MessageAttachment> getMessageAttachments() {
        return messageAttachments;
    }

    public String getMessageBody() {
        return mMessageBody;
    }

    public String getMessageID() {
        return mMessageID;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public String getRelId() {
        return mRelId;
    }

    public State getState() {
        return mState;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getSystem() {
        return mSystem;
    }

    public String getToAddress() {
        return mToAddress;
    }

    public String getToName() {
        return mToName;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public List<Viewer> getViewers() {
        return mViewers;
    }

    /**
     * 
     * @return the viewersRelIds
     */
    public List<String> getViewersRelIds() {
        return viewersRelIds;
    }

    /**
     * Hashes on mMessageID, matching equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 31 plus the ID's hash, or 31 when the ID is null, so equal messages hash alike as
        // equals requires.
        result = prime * result + ((mMessageID == null) ? 0 : mMessageID.hashCode());
        return result;
    }

    public boolean isEpic() {

        // JSON-built messages always have a system here, because the constructor defaults it;
        // other paths can leave it null.
        if (mSystem == null) {
            throw new IllegalStateException("System may not be null.");
        }

        // The match is case-sensitive, so 'epic' does not count.
        return "EPIC".equals(mSystem);
    }

    public boolean isInboxMessage() {
        // A JSON message missing 'folder' holds an empty folder, so it is neither inbox nor sent
        // rather than throwing.
        if (mFolder == null) {
            throw new IllegalStateException("Folder may not be null.");
        }

        return "INBOX".equals(mFolder);
    }

    public boolean isMessageRead() {
        return mIsMessageRead;
    }

    public boolean isSentMessage() {
        if (mFolder == null) {
            throw new IllegalStateException("Folder may not be null.");
        }

        return "SENT".equals(mFolder);
    }

    public void setAttachments(List<Attachment2> attachments) {
        this.attachments = attachments;
    }

    public void setAttributes(HashMap<String, String> attrs) {
        mAttributes = attrs;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setCanBeReplied(Boolean canBeReplied) {
        this.replyFlag = canBeReplied;
    }

    public void setCreated(Long created) {
        this.mCreated = created;
    }

    public void setFromAddress(String fromAddress) {
        this.mFromAddress = fromAddress;
    }

    public void setFromName(String fromName) {
        this.mFromName = fromName;
    }

    public void setInboxEpicAttachments(List<InboxEpicAttachmentInfo> attachmentInfo) {
        this.inboxEpicAttachments = attachmentInfo;
    }

    public void setMessageAttachments(List<MessageAttachment> messageAttachments) {
        this.messageAttachments = messageAttachments;
    }

    public void setMessageBody(String messageBody) {
        this.mMessageBody = messageBody;
    }

    public void setMessageId(String messageID) {
        this.mMessageID = messageID;
    }

    public void setNumberOfAttachments(String numberOfAttachments) {
        this.mNumberOfAttachments = numberOfAttachments;
    }

    public void setRelId(String refId) {
        this.mRelId = refId;
    }

    public void setState(State state) {
        this.mState = state;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }

    public void setSystem(String system) {
        this.mSystem = system;
    }

    public void setToAddress(String toAddress) {
        this.mToAddress = toAddress;
    }

    public void setToName(String toName) {
        this.mToName = toName;
    }

    public void setTransactionType(String transactionType) {
        this.mTransactionType = transactionType;
    }

    public void setViewers(List<Viewer> viewers) {
        this.mViewers = viewers;
    }

    public void setViewersRelIds(List<String> viewersRelIds) {
        this.viewersRelIds = viewersRelIds;
    }

    @Override
    public String toString() {
        // Lists the scalar fields, attributes, viewers and viewer IDs, but not the attachment
        // lists or the log.
        return "Message [mCreated=" + mCreated + ", mFirstRead=" + mFirstRead + ", mIsMessageRead=" + mIsMessageRead
                + ", mFirstReadDate=" + mFirstReadDate + ", mFolder=" + mFolder + ", mMessageID=" + mMessageID
                + ", mNumberOfAttachments=" + mNumberOfAttachments + ", mToAddress=" + mToAddress + ", mToName="
                + mToName + ", mFromAddress=" + mFromAddress + ", mSubject=" + mSubject + ", mTransactionType="
                + mTransactionType + ", mMessageType=" + mMessageType + ", mSystem=" + mSystem + ", mAttributes="
                + mAttributes + ", mRelId=" + mRelId + ", mFromName=" + mFromName + ", mMessageBody=" + mMessageBody
                + ", mMailboxId=" + mMailboxId + ", replyFlag=" + replyFlag + ", isSelected=" + isSelected
                + ", mDepartment=" + mDepartment + ", mMedicalFacility=" + mMedicalFacility + ", viewersRelIds="
                + viewersRelIds + ", mState=" + mState + ", mViewers=" + mViewers + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads back; a field added, removed or
        // moved must change in both places, including the repeated mToName. attachments,
        // inboxEpicAttachments, isSelected and the log are not written.
        dest.writeValue(mCreated);
        dest.writeValue(mFirstRead);
        dest.writeValue(mIsMessageRead);
        dest.writeValue(mFolder);
        dest.writeValue(mMessageID);
        dest.writeValue(mNumberOfAttachments);
        dest.writeValue(mToAddress);
        dest.writeValue(mToName);
        dest.writeValue(mFromAddress);
        dest.writeValue(mSubject);
        dest.writeValue(mTransactionType);
        dest.writeValue(mMessageType);
        dest.writeValue(mSystem);
        dest.writeValue(mRelId);
        dest.writeValue(mFromName);
        dest.writeValue(mToName);
        dest.writeValue(mMessageBody);
        dest.writeValue(mMailboxId);
        dest.writeValue(replyFlag);
        dest.writeValue(mState);
        dest.writeValue(mDepartment);
        dest.writeValue(mMedicalFacility);
        dest.writeTypedList(mViewers);
        dest.writeStringList(viewersRelIds);
        dest.writeTypedList(messageAttachments);

        // Stores the date as epoch milliseconds, e.g. a date 1000 ms after the epoch writes 1000,
        // and a missing date as -1.
        if (mFirstReadDate != null) {
            dest.writeLong(mFirstReadDate.getTime());
        } else {
            // -1 marks a missing first read date for the reading side
            dest.writeLong(-1L);
        }

        // Writes the entry count, then each key and value; e.g. {Department=Cardiology} writes 1,
        // 'Department', 'Cardiology'. A null map and an empty map both write 0.
        if (mAttributes == null) {
            dest.writeInt(0);
        } else {
            Set<Map.Entry<String, String>> setEntry = mAttributes.entrySet();
            Map.Entry<String, String> entry;
            Iterator<Map.Entry<String, String>> iter = setEntry.iterator();
            dest.writeInt(setEntry.size());

            while (iter.hasNext()) {
                entry = iter.next();
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }
}
