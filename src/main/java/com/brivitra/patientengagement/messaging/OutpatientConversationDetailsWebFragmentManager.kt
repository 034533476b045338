/*
 * Configures the conversation details web screen: the mode is fixed to DETAILS by the base class,
 * and a message type is stored next to it in the argument bundle and read back in setArgs.
 */
package com.brivitra.patientengagement.messaging

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class OutpatientConversationDetailsWebFragmentManager(var messageType: MessageType? = null): OutpatientConversationWebViewFragmentManager(MessagingMode.DETAILS) {
    override fun launchesH2GContextLocally(): Boolean {
        // Only a CONVERSATION launches the context locally; LEGACY_MESSAGE and a null type do not.
        return messageType == MessageType.CONVERSATION
    }

    companion object {
        internal const val MESSAGE_TYPE_KEY = "KEY_MESSAGE_TYPE"
    }

    enum class MessageType constructor(val value: Int): Parcelable {
        CONVERSATION(0),
        LEGACY_MESSAGE(1);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        companion object CREATOR: Parcelable.Creator<MessageType> {
            override fun createFromParcel(source: Parcel): MessageType {
                val typeInt = source.readInt()
                // The int written by writeToParcel is matched back to its constant; an unknown int
                // makes first throw.
                return values().first { it.value == typeInt }
            }

            override fun newArray(size: Int): Array<MessageType?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        getArgs().putParcelable(MESSAGE_TYPE_KEY, messageType)
    }

    override fun setArgs(args: Bundle?) {
        super.setArgs(args)
        messageType = args?.getParcelable(MESSAGE_TYPE_KEY) ?: messageType
    }
}
