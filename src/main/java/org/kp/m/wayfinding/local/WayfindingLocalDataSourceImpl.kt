/*
 * Supplies wayfinding screen content and stores the text-to-speech button state. At construction
 * it reads the bundled aem_content raw resource and parses it with Gson into an AemContent, which
 * serves as the fallback. Each content request reads the AEM content saved in preferences. Section
 * by section, it uses the saved wayfinding section only when its validators accept it, and
 * otherwise the bundled one. The result is wrapped in DataResult.Success inside Single.just, and a
 * section missing from both sources comes out as a null field.
 */
package org.kp.m.wayfinding.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.core.R
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.AlertValidator
import org.kp.mobile.core.aem.ErrorActionValidator
import org.kp.mobile.core.aem.FeedbackResponseValidator
import org.kp.mobile.core.aem.FeedbackValidator
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.NavBarResponseValidator
import org.kp.mobile.core.aem.PermissionDialogValidator
import org.kp.mobile.core.aem.ShareFeedbackResponseValidator
import org.kp.mobile.core.aem.TitleMessageValidator
import org.kp.mobile.core.aem.WayfindingContent

class WayfindingLocalDataSourceImpl(
    gson: Gson,
    context: Context,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val sharedPreferences: SharedPreferences
) : WayfindingLocalDataSource {
    /**
     * Reading happens once, eagerly, in the initializer on whatever thread constructs the object;
     * use closes the reader even if reading fails.
     */
    private val apiContentString =
        context.resources
            .openRawResource(R.raw.aem_content).bufferedReader()
            .use { it.readText() }
    /**
     * Parsed once and reused by every getWayfindingContent call.
     */
    private val aemContent =
        gson.fromJson(apiContentString, AemContent::class.java)

    override fun getWayfindingContent(): Single<DataResult<WayfindingContent>> {
        // Saved content is read fresh on each call, so newer saved content takes effect without
        // rebuilding this object.
        val savedAemContent = localAemContentPreferenceRepo.getContentFromSharedPreferences()
        val savedWayFindingContent = savedAemContent.wayfinding
        // This is the bundled fallback section. If accessing it throws IllegalAccessException, the
        // fallback is null and every fallback field below becomes null too.
        val stackTraceContent = try {
            aemContent.wayfinding
        } catch (e: IllegalAccessException) {
            null
        }

        return Single.just(
            DataResult.Success(
                if (savedWayFindingContent == null) {
                    WayfindingContent(
                        wayfindingFeedbackContent = stackTraceContent?.wayfindingFeedbackContent,
                        wayfindingErrorContent = stackTraceContent?.wayfindingErrorContent,
                        wayfindingNavbarContent = stackTraceContent?.wayfindingNavbarContent,
                        wayfindingAppEntryPermissionContent = stackTraceContent?.wayfindingAppEntryPermissionContent,
                        calibrationContent = stackTraceContent?.calibrationContent
                    )
                } else {
                    // Each saved section is used only if valid, otherwise the bundled one is used
                    WayfindingContent(
                        wayfindingFeedbackContent =
                        if (ShareFeedbackResponseValidator.isValidResponse(savedWayFindingContent.wayfindingFeedbackContent?.feedbackContent)
                            && AlertValidator.isValidResponse(savedWayFindingContent.wayfindingFeedbackContent?.endNavigationContent)
                            && FeedbackValidator.isValidResponse(savedWayFindingContent.wayfindingFeedbackContent?.bottomDrawerFeedback)
                            && FeedbackResponseValidator.isValidResponse(savedWayFindingContent.wayfindingFeedbackContent?.destinationArrivedPopupContent)
                        ) {
                            // Feedback content comes from the saved copy only if all four of its
                            // parts pass. For example, a valid share-feedback and alert but an
                            // invalid bottom drawer sends the whole feedback section back to the
                            // bundled one.
                            savedWayFindingContent.wayfindingFeedbackContent
                        } else {
                            stackTraceContent?.wayfindingFeedbackContent
                        },
                        wayfindingErrorContent = if (ErrorActionValidator.isValidResponse(savedWayFindingContent.wayfindingErrorContent
                            ))
                            savedWayFindingContent.wayfindingErrorContent else stackTraceContent?.wayfindingErrorContent,
                        wayfindingNavbarContent = if (NavBarResponseValidator.isValidResponse(savedWayFindingContent.wayfindingNavbarContent
                            )
                        )
                            savedWayFindingContent.wayfindingNavbarContent else stackTraceContent?.wayfindingNavbarContent,
                        wayfindingAppEntryPermissionContent =
                        if (PermissionDialogValidator.isValidResponse(savedWayFindingContent.wayfindingAppEntryPermissionContent?.locationAndBluetoothPermission)
                            && PermissionDialogValidator.isValidResponse(savedWayFindingContent.wayfindingAppEntryPermissionContent?.bluetoothPermission)
                            && PermissionDialogValidator.isValidResponse(savedWayFindingContent.wayfindingAppEntryPermissionContent?.enableLocationPermission)
                            && PermissionDialogValidator.isValidResponse(savedWayFindingContent.wayfindingAppEntryPermissionContent?.locationPermissionRevokedAndroid)
                            && PermissionDialogValidator.isValidResponse(savedWayFindingContent.wayfindingAppEntryPermissionContent?.bluetoothPermissionRevoked)
                        ) {
                            // All five permission dialogs must pass for the saved permission
                            // section to be used, so one failing dialog discards the other four
                            // saved ones.
                            savedWayFindingContent.wayfindingAppEntryPermissionContent
                        } else {
                            stackTraceContent?.wayfindingAppEntryPermissionContent
                        },
                        calibrationContent = if (TitleMessageValidator.isValidResponse(savedWayFindingContent.calibrationContent)) {
                            // Calibration, like the error and navbar sections above, needs only
                            // one validator to pass.
                            savedWayFindingContent.calibrationContent
                        } else {
                            stackTraceContent?.calibrationContent
                        }
                    )
                })
        )
    }

    /**
     * apply commits the change in memory at once and writes it to disk asynchronously.
     */
    override fun saveTTSButtonState(state: Boolean) {
        sharedPreferences.edit().putBoolean(TTS_BUTTON_STATE,state).apply()
    }

    companion object {
        /**
         * Preference key for the TTS button state; changing it makes previously saved values
         * unreachable.
         */
        const val TTS_BUTTON_STATE = "org.kp.m.wayfinding.local.TTS.ButtonState"
    }
}
