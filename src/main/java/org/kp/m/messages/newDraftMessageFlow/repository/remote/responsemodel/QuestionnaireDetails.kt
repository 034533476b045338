/*
 * Holds a questionnaire summary that Gson parses and that is passed between Android components as
 * a hand-written Parcelable. writeToParcel and createFromParcel must use the same order: three
 * strings, then the status encoding.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionnaireDetails(
    @SerializedName("task")
    val task: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("questionnaireType")
    val questionnaireType: String? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(task)
            writeString(name)
            writeString(questionnaireType)
            // Nullable Boolean is written as a presence flag followed by the value
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (status) 1 else 0)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<QuestionnaireDetails> {
        /**
         * Reads fields in the order they were written. Only a nonzero presence flag leads to a
         * second readInt, so a null status comes back as null, and the pair 1, 0 comes back as
         * false.
         */
        override fun createFromParcel(parcel: Parcel): QuestionnaireDetails =
            with(parcel) { QuestionnaireDetails(readString(), readString(), readString(), if (readInt() == 0) null else readInt() != 0) }

        override fun newArray(size: Int): Array<QuestionnaireDetails?> = arrayOfNulls(size)
    }
}
