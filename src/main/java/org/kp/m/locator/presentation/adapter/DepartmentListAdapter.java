/*
 * Fills a ListView with facility departments, one row per FacilityDetails, showing the names, the
 * address, an optional distance, a same-day pickup disclaimer, a default-pharmacy marker and a
 * closed-pharmacy alert. getView reuses rows through a DepartmentRowHolder stored in the row's tag
 * and rebinds every field on each call. Paging and navigation go back to the
 * LocatorDepartmentListView presenter: the more button on the last row asks it to update the list,
 * and a row tap asks it to load the detail for that position. Text for the button and the closed
 * alert comes from landing content read once in the constructor, and that content may be null.
 */
package org.kp.m.locator.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.kp.m.commons.content.AemContentHelper;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.m.locator.PharmacyLocatorContentProvider;
import org.kp.m.locator.R;
import org.kp.m.locator.data.model.aem.LocatorLandingAemContent;
import org.kp.m.locator.presentation.LocatorDepartmentListView;
import org.kp.mdk.log.KaiserDeviceLog;

public class DepartmentListAdapter extends ArrayAdapter<FacilityDetails> {
	public final Context context;
	public DefaultPickupPharmacyManager locatorBusiness;
	public final LocatorLandingAemContent landingContent;
	public LocatorDepartmentListView presenter;
	/**
	 * Total number of facilities expected; while fewer than this are loaded, the last row offers
	 * the more button.
	 */
	public int facilityCount;

