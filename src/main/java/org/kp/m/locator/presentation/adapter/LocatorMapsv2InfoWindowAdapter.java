/*
 * Supplies Google Maps with a custom info window for a tapped marker, built fresh from a
 * data-bound popup layout on each call. In LOCATOR mode it looks up the facility through the map
 * fragment by the marker's title and snippet. It then fills in the name, address, affiliate label,
 * hours and service-at-a-glance data. In EMBEDDED mode it shows only the marker's own title and
 * snippet. Hours come from the department cache given to the constructor, while the service data
 * and the filter cache used for the banner can be replaced later through the two setters.
 */
package org.kp.m.locator.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.commons.model.DepartmentCache;
import org.kp.m.commons.model.Facility2;
import org.kp.m.commons.usecase.model.ExceptionHours;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.R;
import org.kp.m.locator.databinding.LocatorMapPopupBinding;
import org.kp.m.locator.presentation.fragment.LocatorMapFragment;
import org.kp.m.locator.repository.local.ServiceAtGlanceData;
import org.kp.m.locator.utils.LocatorUtilsKt;
import org.kp.m.locator.view.LocatorViewUtilsKt;
import org.kp.m.locator.view.ServiceAtGlanceViewKt;

public class LocatorMapsv2InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	public View infoWindowView;
	public final Context context;
	public LocatorMapFragment fragment;
	public LayoutInflater inflater;
	public final DepartmentCache exceptionHoursRepository;
	public LocatorMapPopupBinding binding;
	public DepartmentCache coloradoDepartmentFilterHelper;
	public List<ServiceAtGlanceData> serviceAtGlanceList;

	public enum MapType {LOCATOR, EMBEDDED}

	/**
	 * Set by callers before the window is shown; defaults to the full facility layout.
	 */
	public MapType mapType = MapType.LOCATOR;
	public List<String> serviceAtGlanceStrings = null;

	public LocatorMapsv2InfoWindowAdapter(LocatorMapFragment locatorMapFragment, DepartmentCache exceptionHoursRepository) {
		fragment = locatorMapFragment;
		// The context is taken only once, so the fragment must already be attached to an activity
		// when the adapter is built.
		context = fragment.getActivity();
		this.exceptionHoursRepository = exceptionHoursRepository;
		serviceAtGlanceStrings = new ArrayList<>();
		serviceAtGlanceStrings = LocatorUtilsKt.getServiceAtGlanceStringArray(context);
		coloradoDepartmentFilterHelper =  new DepartmentCache();
		serviceAtGlanceList = new ArrayList<>();
	}

	@Override
	@SuppressLint("InflateParams")
	public View getInfoWindow(Marker marker) {
		// The inflater is created lazily for the first window and reused afterwards.
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
		// A new binding is inflated for every marker and replaces the previous one in both the
		// binding and infoWindowView fields.
		binding = LocatorMapPopupBinding.inflate(inflater);
		infoWindowView = binding.getRoot();

		InfoWindowViews views = new InfoWindowViews();
		views.textContainer = (LinearLayout) infoWindowView.findViewById(R.id.map_popup_text_container);
		views.titleText = (TextView) infoWindowView.findViewById(R.id.map_popup_title_text);
		views.subText = (TextView) infoWindowView.findViewById(R.id.map_popup_sub_text);
		views.affiliateText = (TextView) infoWindowView.findViewById(R.id.map_popup_affiliate_identifier_text);
		views.urgentCareText = infoWindowView.findViewById(R.id.urgent_care_textview);
		views.appointmentText = infoWindowView.findViewById(R.id.appointment_textview);
		views.emergencyText = infoWindowView.findViewById(R.id.emergency_textview);
		views.facilityHoursText = infoWindowView.findViewById(R.id.facility_hours_textview);
		views.facilityStatusText = infoWindowView.findViewById(R.id.facility_status_textview);
		views.facilityClosedHoursText = infoWindowView.findViewById(R.id.facility_closed_hours_textview);
		views.viewAllDepartmentHoursText = infoWindowView.findViewById(R.id.view_all_department_hours_info_textview);

		views.textContainer.setBackgroundResource(R.drawable.locator_map_bubble_white);

		if (mapType == MapType.LOCATOR) {
			// The marker's title and snippet serve as the key for finding the facility placed
			// under that marker.
			Facility2 facility = fragment.getRowForNameAndAddress(marker.getTitle(), marker.getSnippet());
			views.titleText.setText(marker.getTitle());
			// Builds a two-line address: for street "1 Main St", city "Springfield", state "CA"
			// and ZIP "90000" this gives "1 Main St" then "Springfield, CA 90000". The content
			// description joins the same parts with spaces.
			String address = facility.getStreet() + "\n" + facility.getCity() + ", " + facility.getState() + " " + facility.getZIP();
			views.subText.setText(address);
			infoWindowView.setContentDescription(marker.getTitle()
					+ " " + facility.getStreet() + " " + facility.getCity() + " " + facility.getState() + " " + facility.getZIP());

			if (facility.getAffiliateIndicator()) {
				views.affiliateText.setVisibility(View.VISIBLE);
				views.affiliateText.setText(context.getResources().getString(R.string.kaiser_perm_affiliate));
			} else {
				views.affiliateText.setVisibility(View.GONE);
			}

			views.titleText.setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.BLACK_TEXT_NEUTRAL));
			views.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			views.titleText.setTypeface(Typeface.DEFAULT_BOLD);
			views.subText.setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.grey_text_color));
			views.subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

			// Exception hours for the facility take over the hours and status lines; only when
			// there are none are the urgent care, emergency and regular hours sections filled from
			// the cache.
			ExceptionHours exceptionHours =
					exceptionHoursRepository.getExceptionHours(facility.getID());
			if (exceptionHours != null) {
				LocatorViewUtilsKt.setFacilityExceptionHoursTextView(views.facilityHoursText, views.facilityStatusText, exceptionHours);
			} else {
				LocatorViewUtilsKt.setUrgentCareHoursSection(views.urgentCareText, facility, exceptionHoursRepository);
				LocatorViewUtilsKt.showEmergencySection(views.emergencyText, facility, exceptionHoursRepository);
				LocatorViewUtilsKt.setFacilityHoursTextView(views.facilityHoursText, views.facilityClosedHoursText, facility, exceptionHoursRepository, true);
			}
			ViewBindingsKt.setHtmlText(views.viewAllDepartmentHoursText, context.getResources().getString(R.string.view_all_department_hours));
			// The banner uses the current filter cache and the service list last copied in by
			// setServiceAtGlanceDataList.
			ServiceAtGlanceViewKt.bindServiceAtGlanceData(binding, binding.statusBanner, coloradoDepartmentFilterHelper, serviceAtGlanceStrings, serviceAtGlanceList, facility.getID(), false);
		} else if (mapType == MapType.EMBEDDED) {
			views.titleText.setText(marker.getTitle());
			views.subText.setText(marker.getSnippet());
			views.affiliateText.setVisibility(View.GONE);
			infoWindowView.setContentDescription(marker.getTitle() + " " + marker.getSnippet());
		}
		return infoWindowView;
	}

	public void setColoradoDepartmentFilterHelper(final DepartmentCache coloradoDepartmentFilterHelper) {
		this.coloradoDepartmentFilterHelper = coloradoDepartmentFilterHelper;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
	public void setServiceAtGlanceDataList(final List<ServiceAtGlanceData> serviceAtGlanceList) {
		// Copies into the list created in the constructor instead of keeping the caller's list, so
		// later changes to the caller's list do not reach the banner.
		this.serviceAtGlanceList.clear();
		this.serviceAtGlanceList.addAll(serviceAtGlanceList);
	}

	public class InfoWindowViews {
		public LinearLayout textContainer;
		public TextView titleText;
		public TextView subText;
		public TextView affiliateText;
		public TextView urgentCareText;
		public TextView appointmentText;
		public TextView emergencyText;
		public TextView facilityHoursText;
		public TextView facilityStatusText;
		public TextView facilityClosedHoursText;
		public TextView viewAllDepartmentHoursText;
	}
}
