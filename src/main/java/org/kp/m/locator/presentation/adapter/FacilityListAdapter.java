/*
 * Shows a flat list of Facility2 items in which marker items flagged as header rows split the
 * facilities into sections. getView sends header markers to bindHeaderRow and every other item to
 * bindFacilityRow, and each of these inflates a fresh row. setData replaces the backing list and
 * stores the department cache that facility rows read for their hours. Two setters push a second
 * cache and service-at-glance data from the view models, and each of these entry points calls
 * notifyDataSetChanged so visible rows are rebuilt. setData must run before any facility row is
 * bound, because bindFacilityRow reads coloradoFilterHelper.
 */
package org.kp.m.locator.presentation.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.commons.model.DepartmentCache;
import org.kp.m.commons.model.Facility2;
import org.kp.m.commons.usecase.model.ExceptionHours;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.domain.TextUtils2;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.m.locator.R;
import org.kp.m.locator.data.model.FacilityData;
import org.kp.m.locator.databinding.LocatorFacilityListRowBinding;
import org.kp.m.locator.presentation.FavoriteHeaderViewProvider;
import org.kp.m.locator.repository.local.ServiceAtGlanceData;
import org.kp.m.locator.usecase.LocatorFacilityFilterKt;
import org.kp.m.locator.utils.LocatorUtilsKt;
import org.kp.m.locator.view.LocatorViewUtilsKt;
import org.kp.m.locator.view.ServiceAtGlanceViewKt;

/**
 * Adapter for a list of facilities delineated by header rows into KP-owned, preferred and affiliated
 * facilities.
 */
public class FacilityListAdapter extends ArrayAdapter<Facility2>{

    /**
     * Service-at-glance entries for the rows. The constructor creates it empty and
     * setServiceAtGlanceStringList refills it in place.
     */
    public List<ServiceAtGlanceData> serviceAtGlanceList;
    public Location currentLocation;
    /**
     * Filters read from coloradoFilterHelper, rebuilt as a new list on every setData call.
     */
    public List<String> selectedFilters = null;
    /**
     * The facility list from the last setData call; its items are also added to the adapter's
     * backing store.
     */
    public List<Facility2> facilities = null;
    /**
     * Cache taken from FacilityData in setData. bindFacilityRow reads exception and regular hours
     * from it, so it is null until setData runs.
     */
    public DepartmentCache coloradoFilterHelper;
    public final Context context;
    /**
     * Labels from LocatorUtilsKt.getServiceAtGlanceStringArray, loaded in setData and passed to
     * every facility row.
     */
    public List<String> serviceAtGlanceStrings = null;
    /**
     * Second cache, pushed from the facility search view model through
     * setColoradoDepartmentFilterHelper. In this class it feeds only the service-at-glance part of
     * each facility row.
     */
    public DepartmentCache coloradoDepartmentFilterHelper;
    /**
     * Binding of the most recently inflated row. createRowView overwrites it, so it matches only
     * the row that is being built at that moment.
     */
    public LocatorFacilityListRowBinding binding;

    /**
     * Holds one facility row's views. They are looked up once after inflation and stored as the
     * row's tag, so bindFacilityRow can fetch them with getTag.
     */
    public class ViewHolder {
        public TextView titleView;
        public TextView cityView;
        public TextView urgentCareView;
        public TextView appointmentView;
        public TextView emergencyView;
        public TextView disclaimerText;
        public ImageView disclaimerImage;
        public View favoritesDivider;
        public TextView distanceView;
        public TextView facilityTypeView;
        public LinearLayout facilityNameRow;
        public TextView hoursView;
        public TextView statusView;
        public TextView closedHoursView;
    }

    /**
     * The list given to super becomes the adapter's backing store, which setData later clears and
     * refills.
     */
    public FacilityListAdapter(final Context ctx, final int textViewResourceId, final List<Facility2> list) {
        super(ctx, textViewResourceId, list);
        this.context = ctx;
        serviceAtGlanceList = new ArrayList<>();
    }