	public DepartmentListAdapter(Context context, LocatorDepartmentListView presenter, int textViewResourceId,
				List<FacilityDetails> objects, int facilityCount, KaiserDeviceLog kaiserDeviceLog) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.locatorBusiness = new DefaultPickupPharmacyManager(kaiserDeviceLog);
		// Read once per adapter, and each use below checks it for null.
		this.landingContent =
				new PharmacyLocatorContentProvider().getLandingContent();
		this.presenter = presenter;
		this.facilityCount = facilityCount;
	}

	/**
	 * Refresh department list.
	 *
	 * @param v the view
	 */
	private void refreshDepartmentList(View v) {
		presenter.updateDepartmentList();
	}


	/**
	 * Open department detail screen.
	 *
	 * @param position the position
	 * @param v        the view
	 */
	private void openDepartmentDetail(int position, View v) {
		presenter.loadDepartmentDetail(position);
	}


	/**
	 * Shows the alert only for closed pharmacies and hides it otherwise, which matters for a
	 * recycled row last bound to a closed one. Without landing content, the visible text is
	 * whatever the helper returns for an empty value, and no content description is set.
	 */
	public final void bindPharmacyClosedStatus(TextView alertMessage, FacilityDetails facilityDetail) {
		if (facilityDetail.isPharmacyClosed()) {
			alertMessage.setVisibility(View.VISIBLE);
			if (landingContent != null) {
				alertMessage.setText(landingContent.getTemporaryClosed());
				alertMessage.setContentDescription(landingContent.getTemporaryClosedAccessLabel());
			} else {
				alertMessage.setText(AemContentHelper.getValidAemContent(""));
			}
		} else {
			alertMessage.setVisibility(View.GONE);
		}
	}


	@Override
	public View getView(final int position, View rowView, ViewGroup parent) {
		final DepartmentRowHolder rowHolder;
		final LayoutInflater inflater = LayoutInflater.from(context);
		// A row with no holder tag, including a null convert view, is inflated and gets a new
		// holder; otherwise the views found earlier are reused without another lookup.
		if (rowView == null || rowView.getTag() == null) {
			rowView = inflater.inflate(R.layout.department_list_row, parent, false);
			rowHolder = new DepartmentRowHolder();
			rowHolder.departmentName = (TextView) rowView.findViewById(R.id.department_name);
			rowHolder.defaultPharmacyName = (TextView) rowView.findViewById(R.id.default_pharmacy_name);
			rowHolder.facilityNameText = (TextView) rowView.findViewById(R.id.facility_name);
			rowHolder.addressLine = (TextView) rowView.findViewById(R.id.address_line);
			rowHolder.cityText = (TextView) rowView.findViewById(R.id.city);
			rowHolder.stateText = (TextView) rowView.findViewById(R.id.state);
			rowHolder.zipText = (TextView) rowView.findViewById(R.id.zip);
			rowHolder.distanceText = (TextView) rowView.findViewById(R.id.distance);
			rowHolder.disclaimerContainer = (RelativeLayout) rowView.findViewById(R.id.disclaimer_text_container);
			rowHolder.distanceContainer = (LinearLayout) rowView.findViewById(R.id.distance_container);
			rowHolder.alertMessage = (TextView) rowView.findViewById(R.id.alertMessage);
			rowHolder.moreButton = (Button) rowView.findViewById(R.id.show_more_button);
			rowHolder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parent_relative_layout);
			rowView.setTag(rowHolder);
		} else {
			rowHolder = (DepartmentRowHolder) rowView.getTag();
		}

		final FacilityDetails facilityDetail = getItem(position);
		// Each visibility below is set in both branches so that a recycled row never keeps state
		// from the item it showed before.
		if (facilityDetail.isSameDayPickUpEligible()) {
			rowHolder.disclaimerContainer.setVisibility(View.VISIBLE);
		} else {
			rowHolder.disclaimerContainer.setVisibility(View.GONE);
		}
		if (locatorBusiness.checkForDefaultPickUpPharmacy(context, facilityDetail)) {
			rowHolder.defaultPharmacyName.setVisibility(View.VISIBLE);
		} else {
			rowHolder.defaultPharmacyName.setVisibility(View.GONE);
		}
		// Set Department Name
		rowHolder.departmentName.setText(facilityDetail.getDepartmentName());

		rowHolder.facilityNameText.setText(facilityDetail.getFacilityName());
		rowHolder.addressLine.setText(facilityDetail.getAddressLine());
		// City and state sit in separate views, so the separator is appended here; for example "
		// Springfield " becomes "Springfield, ".
		final String city = facilityDetail.getCity().trim() + ", ";
		rowHolder.cityText.setText(city);
		rowHolder.stateText.setText(facilityDetail.getState());
		rowHolder.zipText.setText(facilityDetail.getZip());
		rowHolder.moreButton.setText(AemContentHelper.getValidAemContent(landingContent != null ? landingContent.getMoreButtonTitle() : ""));

		if (facilityDetail.getDistance() != null) {
			rowHolder.distanceContainer.setVisibility(View.VISIBLE);
			// The visual and spoken labels use the same rounded-down distance, formatted into
			// different string resources; a null distance hides the whole distance block instead.
			String distance = context.getString(R.string.miles, String.valueOf(LocationsHelper.roundDown(facilityDetail.getDistance().floatValue())));
			String accessibilityMiles = context.getString(R.string.miles_accessibility_label,
					String.valueOf(LocationsHelper.roundDown(facilityDetail.getDistance().floatValue())));
			rowHolder.distanceText.setText(distance);
			rowHolder.distanceText.setContentDescription(accessibilityMiles);
		} else {
			rowHolder.distanceContainer.setVisibility(View.GONE);
		}
		// The more button appears only on the last row and only while not all facilities are
		// loaded. With 10 rows loaded and a count of 25 it shows on position 9; with 25 of 25 it
		// stays hidden.
		if (position == getCount() - 1 && getCount() != facilityCount) {
			rowHolder.moreButton.setVisibility(View.VISIBLE);
		} else {
			rowHolder.moreButton.setVisibility(View.GONE);
		}
		// Listeners are set on every bind because a recycled row would otherwise keep the position
		// captured for its previous item.
		rowHolder.moreButton.setOnClickListener(v -> { refreshDepartmentList(v);});
		rowHolder.parentLayout.setOnClickListener(v -> { openDepartmentDetail(position, v);});
		bindPharmacyClosedStatus(rowHolder.alertMessage, facilityDetail);
		return rowView;
	}

	public class DepartmentRowHolder {
		public TextView departmentName;
		public TextView defaultPharmacyName;
		public TextView facilityNameText;
		public TextView addressLine;
		public TextView cityText;
		public TextView stateText;
		public TextView zipText;
		public TextView distanceText;
		public TextView alertMessage;
		public Button moreButton;
		public RelativeLayout parentLayout;
		public RelativeLayout disclaimerContainer;
		public LinearLayout distanceContainer;
	}
}
