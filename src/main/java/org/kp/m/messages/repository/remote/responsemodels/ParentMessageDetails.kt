/*
 * Message detail model that Gson fills from JSON and that travels between Android components as a
 * Parcelable. writeToParcel flattens the fields in constructor order, and
 * ParentMessageDetailsCreator reads them back in that same order, because Kotlin evaluates
 * constructor arguments left to right. A field added, removed or moved on one side only shifts
 * every later value into the wrong slot.
 */
package org.kp.m.messages.repository.remote.responsemodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel.QuestionnaireDetails

data class ParentMessageDetails(
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("firstRead")
    private val firstRead: String? = null,
    @SerializedName("messageID")
    val messageID: String? = null,
    @SerializedName("messageType")
    private val messageType: String? = null,
    @SerializedName("transactionType")
    val transactionType: String? = null,
    @SerializedName("canReply")
    val canReply: Boolean? = null,
    @SerializedName("doctorName")
    val doctorName: String? = null,
    @SerializedName("recepient")
    val recepient: String? = null,
    @SerializedName("subject")
    private val subject: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("numberOfAttachments")
    private val numberOfAttachments: String? = null,
    @SerializedName("attachments")
    val attachments: MutableList<Attachments> = mutableListOf(),
    @SerializedName("tasks")
    private val tasks: MutableList<QuestionnaireDetails> = mutableListOf(),
    @SerializedName("viewers")
    val viewers: MutableList<Viewer> = mutableListOf(),
    @SerializedName("system")
    private val system: String? = null,
    @SerializedName("relId")
    private val relId: String? = null,
    @SerializedName("fromAddress")
    private val fromAddress: String? = null

) : Parcelable {

    companion object {
        /**
         * Exposed as a static field so the Android framework can find CREATOR when unparceling
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParentMessageDetails> = ParentMessageDetailsCreator()
    }

    class ParentMessageDetailsCreator : Parcelable.Creator<ParentMessageDetails> {
        /**
         * Each read consumes the next slot, so argument position decides what is read; the sixth
         * argument reads a presence int and, only when it is non-zero, a second int, so 0 gives
         * null, 1,1 gives true and 1,0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = ParentMessageDetails(
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), mutableListOf<Attachments>().apply {
                // Reads the count written by writeToParcel, then that many attachments; a count of
                // 0 leaves the list empty.
                repeat(parcel.readInt()) { add(Attachments.CREATOR.createFromParcel(parcel)) }
            },
            mutableListOf<QuestionnaireDetails>().apply {
                repeat(parcel.readInt()) {
                    // Tasks follow attachments in the parcel, matching the write order.
                    add(QuestionnaireDetails.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Viewer>().apply {
                // Viewers are the last list; the three trailing strings are system, relId and
                // fromAddress.
                repeat(parcel.readInt()) { add(Viewer.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<ParentMessageDetails?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created)
        parcel.writeString(firstRead)
        parcel.writeString(messageID)
        parcel.writeString(messageType)
        parcel.writeString(transactionType)
        // a presence flag, followed by the value when canReply is set
        if (canReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value goes in its own slot after the flag, which lets the reader tell null from
            // false.
            parcel.writeInt(if (canReply) 1 else 0)
        }
        parcel.writeString(doctorName)
        parcel.writeString(recepient)
        parcel.writeString(subject)
        parcel.writeString(body)
        parcel.writeString(numberOfAttachments)
        // Each list is prefixed by its size so the reader knows how many elements to rebuild; each
        // element's writeToParcel output must match what its CREATOR reads.
        parcel.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tasks.size)
        tasks.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(viewers.size)
        viewers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(system)
        parcel.writeString(relId)
        parcel.writeString(fromAddress)
    }
}