    /**
     * Inflates the row without passing parent, so the parent argument goes unused. The binding
     * field is replaced first, and the ViewHolder is set as the tag before the row is returned.
     */
    public final View createRowView(final ViewGroup parent) {

        binding = LocatorFacilityListRowBinding.inflate(LayoutInflater.from(getContext()));
        final View rowView = binding.getRoot();

        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.titleView = rowView.findViewById(R.id.locator_facility_row_title_textview);
        viewHolder.cityView = rowView.findViewById(R.id.locator_favorites_row_city);
        viewHolder.urgentCareView = rowView.findViewById(R.id.urgent_care_textview);
        viewHolder.appointmentView = rowView.findViewById(R.id.appointment_textview);
        viewHolder.emergencyView = rowView.findViewById(R.id.emergency_textview);
        viewHolder.disclaimerText = rowView.findViewById(R.id.disclaimer_text);
        viewHolder.disclaimerImage = rowView.findViewById(R.id.disclaimer_imageView);
        viewHolder.favoritesDivider = rowView.findViewById(R.id.locator_favorites_row_divider);
        viewHolder.facilityTypeView = rowView.findViewById(R.id.locator_facility_type_textview);
        viewHolder.facilityNameRow = rowView.findViewById(R.id.facility_name_row_linear_layout);
        viewHolder.distanceView = rowView.findViewById(R.id.locator_facility_row_distance_textview);
        viewHolder.hoursView = rowView.findViewById(R.id.facility_hours_textview);
        viewHolder.statusView = rowView.findViewById(R.id.facility_status_textview);
        viewHolder.closedHoursView = rowView.findViewById(R.id.facility_closed_hours_textview);
        rowView.setTag(viewHolder);
        return rowView;
    }

    /**
     * Builds a new row for every position; convertView is never reused. Facility2 rows always hide
     * the disclaimer, which only affiliated header rows show.
     */
    public final View bindFacilityRow(final Facility2 item, final int position, final ViewGroup parent) {
        final View rowView = createRowView(parent);
        final ViewHolder viewHolder = (ViewHolder) rowView.getTag();

        viewHolder.disclaimerText.setVisibility(View.GONE);
        viewHolder.disclaimerImage.setVisibility(View.GONE);

        viewHolder.titleView.setText(item.getName());
        // Distance text depends on the facility's coordinates; see setDistanceText.
        setDistanceText(viewHolder.distanceView, item);

        // A blank facility type removes the type label from the layout (GONE) instead of showing
        // an empty line.
        if (TextUtils2.isNotKpBlank(item.getFacilityType())) {
            viewHolder.facilityTypeView.setVisibility(View.VISIBLE);
            viewHolder.facilityTypeView.setText(item.getFacilityType());
        } else {
            viewHolder.facilityTypeView.setVisibility(View.GONE);
        }

        // Example: city Denver and state CO give the text "Denver, CO".
        final String city = item.getCity() + ", " + item.getState();
        viewHolder.cityView.setText(city);
        // When the cache has exception hours for this facility ID, only the hours and status views
        // are filled, and the emergency, urgent care and closed-hours views keep their inflated
        // state. Otherwise the three regular sections are filled from the item and the cache.
        final ExceptionHours exceptionHours = coloradoFilterHelper.getExceptionHours(item.getID());
        if (exceptionHours != null) {
            LocatorViewUtilsKt.setFacilityExceptionHoursTextView(viewHolder.hoursView, viewHolder.statusView,
                    exceptionHours);
        } else {
            LocatorViewUtilsKt.showEmergencySection(viewHolder.emergencyView, item, coloradoFilterHelper);
            LocatorViewUtilsKt.setUrgentCareHoursSection(viewHolder.urgentCareView, item, coloradoFilterHelper);
            LocatorViewUtilsKt.setFacilityHoursTextView(viewHolder.hoursView, viewHolder.closedHoursView, item, coloradoFilterHelper, true);
        }
        // Uses the binding of the row that createRowView just inflated, so this call must stay
        // after createRowView. The item's ID is passed along with both service lists.
        ServiceAtGlanceViewKt.bindServiceAtGlanceData(binding, binding.facilityRating, coloradoDepartmentFilterHelper, serviceAtGlanceStrings, serviceAtGlanceList, item.getID(), true);
        return rowView;
    }

