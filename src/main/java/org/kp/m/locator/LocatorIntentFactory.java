/*
 * Builds the Intents that open the locator, pharmacy and emergency screens. Each static method
 * targets one activity and stores its arguments as extras under string keys that the receiving
 * screen must read back with the same keys and types. Most builders copy the login requirement
 * into "isAfterLogin" only when the calling Context is a LocatorBaseActivity, so a call from any
 * other Context leaves that extra unset. Only buildIntentForLocatorSearchOption takes that flag as
 * a parameter and always sets it.
 */
package org.kp.m.locator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.kp.m.commons.activity.MedicalEmergencyActivity;
import org.kp.m.domain.TextUtils2;
import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyDetailsActivity;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyListActivity;
import org.kp.m.locator.presentation.activity.DepartmentDetailActivity;
import org.kp.m.locator.presentation.activity.DepartmentFilterActivity;
import org.kp.m.locator.presentation.activity.LocatorBaseActivity;
import org.kp.m.locator.presentation.activity.LocatorFacilityDetailsActivity;
import org.kp.m.locator.presentation.activity.LocatorFavoritesActivity;
import org.kp.m.locator.presentation.activity.LocatorSearchOptionActivity;
import org.kp.m.locator.presentation.activity.PharmacyLocatorSearchOptionActivity;
import org.kp.m.locator.view.FacilityDetailsNavigationModel;

public abstract class LocatorIntentFactory {

  public static Intent buildIntentForPharmacyDetailActivity
      (Context context, Bundle bundle) {
    // FLAG_ACTIVITY_CLEAR_TOP makes the launch reuse an existing DepartmentDetailActivity in the
    // task and close the screens above it, instead of stacking a second copy.
    Intent   intent = new Intent(context, DepartmentDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Every entry of the caller's bundle becomes an extra, so the detail screen reads its
    // arguments by the caller's keys.
    intent.putExtras(bundle);
    return intent;
  }

  public static Intent buildIntentForPharmacyLocatorSearchActivity
      (Context context, Bundle bundle) {
    Intent intent = new Intent(context, PharmacyLocatorSearchOptionActivity.class);
    intent.putExtras(bundle);
    // setFlags replaces any existing flags, so CLEAR_TOP is the only flag on this intent.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public static Intent buildIntentForMedicalEmergency(Context context) {
		Intent intent = new Intent(context, MedicalEmergencyActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// The cast is safe only inside this check; a plain Context skips the extra, and the
		// emergency screen then sees no login flag.
		if (context instanceof LocatorBaseActivity) {
			intent.putExtra("isAfterLogin", ((LocatorBaseActivity) context).getUserShouldBeLoggedIn());
		}
    return intent;
  }

  public static Intent buildIntentForDepartmentFilter
      (Context context, boolean showToggleButton, boolean isSameDayPickupOpted, int filterRadius) {
    Intent intent;
    intent = new Intent(context, DepartmentFilterActivity.class);

    // The showToggleButton value is stored under the same_day_pickup_status key and the opted-in
    // choice under a separate key, so the filter screen receives both.
    intent.putExtra("same_day_pickup_status", showToggleButton);
    intent.putExtra("is_same_day_pickup_opted" , isSameDayPickupOpted);
    // The radius is an int extra, so the filter screen has to read it with getIntExtra.
    intent.putExtra("filter_radius", filterRadius);

    if (context instanceof LocatorBaseActivity) {
      intent.putExtra("isAfterLogin", ((LocatorBaseActivity)context).getUserShouldBeLoggedIn());
    }

    return intent;
  }

  public static Intent buildIntentForFacilityDepartments(Context context, String facilityName, int facilityId, boolean showReset, String departmentOrService) {

    Intent intent = new Intent(context, DepartmentAndSpecialtyListActivity.class);
    intent.putExtra("kp.intent.generic.locator.details_name", facilityName);
    // The showReset boolean goes under the department_or_service key, while the
    // departmentOrService string goes under the auto_load_name key two lines below.
    intent.putExtra("kp.intent.generic.locator.details_department_or_service", showReset);
    intent.putExtra("kp.intent.generic.locator.details_facility_id", facilityId);
    intent.putExtra("kp.intent.generic.locator.details_auto_load_name", departmentOrService);

		if (context instanceof LocatorBaseActivity) {
			intent.putExtra("isAfterLogin",((LocatorBaseActivity)context).getUserShouldBeLoggedIn());
		}

		return intent;
	}

  public static Intent buildIntentForFavorites(Context context, float latitude, float longitude) {
    Intent intent = new Intent(context, LocatorFavoritesActivity.class);
    // Coordinates are stored as float extras, so the favorites screen must read them as floats;
    // reading them as doubles returns the default value.
    intent.putExtra("kp.intent.generic.locator.current_latitude", latitude);
    intent.putExtra("kp.intent.generic.locator.current_longitude", longitude);

    if (context instanceof LocatorBaseActivity) {
      intent.putExtra("isAfterLogin",((LocatorBaseActivity)context).getUserShouldBeLoggedIn());
    }

    return intent;
  }

  public static Intent buildIntentForLocatorSearchOption(Context context, boolean userShouldBeLoggedIn, @Nullable String currentAddress) {
		Intent intent = new Intent(context, LocatorSearchOptionActivity.class);
		intent.putExtra("isAfterLogin", userShouldBeLoggedIn);
		// The address extra is added only when TextUtils2 reports it as not blank, so a null or
		// blank address leaves Key_Address unset.
		if (!TextUtils2.isKpBlank(currentAddress)) {
			intent.putExtra("Key_Address",currentAddress);
		}

		return intent;
	}

  public static Intent buildIntentForDepartmentAndSpecialtyDetails(Context context, int pos, ArrayList<DepartmentAndSpecialtyList> list, String name, int facilityId, boolean showReset) {
    Intent intent = new Intent(context, DepartmentAndSpecialtyDetailsActivity.class);
    intent.putExtra("department_position", pos);
    // The list is put as a Serializable or Parcelable ArrayList extra, and department_position
    // selects which of its entries the details screen opens on.
    intent.putExtra("locator_additional_details", list);
    intent.putExtra("kp.intent.generic.locator.details_name", name);
    intent.putExtra("kp.intent.generic.locator.details_facility_id", facilityId);
    intent.putExtra("kp.intent.generic.locator.details_department_or_service", showReset);

		if (context instanceof LocatorBaseActivity) {
			intent.putExtra("isAfterLogin",((LocatorBaseActivity)context).getUserShouldBeLoggedIn());
		}

		return intent;
	}

  public static Intent buildIntentForLocatorFacilityDetails(Context context, FacilityDetailsNavigationModel model, int searchRadius) {
    Intent intent = new Intent(context, LocatorFacilityDetailsActivity.class);
    intent.putExtra("facility_details_model", model);
    // The search radius is stored under the facility_details_id key, so the details screen has to
    // read the radius from that key.
    intent.putExtra("facility_details_id", searchRadius);

    if (context instanceof LocatorBaseActivity) {
      intent.putExtra("isAfterLogin", ((LocatorBaseActivity)context).getUserShouldBeLoggedIn());
    }

    return intent;
  }
}
