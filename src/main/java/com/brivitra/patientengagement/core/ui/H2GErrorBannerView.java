/*
 * A banner view that reports errors, passes taps on its body and on its dismiss icon to an
 * ErrorBannerListener, and chooses between two text presentations after layout. It inflates its
 * own layout into itself and keeps references to the child views that other methods change later.
 * setBannerText writes the same text into a normal TextView and into a large-font container with a
 * tap-for-details line. A layout callback then shows only one of the two. Until setListener is
 * called, taps do nothing.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

/**
 * An error banner that is displayed whenever errors occur contacting a community
 */

public class H2GErrorBannerView extends FrameLayout {

    private View bannerView;
    private LinearLayout largeFontContainer;
    private ImageView warningImage;
    private ImageView dismissButton;
    private TextView bannerText;
    private TextView bannerTextLargeFont;
    private TextView tapForDetailText;
    private ErrorBannerListener listener;
    /**
     * Kept so that a later setBannerText call can unregister the callback it added before.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public H2GErrorBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public H2GErrorBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added with MATCH_PARENT, so the banner fills this
        // FrameLayout; the cast needs the layout root to be a FrameLayout.
        bannerView = (FrameLayout) inflater.inflate(R.layout.wp_h2g_banner, null);
        addView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        warningImage = bannerView.findViewById(R.id.wp_warning_image);
        dismissButton = bannerView.findViewById(R.id.wp_dismiss_button);
        bannerText = bannerView.findViewById(R.id.wp_banner_text);
        largeFontContainer = bannerView.findViewById(R.id.wp_banner_text_large_font_container);
        bannerTextLargeFont = bannerView.findViewById(R.id.wp_banner_text_large_font);
        tapForDetailText = bannerView.findViewById(R.id.wp_banner_text_tap_for_detail);

        Drawable dismissIcon = getResources().getDrawable(R.drawable.action_x);
        UiHelpers.colorifyDrawable(dismissIcon, getResources().getColor(R.color.wp_Grey));
        dismissButton.setContentDescription(getResources().getString(R.string.wp_community_dismiss_error));
        dismissButton.setImageDrawable(dismissIcon);
        dismissButton.setTag("ACCESSIBILITY_H2G_ERROR_BANNER_DISMISS");

        // A tap on the banner body means select; the dismiss button has its own listener, so its
        // taps don't also trigger this one.
        bannerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onSelectedH2GErrorBanner();
                }
            }
        });

        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismissH2GErrorBanner();
                }
            }
        });
    }

    /**
     * Set the text that will be displayed in the banner
     * @param text The text that will be displayed in the banner
     */
    public void setBannerText(String text) {
        bannerText.setText(text);
        bannerTextLargeFont.setText(text);
        tapForDetailText.setText(R.string.wp_community_tap_for_details_message);
        // getLineCount is only valid after layout, so the choice is made in a layout callback.
        // Each call replaces the previous listener.
        if (layoutListener != null) {
            bannerText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The line count of the normal text decides the mode: four or more lines hide it
                // and show the large-font container with its tap-for-details hint, while three or
                // fewer do the reverse. The listener stays registered, so this check runs again on
                // every global layout.
                if (bannerText.getLineCount() > 3) {
                    bannerText.setVisibility(GONE);
                    largeFontContainer.setVisibility(View.VISIBLE);
                } else {
                    largeFontContainer.setVisibility(View.GONE);
                    bannerText.setVisibility(View.VISIBLE);
                }
            }
        };
        bannerText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(ErrorBannerListener listener) {
        this.listener = listener;
    }

    public interface ErrorBannerListener {
        void onDismissH2GErrorBanner();

        void onSelectedH2GErrorBanner();
    }
}
