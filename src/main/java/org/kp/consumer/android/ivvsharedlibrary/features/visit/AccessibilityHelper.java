/*
 * Toggles whether call-screen controls are exposed to accessibility services. Each control is
 * looked up by id under a root view, and its importantForAccessibility value is set.
 * setAccessibilityForTabs works on the tab group as a whole, while setAccessibilityForVideoViews
 * applies YES or NO to eight controls one by one. Both methods do nothing for a null root. Both
 * skip any id that the current layout lacks, so they work with layouts that contain only some of
 * these views.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.visit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import org.kp.consumer.android.ivvsharedlibrary.R;
import org.webrtc.SurfaceViewRenderer;

public final class AccessibilityHelper {

    /**
     * Both methods are static, so callers can use them without this instance.
     */
    public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();

    /**
     * Disabling uses NO_HIDE_DESCENDANTS, which hides the radio buttons inside the group as well;
     * NO alone would hide only the group itself.
     */
    public static void setAccessibilityForTabs(View rootView, boolean enable) {
        RadioGroup tabs;
        if (enable) {
            if (rootView != null) {
                tabs = rootView.findViewById(R.id.tabs);
                if (tabs != null) {
                    tabs.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            }
        } else {
            if (rootView != null) {
                tabs = rootView.findViewById(R.id.tabs);
                if (tabs != null) {
                    tabs.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }

    public static void setAccessibilityForVideoViews(View rootView, boolean enable) {
        // Unlike the tabs method, NO here affects each view itself and not its children. For
        // example, enable=false gives IMPORTANT_FOR_ACCESSIBILITY_NO to every control below.
        int isAccessibilityEnable = enable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;

        ImageButton side_btn_switchCamera;
        // Every block repeats the null check on the root, so a null root makes each block a no-op
        // instead of throwing.
        if (rootView != null) {
            side_btn_switchCamera = rootView.findViewById(R.id.btn_switch_camera);
            if (side_btn_switchCamera != null) {
                side_btn_switchCamera.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        CheckBox side_btnVideo;
        if (rootView != null) {
            side_btnVideo = rootView.findViewById(R.id.video);
            if (side_btnVideo != null) {
                side_btnVideo.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        CheckBox btnMute;
        if (rootView != null) {
            btnMute = rootView.findViewById(R.id.audio);
            if (btnMute != null) {
                btnMute.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        ImageView audio_control_view;
        if (rootView != null) {
            audio_control_view = rootView.findViewById(R.id.audio_control);
            if (audio_control_view != null) {
                audio_control_view.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        ImageView btnEndCall;
        if (rootView != null) {
            btnEndCall = rootView.findViewById(R.id.callEnd);
            if (btnEndCall != null) {
                btnEndCall.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        // Video renderer surfaces are toggled the same way as the buttons, so they too drop out of
        // accessibility focus when disabled.
        SurfaceViewRenderer liveStreamView;
        if (rootView != null) {
            liveStreamView = rootView.findViewById(R.id.fullscreen_video_view);
            if (liveStreamView != null) {
                liveStreamView.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        Button btnLocalUserVisibility;
        if (rootView != null) {
            btnLocalUserVisibility = rootView.findViewById(R.id.btn_self_view_chevron);
            if (btnLocalUserVisibility != null) {
                btnLocalUserVisibility.setImportantForAccessibility(isAccessibilityEnable);
            }
        }

        // This is the last of the eight targets; a new control is toggled only if it gets its own
        // lookup block here.
        SurfaceViewRenderer pipVideoView;
        if (rootView != null) {
            pipVideoView = rootView.findViewById(R.id.pip_video_view);
            if (pipVideoView != null) {
                pipVideoView.setImportantForAccessibility(isAccessibilityEnable);
            }
        }
    }
}
