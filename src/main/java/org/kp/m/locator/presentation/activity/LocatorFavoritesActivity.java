/*
 * Lists the user's favorite facilities and departments, fetched through
 * FavoriteFacilitiesViewModel for the latitude and longitude passed in the launching intent.
 * onCreate wires the binding's views, the adapter and a LiveData observer before it calls
 * loadFavorites, so displayFavorites is registered before any fetch starts. loadFavorites shows a
 * loading text while the fetch runs, and displayFavorites then swaps that text for the list or for
 * an empty text. Tapping a row opens either department-and-specialty details or facility details,
 * depending on the row's department indicator.
 */
package org.kp.m.locator.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProviders;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList;
import org.kp.m.locationsprovider.locator.model.FavoriteFacility;
import org.kp.m.locator.LocatorIntentFactory;
import org.kp.m.locator.R;
import org.kp.m.locator.data.uimodel.FavoriteFacilityUiModel;
import org.kp.m.locator.databinding.ActivityLocatorFavoritesBinding;
import org.kp.m.locator.presentation.adapter.FavoritesAdapter;
import org.kp.m.locator.viewmodel.FavoriteFacilitiesViewModel;
import org.kp.mdk.log.KaiserDeviceLog;

public class LocatorFavoritesActivity extends LocatorBaseActivity implements ViewBindingInflater {

public ViewModelFactory2 viewModelFactory;

public KaiserDeviceLog logger;

public ListView listView;
public FavoritesAdapter adapter;
public FavoriteFacilitiesViewModel viewModel;
public TextView emptyView;
public TextView loadingView;
public float latitude;
public float longitude;
public ActivityLocatorFavoritesBinding binding;

@Override
public void onCreate(Bundle savedInstanceState) {

	// Injection comes first, so logger and viewModelFactory are set before anything below uses
	// them.
	getLocatorComponent().inject(this);
	super.onCreate(savedInstanceState);

	setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);

	setContentView(R.layout.activity_locator_favorites);

	Intent intent = getIntent();
	readLocationExtras(intent.getExtras());
	getSupportActionBar().setTitle(getResources().getString(R.string.locator_favorites));

	// binding is assigned only in setupBinding, so these reads rely on setupBinding having been
	// called by this point.
	listView = binding.favoritesList;
	emptyView = binding.favoritesEmptyText;
	loadingView = binding.loadingFavoriteFacilities;
	TextViewCompat.setTextAppearance(emptyView , R.style.KpNoDataDesc);
	TextViewCompat.setTextAppearance(loadingView , R.style.KpNoDataDesc);
	AccessibilityUtils.modifyListviewHeaderText(this, listView, 0, 0);
	// The adapter starts empty; rows arrive later through displayFavorites.
	adapter = new FavoritesAdapter(this, R.layout.locator_list_row_old, new ArrayList<>());
	listView.setAdapter(adapter);
	listView.setOnItemClickListener((parent, view, position, id) -> dispatchItemClick(this, parent, view, position, id));

	// View Model
	viewModel = ViewModelProviders.of(this, viewModelFactory)
			.get(FavoriteFacilitiesViewModel.class);
	// createViewModel is called before the observer is attached and before the fetch starts.
	viewModel.createViewModel();
	viewModel.getFavoriteFacilitiesLiveData().observe(this, this::displayFavorites);

	loadFavorites();
}

// Wraps item clicks with the Dynatrace callbacks
public static void dispatchItemClick(LocatorFavoritesActivity activity, AdapterView parent, View view, int position, long id) {
	// Because of the finally block, the exit callback runs even if the row handler throws, which
	// keeps enter and exit paired.
	Callback.onItemClick_enter(view, position);
	try {
		activity.onItemSelected(parent, view, position, id);
	} finally {
		Callback.onItemClick_exit();
	}
}

private void onItemSelected(AdapterView parent, View view, int position, long id) {
	// openFavoriteFacility ignores nulls and header rows, so tapping one does nothing.
	FavoriteFacility favoriteSearchModel = (FavoriteFacility) adapter.getItem(position);
	openFavoriteFacility(favoriteSearchModel);
}

private void displayFavorites(FavoriteFacilityUiModel favoriteFacilityUiModel) {
	List<FavoriteFacility> favoriteFacilities = favoriteFacilityUiModel.getFavoriteFacilities();
	loadingView.setVisibility(View.GONE);
	// An empty list shows the empty text and makes it the list's empty view, replacing the loading
	// view set in loadFavorites.
	if (favoriteFacilities.isEmpty()) {
		emptyView.setVisibility(View.VISIBLE);
		listView.setEmptyView(emptyView);
	} else {
		emptyView.setVisibility(View.GONE);
	}
	adapter.setData(favoriteFacilities);

}


@Override
public void setupBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean isTabletEnabled) {
	logger.d("Locator:LocatorFavoritesActivity","inflating view using data binding");
	binding = ActivityLocatorFavoritesBinding.inflate(layoutInflater, viewGroup, isTabletEnabled);
}

public final void loadFavorites() {
	// While fetching, the loading text is the list's empty view, so an empty list shows it instead
	// of the empty text.
	loadingView.setVisibility(View.VISIBLE);
	if(emptyView.getVisibility() == View.VISIBLE)
		emptyView.setVisibility(View.GONE);
	listView.setEmptyView(loadingView);

	// The coordinates are those read by readLocationExtras; without extras both are 0.
	viewModel.fetchFavoriteFacilities(latitude, longitude);
}

public final void openFavoriteFacility(FavoriteFacility favoriteFacility) {
	if (favoriteFacility == null) {
		return;
	}
	if (!favoriteFacility.getIsHeaderRow()) {
		if (favoriteFacility.getDepartmentIndicator()) {
			// Department rows are opened as a one-item list at position 0.
			ArrayList<DepartmentAndSpecialtyList> deptSpecialtyList = new ArrayList<>();
			deptSpecialtyList.add(favoriteFacility.getDepartmentAndSpecialty());
			Intent departmentDetailsIntent = LocatorIntentFactory.buildIntentForDepartmentAndSpecialtyDetails(this, 0, deptSpecialtyList,
					favoriteFacility.getDepartmentAndSpecialty().getTitle(), favoriteFacility.getFacilityId(),
					favoriteFacility.getIsDepartmentIndicator());
			startActivity(departmentDetailsIntent);
		} else {
			// Only rows of type Facility pass their id; any other type opens facility details with
			// id 0. The id is then narrowed from long to int.
			long favoriteId = favoriteFacility.getType() == FavoriteFacility.FavoriteType.Facility ? favoriteFacility.getFacilityId() : 0;
			Intent facilityDetailsIntent = (LocatorIntentFactory.buildIntentForLocatorFacilityDetails(this, null, (int) favoriteId));
			// SINGLE_TOP reuses a details screen that is already on top instead of stacking
			// another one.
			facilityDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(facilityDetailsIntent);
		}

	}
}

public final void readLocationExtras(Bundle bundle) {
	// A null bundle leaves both coordinates at 0, and a bundle missing a key also yields 0 because
	// Bundle.getFloat defaults to 0.0f.
	if (bundle != null) {
		latitude = bundle.getFloat("kp.intent.generic.locator.current_latitude");
		longitude = bundle.getFloat("kp.intent.generic.locator.current_longitude");
	}
}
}
