/*
 * Binds one event into a timeline row. The constructor caches the row's child views. bind sizes
 * the row, shows or hides the separator and section header, starts the icon load, sets the texts,
 * and applies a normal or dimmed look. Both dimming branches set the same row background,
 * dotted-line and text-color properties. The theme passed to bind is used without a null check, so
 * it must be present.
 */
package com.brivitra.patientengagement.happeningsoon.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;

public  class TimelineViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView nameLabel;
    public TextView timeLabel;
    public TextView sectionHeaderLabel;
    public ImageView dottedLine;
    public View timelineSeparator;
    public final View itemRootView;
    /**
     * The item most recently passed to bind; icon callbacks compare against it to drop results for
     * an item this row no longer shows.
     */
    private HappeningSoonEventItem boundItem;

    // Grows with the font scale when the user enlarged the text.
    public static float getIconWidth(Context context) {
        // Base width of 120, scaled only when the font scale is above 1: at 1.3 it becomes 156,
        // while 0.85 leaves it at 120.
        float iconWidth = 120f;

        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.fontScale > 1f) {
                iconWidth = iconWidth * configuration.fontScale;
            }
        }
        return iconWidth;
    }

    public final void findViews() {
        icon = itemRootView.findViewById(R.id.event_icon);
        nameLabel = itemRootView.findViewById(R.id.name_label);
        timeLabel = itemRootView.findViewById(R.id.time_label);
        sectionHeaderLabel = itemRootView.findViewById(R.id.section_header_label);
        dottedLine = itemRootView.findViewById(R.id.dotted_line);
        timelineSeparator = itemRootView.findViewById(R.id.timeline_separator);

    }

    public void bind(HappeningSoonEventItem item, Boolean isDimmed, IPETheme theme, Boolean showSectionHeader, Boolean showSeparator, String sectionHeader, int height, PatientContext patientContext) {
        Context context = itemRootView.getContext();
        // Width is the icon width passed through UiHelpers.convertPXtoDP and truncated to int; the
        // height is whatever the caller supplies.
        itemRootView.setLayoutParams(new LinearLayout.LayoutParams((int)UiHelpers.convertPXtoDP(context, getIconWidth(context)), height));
        if(showSeparator){
            timelineSeparator.setVisibility(View.VISIBLE);
            timelineSeparator.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            // An alpha of 51 out of 255 makes the separator about 20% opaque; it applies to the
            // color drawable that setBackgroundColor just installed.
            timelineSeparator.getBackground().setAlpha(51);
        }
        else{
            timelineSeparator.setVisibility(View.GONE);
        }
        sectionHeaderLabel.setText(sectionHeader);
        sectionHeaderLabel.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));

        if(showSectionHeader){
            sectionHeaderLabel.setVisibility(View.VISIBLE);
        }
        else{
            // INVISIBLE rather than GONE keeps the header's space, so rows with and without a
            // header take the same room.
            sectionHeaderLabel.setVisibility(View.INVISIBLE);
        }

        // Set before loadIcon, so a callback that runs immediately inside loadIcon still passes
        // the identity check.
        boundItem = item;
        if(patientContext.getPatient() != null) {
            // The callback can arrive later. It sets the icon only if this holder is still bound to
            // the same item at that time.
            item.loadIcon(context, patientContext.getPatient(), icon -> {
                if (boundItem == item) {
                    TimelineViewHolder.this.setIcon(icon);
                }
            });
        }

        nameLabel.setText(item.getTitle(context));
        timeLabel.setText(item.getSubtitle(context));

        dottedLine.setColorFilter(theme.getBrandedColor(context,  IPETheme.BrandedColor.TINT_COLOR));

        if (isDimmed) {
            int dimmedColor = itemRootView.getResources().getColor(R.color.wp_Grey69, null);
            itemRootView.setBackgroundColor(dimmedColor);
            // An alpha of 25 out of 255 leaves the grey fill at roughly 10% opacity.
            itemRootView.getBackground().setAlpha(25);
            // A dimmed row swaps the dashed drawable for a solid tint-colored fill at half
            // opacity; the other branch restores the dashed drawable and full opacity.
            dottedLine.setImageDrawable(null);
            dottedLine.setBackgroundColor(theme.getBrandedColor(context,  IPETheme.BrandedColor.TINT_COLOR));
            dottedLine.setAlpha(.5f);

            nameLabel.setTextColor(itemRootView.getResources().getColor(R.color.wp_SlightlySubtleTextColor, null));
            timeLabel.setTextColor(itemRootView.getResources().getColor(R.color.wp_SlightlySubtleTextColor, null));
        }
        else{
            int clearColor = itemRootView.getResources().getColor(R.color.wp_Clear, null);
            itemRootView.setBackgroundColor(clearColor);
            dottedLine.setImageDrawable(ResourcesCompat.getDrawable(itemRootView.getResources(), R.drawable.dashed_line,null));
            dottedLine.setBackgroundColor(clearColor);
            dottedLine.setAlpha(1f);

            nameLabel.setTextColor(itemRootView.getResources().getColor(R.color.wp_Black, null));
            timeLabel.setTextColor(itemRootView.getResources().getColor(R.color.wp_Black, null));
        }
    }

    private void setIcon(@Nullable Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    /**
     * itemRootView is assigned before findViews, which searches beneath it.
     */
    public TimelineViewHolder(View itemView) {
        super(itemView);
        this.itemRootView = itemView;
        findViews();

    }
}
