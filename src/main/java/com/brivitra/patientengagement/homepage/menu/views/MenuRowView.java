/*
 * Draws one menu row: a title, an optional subtitle, an icon tinted with a person's color, and a
 * trailing spacer. bindRow resolves the child views on its first call through bindViews, then
 * fills each one from a MenuRowItem. The subtitle is shown only when it has visible text, and the
 * icon only when the item supplies an image source. The caller decides whether the spacer is
 * shown.
 */
package com.brivitra.patientengagement.homepage.menu.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

public class MenuRowView extends LinearLayout {

    /**
     * Supplies a row's content; bindRow reads only the display text, sub text and icon.
     */
    public interface MenuRowItem {
        CharSequence getDisplayText();

        CharSequence getSubDisplayText();

        ImageSource getIcon(Context context);

        String getMatchedDescription();

        MenuItem2 getFeature();
    }

    public TextView titleText;
    public TextView subText;
    public ImageLoaderImageView iconImage;
    public View spacer;

    public MenuRowView(Context context) {
        super(context);
    }

    public MenuRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindViews() {
        titleText = (TextView) findViewById(R.id.wp_menu_row_text);
        iconImage = (ImageLoaderImageView) findViewById(R.id.wp_menu_row_image);
        spacer = findViewById(R.id.wp_menu_row_spacer);
        subText = (TextView) findViewById(R.id.wp_menu_row_subtext);
    }

    public void bindRow(final MenuRowItem row, boolean hideSpacer, final Person person) {

        // A null title view means bindViews has not run yet; every other child field is assumed to
        // be set along with it.
        if (titleText == null) {
            bindViews();
        }

        titleText.setText(row.getDisplayText());
        // Null or whitespace-only sub text collapses the subtitle with GONE so it takes no layout
        // space.
        if(!StringUtils2.isNullOrWhiteSpace(row.getSubDisplayText())) {
            subText.setVisibility(View.VISIBLE);
            subText.setText(row.getSubDisplayText());
        } else {
            subText.setVisibility(View.GONE);
        }

        ImageSource icon = row.getIcon(iconImage.getContext());
        if (icon == null) {
            // With no icon source the image becomes INVISIBLE, which keeps its layout space,
            // unlike the GONE used for the subtitle.
            iconImage.setVisibility(INVISIBLE);
        } else {
            iconImage.setVisibility(VISIBLE);
            // The processor tints the loaded bitmap in place with the person's color before it is
            // shown. The color is read when the image finishes loading, not when bindRow runs.
            iconImage.setImage(icon, null, null, null, new ImageLoaderImageView.ImageProcessor() {
                @Override
                public Drawable processImage(BitmapDrawable image) {
                    UiHelpers.colorifyDrawable(image, person.getColor(MenuRowView.this.getContext()));
                    return image;
                }
            });
        }

        // hideSpacer true removes the spacer from layout entirely; false shows it.
        spacer.setVisibility(hideSpacer ? GONE : VISIBLE);
    }
}
