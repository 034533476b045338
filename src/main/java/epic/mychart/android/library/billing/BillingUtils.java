package epic.mychart.android.library.billing;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.BillingComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Opens the billing screens an alert leads to (written from its callers: the billing alerts): the
 * billing accounts (balance, autopay errors, statements) and the estimates, for the alert's patient,
 * through the billing component. Null when the component or a session context is missing.
 */
public final class BillingUtils {
    private BillingUtils() {
    }

    @Nullable
    public static Intent createIntent(Context context, BaseAlert alert) {
        BillingComponent billing = getBillingComponent();
        PatientContext patientContext = getPatientContext(alert);
        return billing == null || patientContext == null ? null
                : ComponentActivity.createIntent(context, billing.getBillingFragment(context, patientContext));
    }

    /** Statements are listed on the billing accounts page. */
    @Nullable
    public static Intent getStatementIntent(Context context, BaseAlert alert) {
        return createIntent(context, alert);
    }

    @Nullable
    public static Intent getEstimateIntent(Context context, BaseAlert alert) {
        BillingComponent billing = getBillingComponent();
        PatientContext patientContext = getPatientContext(alert);
        return billing == null || patientContext == null ? null
                : ComponentActivity.createIntent(context, billing.getEstimatesFragment(context, patientContext));
    }

    /** Billing is off when the current patient may not use the billing accounts feature. */
    public static boolean isBillingDisabled() {
        return !BaseFeatureType.BILLING_ACCOUNTS_LIST.isFeatureEnabled();
    }

    @Nullable
    private static BillingComponent getBillingComponent() {
        return ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Billing, BillingComponent.class);
    }

    @Nullable
    private static PatientContext getPatientContext(BaseAlert alert) {
        return SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(),
                SessionUtil.getPatientAccess(alert.getPatientIndexValue()));
    }
}
