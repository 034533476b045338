/*
 * Models a health-reminder alert built from a DummyAlert: the constructor copies the reminder name
 * out of the alert's info, and the other methods decide where a tap leads and what text the alert
 * shows. getIntent tries preventive care first, then the to-do feature when the home page is not
 * allowed, and otherwise uses the health advisories screen. getDisplayString picks one of four
 * plural resources, depending on whether a reminder name is present and whether the patient's
 * nickname should be shown.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.PreventiveCareComponent;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPHealthRemindersAlert;
import epic.mychart.android.library.healthadvisories.HealthAdvisoriesActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

public class HealthRemindersAlert extends BaseAlert implements IWPHealthRemindersAlert {
    /**
     * Read once in the constructor from the NAME info key and may be null or blank; either of
     * those switches getDisplayString to the nameless plural resources.
     */
    private String healthReminderName;

    /***
     * Constructor for a BaseAlert.
     *
     * @param dummyAlert The DummyAlert representing the data from which this object is created.
     */
    public HealthRemindersAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
        healthReminderName = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.NAME);
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        PatientContext patientContext = SessionUtil.getPatientContext();
        PreventiveCareComponent preventiveCareComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.PreventiveCare, PreventiveCareComponent.class);
        // Preventive care is only tried when the session supplied a patient context and a
        // preventive-care component is registered; otherwise control moves on to the to-do check.
        if (patientContext != null && preventiveCareComponent != null) {
            // Only ACCESS_ALLOWED counts here; any other access result falls through to the next
            // option instead of returning.
            if (preventiveCareComponent.hasAccessForPreventiveCare(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
                return BaseFeatureType.PREVENTIVE_CARE.getComponentIntent(ctx, patientContext);
            }
        }

        IHomePageComponentAPI homePageComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        // The to-do route needs a registered home-page component that does not allow access, plus
        // a registered to-do component that does allow it. If no home-page component is
        // registered, this whole branch is skipped.
        if (homePageComponent != null && homePageComponent.hasAccessForHomePage(patientContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            ToDoComponent toDoComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ToDo, ToDoComponent.class);
            if (toDoComponent != null && toDoComponent.hasAccessForToDo(patientContext) == ComponentAccessResult.ACCESS_ALLOWED) {
                return BaseFeatureType.TODO.getComponentIntent(ctx, patientContext);
            }
        }

        // Reached when neither component route returned an intent; the alert itself is handed to
        // the advisories screen.
        return HealthAdvisoriesActivity.createIntent(ctx, this);
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        return BaseFeatureType.HEALTH_REMINDERS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_healthadvisories;
    }

    @Override
    public boolean isNavigable() {
        // Fixed at false for this alert type, whatever getIntent returns.
        return false;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context ctx) {
        // The count is passed both as the plural quantity and as the last format argument. For
        // example, a count of 3 selects the plural form and fills its number slot with 3.
        int count = getCount();
        // The test treats whitespace as empty, so a name made only of spaces is handled like a
        // missing one and selects the nameless resources.
        if (!StringUtils2.isNullOrWhiteSpace(getHealthReminderName())) {
            if (ViewUtils.shouldShowPatientName(getPatient())) {
                return ctx.getResources().getQuantityString(R.plurals.wp_alert_healthadvisory_pt, count, getPatient().getNickname(), getHealthReminderName(), count);
            } else {
                return ctx.getResources().getQuantityString(R.plurals.wp_alert_healthadvisory, count, getHealthReminderName(), count);
            }
        } else {
            if (ViewUtils.shouldShowPatientName(getPatient())) {
                return ctx.getResources().getQuantityString(R.plurals.wp_alert_healthadvisory_pt_2010, count, getPatient().getNickname(), count);
            } else {
                return ctx.getResources().getQuantityString(R.plurals.wp_alert_healthadvisory_2010, count, count);
            }
        }
    }

    /**
     * Gets the name of Health Reminder that this alert is about (may be null).
     *
     * @return The name of the Health Reminder that this alert is about (may be null).
     */
    @Override
    @Nullable
    public String getHealthReminderName() {
        return healthReminderName;
    }

    @Override
    public boolean isProxyVisible() {
        // This alert type reports itself as not visible to proxies.
        return false;
    }
}
