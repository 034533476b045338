/*
 * Picks the "What's New" entry that matches the app version saved in SharedPreferences, and passes
 * the remote fetch straight through to the data source. getAppVersion turns the stored version
 * string into the key format used by the content list.
 */
package org.kp.m.whatsnew.usecase

import android.content.SharedPreferences
import io.reactivex.Single
import org.kp.m.whatsnew.repository.remote.WhatsNewRemoteDataSource
import org.kp.m.whatsnew.repository.remote.model.WhatsNew
import org.kp.m.whatsnew.repository.remote.model.WhatsNewContent
import org.kp.mobile.core.DataResult

class WhatsNewUseCaseImpl(
    private val whatsNewRemoteRepository: WhatsNewRemoteDataSource,
    private val sharedPreferences: SharedPreferences
) : WhatsNewUseCase {

    override fun getWhatsNewContentForCurrentVersion(whatsNew: WhatsNew): WhatsNewContent {
        val currentVersion = getAppVersion()
        // `first` throws NoSuchElementException when no entry matches. For a stored "5.3.0",
        // currentVersion is "5.3", so an entry "5.3" or "5.3.X" matches. For "5.3.2",
        // currentVersion is "5.3.X".
        return whatsNew.whatsNewContentList.first {
            it.version == currentVersion || it.version == "$currentVersion.X"
        }
    }

    override fun getWhatsNewUpdates(): Single<DataResult<WhatsNew>> {
        return whatsNewRemoteRepository.getWhatsNewUpdates()
    }

    /**
     * The default is "", so a missing key gives an empty string, not null. getAppVersion handles
     * both cases.
     */
    private fun readStoredAppVersion(): String? = sharedPreferences.getString(
        "settings.push.app.version.name",
        ""
    )

    // Maps the stored version to the key used in the content list:
    // a trailing ".0" is dropped, any other single-digit last part becomes ".X".
    fun getAppVersion(): String {
        val currentVersion = readStoredAppVersion()

        if (currentVersion.isNullOrEmpty()) {
            return "" // No stored version
        }
        val indexOfLastDecimal = currentVersion.lastIndexOf(".")
        // Looks only at the last two characters. For "5.3.0" → "5.3"; for "5.3.2" → "5.3.X"; for
        // "5.3.12" → ".12" is longer, so the string stays "5.3.12".
        val lastTwoChars = currentVersion.takeLast(2)
        return when {
            lastTwoChars == ".0" -> currentVersion.substring(0, indexOfLastDecimal)
            lastTwoChars.startsWith(".") -> currentVersion.substring(0, indexOfLastDecimal) + ".X"
            else -> currentVersion // Additional digits, no change.
        }
    }
}
