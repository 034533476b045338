/*
 * Builds the payloads for sending a secure message and picks field values by whether the Message
 * is new or a reply. getEpicMessageObject maps the message into a MessageData with viewers,
 * converted attachments, and a character-replaced body and subject. getKanaMessageObject fills a
 * MessageDataKana from the message and the signed-in user held by SessionManager. Most helpers
 * return null or a fixed default when the state does not match, so the same Kana fields carry
 * different content for new and reply messages. Dates and times come from the clock at call time,
 * in the user's region time zone.
 */
@file:JvmName("MessageRequestHelper")

package org.kp.mobile.messages.repository.remote.requestmodels

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.model.MessageAttachment
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.domain.models.user.Region
import org.kp.app.messages.MessageTextUtils

/**
 * Only REPLY yields a body and every other state gives null, so getKanaMessageObject puts reply
 * text in bodyText and leaves comments null.
 */
internal fun getReplyMessageBody(message: Message): String? = if (message.state == Message.State.REPLY) {
    MessageTextUtils.replaceCharacters(1002, message.messageBody)
} else null

/**
 * Mirror of getReplyMessageBody: only NEW fills comments, so a reply leaves it null.
 */
internal fun getNewMessageBody(message: Message): String? = if (message.state == Message.State.NEW) {
    MessageTextUtils.replaceCharacters(1002, message.messageBody)
} else null

/**
 * Returns name only when the states match; for example, state NEW with a REPLY message gives null.
 */
internal fun nameIfStateMatches(state: Message.State, name: String, message: Message): String? = if (message.state == state) {
    name
} else null

/**
 * contentID is also set to the file name. Order and count follow the source list, and an empty
 * list gives an empty ArrayList.
 */
internal fun List<MessageAttachment>.toSendAttachments(): ArrayList<SendMessageAttachments> {
    val sendAttachments: ArrayList<SendMessageAttachments> = ArrayList()
    forEach { attachment ->
        sendAttachments.add(
            SendMessageAttachments(
                name = attachment.fileName,
                contentID = attachment.fileName,
                mimeType = attachment.contentType
            )
        )
    }
    return sendAttachments
}

/**
 * Uses the time zone of the user's region rather than the device's, and Locale.US keeps the output
 * independent of the device locale.
 */
internal fun getDateSubmitted(kpSessionManager: SessionManager): String {
    val dateSubmittedInUsersTimeZone = Region.lookupByKpRegionCode(
        kpSessionManager.user.region
    ).timeZone
    return ZonedDateTime.now(dateSubmittedInUsersTimeZone.toZoneId())
        .format(DateTimeFormatter.ofPattern(DateTimeFormats.MonthDayYear.MM_DD_YY_DASH.text, Locale.US))
}

internal fun getTimeSubmitted(kpSessionManager: SessionManager): String {
    val timeSubmittedInUsersTimeZone = Region.lookupByKpRegionCode(
        kpSessionManager.user.region
    ).timeZone
    return ZonedDateTime.now(timeSubmittedInUsersTimeZone.toZoneId())
        .format(DateTimeFormatter.ofPattern(DateTimeFormats.Time.HH_MM_SS_A_Z.text, Locale.US))
}

/**
 * Any state other than REPLY, not only NEW, falls through to the new-message form name.
 */
internal fun getFormName(message: Message): String = if (message.state == Message.State.REPLY) "KP.KPOnline.Reply" else "NKPContactMbrSvcs"

internal fun getTransactionType(message: Message) = if (message.state == Message.State.REPLY) message.transactionType else "NKPContactMbrSvcs"

internal fun getRequestType(message: Message): String = if (message.state == Message.State.REPLY) {
    message.transactionType
} else "ContactMemberServicesRequest"

/**
 * The cast needs viewersRelIds to be an ArrayList at runtime, or it throws ClassCastException. The
 * body and subject pass different codes to replaceCharacters.
 */
internal fun getEpicMessageObject(message: Message): MessageData = MessageData(
    messageEpic = MessageEpicData(
        messageID = message.messageID,
        viewers = message.viewersRelIds as ArrayList<String?>,
        attachments = message.messageAttachments.toSendAttachments(),
        messageBody = MessageTextUtils.replaceCharacters(1001, message.messageBody),
        subjectLine = MessageTextUtils.replaceCharacters(1002, message.subject),
        toAddress = message.toAddress
    )
)

/**
 * The user's names always go to firstName and lastName. They also go to the userEntered pair only
 * for NEW and to the requestor pair only for REPLY. messageType reuses getFormName.
 */
internal fun getKanaMessageObject(message: Message, kpSessionManager: SessionManager): MessageDataKana = MessageDataKana(
    messageKana = MessageKanaData(
        subjectLine = message.subject,
        emailAddress = message.fromAddress,
        comments = getNewMessageBody(message = message),
        bodyText = getReplyMessageBody(message = message),
        dateSubmitted = getDateSubmitted(kpSessionManager = kpSessionManager),
        timeSubmitted = getTimeSubmitted(kpSessionManager = kpSessionManager),
        firstName = kpSessionManager.user.firstName,
        lastName = kpSessionManager.user.lastName,
        userEnteredFirstName = nameIfStateMatches(
            state = Message.State.NEW,
            name = kpSessionManager.user.firstName,
            message = message
        ),
        userEnteredLastName = nameIfStateMatches(
            state = Message.State.NEW,
            name = kpSessionManager.user.lastName,
            message = message
        ),
        requestorFName = nameIfStateMatches(
            state = Message.State.REPLY,
            name = kpSessionManager.user.firstName,
            message = message
        ),
        requestorLName = nameIfStateMatches(
            state = Message.State.REPLY,
            name = kpSessionManager.user.lastName,
            message = message
        ),
        formName = getFormName(message = message),
        source = "NKP",
        requestType = getRequestType(message = message),
        toAddress = message.toAddress,
        fromAddress = message.fromAddress,
        messageType = getFormName(message = message),
        transactionType = getTransactionType(message = message)
    )
)
