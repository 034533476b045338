/*
 * Builds request pieces for the two messaging systems, Epic and Kana: sender and recipient items,
 * tile keys stored with drafts, the system name, and conversions of attachments and viewers. The
 * Epic sender and recipients are tagged "GUID", and the Kana recipient is tagged "EMAIL". The
 * sender's proxy id and name are read from KpSessionManager's current user session.
 */
@file:JvmName("MessageRequestUtils")

package org.kp.m.messages.utils

import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.model.MessageAttachment
import org.kp.app.messages.IMessageConstant
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.SystemType
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.messages.data.model.AttachmentDataItemState
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient
import org.kp.mobile.messages.repository.remote.requestmodels.FromItem
import org.kp.mobile.messages.repository.remote.requestmodels.ToItem
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem

/**
 * This method builds the FromItem object corresponding to its Epic type API.
 * */
fun buildEpicFromItemM(messageSubject: String?, fromEditText: String) = KpSessionManager.getInstance().userSession?.selfProxy?.proxyId.let { proxy: String? ->
    FromItem(
        "GUID",
        null,
        fromEditText,
        messageSubject,
        proxy.orEmpty(),
        ""
    )
}

/**
 * This method builds the ToItem object corresponding to its Epic type API.
 * */
fun buildEpicToItem(memberServiceOrClinic: String?, recipientObject: Any?): ToItem {
    // A non-null recipientObject must be a MessageRecipient, or the cast throws
    // ClassCastException. A null object or null recipientID sends "".
    val recId = if (recipientObject != null)
    (recipientObject as MessageRecipient).recipientID ?: ""
    else ""
    return ToItem("GUID", null, memberServiceOrClinic, "", recId, null)
}

/**
 * This method builds the ToItem object corresponding to its Epic type API.
 * */
fun buildEpicToItemForReply(memberServiceOrClinic: String?, recipientTag: String): ToItem {

    // The recipient id is taken directly from recipientTag instead of from a MessageRecipient.
    return ToItem("GUID", null, memberServiceOrClinic, "", recipientTag, null)
}

/**
 * This method builds the FromItem object corresponding to its Kana type API.
 * */
fun buildKanaFromItem(relId: String) = KpSessionManager.getInstance().userSession.selfProxy.proxyId.let {
    // Kana puts relId where the Epic builder puts the subject. A missing proxy name is sent as "".
    FromItem(
        "GUID", null, KpSessionManager.getInstance().userSession?.selfProxy?.name.orEmpty(),
        relId, it, ""
    )
}

/**
 * This method builds the ToItem object corresponding to its Kana type API.
 * */
fun buildKanaToItem(memberServices: String, messageKanaEmailAddress: String) = ToItem(
    "EMAIL",
    null,
    memberServices,
    "",
    messageKanaEmailAddress,
    null
)

/**
 * Produces the tile key saved with a draft, which getDraftTileType maps back. The NONE tile splits
 * by message type: KANA gives the member-services key, and anything else gives the doctor key.
 */
fun getTileTitle(
    newTileType: IMessageConstant.NewTileType,
    typeSelected: IMessageConstant.MessageType
): String = when (newTileType) {
    IMessageConstant.NewTileType.ADVICE_NURSE -> "CONTACT_NURSE"
    IMessageConstant.NewTileType.MANAGING_MY_CARE -> "CONTACT_MY_CARE"
    IMessageConstant.NewTileType.HEALTHY_LIVING_CLASS -> "CONTACT_HL"
    IMessageConstant.NewTileType.MEDICAL_RECORDS -> "CONTACT_MR"
    IMessageConstant.NewTileType.NONE -> {
        if (typeSelected == IMessageConstant.MessageType.KANA) {
            "CONTACT_MEMBER_SVC"
        } else {
            "CONTACT_DOCTOR"
        }
    }
}

/**
 * Reverses getTileTitle's keys. For example, NONE with KANA gives "CONTACT_MEMBER_SVC", which
 * becomes MEMBER_SERVICE's value. Any unknown key gives NONE's value.
 */
fun getDraftTileType(newTileType: String) = when (newTileType) {
    "CONTACT_NURSE" -> MessageTileType.ADVICE_NURSE.value
    "CONTACT_MY_CARE" -> MessageTileType.MANAGING_MY_CARE.value
    "CONTACT_HL" -> MessageTileType.HEALTHY_LIVING_CLASS.value
    "CONTACT_MR" -> MessageTileType.MEDICAL_RECORDS.value
    "CONTACT_MEMBER_SVC" -> MessageTileType.MEMBER_SERVICE.value
    "CONTACT_DOCTOR" -> MessageTileType.DOCTOR_OFFICE.value
    else -> MessageTileType.NONE.value
}

/**
 * Only KANA yields "KANA". Every other type yields the Epic name that
 * convertStringDateToLongFormat checks for.
 */
fun getSystem(typeSelected: IMessageConstant.MessageType) =
    if (typeSelected == IMessageConstant.MessageType.KANA) {
        "KANA"
    } else {
    SystemType.EPIC.getName()
}

/**
 * A null size becomes 0.0 so that calculateAttachmentSize can still add it.
 */
fun LocalAttachment.getMessageAttachment() =
    MessageAttachment(fileName, filePath, attachmentType, size?.toDouble() ?: 0.0)

fun LocalAttachment.getAttachmentDataItem(): AttachmentDataItemState {
    // Null token, URL and ids become "", and a null messageId becomes "-1". The size is formatted
    // in the device locale with two decimals, so 1.5 gives "1.50" or "1,50". A null size gives
    // "null".
    return AttachmentDataItemState(
        accessToken ?: "",
        attachmentUrl ?: "",
        attachmentId ?: "",
        attachmentName,
        uri?.toString(),
        isUploaded,
        String.format("%1.2f", size?.toDouble()),
        attachmentType,
        this,
        messageId ?: "-1",
        messageRelationshipId ?: ""
    )
}


/**
 * Copies every viewer of the parent message in order. Each viewer keeps its name, its id is
 * converted to a string, and the third field is left empty.
 */
fun getViewersFromParentMessage(message: Message): List<ViewersItem> {
    val viewers = message.viewers
    return ArrayList<ViewersItem>().also {
        for (i in viewers.indices) {
            it.add(
                ViewersItem(
                    viewers[i].name,
                    viewers[i].viewerId.toString(),
                    ""
                )
            )
        }
    }
}
