/*
 * Base activity for appointment screens. It applies the refresh theme, inflates a shared layout
 * and exposes its container view for subclasses. It also moves accessibility focus to the
 * toolbar's home button, and it lazily builds the appointments Dagger component from the core
 * component and four others.
 */
package org.kp.m.appts.presentation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import org.kp.m.appts.AccessibilityFocusHandler;
import org.kp.m.appts.R;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.AppointmentsComponentProvider;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;

public abstract class AppointmentBaseActivity extends BaseActivity implements AccessibilityFocusHandler, AppointmentsComponentProvider {

  public ViewGroup container;
  private AppointmentsComponent appointmentsComponent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so it applies to the window and to the views inflated
    // below.
    setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.appts_base_activity);

    // Subclasses add their content into this container. It is null until onCreate has run.
    container = findViewById(R.id.appts_base_activity_container);
  }

  @Override
  public void initActionBar() {
    super.initActionBar();
  }

  @Override
  public void setAccessibilityFocusOnHomeButton() {
    // Child index 1 of the toolbar is treated as the home button. If the toolbar has fewer
    // children, getChildAt returns null and the focus move is skipped.
    View toolbarView = getToolbar().getChildAt(1);
    if (null != toolbarView) {
      toolbarView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }
  }
  @NonNull
  @Override
  public AppointmentsComponent getAppointmentsComponent() {
    // Built once on first use and cached for the activity's lifetime. The core component goes both
    // to the builder and to the last component's factory.
    if (appointmentsComponent == null) {
      CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
      appointmentsComponent = DaggerAppointmentsComponent.builder()
              .coreComponent(coreComponent)
              .myChartComponent(DaggerMyChartComponent.factory().create())
              .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
              .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
              .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
              .build();
    }
    return appointmentsComponent;
  }
}
