/*
 * Shows favorite facilities in a ListView as a mix of header rows and facility rows, told apart by
 * each item's header flag. getItemViewType maps headers to type 0 and facilities to type 1.
 * getView sends type 0 to createHeaderView, which builds a fresh header each time, and type 1 to
 * bindRow, which reuses a recycled row when it gets one. Headers are disabled so that only
 * facility rows respond to taps, and setData swaps in a whole new list.
 */
package org.kp.m.locator.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.kp.m.locationsprovider.locator.model.FavoriteFacility;
import org.kp.m.locator.R;
import org.kp.m.locator.presentation.FavoriteHeaderViewProvider;

/**
 * Custom adapter to display favorite facility / location.
 */
public class FavoritesAdapter extends ArrayAdapter<FavoriteFacility> {
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Instantiates a new Favorites adapter.
     *
     * @param context           the context
     * @param textViewResourceId the text view resource id
     * @param objects           the objects
     */
    public FavoritesAdapter(Context context, int textViewResourceId,
                            List<FavoriteFacility> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates the row with no parent and stores the holder in its tag; bindRow relies on that tag
     * to find the views again when the row is recycled.
     */
    public final View createRowView() {
        View rowView = inflater.inflate(R.layout.locator_favorite_row, null);
        FavoriteRowHolder favoriteRowHolder = new FavoriteRowHolder();
        favoriteRowHolder.titleView = (TextView) rowView
                .findViewById(R.id.locator_favorites_row_title);
        favoriteRowHolder.subtitleView = (TextView) rowView
                .findViewById(R.id.locator_favorites_row_subtitle);
        favoriteRowHolder.cityView = (TextView) rowView
                .findViewById(R.id.locator_favorites_row_city);
        favoriteRowHolder.dividerView = rowView.findViewById(
                R.id.locator_favorites_row_divider);

        rowView.setTag(favoriteRowHolder);

        return rowView;
    }

    public final View bindRow(View rowView, FavoriteFacility rowData, int position) {
        if (rowView == null) {
            rowView = createRowView();
        }

        final FavoriteRowHolder favoriteRowHolder = (FavoriteRowHolder) rowView
                .getTag();
        favoriteRowHolder.cityView.setText(rowData.getLocationName());
        // The divider is hidden under the final item only, and it is set both ways because rows
        // are recycled.
        if (position == getCount() - 1) {
            favoriteRowHolder.dividerView.setVisibility(View.GONE);
        } else {
            favoriteRowHolder.dividerView.setVisibility(View.VISIBLE);
        }
        favoriteRowHolder.titleView.setText(rowData.getFacilityName());
        // The department-name subtitle is shown only for department favorites; otherwise the
        // subtitle is hidden, not just emptied.
        if (rowData.getDepartmentIndicator()) {
            favoriteRowHolder.subtitleView.setVisibility(View.VISIBLE);
            favoriteRowHolder.subtitleView.setText(rowData
                    .getDepartmentName());
        } else {
            favoriteRowHolder.subtitleView.setVisibility(View.GONE);
        }

        return rowView;
	}

    public final View createHeaderView(FavoriteFacility rowData) {
        FavoriteHeaderViewProvider headerViewProvider = new FavoriteHeaderViewProvider(context);
		// Header views are never recycled here: the convert view is ignored and the provider is
		// asked for a new header on every call.
		View headerView = headerViewProvider.getHeaderView(null);
		FavoriteHeaderViewProvider.HeaderViewHolder headerViewHolder = (FavoriteHeaderViewProvider.HeaderViewHolder) headerView.getTag();
        headerViewHolder.headerTitle.setText(rowData.getHeaderTitle());
		return headerView;
	}

    @Override
	public int getItemViewType(int position) {
        FavoriteFacility favoriteHolder = getItem(position);
        // ListView requires view types below getViewTypeCount, which returns 2, so adding a type
        // means raising that count.
        return favoriteHolder.getIsHeaderRow() ? 0 : 1;
    }

    @Override
	public View getView(int position, View rowView, ViewGroup parent) {
        FavoriteFacility favoriteFacility = getItem(position);
		final int viewType = getItemViewType(position);

        switch (viewType) {
		case 0:
			return createHeaderView(favoriteFacility);
		case 1:
			return bindRow(rowView, favoriteFacility, position);
        default:
            return rowView;
        }
	}

    @Override
	public int getViewTypeCount() {
		return 2;
	}

    @Override
	public boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected.
        return !getItem(position).getIsHeaderRow();
	}

	public void setData(List<FavoriteFacility> data) {
        // Replaces every item, so passing an empty list leaves the adapter empty; the final notify
        // triggers a redraw.
        this.clear();
        this.addAll(data);
        this.notifyDataSetChanged();
	}

    /**
     * The Class ViewHolder to improve the performance of ListView.
     */
    public class FavoriteRowHolder {
        /**
         * The title view, subtitle view, city view and divider view
         */
        public TextView titleView, subtitleView, cityView;
        public View dividerView;
    }
}
