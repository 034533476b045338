package epic.mychart.android.library.springboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.PreventiveCareComponent;
import com.brivitra.patientengagement.core.component.TestResultsComponent;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.session.PatientContext;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The library's features: each has a descriptor (the name the server's custom feature list and
 * activity filters use), a title and an icon, and, unless it is open to everyone, a security point
 * of the same name that the patient's account must hold.
 */
public enum BaseFeatureType {
    APPOINTMENTS_LIST("appointmentslist", R.string.wp_feature_appointments_list, true),
    BILLING_ACCOUNTS_LIST("billingaccountslist", R.string.wp_feature_billing_accounts_list, true),
    TEST_RESULTS_LIST("testresultslist", R.string.wp_feature_test_results_list, true),
    MEDICATIONS_LIST("medicationslist", R.string.wp_feature_medications_list, true),
    UNSUPPORTED("unsupported", R.string.wp_feature_unsupported, false),
    QUESTIONNAIRES("questionnaires", R.string.wp_feature_questionnaires, true),
    PREMIUM_BILLING("premiumbilling", R.string.wp_feature_premium_billing, true),
    GENERIC_MO_JUMP("genericmojump", R.string.wp_feature_generic_mo_jump, false),
    CARE_TEAM("careteam", R.string.wp_feature_care_team, true),
    PATIENT_ESTIMATES("patientestimates", R.string.wp_feature_patient_estimates, true),
    HEALTH_SUMMARY("healthsummary", R.string.wp_feature_health_summary, true),
    EXTERNAL_PAYMENT_WINDOW("externalpaymentwindow", R.string.wp_feature_external_payment_window, false),
    WEB_SCHEDULE_APPOINTMENT("webscheduleappointment", R.string.wp_feature_web_schedule_appointment, true),
    TODO("todo", R.string.wp_feature_todo, true),
    PAST_APPOINTMENT("pastappointment", R.string.wp_feature_past_appointment, true),
    OPEN_URL("openurl", R.string.wp_feature_open_url, false),
    MY_DOCUMENTS("mydocuments", R.string.wp_feature_my_documents, true),
    MESSAGES_LIST("messageslist", R.string.wp_feature_messages_list, true),
    LOGOUT("logout", R.string.wp_feature_logout, false),
    LETTERS("letters", R.string.wp_feature_letters, true),
    INSURANCE_LEGACY("insurancelegacy", R.string.wp_feature_insurance_legacy, true),
    FUTURE_APPOINTMENT("futureappointment", R.string.wp_feature_future_appointment, true),
    FAMILY_ACCESS("familyaccess", R.string.wp_feature_family_access, true),
    CONTACT_VERIFICATION("contactverification", R.string.wp_feature_contact_verification, true),
    SCHEDULE_APPOINTMENT("scheduleappointment", R.string.wp_feature_schedule_appointment, true),
    QUICKSCHEDULE("quickschedule", R.string.wp_feature_quickschedule, true),
    PREVENTIVE_CARE("preventivecare", R.string.wp_feature_preventive_care, true),
    MOBILE_VERIFICATION("mobileverification", R.string.wp_feature_mobile_verification, true),
    HEALTH_REMINDERS_LIST("healthreminderslist", R.string.wp_feature_health_reminders_list, true),
    GET_CUSTOMER_SERVICE("getcustomerservice", R.string.wp_feature_get_customer_service, true),
    GET_BILLING_CUSTOMER_SERVICE("getbillingcustomerservice", R.string.wp_feature_get_billing_customer_service, true),
    EVISIT("evisit", R.string.wp_feature_evisit, true),
    EMAIL_VERIFICATION("emailverification", R.string.wp_feature_email_verification, true),
    EDUCATION("education", R.string.wp_feature_education, true),
    DRIVING_DIRECTIONS("drivingdirections", R.string.wp_feature_driving_directions, false),
    COPYRIGHT("copyright", R.string.wp_feature_copyright, false),
    APPOINTMENT_TICKET_SCHEDULING("appointmentticketscheduling", R.string.wp_feature_appointment_ticket_scheduling, true),
    ACCOUNT_SETTINGS("accountsettings", R.string.wp_feature_account_settings, false),
    ACCOUNT_DEACTIVATION("accountdeactivation", R.string.wp_feature_account_deactivation, true);

