/*
 * Records what a scheduling web view reports: whether something was just scheduled, the mode, and
 * the number of appointments. fromParameters builds it from web-app parameters, toHashMap turns it
 * back into a string map under the same keys, and the CREATOR field lets it travel between Android
 * components as a Parcelable.
 */
package epic.mychart.android.library.appointments.Models

import android.os.Parcel
import android.os.Parcelable
import epic.mychart.android.library.webapp.Parameter

data class JustScheduledDetails(
    var justScheduled: Boolean = false,
    var mode: ScheduleWebViewMode = ScheduleWebViewMode.Unknown,
    var numAppts: Int = 0
) : Parcelable {
    companion object {
        fun fromParameters(parameters: List<Parameter>): JustScheduledDetails {
            return JustScheduledDetails().also { jsDetails ->
                parameters.forEach { parameter ->
                    when {
                        // Names match case-insensitively, and unknown names are skipped. A
                        // repeated name overwrites the earlier value. toBoolean gives true only
                        // for "true" in any case; every other value gives false.
                        parameter.name.equals("justScheduledBoolean", ignoreCase = true) -> jsDetails.justScheduled = parameter.value.toBoolean()
                        parameter.name.equals("justScheduledMode", ignoreCase = true) -> jsDetails.mode = ScheduleWebViewMode.fromValue(parameter.value)
                        // toInt throws on a non-numeric value such as "two", and that ends the
                        // whole parse.
                        parameter.name.equals("justScheduledNumAppts", ignoreCase = true) -> jsDetails.numAppts = parameter.value.toInt()
                    }
                }
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = JustScheduledDetailsCreator()

        class JustScheduledDetailsCreator: Parcelable.Creator<JustScheduledDetails> {
            override fun createFromParcel(parcel: Parcel): JustScheduledDetails {
                // Values are read in the order writeToParcel writes them: an int flag where
                // non-zero means true, the mode's name, then the count. valueOf throws if the name
                // matches no constant.
                return JustScheduledDetails(
                    parcel.readInt() != 0,
                    ScheduleWebViewMode.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<JustScheduledDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class ScheduleWebViewMode(value: Int) {
        Unknown(0),
        Schedule(1),
        Reschedule(2),
        ApptRequest(3);

        companion object {
            fun fromValue(value: String?): ScheduleWebViewMode {
                // A null or unrecognised value, such as "4", falls back to Unknown.
                return when (value) {
                    "1" -> Schedule
                    "2" -> Reschedule
                    "3" -> ApptRequest
                    else -> Unknown
                }
            }
        }
    }

    fun toHashMap(): HashMap<String, String> {
        return hashMapOf<String, String>().also {
            it["justScheduledBoolean"] = this.justScheduled.toString()
            // The ordinal is written, and fromValue reads it back correctly only because each
            // constant's position equals its number (for example, Reschedule is ordinal 2 and
            // "2"). Reordering the constants would break this round trip.
            it["justScheduledMode"] = this.mode.ordinal.toString()
            it["justScheduledNumAppts"] = this.numAppts.toString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (justScheduled) 1 else 0)
            writeString(mode.name)
            writeInt(numAppts)
        }
    }
}
