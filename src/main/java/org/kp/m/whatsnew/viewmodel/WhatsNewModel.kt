/*
 * Bundles every feature of a release with a version string and the shared button and legal copy,
 * and flattens the whole tree into one Parcel stream. Each nested model writes and reads its own
 * fields in place, so the stream must be read back in exactly the order it was written.
 */
package org.kp.m.whatsnew.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class WhatsNewModel(
    val whatsNewFeatures: List<WhatsNewFeatureModel>,
    val version: String,
    val whatsNewViewCopyModel: WhatsNewViewCopyModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the count, then each feature's four strings, then version, then the copy
        // model's five strings. For two features that is one int and fourteen strings.
        parcel.writeInt(whatsNewFeatures.size)
        whatsNewFeatures.forEach { feature -> feature.writeToParcel(parcel, flags) }
        parcel.writeString(version)
        whatsNewViewCopyModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WhatsNewModel> {
        override fun createFromParcel(parcel: Parcel): WhatsNewModel {
            // Features are written as a count followed by each feature, without per-item markers
            val size = parcel.readInt()
            val features = ArrayList<WhatsNewFeatureModel>(size)
            repeat(size) {
                features.add(WhatsNewFeatureModel.CREATOR.createFromParcel(parcel))
            }
            // Reading version is only correct once exactly size features have been consumed;
            // otherwise it lands on a feature field.
            val version = parcel.readString()!!
            val copyModel = WhatsNewViewCopyModel.CREATOR.createFromParcel(parcel)
            return WhatsNewModel(features, version, copyModel)
        }

        override fun newArray(size: Int): Array<WhatsNewModel?> {
            return arrayOfNulls(size)
        }
    }
}
