/*
 * A vertical card built in code from a title TextView and a description TextView. setupContext
 * fills both from a VideoResponse and keeps that response. A tap calls playVideo, which creates an
 * EmbeddedVideoFragment for the kept video URL and launches it through the ComponentHost with the
 * INFORMATION_POPOVER navigation type. A tap does nothing until both a host and a response with a
 * non-blank URL have been given.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * A card with a video's title and description; tapping it plays the video in the host.
 */
public class VideoCardView extends LinearLayout {

    private final TextView titleView;
    private final TextView descriptionView;
    @Nullable
    private ComponentHost componentHost;
    @Nullable
    private VideoResponse video;

    public VideoCardView(Context context) {
        this(context, null);
    }

    public VideoCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        addView(titleView);
        addView(descriptionView);
        // Set once here; playVideo reads the host and the video at tap time, so later calls to
        // setupContext or setComponentHost take effect without setting the listener again.
        setOnClickListener(this::playVideo);
    }

    public void setComponentHost(@Nullable ComponentHost componentHost) {
        this.componentHost = componentHost;
    }

    /**
     * Shows the video of the response.
     *
     * @return whether the response has a video to show
     */
    public boolean setupContext(@Nullable VideoResponse response) {
        // The response is stored before it is checked, so after a call with no usable URL a tap
        // does nothing.
        video = response;
        if (response == null || StringUtils2.isNullOrWhiteSpace(response.getVideoURL())) {
            return false;
        }
        String title = response.getDisplayName();
        // The display name is used when it is not blank; otherwise the video name is shown.
        titleView.setText(StringUtils2.isNullOrWhiteSpace(title) ? response.getVideoName() : title);
        descriptionView.setText(response.getDescription());
        // A blank description is hidden with GONE so it takes no space under the title.
        descriptionView.setVisibility(StringUtils2.isNullOrWhiteSpace(response.getDescription()) ? GONE : VISIBLE);
        return true;
    }

    private void playVideo(View view) {
        // Returns quietly when any part needed to launch is missing.
        if (componentHost == null || video == null || StringUtils2.isNullOrWhiteSpace(video.getVideoURL())) {
            return;
        }
        Fragment fragment = EmbeddedVideoFragment.getInstance(video.getVideoURL());
        componentHost.launchComponentFragment(fragment, NavigationType.INFORMATION_POPOVER);
    }
}
