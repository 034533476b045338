/*
 * Stores mailbox messages from a remote response in the messages content provider and reads them
 * back by folder and, optionally, relationship id. insertMessages turns each response item into a
 * message row and bulk-inserts the rows. It then records the load-more state in the MessageStore
 * and writes each message's key/value attributes, using them to fill in the message's from and to
 * names with one update per message. An empty batch clears the load-more state instead of writing
 * anything. insertUserInfo writes a single user-info row. All provider work runs synchronously
 * inside the Rx create blocks, on whatever thread subscribes.
 */
package org.kp.m.messages.messagecentermailbox.repository.local

import android.content.ContentValues
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.model.Message.SearchTargetType
import org.kp.m.commons.provider.MessagesContract
import org.kp.m.commons.util.SqlUtils
import org.kp.m.commons.util.StringUtil2
import org.kp.m.core.extensions.queryThenCloseAndReturnResult
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessageTextUtils
import org.kp.app.messages.R
import org.kp.app.messages.SystemType
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MailBoxUserInfo
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MailboxAttributesHolder
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageItemResponse
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * sessionManager resolves the "self" relationship id and messagesSingleton supplies the load-more
 * manager, while insertMessageAttributes reads proxies from the KpSessionManager singleton's
 * session instead.
 */
internal class MessageCenterRepository(
    private val logger: KaiserDeviceLog,
    private val sessionManager: SessionManager,
    private val messagesSingleton: MessageStore
) : MailboxLocalDataSource {
    /**
     * Puts the value under the given key of the message attributes map when the value is not blank.
     * These keys look like
     * RECIPIENT_NAME, DOCTOR_NAME etc
     */
    private fun MutableMap<String, String>.putIfNotBlank(key: String, value: String?) {
        // The non-null assertion depends on isNotKpBlank rejecting null. A skipped value leaves
        // the key absent, so name lookups later see null for it.
        if (value.isNotKpBlank()) {
            this[key] = value!!
        }
    }

    /**
     * @param relId relationship id for proxy
     * @param context context to access the content resolver
     * @param folder folder whose messages are queried
     */
    private fun getMessages(relId: String, context: Context, folder: String): List<Message> {
        var where = "folder=?"
        var value: Array<String> = arrayOf(folder)
        // A blank relId filters by folder alone, returning that folder's rows for every
        // relationship. Otherwise both columns must match, e.g. ("INBOX", "123").
        if (relId.isNotKpBlank()) {
            where = "folder=? AND rel_id=?"
            value = arrayOf(folder, relId)
        }

        // Filled only inside the query callback, so the method returns an empty list if the
        // callback never assigns it.
        var messageBFFGsonResponse: List<Message> = java.util.ArrayList()
        context.contentResolver.queryThenCloseAndReturnResult(
            MessagesContract.MessageColumns.contentUri, MessagesContract.MessageColumns.defaultProjection,
            where, value, SqlUtils.keyColumn
        ) { cursor ->
            val temp = java.util.ArrayList<Message>()
            if (!cursor.isClosed) {
                // On an empty cursor moveToFirst leaves isAfterLast true, so the loop adds
                // nothing.
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    temp.add(Message(cursor))
                    cursor.moveToNext()
                }
            }
            messageBFFGsonResponse = temp
        }
        return messageBFFGsonResponse
    }

    override fun getAllInboxMessage(relId: String, context: Context, folder: String): Single<List<Message>> {
        // The query runs at subscription time, and an exception thrown here reaches the subscriber
        // through onError.
        return Single.create {
            it.onSuccess(getMessages(relId, context, folder))
        }
    }

    private fun canBeReplied(system: String, folder: String): String {
        // Only inbox messages from KP_EBIZ are replyable, e.g. (KP_EBIZ, INBOX) gives "true" while
        // (EPIC, INBOX) or (KP_EBIZ, SENT) gives "false". The result is stored as text, not a
        // boolean.
        return if (SearchTargetType.INBOX.name == folder && "KP_EBIZ" == system) "true" else "false"
    }

    /**
     * This function is used to map the epic names to the from and to name of a message
     * These keys look like
     * RECIPIENT_NAME, DOCTOR_NAME etc
     */
    private fun buildEpicNamePair(
        folder: String?,
        recipientName: String?, doctorName: String?, proxyName: String?
    ): Pair<String?, String?> {
        // The first element is the from name and the second the to name. Inbox messages go from
        // the doctor to the proxy, and all other folders go from the proxy to the recipient.
        return if ("INBOX" == folder) doctorName to proxyName
        else proxyName to recipientName
    }

    /**
     * This function is used to map the kana names to the from and to name of a message
     * These keys look like
     * FirstName, LastName etc
     */
    private fun buildKanaNamePair(
        folder: String?,
        firstName: String?, lastName: String?, department: String?, proxyName: String?, context: Context
    ): Pair<String?, String?> {
        return if ("INBOX" == folder) {
            StringUtil2.defaultIfBlank(firstName, "") to proxyName
        } else {
            // Both halves default to empty and are always joined with a space, so firstName "Ann"
            // with no last name gives "Ann ", and neither gives " ".
            val name = StringUtil2.defaultIfBlank(
                firstName,
                ""
            ) + " " + StringUtil2.defaultIfBlank(lastName, "")
            // The member-services string is used as the to name whenever StringUtil2.isKpNull
            // reports the department as null.
            val memberServices = if (StringUtil2.isKpNull(department)) {
                context.resources.getString(
                    R.string.message_sent_member_services
                )
            } else department
            name to memberServices
        }
    }

    override fun insertMessages(
        bffMessageList: List<MessageItemResponse>,
        system: String,
        userId: String?,
        mailboxId: String?,
        relId: String,
        hasMoreMessages: Boolean,
        mSearchTargetType: SearchTargetType,
        context: Context
    ): Completable {
        return Completable.create { completableEmitter ->
            var bulkResult = 0
            var bulkAttributesResult = 0
            if (bffMessageList.isNotEmpty()) {
                // Each slot is filled at its item's index, so requireNoNulls below can convert the
                // array without failing.
                val list = arrayOfNulls<ContentValues>(bffMessageList.size)
                val messageAttributeMapList = java.util.ArrayList<MailboxAttributesHolder>()
                for ((i, e) in bffMessageList.withIndex()) {
                    val msgItemValues = ContentValues().apply {
                        put("created", MessageDateUtils.convertStringDateToLongFormat(e.mCreated, system))
                        // A message counts as read when the response carries any first-read value.
                        // The flag is stored as the text "true" or "false".
                        val isMessageRead = !e.mFirstRead.isKpBlank()
                        put("is_message_read", isMessageRead.toString())
                        put("folder", mSearchTargetType.name)
                        put("from_address", e.mFromAddress)
                        put("message_id", e.mMessageID)
                        put("message_type", e.mMessageType)
                        put("number_of_attachments", e.numberOfAttachments)
                        val subject: String = MessageTextUtils.replaceCharacters(1004, e.mSubject)
                        put("subject", subject)
                        put("system", system)
                        put("to_address", e.mToAddress)
                        // Left empty here, then filled by updateMessageNames once the attributes
                        // have been processed.
                        put("to_name", "")
                        put("transaction_type", e.mTransactionType)
                        put("user_id", userId)
                        // Stores the resolved id, so rows saved under "self" carry the self
                        // proxy's real relationship id.
                        put("rel_id", resolveRelId(relId))
                        put("mailbox_id", mailboxId)
                        put("can_be_replied", canBeReplied(system, mSearchTargetType.name))
                        put("department", e.mDepartment)
                        put("medical_facility", e.mMedicalFacility)
                    }
                    list[i] = msgItemValues
                    // Attributes are collected in the same order as the rows, for a second pass
                    // after the rows exist.
                    messageAttributeMapList.add(buildMessageAttributes(e, system, mSearchTargetType))
                }
                // Rows must be inserted before the attributes, because updateMessageNames finds
                // each message by message_id and would match nothing otherwise.
                bulkResult = context.contentResolver.bulkInsert(
                    MessagesContract.MessageColumns.contentUri,
                    list.requireNoNulls()
                )
                // The load-more state is keyed by resolved relationship id, system and folder, the
                // same keys clearLoadMoreState uses.
                setLoadMoreState(resolveRelId(relId), system, mSearchTargetType, hasMoreMessages)
                // -1 marks a partial insert, e.g. 8 rows written out of 10 sent.
                if (bulkResult != bffMessageList.size) bulkResult = -1

                bulkAttributesResult = insertMessageAttributes(messageAttributeMapList, resolveRelId(relId), context)
            } else {
                // An empty page removes the stored load-more state without touching existing
                // message rows.
                clearLoadMoreState(resolveRelId(relId), system, mSearchTargetType)
            }
            // Completion is signalled whatever the insert counts were.
            completableEmitter.onComplete()
        }
    }

    override fun insertUserInfo(bffUserInfo: MailBoxUserInfo, systemType: String, context: Context, ): Completable {
        return Completable.create { completableEmitter ->
            val userInfoValues = ContentValues()
            userInfoValues.put("mailbox_id", bffUserInfo.mMailboxId)

            // Matches KP_EBIZ ignoring case and stores it as NKP. Any other system name is stored
            // unchanged.
            if (systemType.equals("KP_EBIZ", true)) userInfoValues.put(
                "system_id",
                "NKP"
            )
            else userInfoValues.put("system_id", systemType)

            userInfoValues.put("user_id", bffUserInfo.mUserId)
            // The response's delegate id becomes the stored relationship id.
            userInfoValues.put("relationship_id", bffUserInfo.mDelegateId)

            context.contentResolver.bulkInsert(
                MessagesContract.MessagesUserInfoColumns.contentUri,
                arrayOf<ContentValues>(userInfoValues)
            )
            completableEmitter.onComplete()
        }
    }

    /**
     * Insert all the attributes in message list as key value pair
     */
    private fun insertMessageAttributes(
        messageAttributeMapList: List<MailboxAttributesHolder>,
        relId: String, context: Context
    ): Int {
        var attributesInsertResult = 0
        val messageAttributeList = java.util.ArrayList<ContentValues>()
        // When no proxy matches the resolved id, the proxy side of the name pair is null.
        val proxy: Proxy? = KpSessionManager.getInstance().userSession.proxyList[relId]
        // Attribute rows are accumulated across all messages for one bulk insert, while the names
        // are written with one update per message inside the loop.
        for (messageAttributes in messageAttributeMapList) {
            val contentValues =
                messageAttributes.attrsMap.map {
                    ContentValues().apply {
                        put("key", it.key)
                        put("value", it.value)
                        put("message_id", messageAttributes.mMessageId)
                    }
                }
            messageAttributeList.addAll(contentValues)

            // This match is case-sensitive, unlike the KP_EBIZ checks elsewhere, so any other
            // system string gives null from and to names, which then overwrite the stored names.
            var (fromName, toName) = when (messageAttributes.mSystem) {
                "EPIC" -> {
                    buildEpicNamePair(
                        messageAttributes.mFolder, messageAttributes.attrsMap["RECIPIENT_NAME"],
                        messageAttributes.attrsMap["DOCTOR_NAME"],
                        proxy?.name)
                }
                "KP_EBIZ" -> {
                    buildKanaNamePair(
                        messageAttributes.mFolder, messageAttributes.attrsMap["FirstName"],
                        messageAttributes.attrsMap["LastName"],
                        messageAttributes.attrsMap["Department"].toString(),
                        proxy?.name, context
                    )
                }
                else -> {
                    null to null
                }
            }
            updateMessageNames(messageAttributes.mMessageId, fromName, toName, context)
        }

        attributesInsertResult +=
            context.contentResolver.bulkInsert(
                MessagesContract.MessageAttributeColumns.contentUri,
                messageAttributeList.toTypedArray()
            )
        // A count mismatch yields -1. An empty attribute list inserts nothing and returns 0.
        if (attributesInsertResult != messageAttributeList.size) attributesInsertResult = -1
        return attributesInsertResult
    }

    private fun resolveRelId(relId: String): String {
        var relationshipId: String = relId
        // Only "self", in any case, is mapped to the session's self proxy id. Other ids such as
        // "ABC" pass through unchanged.
        if (relId.equals("self", ignoreCase = true))
            relationshipId = sessionManager.userSession.selfProxy.relationshipId
        return relationshipId
    }

    /**
     * Builds the attributes map of a message
     * These keys look like
     * RECIPIENT_NAME, DOCTOR_NAME etc
     */
    private fun buildMessageAttributes(
        e: MessageItemResponse, system: String, searchTargetType: SearchTargetType
    ): MailboxAttributesHolder {
        // The holder keeps the message id, system and folder name so insertMessageAttributes can
        // choose how to build names without the original response.
        val holder = MailboxAttributesHolder(mMessageId = e.mMessageID, mSystem = system, mFolder = searchTargetType.name)
        (holder.attrsMap as MutableMap<String, String>).putIfNotBlank("RECIPIENT_NAME", e.mRecipient)
        (holder.attrsMap as MutableMap<String, String>).putIfNotBlank("DOCTOR_NAME", e.mDoctorName)
        (holder.attrsMap as MutableMap<String, String>).putIfNotBlank("FirstName", e.mFirstName)
        (holder.attrsMap as MutableMap<String, String>).putIfNotBlank("LastName", e.mLastName)
        if (e.mDepartment.isNotKpBlank()) {
            (holder.attrsMap as MutableMap<String, String>).putIfNotBlank("Department", e.mDepartment)
        }
        (holder.attrsMap as MutableMap<String, String>).putIfNotBlank("CaseId", e.caseId)
        return holder
    }

    private fun clearLoadMoreState(userId: String, system: String, searchTargetType: SearchTargetType) {
        // KP_EBIZ in any case maps to KANA, and every other system is treated as EPIC.
        val systemType = if (system.equals("KP_EBIZ", true)) SystemType.KANA else SystemType.EPIC
        messagesSingleton.loadMoreBFFManager.removeLoadMoreState(userId, systemType, searchTargetType)
    }

    private fun setLoadMoreState(
        userId: String, system: String, searchTargetType: SearchTargetType,
        hasMoreMessages: Boolean
    ) {
        // Uses the same system mapping as clearLoadMoreState, so set and remove address the same
        // entry.
        val systemType = if (system.equals("KP_EBIZ", true)) SystemType.KANA else SystemType.EPIC
        messagesSingleton.loadMoreBFFManager
            .setMessagesLoadMoreState(userId, systemType, searchTargetType, hasMoreMessages)
    }

    /**
     * This function is used to update message from name and to name
     */
    private fun updateMessageNames(messageId: String?, fromName: String?, toName: String?, context: Context) {
        // Null names are written as SQL NULL, replacing whatever names the row held.
        val contentValues = ContentValues().apply {
            put("from_name", fromName)
            put("to_name", toName)
        }
        // The selection matches every stored row with this message_id, whatever its folder or
        // relationship.
        context.contentResolver
            .update(MessagesContract.MessageColumns.contentUri, contentValues,
                "message_id=?",
                arrayOf(messageId)
            )
    }
}
