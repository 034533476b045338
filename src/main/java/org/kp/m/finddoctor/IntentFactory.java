/*
 * Builds explicit Intents for the screens of the find-a-doctor flow. Each builder targets one
 * activity and, when the calling context is a FindDoctorBaseActivity, copies its
 * getUserShouldBeLoggedIn value into the "isAfterLogin" extra, so the next screen keeps the same
 * login requirement. For any other context that extra is left out. A few builders add a further
 * extra or a flag, and the class is declared abstract with only static methods.
 */
package org.kp.m.finddoctor;

import android.content.Context;
import android.content.Intent;

import org.kp.m.commons.activity.MedicalEmergencyActivity;
import org.kp.m.finddoctor.presentation.activity.ChooseDoctorActivity;
import org.kp.m.finddoctor.presentation.activity.DisclaimerActivity;
import org.kp.m.finddoctor.presentation.activity.DoctorConfirmationActivity;
import org.kp.m.finddoctor.presentation.activity.EditContactInformationActivity;
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaFormActivity;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaSummaryActivity;
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivity;
import org.kp.m.finddoctor.presentation.activity.SearchOptionActivity;
import org.kp.m.finddoctor.presentation.activity.SwitchDoctorActivity;

public abstract class IntentFactory {
    public static Intent buildIntentForChooseDoctor(Context context) {
        Intent intent = new Intent(context, ChooseDoctorActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    /**
     * Opens the same confirmation screen as buildIntentForConfirmationRTE; only the
     * "EmpanelmentType" extra, "KANA" here, tells the two apart.
     */
    public static Intent buildIntentForConfirmationKana(Context context) {
        Intent intent = new Intent(context, DoctorConfirmationActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        intent.putExtra("EmpanelmentType", "KANA");
        return intent;
    }

    public static Intent buildIntentForConfirmationRTE(Context context) {
        Intent intent = new Intent(context, DoctorConfirmationActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        // "RTE" is the value that separates this path from the KANA confirmation.
        intent.putExtra("EmpanelmentType", "RTE");
        return intent;
    }

    public static Intent buildIntentForEditContactInformation(Context context) {
        Intent intent = new Intent(context, EditContactInformationActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForMedicalEmergency(Context context) {
        Intent intent = new Intent(context, MedicalEmergencyActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the emergency screen is already in the task, the
        // activities above it are removed rather than a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForProxyKanaFormPage(Context context) {
        Intent intent = new Intent(context, ProxyKanaFormActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForProxyKanaSummaryPage(Context context) {
        Intent intent = new Intent(context, ProxyKanaSummaryActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForRegionDisclaimer(Context context, String regionCode) {
        Intent intent = new Intent(context, DisclaimerActivity.class);
        // The region code travels under this key as given, null included.
        intent.putExtra("SearchDoctorActivity.REGION_CODE_SELECTED", regionCode);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForSearchDoctor(Context context) {
        Intent intent = new Intent(context, SearchDoctorActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForSearchOption(Context context) {
        Intent intent = new Intent(context, SearchOptionActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }

    public static Intent buildIntentForSwitchDoctors(Context context) {
        Intent intent = new Intent(context, SwitchDoctorActivity.class);
        if (context instanceof FindDoctorBaseActivity) {
            intent.putExtra("isAfterLogin", ((FindDoctorBaseActivity) context).getUserShouldBeLoggedIn());
        }
        return intent;
    }
}