    /** Extra naming the feature an intent was built for. */
    public static final String EXTRA_FEATURE_TYPE = "epic.mychart.android.library.springboard.BaseFeatureType";

    private final String activityDescriptor;
    @StringRes
    private final int nameResId;
    private final boolean secured;
    @Nullable
    private String customName;

    BaseFeatureType(String activityDescriptor, @StringRes int nameResId, boolean secured) {
        this.activityDescriptor = activityDescriptor;
        this.nameResId = nameResId;
        this.secured = secured;
    }

    public String getActivityDescriptor() {
        return activityDescriptor;
    }

    /** The title: one a custom feature gave it, else its own. */
    public String getName(Context context) {
        return customName != null ? customName : context.getString(nameResId);
    }

    public void setName(@Nullable String name) {
        customName = name;
    }

    @Nullable
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.wp_feature_icon);
    }

    @Nullable
    public Bitmap getBitmap() {
        Context context = MyChartManager.applicationContext;
        return context == null ? null : BitmapFactory.decodeResource(context.getResources(), R.drawable.wp_feature_icon);
    }

    /** Whether the current patient's account holds the feature's security point. */
    public boolean isSecurityEnabled() {
        return !secured || SessionUtil.hasCurrentAccountValue(name());
    }

    /** Whether a person's account holds the feature's security point. */
    public boolean isSecurityEnabled(@Nullable IWPPerson person) {
        return !secured || (person != null && SessionUtil.hasAccountValue(name(), person));
    }

    /** The security points an account must hold one of to use the feature (none when it is open to everyone). */
    public Set<String> getSecurityPointStrings() {
        return secured ? Collections.singleton(name()) : Collections.<String>emptySet();
    }

    /** Whether the signed-in server serves the feature. */
    public boolean isServerSupported() {
        return SessionUtil.getServer() != null;
    }

    public boolean isFeatureEnabled() {
        return isSecurityEnabled() && isServerSupported();
    }

    /** Whether the feature is open to the person on the signed-in server. */
    public boolean isFeatureEnabled(@Nullable IWPPerson person) {
        return isSecurityEnabled(person) && isServerSupported();
    }

    /** Marks the intent that opens the feature with the feature's name. */
    public void modifyIntent(Intent intent, Context context) {
        intent.putExtra(EXTRA_FEATURE_TYPE, name());
    }

    /**
     * The intent that opens this feature's component screen for the patient, or null when the
     * component is not registered or the feature has none (written from its callers: To Do and
     * preventive care).
     */
    @Nullable
    public Intent getComponentIntent(Context context, @Nullable PatientContext patientContext) {
        if (patientContext == null) {
            return null;
        }
        Fragment fragment = null;
        if (this == TODO) {
            ToDoComponent toDo = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ToDo, ToDoComponent.class);
            fragment = toDo == null ? null : toDo.getToDoFragment(patientContext, context, false);
        } else if (this == PREVENTIVE_CARE) {
            PreventiveCareComponent preventiveCare = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.PreventiveCare, PreventiveCareComponent.class);
            fragment = preventiveCare == null ? null : preventiveCare.getPreventiveCareFragment(patientContext, context);
        } else if (this == TEST_RESULTS_LIST) {
            TestResultsComponent testResults = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TestResults, TestResultsComponent.class);
            fragment = testResults == null ? null : testResults.getTestResultsFragment(patientContext, getName(context));
        }
        Intent intent = ComponentActivity.createIntent(context, fragment);
        if (intent != null) {
            modifyIntent(intent, context);
        }
        return intent;
    }

    /** The features by descriptor, as custom features name them (lower case). */
    public static Map<String, BaseFeatureType> getAllCustomFeatureMap() {
        Map<String, BaseFeatureType> map = new HashMap<>();
        for (BaseFeatureType type : values()) {
            map.put(type.activityDescriptor, type);
        }
        return map;
    }

    /** Whether the list of filtered activities names the feature (case ignored). */
    public static boolean isFeatureFiltered(BaseFeatureType type, @Nullable List<String> filteredActivities) {
        if (type == null || filteredActivities == null) {
            return false;
        }
        for (String activity : filteredActivities) {
            if (activity != null && type.activityDescriptor.equals(activity.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
