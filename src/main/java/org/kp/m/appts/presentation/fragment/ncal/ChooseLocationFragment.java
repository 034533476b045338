/*
 * Lets the user pick one facility for the Northern California region from a single-choice list and
 * passes the pick up to the parent appointment fragments. Attaching shows a progress dialog tagged
 * "PROGRESS_TAG", and creation starts a network task for the region's facilities. Only a
 * successful response restarts loader 1. Its onLoadFinished rebuilds the facility list, swaps in a
 * new adapter and restores the earlier choice, so a failed request leaves the list empty. The
 * cursor field belongs to the loader callbacks and is closed when it is replaced, when the loader
 * resets or when the fragment detaches.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetFacilitiesTask;
import org.kp.m.appts.data.model.appointments.FacilityInfo;
import org.kp.m.appts.data.provider.appointments.FacilityByRegionContract;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext;
import org.kp.m.appts.presentation.AppointmentChildFragment;
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.commons.model.SelectedDataCache;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.models.user.Region;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class ChooseLocationFragment extends AppointmentChildFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, NCalNextButtonHandler,
		AdapterView.OnItemClickListener {
	public ListView chooseLocationListView;
	/**
	 * Stays null until the first onLoadFinished runs refactorList, so onCreateView can attach a
	 * null adapter, and setSelectedItem does nothing before then.
	 */
	public ArrayAdapter adapter = null;
	public Cursor cursor = null;
	/**
	 * Created in onAttach; buildFacilityList clears it, so the fragment must be attached before
	 * any load finishes.
	 */
	public ArrayList<FacilityInfo> facilities = null;
	public SelectedDataCache selectionModel = null;
	/**
	 * The row whose external ID matches the parent's preferred facility ID; it is kept out of the
	 * sort and placed at index 0.
	 */
	public FacilityInfo preferredFacility = null;
	@Inject public KaiserDeviceLog deviceLog;

	/**
	 * Does nothing when the cursor is null, empty or closed, so the previous list stays. Otherwise
	 * it reads every row, sorts all rows except the preferred one by name, and puts the preferred
	 * row first. Example: rows B, A, C with C preferred give [C, A, B].
	 */
	public final void buildFacilityList() {
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.isClosed()) {
                deviceLog.v("NCalAppointmentFragment_ChooseLocation", "Cursor closed");
			} else {
				if (!cursor.isFirst()) {
					cursor.moveToFirst();
				}
				if (selectionModel != null && !selectionModel.isSelectedDataEmpty()) {
					selectionModel.clearSelectedData();
				}

				if (cursor != null) {
					facilities.clear();
					cursor.moveToFirst();
					NcalAppointmentContext.FacilityInfo selectedPreFacility = getParentAppointmentCreateFragment().getPreferredFacility();
					// A null preferred facility sends every row into the sorted list.
					while (!cursor.isAfterLast()) {
						FacilityInfo facilityInfo = new FacilityInfo(cursor);
						if (selectedPreFacility == null || !selectedPreFacility
								.getID().equals(facilityInfo.getExternalID())) {
							facilities.add(facilityInfo);
						} else {
							preferredFacility = facilityInfo;
						}
						cursor.moveToNext();
					}
				}
				// String.compareTo is case-sensitive, so names starting with uppercase letters
				// sort before lowercase ones.
				Collections.sort(facilities, new Comparator<FacilityInfo>() {
					@Override
					public int compare(FacilityInfo lhs, FacilityInfo rhs) {
						return compareByName(lhs, rhs);
					}

					private int compareByName(FacilityInfo lhs, FacilityInfo rhs) {
						return lhs.getName().compareTo(rhs.getName());
					}
				});
				// The preferred row is added after the sort so it stays on top.
				if (preferredFacility != null) {
					facilities.add(0, preferredFacility);
				}
			}
		}
	}

	/**
	 * The host activity must be a BaseActivity, or the cast throws ClassCastException.
	 */
	public final void finishTaskBroadcast(String errorMessage) {
		((org.kp.m.commons.activity.BaseActivity) getActivity())
		.broadcastTaskFinished(errorMessage);
	}

	public final void startTaskBroadcast() {
		((org.kp.m.commons.activity.BaseActivity) getActivity())
		.broadcastTaskStart();
	}

	/**
	 * On success, loader 1 is restarted to read the stored facilities. Every outcome ends the task
	 * broadcast and hides progress, unless the fragment is no longer added, when the callback does
	 * nothing. The message is null only on success.
	 */
	public final void loadFacilities() {
		// Each callback returns early once the fragment is no longer added, because the helpers it
		// calls need a live activity.
		RequestCallback responseHandler = new RequestCallback() {
			@Override
			public void onKpErrorResponse(KpError kpError) {
				if (!isAdded()) {
					return;
				}
				ChooseLocationFragment.this.finishTaskBroadcast(kpError
						.getMessage());
				ChooseLocationFragment.this.hideProgressDialog();
			}

			@Override
			public void onRequestFailed(HttpError httpError) {
				if (!isAdded()) {
					return;
				}
				ChooseLocationFragment.this.finishTaskBroadcast(httpError
						.getDescription());
				ChooseLocationFragment.this.hideProgressDialog();
			}

			@Override
			public void onRequestSucceeded(Object response) {
				if (!isAdded()) {
					return;
				}
				ChooseLocationFragment.this.finishTaskBroadcast(null);
				ChooseLocationFragment.this.hideProgressDialog();
				// This is the only place a facility query starts, because resetList is the only
				// call that starts loader 1.
				ChooseLocationFragment.this.resetList();
			}
		};
		AppointmentsNCALGetFacilitiesTask loadFacilitiesTask = new AppointmentsNCALGetFacilitiesTask(
				getActivity(),
				Region.NORTHERN_CALIFORNIA.getKpRegionCode(),
				responseHandler, buildConfiguration.getEnvironmentConfiguration(), deviceLog);
		loadFacilitiesTask.executeOnThreadPool();
		startTaskBroadcast();
	}

	/**
	 * Finds the dialog by the tag used in onAttach, so repeated calls are harmless. When
	 * accessibility is on, focus moves to the parent's back button. requireActivity throws if the
	 * fragment is detached.
	 */
	public final void hideProgressDialog() {
		DialogFragment fd = (DialogFragment) requireActivity()
				.getSupportFragmentManager().findFragmentByTag(
						"PROGRESS_TAG");
		if (fd != null) {
			fd.dismiss();
		}
		if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
			getParentAppointmentCreateFragment().forceAccessibilityFocusToBackButton(0);
		}
	}
    
    public final void trackFacilityScreenView() {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("page_category_primaryCategory", "appointments");
		data.put("funnel_name", "appointments");
		data.put("funnel_step", "facility");
		AnalyticsManager.INSTANCE.recordScreenView("Facility", data);
	}
    
    /**
     * Later code casts getParentFragment to NCalAppointmentFragment, so the parent set here must
     * be one.
     */
    public static ChooseLocationFragment newInstance(NCalAppointmentFragment parentFragment) {
    	ChooseLocationFragment chooseLocationFragment = new ChooseLocationFragment();
    	chooseLocationFragment.setParentFragment(parentFragment);
    	return chooseLocationFragment;
    }

	/**
	 * A dialog is shown only if none is tagged yet, so re-attaching does not stack dialogs.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		facilities = new ArrayList();
		selectionModel = new SelectedDataCache();
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        DialogFragment progressDialog = (DialogFragment) fm
                .findFragmentByTag("PROGRESS_TAG");
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance(
                    R.string.appts_loadingFacilities, false);
            progressDialog.show(requireActivity()
                    .getSupportFragmentManager(),
                    "PROGRESS_TAG");
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to come before loadFacilities, which passes deviceLog to the task.
		AppointmentsComponentResolver.provideAppointmentsComponent(getActivity()).inject(this);
		loadFacilities();
	}

	/**
	 * Only id 1 with a live activity gets a loader, sorted by SqlUtils.keyColumn; every other case
	 * returns null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		if (id == 1
				&& getActivity() != null) {
			return new CursorLoader(
					getActivity(),
					FacilityByRegionContract.FacilityByRegionColumns.facilityByRegionUri,
					FacilityByRegionContract.FacilityByRegionColumns.projection,
					null, null,
					SqlUtils.keyColumn);

		}

		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(
				R.layout.appts_activity_fragment__ncal_choose_location,
				container, false);

		chooseLocationListView = (ListView) rootView
				.findViewById(R.id.new_appointment_choose_location_list_view);
		chooseLocationListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The adapter may still be null here; refactorList attaches the real one later.
		chooseLocationListView.setAdapter(adapter);
		chooseLocationListView.setOnItemClickListener(this);

		if (isAdded()) {
			getActivity().setTitle(
					R.string.appts_new_appointment_choose_location_title);
		}
		trackFacilityScreenView();
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int pos, long id) {
		setSelectedItem(pos);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if (loader.getId() == 1) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		if (loader.getId() == 1) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

			this.cursor = data;
			buildFacilityList();
			refactorList();
			reloadSelection();
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		hideProgressDialog();
	}

	/**
	 * Builds a fresh adapter from an array copy of the list on every load. If the view does not
	 * exist yet, onCreateView attaches this adapter later.
	 */
	public void refactorList() {
		adapter = new ArrayAdapter<FacilityInfo>(getActivity(),
				R.layout.appts_list_row_single_check,
				facilities.toArray(new FacilityInfo[facilities.size()]));
		if (chooseLocationListView != null) {
			chooseLocationListView.setAdapter(adapter);
			chooseLocationListView.invalidate();
		}
	}

	@Override
	public NCalNewAppointmentState takeNextButtonAction() {
		return NCalNewAppointmentState.REASON_FOR_VISIT;
	}

	/**
	 * If a location ID is stored, selects the row with that external ID, and selects nothing if no
	 * row matches. If no ID is stored, selects row 0. index and countindex rise together, so index
	 * is the matching row's position.
	 */
	public void reloadSelection() {
		if (getParentFragment() instanceof NCalAppointmentFragment) {
			String selected = ((NCalAppointmentFragment) getParentFragment())
					.getSelectedItemLocationId();
			if (selected != null) {
				selected = ((NCalAppointmentFragment) getParentFragment())
						.getSelectedItemLocationId();
				for (int index = 0, countindex = 0; countindex < adapter
						.getCount(); countindex++) {
					if (((FacilityInfo) adapter.getItem(countindex))
							.getExternalID().equals(selected)) {
						setSelectedItem(index);
						break;
					}
					index++;
				}

			} else {
				setSelectedItem(0);
			}
		}
	}

	public void resetList() {
		getLoaderManager().restartLoader(
				1, null,
				this);
	}

	/**
	 * Checks the row and enables Next. It gives the facility to the create fragment and stores its
	 * ID in the parent so reloadSelection can find it after a reload. It scrolls unless first <=
	 * pos < last visible: with rows 0 to 7 visible, pos 7 still scrolls.
	 */
	public void setSelectedItem(int pos) {
		if (adapter != null && adapter.getCount() > 0) {
            FacilityInfo selectedFacility = (FacilityInfo) adapter.getItem(pos);
			chooseLocationListView.setItemChecked(pos, true);
			getParentAppointmentCreateFragment().enableNextButton();
			getParentAppointmentCreateFragment().setSelectedLocation(
					selectedFacility);
			((NCalAppointmentFragment) getParentFragment())
					.setSelectedItemLocationId(selectedFacility.getExternalID());
			if (chooseLocationListView.getFirstVisiblePosition() <= pos
					&& chooseLocationListView.getLastVisiblePosition() > pos) {
				return;
			}
			int smoothScrollPos = pos;
			chooseLocationListView.smoothScrollToPosition(smoothScrollPos);
		}
	}

}
