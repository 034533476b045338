/*
 * Base activity for pharmacy screens. It picks a theme from tintEnabled before the base onCreate
 * runs, and gives the untinted action bar a purple header. It builds the options menu, which shows
 * an always-visible remove-address trash button when the action bar state has bit 0x2000 set. It
 * also lazily builds and caches the pharmacy dependency graph, forwards analytics tags and shows a
 * generic service error dialog.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.AnalyticsEventSender;
import org.kp.m.pharmacy.di.DaggerPharmacyComponent;
import org.kp.m.pharmacy.di.HasPharmacyComponent;
import org.kp.m.pharmacy.di.PharmacyComponent;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Base class for pharmacy activities, which is a subclass of BaseActivity
 */
public class PharmacyBaseActivity extends BaseActivity implements AnalyticsEventSender, HasPharmacyComponent {
    /**
     * Cached dependency graph, created on the first getPharmacyComponent call.
     */
    private PharmacyComponent pharmacyComponent;
    public KaiserDeviceLog logger;
    public String logTag = "Pharmacy:PharmacyBaseActivity";


    @Override
    public void createActionBarStates(Menu menu, int buttonState) {
        // Clearing first means rebuilding the menu never stacks duplicate items.
        menu.clear();

        // 0x2000 is 8192, the same state getIconThrive maps to the trash icon; e.g. state 0x2001
        // adds the button, while state 0x0001 leaves the menu empty.
        if ((buttonState & 0x2000) > 0) {
            MenuItem nextOptionsButton = menu.add("RemoveAddress");
            nextOptionsButton.setTitle(getResources().getString(R.string.remove_address));
            nextOptionsButton.setIcon(getIconThrive(8192));
            MenuItemCompat.setShowAsAction(nextOptionsButton,
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public int getIconThrive(int state) {
        // The base result is discarded; only the switch below decides the icon.
        super.getIconThrive(state);

        switch (state) {
            case 8192:
                return R.drawable.pharmacy_trash;
            default:
                // Every state other than 8192 gets the overflow icon.
                return org.kp.m.commons.R.drawable.kp_overflow_icon;
        }
    }

    @NonNull
    @Override
    public PharmacyComponent getPharmacyComponent() {
        if (pharmacyComponent == null) {
            CoreComponent coreComponent =
                    CoreComponentProviders.provideCoreComponent(getApplicationContext());
            pharmacyComponent = DaggerPharmacyComponent.builder()
                    .coreComponent(coreComponent)
                    .navigationComponent(
                            NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return pharmacyComponent;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        if (getSupportActionBar() != null) {
			// Tinted screens keep the refresh theme's own header instead of the purple background.
			if(!tintEnabled) {
				getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,
                        org.kp.m.commons.R.drawable.ic_header_purple));
			}
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        // The theme is set before super.onCreate, because a theme applied after the views are
        // created does not restyle them.
        if(tintEnabled){
            setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
        }else {
            setTheme(org.kp.m.commons.R.style.PharmacySubTheme);
        }
        super.onCreate(savedState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setSupportProgressBarIndeterminateVisibility(false);

        // create the action buttons
        createActionBarStates(menu, actionBarState);

        // Kept so the menu can be referred to after this callback returns.
        actionMenu = menu;

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Implementation of various analytics action tags
     */
    @Override
    public void sendAnalyticsEvent(String analyticsTagToShoot) {
        // Passes the tag unchanged to the base activity's action-event recorder.
        recordAnalyticsActionEvent(analyticsTagToShoot);
    }

    /**
     * Description: A common activity method to show system error dialog.
     */
    public void showSystemErrorDialog() {
        try {
            final AlertDialog alertDialog = DialogUtils.createAlertDialog(this,
                    org.kp.m.commons.R.string.general_service_error,
                    getString(org.kp.m.commons.R.string.general_service_error_body),
                    0,
                    org.kp.m.commons.R.string.ok, new DismissOnClickListener());
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog.show();
        } catch (Exception e) {
            // Any failure while creating or showing the dialog is logged at info level instead of
            // being thrown.
            logger.i(logTag, "The exception is" + e.toString());
        }
    }

    public class DismissOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only a click on the negative button dismisses the dialog here; clicks on any other
            // button are ignored by this listener.
            if (DialogInterface.BUTTON_NEGATIVE == which) {
                dialog.dismiss();
            }
        }
    }
}
