package com.brivitra.patientengagement.homepage.menu.quicklink;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.buttons.ButtonOrientation;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.MenuItems;
import com.brivitra.patientengagement.homepage.R;

/**
 * A management container of CoreButton. It moves the button around, scaling it, configure the icon size, stylize it, etc.
 */
public class QuickLinkItemView extends FrameLayout implements View.OnClickListener {

    /**
     * Clamped to 0..1 by setProgress. 0 is expanded, 1 is collapsed.
     */
    public float progress;
    public CoreButton button;
    /**
     * Start values give the expanded position and end values the collapsed position. Both are
     * applied as layout margins in pixels.
     */
    public int startX;
    public int endX;
    public int startY;
    public int endY;
    public ImageSource icon;

    public int expandedSize;
    public int collapsedSize;

    /**
     * This is like start frame (ignoring progress). Record the maximum height of the button so that
     * the big text won't affect the layout.
     */
    public int startHeight = 0;

    public QuickLinkEntry linkData;
    public HomePageActionListener featureListener;

    public QuickLinkItemView(@NonNull Context context) {
        super(context);
        initButton(context);
    }

    public float getStartFrameHeight() {
        return startHeight;
    }

    public float getStartLocationFrameY() {
        return startY;
    }

    public float getStartFrameBottom() {
        return getStartLocationFrameY() + getStartFrameHeight();
    }

    public int getLayoutId() {
        return R.layout.wp_hmp_quicklink;
    }

    /**
     * Set the size and position of the button in initial state.
     * @param frameX the location of the button in initial layout (could be expanded or shrinked).
     * @param frameY the vertical location of the button in initial layout.
     * @param frameSize the size of the button in initial layout (could be expanded or shrinked).
     */
    public void setStartFrame(float frameX, float frameY, float frameSize) {
        setStartPosition((int) frameX, (int) frameY);
        // Removes the text padding that placeItems added on both sides, for example frame 100 with
        // padding 8 gives icon size 84.
        expandedSize = (int) frameSize - 2 * getResources().getDimensionPixelSize(R.dimen.wp_quicklink_text_padding);
    }

    /**
     * Set the size and position of the button in final state.
     * @param frameX the left edge of the icon frame in final layout.
     * @param frameY the vertical center of the icon frame in final layout.
     * @param frameSize the size of the button in final layout.
     */
    public void placeAt(float frameX, float frameY, float frameSize) {
        // Centers the button horizontally on the frame. For frameX 50, button width 80 and frame
        // 40, x is 30.
        int x = (int) frameX - (int) (button.getWidth() - frameSize) / 2;
        int size = (int) frameSize;
        setEndPosition(x, (int) frameY - size / 2);
        collapsedSize = size;
    }

    /**
     * Use the progress to animate between the two states.
     *
     * @param progress 0=expand 1=collapsed
     */
    public void setProgress(float progress) {
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        this.progress = progress;
        applyProgress(progress);
    }

    /**
     * Where to place if expanded
     */
    public void setStartPosition(int x, int y) {
        startX = x;
        startY = y;
        refresh();
    }

    /**
     * Where to place if collapsed
     */
    public void setEndPosition(int x, int y) {
        endX = x;
        endY = y;
        refresh();
    }

    /**
     * Bind a quick link entry to this button.
     *
     * @param menuItem the entry to show
     */
    public void bind(QuickLinkEntry menuItem) {
        // Only "More" changes the button style here; clear resets the priority to SECONDARY.
        if (menuItem.getMenuItem().getLaunchUri().equals(MenuItems.getMoreMenuItem(getContext()).getLaunchUri())) {
            button.setPriority(ButtonPriority.PRIMARY);
            button.setTone(ButtonTone.CUSTOM);
            button.setIconColorOverride(menuItem.getIconColor());
            button.setToneColorOverride(menuItem.getToneColor());
        }
        linkData = menuItem;
        icon = menuItem.getMenuItem().getIcon(getContext());
        button.setOnClickListener(this);
        refresh();
    }

    /**
     * Clear this item when it needs to be reused.
     */
    public void clear() {
        // The click listener stays attached, but onClick ignores clicks while linkData is null.
        linkData = null;
        button.setText("");
        icon = null;
        button.setPriority(ButtonPriority.SECONDARY);
        button.setContentDescription(null);
    }

    public void setFeatureSelectionListener(HomePageActionListener featureListener) {
        this.featureListener = featureListener;
    }

    /**
     * Re-applies the position, text, icon and accessibility description of the button.
     */
    public void refresh() {
        applyProgress(progress);
        if (linkData != null && linkData.getMenuItem() != null) {
            button.setText(linkData.getMenuItem().getDisplayText().toString());
        }

        if (icon != null) {
            button.setIcon(icon, false, new ImageLoaderImageView.ImageProcessor() {
                @Override
                public Drawable processImage(BitmapDrawable drawable) {
                    // linkData is read when the image is processed, so the tint comes from the
                    // entry bound at that time.
                    if (linkData != null && drawable != null) {
                        UiHelpers.colorifyDrawable(drawable, linkData.getIconColor());
                    }
                    return drawable;
                }
            });
        }
        // Link with "More" menu item also has matching accessibility string here
        if(linkData != null && linkData.getMenuItem().getLaunchUri().equalsIgnoreCase(
                MenuItems.getMoreMenuItem(getContext()).getLaunchUri())) {
            button.setContentDescription(getResources().getString(R.string.wp_homepage_accessibility_view_all_menu_options));
        }

        if (button.getHeight() > startHeight) {
            // Adds the text size to leave room for larger text.
            startHeight = button.getHeight() + (int) button.getTextSize();
        }
    }

    public final void initButton(Context context) {
        button = new CoreButton(context);
        button.setType(CoreButton.ButtonType.SHORTCUT);
        button.setPriority(ButtonPriority.SECONDARY);
        button.setOrientation(ButtonOrientation.VERTICAL);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadSizes(button);
        refresh();
    }

    public final void loadSizes(CoreButton button) {
        expandedSize = getResources().getDimensionPixelSize(R.dimen.wp_quicklink_menu_expanded);
        collapsedSize = getResources().getDimensionPixelSize(R.dimen.wp_quicklink_menu_small);
    }

    public final void applyProgress(float progress) {
        int x = interpolate(progress, startX, endX);
        int y = interpolate(progress, startY, endY);
        LayoutParams params = (LayoutParams) getLayoutParams();
        // Offset by the button's paddings so that the visible part of the button lands at the
        // target location.
        x -= button.getPaddingStart();
        y -= button.getPaddingTop();

        // Layout params are null while the button is built in the constructor, before this view
        // has a parent, so positioning is skipped then.
        if (params != null) {
            params.topMargin = y;
            params.setMarginStart(x);
            setLayoutParams(params);
        }
        int size = interpolate(progress, expandedSize, collapsedSize);
        button.setIconSize(size);

        // Text fades out during the first third of the progress. At 0.2 alpha is 0.4, and from
        // about 0.33 on it is 0.
        float fadeProgress = progress * 3;
        if (fadeProgress > 1) {
            fadeProgress = 1;
        }
        button.setTextAlpha(1 - fadeProgress);
    }

    /**
     * The result is truncated toward zero. Start 10, end 20 and progress 0.55 give 15.
     */
    public static int interpolate(float progress, int start, int end) {
        return (int) (start + progress * (end - start));
    }

    @Override
    public void onClick(View v) {
        if (featureListener != null && linkData != null && linkData.getMenuItem() != null) {
            featureListener.onMenuItemSelected(v.getContext(), null, linkData.getMenuItem());
        }
    }
}
