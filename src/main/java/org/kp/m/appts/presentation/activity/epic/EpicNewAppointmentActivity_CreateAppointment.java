/*
 * Routes a create-appointment request by the signed-in user's entitlements. With both the
 * scheduling and HCO feature entitlements, it either notifies the MyChart booking flow or starts
 * the choose-proxy screen with flags copied from its own intent, and then finishes itself.
 * Otherwise it adds the no-entitlement fragment to its container. injectDependencies fills the two
 * injected fields, and onCreate calls it before the base class's onCreate.
 */
package org.kp.m.appts.presentation.activity.epic;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import org.kp.m.appts.R;
import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.fragments.NoEntitlementFragment;
import org.kp.m.appts.presentation.BaseAppointmentCreateActivity;
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.Feature;
import org.kp.m.core.access.FeatureAccessLevel;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.user.Region;

public class EpicNewAppointmentActivity_CreateAppointment extends BaseAppointmentCreateActivity {
    @Inject
    public MyChartDataChangePublisher myChartAppointmentNotifier;
    @Inject
    public AccessLevelProvider featureAccessManager;

    public final void injectDependencies() {
        getAppointmentsComponent().inject(this);
    }

    /**
     * Decides by the user's entitlements whether to hand booking over (to MyChart or the choose-proxy screen)
     * or to show the fragment for users without booking entitlement.
     */
    @Override
    public BaseAppointmentCreateFragment loadInitialFragment() {

        // Both entitlements are checked against the same session GUID, and missing either one
        // leads to the no-entitlement fragment.
        if (EntitlementStore.getInstance()
                .hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_SCHEDULE_APPOINTMENT) && EntitlementStore.getInstance()
                .hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.HCO_FEATURES)) {

            // These flags stay false when the intent carries no extras.
            boolean closeChooseProxyAfterAction = false;
            boolean navigatingFromDashboard = false;
            if (IntentExtras.hasNonNullExtras(getIntent())) {
                closeChooseProxyAfterAction = getIntent().getBooleanExtra("kp.intent.generic.action.close_choose_proxy_after_action", false);
                navigatingFromDashboard = getIntent().getBooleanExtra("kp.intent.extra.navigating.from.dashboard", false);
            }

            // The outer check already required KP_SCHEDULE_APPOINTMENT, so a user without
            // KP_MAKE_SCHEDULE_APPOINTMENT gets "directScheduling" here, and a user with both gets
            // "kpathmakeanappointment".
            String appointmentFlow = null;
            if (EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_MAKE_SCHEDULE_APPOINTMENT)) {
                appointmentFlow = "kpathmakeanappointment";
            } else if (EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_SCHEDULE_APPOINTMENT)) {
                appointmentFlow = "directScheduling";
            }
        /* If MyChart booking is GRANTED, the region is MID_ATLANTIC and the self proxy has both the MyChart
        appointment booking and the MyChart login entitlements, notify the MyChart booking flow and close this screen
         */
            if (featureAccessManager.getAccessLevel(Feature.MY_CHART_APPOINTMENT_BOOKING) == FeatureAccessLevel.GRANTED
                    && KpSessionManager.getInstance().getUser().getRegion().equals(Region.MID_ATLANTIC.getKpRegionCode())
                    && EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getUserSession().getSelfProxy().getProxyId(), Entitlement.KP_MYCHART_APPOINTMENT_BOOKING)
                    && EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getUserSession().getSelfProxy().getProxyId(), Entitlement.MYCHART_LOGIN_GLOBAL)) {
                // Publishes true through the MyChart data-change publisher and closes this screen
                // without adding a fragment.
                myChartAppointmentNotifier.publishDataChange(true);
                finish();
            } else {
                // The choose-proxy screen receives the chosen flow and both flags read above, so
                // its close-after-action and dashboard-origin behaviour follow this intent.
                Intent intent = AppointmentIntents.buildIntentForChooseProxyActivity(this, appointmentFlow);
                intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", closeChooseProxyAfterAction);
                intent.putExtra("kp.intent.extra.navigating.from.dashboard", navigatingFromDashboard);
                // Unlike the two flags above, IS_FROM_GMW is read without the extras check, and
                // getBooleanExtra returns false when the extra is absent.
                intent.putExtra("IS_FROM_GMW", getIntent().getBooleanExtra("IS_FROM_GMW", false));
                startActivity(intent);
                finish();
            }
        } else {
            // The fragment is stored in currentFragment so that it is also what this method
            // returns.
            currentFragment = new NoEntitlementFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.create_appointment_fragment_container, currentFragment);
            fragmentTransaction.commit();
        }
        // The two redirect branches don't assign currentFragment, so on those paths this returns
        // whatever the field already held.
        return currentFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }
}
