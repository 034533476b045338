package epic.mychart.android.library.location

import android.content.Context
import com.brivitra.patientengagement.core.utilities.CryptoUtils
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils2
import epic.mychart.android.library.location.models.AppointmentArrivalEventTracker

/**
 * Keeps the arrival event tracker of each organization (its pending audit events), encrypted, in
 * the app's private preferences.
 */
internal class ArrivalEventStorage private constructor() {

    fun saveTracker(context: Context, orgId: String, encryptedTracker: String?) {
        prefs(context).edit().putString(key(orgId), encryptedTracker).apply()
    }

    /** The stored tracker of the organization, or null when none is stored or it can't be read. */
    fun loadTracker(context: Context, orgId: String): AppointmentArrivalEventTracker? {
        val encrypted = prefs(context).getString(key(orgId), null) ?: return null
        return try {
            val json = CryptoUtils.decrypt(encrypted)
            if (StringUtils2.isNullOrEmpty(json)) null else GsonUtil.getGson().fromJson(json, AppointmentArrivalEventTracker::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun key(orgId: String) = "tracker-$orgId"

    companion object {
        private const val PREFS_NAME = "epic.mychart.android.library.location.ArrivalEventStorage"
        private val instance = ArrivalEventStorage()

        @JvmStatic
        fun getInstance(): ArrivalEventStorage = instance
    }
}
