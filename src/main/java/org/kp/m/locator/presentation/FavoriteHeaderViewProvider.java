package org.kp.m.locator.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.locator.R;

/**
 * This is a helper class to create or load saved Facility Sections Header View views
 */
public class FavoriteHeaderViewProvider {

    public final Context context;
    public final List<View> headerViews = new ArrayList<>();

    public FavoriteHeaderViewProvider(Context context) {
        this.context = context;
    }

    /**
     * Gets a new Header view used to display the "Favorites" section header
     *
     * @return the Header view when it is hidden inside the scroll, or a new hidden Header view if one is not available
     */
    public View getHeaderView(ViewGroup parent) {
        // isShown() is false when the header, or any ancestor, is invisible or detached, so that
        // header is free to reuse.
        for (View header : headerViews) {
            // hidden outside the scrolling list, so it's available to use
            if (!header.isShown()) {
                return header;
            }
        }

        // With attachToRoot false, parent only supplies layout params and the caller attaches the
        // view.
        View favoritesHeader = LayoutInflater.from(context)
                .inflate(R.layout.locator_favorite_header_row, parent, false);

        HeaderViewHolder holder = new HeaderViewHolder();
        holder.disclaimerText = (TextView) favoritesHeader.findViewById(R.id.locator_additional_costs_disclaimer_tv);
        holder.indicatorImage = (ImageView) favoritesHeader.findViewById(R.id.locator_facilityheader_indicator_imageview);
        holder.headerTitle = (TextView) favoritesHeader.findViewById(R.id.locator_favorites_header_title);
        holder.dividerTop = favoritesHeader.findViewById(R.id.divider2);
        holder.headerLayout = (LinearLayout) favoritesHeader.findViewById(R.id.header_linear_layout);
        holder.dividerBottom = favoritesHeader.findViewById(R.id.divider);
        // Callers get the sub-views back by casting getTag() to HeaderViewHolder instead of
        // calling findViewById again.
        favoritesHeader.setTag(holder);

        // Every inflated header is kept here for reuse, and the list is never trimmed.
        headerViews.add(favoritesHeader);
        return favoritesHeader;
    }

    public class HeaderViewHolder {
        public TextView headerTitle;
        public TextView disclaimerText;
        public ImageView indicatorImage;
        public LinearLayout headerLayout;
        public View dividerTop;
        public View dividerBottom;
    }
}
