/*
 * Shows fullscreen custom views, such as fullscreen video, by adding them over the activity's
 * content and setting the fullscreen window flag, then removing them and telling WebView when they
 * are hidden or replaced. It also reports window closes, and page titles that look like HTTP
 * errors, to the fragment's _manager.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * WebChromeClient for use with MyChart WebView
 * Shows fullscreen custom views, such as fullscreen video
 */
public class MyChartWebChromeClient extends FragmentWebChromeClient {
    /**
     * Same object as the base class fragment, kept with its concrete type so _manager can be
     * reached.
     */
    private MyChartWebViewFragment fragment;

    /**
     * Creates a new MyChartWebChromeClient
     *
     * @param webFragment the fragment that hosts the WebView.
     */
    public MyChartWebChromeClient(final MyChartWebViewFragment webFragment) {
        super(webFragment);
        fragment = webFragment;
    }

    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        // A new ARGB_8888 bitmap starts fully transparent, so a blank 50x50 poster is shown
        // instead of WebView's default one.
        return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onHideCustomView() {
        // Does nothing when no view is shown or the fragment has no activity.
        if (customView != null && fragment.getActivity() != null) {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((ViewGroup) customView.getParent()).removeView(customView);
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        }

    }

    @Override
    public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {
        // A view already shown is removed and its callback notified first, so at most one custom
        // view is attached at a time.
        if (customView != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        }
        Activity activity = fragment.getActivity();
        // Without an activity the new view is not shown and its callback is not stored.
        if (activity == null) { return; }

        customViewCallback = callback;
        customView = view;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow()
                .addContentView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        fragment._manager.onCloseWindow(fragment);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);

        // A 4xx or 5xx code must be bounded by non-digits or the title's ends: "Error 404" and
        // "503" match, "14045" does not since digits surround 404, and "Page 200" does not.
        if (title.matches("(^|.*\\D)[45]\\d\\d(\\D.*|$)") || title.equalsIgnoreCase("Service Unavailable")) {
            fragment._manager.onHttpError(fragment);
        }
    }

}
