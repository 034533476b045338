/*
 * Static builders for intents that open pharmacy screens or the phone dialer. Screen intents carry
 * their data as extras under fixed string keys, and the receiving activities must read them back
 * with the same keys. Most screen builders set FLAG_ACTIVITY_CLEAR_TOP. The web content and image
 * zoom intents set no flags, so a new copy stacks on each launch.
 */
package org.kp.m.pharmacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.presentation.activity.PharmacyAEMActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyDeliveryAddressActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyEditContactInformationActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyPaymentMethodActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyPaymentTypeWebActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyPinchZoomActivity;

public abstract class PharmacyIntentFactory {
    /**
     * Puts the toolbar title and the page URL under generic web view keys. With no flags, a second
     * launch stacks a new instance.
     */
    public static Intent buildIntentForAEMActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, PharmacyAEMActivity.class);
        intent.putExtra("kp.intent.generic.action.bar.title", title);
        intent.putExtra("kp.intent.generic.web.view.load.url", url);
        return intent;
    }

    /**
     * ACTION_DIAL opens the dialer without placing the call. The number is appended unencoded, so
     * a null phoneNumber gives "tel:null" through string concatenation.
     */
    public static Intent buildIntentForCall(String phoneNumber) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        return intent;
    }

    public static Intent buildIntentForPharmacyDeliveryAddressActivity(Context context) {
        Intent intent = new Intent(context, PharmacyDeliveryAddressActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: if the target is already in the task, the
        // activities above it are finished instead of stacking a copy. setFlags replaces all
        // earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent buildIntentForPharmacyEditContactInformationActivity(Context context) {
        Intent intent = new Intent(context, PharmacyEditContactInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Passes the facility details and the submit transaction id as extras. The confirmation screen
     * must read both under these exact keys.
     */
    public static Intent buildIntentForPharmacyOrderConfirmationActivity(Context context, FacilityDetails facilityDetails, String transactionId) {
        Intent intent = new Intent(context, PharmacyOrderConfirmationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kp.intent.extra.pharmacy.order.confirmation", facilityDetails);
        intent.putExtra("kp.intent.extra.pharmacy.submit.order.transaction.id", transactionId);
        return intent;
    }

    public static Intent buildIntentForPharmacyPaymentMethodActivity(Context context) {
        Intent intent = new Intent(context, PharmacyPaymentMethodActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent buildIntentForPharmacyPaymentWebActivity(Context context) {
        Intent intent = new Intent(context, PharmacyPaymentTypeWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The context only fills in the component. The dispensed drug info and the drug name travel
     * under the keys "DrugImageDetails" and "DrugName", and no flags are set.
     */
    public static Intent buildIntentForPharmacyPinchZoomActivity(Context context, LastDispensedRxInfo lastDispensedRxInfo, String drugName) {
        Intent intent = new Intent(context, PharmacyPinchZoomActivity.class);
        intent.putExtra("DrugImageDetails", lastDispensedRxInfo);
        intent.putExtra("DrugName", drugName);
        return intent;
    }

    public static Intent buildIntentForPharmacyPrescriptionActivity(Context context) {
        // The target class comes from PharmacyModule.getLaunchActivity, which is
        // LandingScreenActivity. getInstance may first create the module singleton and register
        // its notification resolver.
        Intent intent = new Intent(context, PharmacyModule.getInstance().getLaunchActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
