/*
 * Base activity for the medical record screens: it applies the display theme before creation,
 * tints the action bar background and lazily builds the dependency component that subclasses
 * inject from. getMMRComponent builds the component on its first call and reuses it afterwards.
 */
package org.kp.m.mmr.presentation.activity;

import android.content.Context;
import android.os.Bundle;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.mmr.di.MmrComponent;
import org.kp.m.mmr.di.MmrComponent2;
import org.kp.m.medicalrecords.ActionBarTheme;
import org.kp.m.navigation.di.NavigationComponentLookup;

public class MMRBaseActivity extends BaseActivity {

    public MmrComponent2 mmrComponent;

    /**
     * Built once from the core, MyChart and navigation components using the application context,
     * then cached in mmrComponent.
     */
    public MmrComponent2 getMMRComponent() {
        if(mmrComponent != null) {
            return mmrComponent;
        }
        Context context = this.getApplicationContext();
        mmrComponent = MmrComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(context))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(context)).build();
        return mmrComponent;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setBackgroundDrawable(ActionBarTheme.getActionBarBackground());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so that views built during creation use this
        // theme.
        setTheme(ActionBarTheme.getDisplayTheme());
        super.onCreate(savedInstanceState);
    }
}
