/*
 * Plays a video by loading an HTML iframe pointing at the given URL into a WebView shown in a
 * dialog. getInstance stores the URL in the arguments bundle, and onCreateView reads it back,
 * wires the WebView clients, sizes the player for the current orientation and loads the HTML. When
 * the page asks for fullscreen, the chrome client adds the page's custom view over the root layout
 * and hides the card, swapping the window background to black until the view is removed. The
 * application idle timer is stopped while the fragment is resumed and restarted when it pauses.
 */
package com.brivitra.patientengagement.core.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

public class EmbeddedVideoFragment extends DialogFragment {

    /**
     * Set only by getArgs; loadVideoHtml calls contains on it, so the fragment must be built
     * through getInstance with a non-null URL.
     */
    private String videoUrl;
    private CardView videoContainer;
    private WebView videoWebView;
    private RelativeLayout rootLayout;
    /**
     * Background saved by addCustomView before it switches the window to black, and put back by
     * removeCustomView.
     */
    private Drawable windowBackground;

    /**
     * Returns an instance of this fragment with the args to play the specified video.
     * @param videoUrl The URL to the video to be played
     * @return An instance of this fragment with the arguments set.
     */
    public static EmbeddedVideoFragment getInstance(String videoUrl) {
        EmbeddedVideoFragment videoFragment = new EmbeddedVideoFragment();
        videoFragment.setArguments(createArguments(videoUrl));
        return videoFragment;
    }

    private static Bundle createArguments(String videoUrl) {
        Bundle args = new Bundle();
        // This key must match the one read in getArgs.
        args.putString("Video_VideoURL", videoUrl);
        return args;
    }

    /**
     * Method to retrieve the args passed to this fragment instance
     */
    public final void getArgs() {
        Bundle args = getArguments();
        if (args != null) {
            videoUrl = args.getString("Video_VideoURL");
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the URL
     * survives recreation through the arguments bundle, not through a constructor.
     */
    public EmbeddedVideoFragment() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player size depends on orientation and display metrics, so it is recomputed after
        // rotation.
        resizeVideoView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.wp_embedded_video_fragment, container, false);

        // Must run before loadVideoHtml, which builds the iframe from videoUrl.
        getArgs();

        videoContainer = rootLayout.findViewById(R.id.wp_embedded_video_container);
        videoWebView = rootLayout.findViewById(R.id.wp_embedded_video_player);
        final CoreButton closeButton = rootLayout.findViewById(R.id.wp_video_close_button);

        // Need to enable JS to use the embedded video player
        videoWebView.getSettings().setJavaScriptEnabled(true);

        videoWebView.setWebChromeClient(new WebChromeClient(){
            // Kept so onHideCustomView can remove the same view; the null check there covers a
            // hide with no earlier show.
            View _customView;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                _customView = view;
                enterFullscreen(_customView);
                videoContainer.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                if (_customView == null) {
                    return;
                }

                exitFullscreen(_customView);
                videoContainer.setVisibility(View.VISIBLE);
            }
        });

        videoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                // The player and close button stay hidden while the page loads and reappear in
                // onPageFinished.
                videoWebView.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                videoWebView.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }

        });

        closeButton.setText(getResources().getString(R.string.wp_generic_ok));
        closeButton.setOnClickListener(this::onCloseClicked);

        // The WebView is sized before loading so the iframe's 100% width and height fill the final
        // size.
        resizeVideoView();
        loadVideoHtml();

        return rootLayout;
    }

    /**
     * Loads an HTML iframe that plays the video
     */
    private void loadVideoHtml() {
        if (videoWebView == null) {
            return;
        }

        String url;
        // Picks the separator for the parameters appended below: a URL with no query gets "?",
        // while one like "x?a=1" gets "&", giving "x?a=1&w=100%&h=100%&cc_load_policy=1".
        if (videoUrl.contains("?")) {
            url = videoUrl + "&";
        } else {
            url = videoUrl + "?";
        }

        // Keep the URL from closing the src attribute early
        url = url.replace("\"", "%22");

        String html = "<body style=\"margin: 0; padding: 0\">" +
                "<iframe width=\"100%\" height=\"100%\" src=\"" + url + "w=100%&h=100%&cc_load_policy=1\"" +
                " frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>" +
                "</body>";
        videoWebView.loadData(html, "text/html", "utf-8");

        // setInitialScale takes a percentage, so the page starts at three times its normal scale.
        videoWebView.setInitialScale(300);
    }

    /**
     * Called whenever the dialog's close button is clicked.
     * Closes the dialog fragment.
     */
    protected void onCloseClicked(View view) {
        // The enter and exit tracking calls are paired in try/finally so exit runs even if
        // dismissing throws.
        Callback.onClick_enter(view);
        try {
            dismissFragment(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    private void dismissFragment(View view) {
        EmbeddedVideoFragment.this.dismiss();
    }

    private void removeCustomView(View view) {
        // Reverses addCustomView: hides and detaches the fullscreen view, then restores the saved
        // window background.
        view.setVisibility(View.GONE);
        rootLayout.removeView(view);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(windowBackground);
        }
    }

    private void addCustomView(View view) {
        // Use an opaque black background while viewing the video
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The decor view's background is saved first so removeCustomView can restore it after
            // the black fullscreen background.
            windowBackground = dialog.getWindow().getDecorView().getBackground();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }

        rootLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        view.setVisibility(View.VISIBLE);
        // Moves the fullscreen view to the end of the child list so it draws above the video card.
        rootLayout.bringChildToFront(view);
    }

    /**
     * Resizes the video view to meet the dimension requirements based on the phone's current orientation
     */
    private void resizeVideoView() {
        if (videoWebView == null) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width;
        int height;

        // The shorter side fits a 16:9 video within 75% of the screen, but is never below the minimum size
        final int minVideoSize = 180;
        final double videoWidthScaleFactor = 0.75;
        final double videoHeightScaleFactor = 0.75;
        final double videoAspectRatio = (double) 9 / (double) 16;
        // Example in portrait on a 1080x1920 display: min(1080*0.75, 1920*0.75*9/16) gives 810 for
        // the width and 1440 for the height. In landscape on 1920x1080, the height is min(1440,
        // 455.6), cast to 455, and the width is 455*16/9, cast to 808. All values are raw pixels.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) Math.min(displayMetrics.widthPixels * videoWidthScaleFactor,
                    displayMetrics.heightPixels * videoHeightScaleFactor * videoAspectRatio);
            // The 180 floor is applied before the other side is derived, so the 16:9 ratio holds
            // even at the minimum.
            width = Math.max(width, minVideoSize);
            height = (int) (width * ((double) 16 / (double) 9));
        } else {
            height = (int) Math.min(displayMetrics.widthPixels * videoWidthScaleFactor,
                    displayMetrics.heightPixels * videoHeightScaleFactor * videoAspectRatio);
            height = Math.max(height, minVideoSize);
            width = (int) (height * ((double) 16 / (double) 9));

        }

        // The WebView's existing layout params from inflation are changed in place and set again
        // so the new size takes effect.
        ViewGroup.LayoutParams params = videoWebView.getLayoutParams();
        params.height = height;
        params.width = width;
        videoWebView.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Prevent the application from timing out while this dialog is showing
        ApplicationComponent application =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (application != null) {
            application.stopIdleTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        ApplicationComponent application =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (application != null) {
            application.startIdleTimer();
        }
    }

    /**
     * Called from onShowCustomView; the card is hidden after the custom view has been added.
     */
    private void enterFullscreen(View view) {
        addCustomView(view);
    }

    /**
     * Called from onHideCustomView before the card is made visible again.
     */
    private void exitFullscreen(View view) {
        removeCustomView(view);
    }

}
