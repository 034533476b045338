/*
 * Keeps a visit screen's audio-output picker and its audio control button in step with an
 * AppAudioManager. showAudioContentLayout opens the picker panel, announces it and moves focus to
 * it, and switches accessibility off for the other video views and tabs through
 * AccessibilityHelper. It then refreshes the panel through updateAudioChangeContent, which shows
 * one row per available device and a check mark on the current one. updateAudioControlIcon sets
 * the button's drawable for a given device. The object holds no state, so every call reads the
 * manager again.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.visit

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.util.AppAudioManager

object AudioControlsUpdater {
    /**
     * Rows for devices the manager does not report are set to GONE, so they take no space in the
     * list. EARPIECE and NONE have no row here. The device list is fetched again for each of the
     * three checks.
     */
    fun updateAvailableDeviceViews(audioContentView: View, appAudioManager: AppAudioManager) {
        if (appAudioManager.getAudiDevices().contains(AppAudioManager.AudioDevice.BLUETOOTH)) {
            audioContentView.findViewById<LinearLayout>(R.id.bluetooth_audio).visibility = View.VISIBLE
        } else {
            audioContentView.findViewById<LinearLayout>(R.id.bluetooth_audio).visibility = View.GONE
        }
        if (appAudioManager.getAudiDevices().contains(AppAudioManager.AudioDevice.SPEAKER_PHONE)) {
            audioContentView.findViewById<LinearLayout>(R.id.speaker_audio).visibility = View.VISIBLE
        } else {
            audioContentView.findViewById<LinearLayout>(R.id.speaker_audio).visibility = View.GONE
        }
        if (appAudioManager.getAudiDevices().contains(AppAudioManager.AudioDevice.WIRED_HEADSET)) {
            audioContentView.findViewById<LinearLayout>(R.id.wired_headset_audio).visibility = View.VISIBLE
        } else {
            audioContentView.findViewById<LinearLayout>(R.id.wired_headset_audio).visibility = View.GONE
        }
    }

    /**
     * Check marks use INVISIBLE rather than GONE, so the row layout does not shift when the
     * selection moves. At most one check is visible. If the current device is EARPIECE or NONE,
     * all three stay hidden.
     */
    fun updateCurrentDeviceChecks(audioContentView: View, appAudioManager: AppAudioManager) {
        if (appAudioManager.getCurrentAudioDevice() == AppAudioManager.AudioDevice.BLUETOOTH) {
            audioContentView.findViewById<AppCompatImageView>(R.id.bluetooth_check).visibility = View.VISIBLE
        } else {
            audioContentView.findViewById<AppCompatImageView>(R.id.bluetooth_check).visibility = View.INVISIBLE
        }

        if (appAudioManager.getCurrentAudioDevice() == AppAudioManager.AudioDevice.SPEAKER_PHONE) {
            audioContentView.findViewById<AppCompatImageView>(R.id.speaker_check).visibility = View.VISIBLE
        } else {
            audioContentView.findViewById<AppCompatImageView>(R.id.speaker_check).visibility = View.INVISIBLE
        }

        if (appAudioManager.getCurrentAudioDevice() == AppAudioManager.AudioDevice.WIRED_HEADSET) {
            audioContentView.findViewById<AppCompatImageView>(R.id.wired_headset_check).visibility = View.VISIBLE
        } else {
            audioContentView.findViewById<AppCompatImageView>(R.id.wired_headset_check).visibility = View.INVISIBLE
        }
    }

    /**
     * Does nothing when videoControlsView is null. The panel is made visible before the
     * announcement and focus request, and its contents are refreshed from the manager each time it
     * opens.
     */
    fun showAudioContentLayout(
        videoControlsView: View?,
        resources: Resources,
        appAudioManager: AppAudioManager,
    ) {
        videoControlsView?.run {
            findViewById<View?>(R.id.audio_content_layout)?.apply {
                visibility = View.VISIBLE
                announceForAccessibility(resources.getString(R.string.kp_select_audio))
            }
            // The panel is looked up a second time here only to request focus. A missing panel is
            // skipped through the safe call.
            findViewById<View?>(R.id.audio_content_layout)?.apply {
                requestFocus()
            }
            val audioIcon = findViewById<ImageView?>(R.id.audio_control)
            AccessibilityHelper.setAccessibilityForVideoViews(
                videoControlsView,
                false,
            )
            AccessibilityHelper.setAccessibilityForTabs(videoControlsView, false)
            // Fills the rows and check marks from the manager's current state before the top bar
            // is hidden from accessibility.
            updateAudioChangeContent(videoControlsView, appAudioManager)
            findViewById<AppBarLayout>(R.id.video_topbar_layout).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    /**
     * Can be called again after a device change to refresh an open panel without reopening it. A
     * null view is ignored.
     */
    fun updateAudioChangeContent(videoControlsView: View?, appAudioManager: AppAudioManager) {
        videoControlsView?.run {
            updateAvailableDeviceViews(this, appAudioManager)
            updateCurrentDeviceChecks(this, appAudioManager)
        }
    }

    /**
     * The when covers every enum value plus null. WIRED_HEADSET and EARPIECE share the headphones
     * icon. NONE and null fall back to the speaker icon, the same one SPEAKER_PHONE uses. A null
     * theme is passed to getDrawable.
     */
    fun updateAudioControlIcon(
        videoControlsView: View?,
        resources: Resources,
        audioDevice: AppAudioManager.AudioDevice?,
    ) {
        videoControlsView?.run {
            when (audioDevice) {
                AppAudioManager.AudioDevice.BLUETOOTH ->
                    findViewById<ImageView>(R.id.audio_control).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.controls_button_audio_bluetooth,
                            null,
                        ),
                    )

                AppAudioManager.AudioDevice.SPEAKER_PHONE ->
                    findViewById<ImageView>(R.id.audio_control).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.controls_button_audio_speaker,
                            null,
                        ),
                    )

                // The earpiece has no icon of its own, so it is shown with the headphones
                // drawable.
                AppAudioManager.AudioDevice.WIRED_HEADSET, AppAudioManager.AudioDevice.EARPIECE ->
                    findViewById<ImageView>(R.id.audio_control).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.controls_button_audio_headphones,
                            null,
                        ),
                    )

                // With no device known, the button shows the speaker drawable, so a null device
                // still leaves an icon in place.
                AppAudioManager.AudioDevice.NONE, null ->
                    findViewById<ImageView>(R.id.audio_control).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.controls_button_audio_speaker,
                            null,
                        ),
                    )
            }
        }
    }
}