    /**
     * Header rows are marker Facility2 items built by the fragment. Their affiliate and preferred
     * flags pick the icon, accessibility text and disclaimer.
     */
    public final View bindHeaderRow(final Facility2 item, final int position, final ViewGroup parent) {
        // A new provider and header view are created on each call, and nothing is recycled.
        final FavoriteHeaderViewProvider favoriteHeaderViewProvider = new FavoriteHeaderViewProvider(context);
        final View rowView = favoriteHeaderViewProvider.getHeaderView(parent);
        final FavoriteHeaderViewProvider.HeaderViewHolder viewHolder = (FavoriteHeaderViewProvider.HeaderViewHolder) rowView.getTag();

        viewHolder.headerTitle.setText(item.getHeaderTitle());
        viewHolder.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, org.kp.mobile.core.R.color.text_dolphin));
        viewHolder.indicatorImage.setVisibility(View.VISIBLE);

        // The fragment's preferred header has both flags true and takes this branch. Its
        // affiliated header (affiliate flag only) gets the disclaimer and the top divider, and its
        // KP-owned header (neither flag) takes the last branch.
        if (item.getAffiliateIndicator() && item.getIsPreferedFacility()) {
            viewHolder.indicatorImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_prefered_affliate));
            viewHolder.headerTitle.setContentDescription(context.getResources().getString(R.string.locator_KP_preferred_accessibility));
            viewHolder.disclaimerText.setVisibility(View.GONE);
            viewHolder.dividerTop.setVisibility(View.GONE);
        } else if (item.getAffiliateIndicator()) {
            viewHolder.indicatorImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_affliate));
            viewHolder.headerTitle.setContentDescription(context.getResources().getString(R.string.locator_KP_affiliated_accessibility));
            viewHolder.disclaimerText.setVisibility(View.VISIBLE);
            viewHolder.disclaimerText.setText(context.getResources().getString(R.string.additional_costs_disclaimer_affiliated_facility_text));
            viewHolder.disclaimerText.setContentDescription(context.getResources().getString(R.string.ada_additional_costs_disclaimer_affiliated_facility_text));
            viewHolder.dividerTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.indicatorImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_kp_location));
            viewHolder.headerTitle.setContentDescription(context.getResources().getString(R.string.locator_KP_location_accessibility));
            viewHolder.disclaimerText.setVisibility(View.GONE);
            viewHolder.dividerTop.setVisibility(View.GONE);
        }
        // Whether a top margin is added depends on the position, the total count and the item. The
        // start and end margins below are applied to every header.
        if (LocatorViewUtilsKt.shouldAddTopMarginToFacilityRow(position, getCount(), getItem(position))) {
            ViewBindingsKt.setLayoutTopMargin(viewHolder.headerLayout, org.kp.mobile.core.R.dimen.m_vertical_spacing);
        }
        ViewBindingsKt.setLayoutStartEndMargin(viewHolder.headerLayout, org.kp.mobile.core.R.dimen.m_horizontal_spacing);
        return rowView;
    }

    /**
     * A coordinate of exactly 0 on either axis counts as unknown, so latitude 0 with any longitude
     * shows the not-applicable text. Otherwise the stored distance is rounded down by
     * LocationsHelper and formatted into the miles string.
     */
    public final void setDistanceText(TextView textView, Facility2 facility) {
        if (facility.getLatitude() != 0 && facility.getLongitude() != 0) {
            textView.setText(context.getString(R.string.miles,
                    String.valueOf(LocationsHelper.roundDown(facility.getDistanceToCurrentLocation()))));
        } else {
            textView.setText(context.getString(org.kp.m.commons.R.string.not_applicable));
        }
    }

    /**
     * Supply a substitute row view if we have a header marker.
     */
    @NonNull
    @Override
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        // The position comes straight from the ListView, and convertView is ignored.
        final Facility2 item = getItem(position);
        if (item != null && item.getIsHeaderRow()) {
            return bindHeaderRow(item, position, parent);
        }
        return bindFacilityRow(item, position, parent);
    }

    /**
     * ListView does not deliver item clicks for disabled positions, so the fragment's click
     * listener receives only facility rows.
     */
    @Override
    public boolean isEnabled(final int position) {
        //Headers are disabled
        return !getItem(position).getIsHeaderRow();
    }

    /**
     * Rebinds visible rows so their service-at-glance parts use the new cache.
     */
    public void setColoradoDepartmentFilterHelper(DepartmentCache helper) {
        this.coloradoDepartmentFilterHelper = helper;
        notifyDataSetChanged();
    }

    /**
     * clear() empties the backing list before addAll, so repeated calls replace rows instead of
     * appending to them. coloradoFilterHelper is stored before selectedFilters are read from it.
     */
    public void setData(@NonNull final FacilityData facilityData) {
        clear();
        currentLocation = facilityData.getCurrentSearchLocation();
        coloradoFilterHelper = facilityData.getColoradoDepartmentFilterHelper();
        selectedFilters = new ArrayList<>();
        facilities = facilityData.getFacilities();
        selectedFilters.addAll(LocatorFacilityFilterKt.getSelectedFilters(coloradoFilterHelper));
        serviceAtGlanceStrings = new ArrayList<>();
        serviceAtGlanceStrings = LocatorUtilsKt.getServiceAtGlanceStringArray(context);
        addAll(facilities);
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the existing list instead of keeping the caller's reference,
     * then rebinds visible rows.
     */
    public void setServiceAtGlanceStringList(List<ServiceAtGlanceData> serviceAtGlanceList){
        this.serviceAtGlanceList.clear();
        this.serviceAtGlanceList.addAll(serviceAtGlanceList);
        notifyDataSetChanged();
    }
}
