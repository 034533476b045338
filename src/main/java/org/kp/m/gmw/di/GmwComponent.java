/*
 * Declares the injection entry points for twelve GMW activities and fragments, one inject overload
 * per type. DaggerGmwComponent.GmwComponentImpl implements each overload by passing the instance
 * to a matching helper that assigns its fields, so a screen has to call inject before it reads any
 * injected field.
 */
package org.kp.m.gmw.di;

import org.kp.m.gmw.view.GMWProfileSetUpActivity;
import org.kp.m.gmw.view.GmwFeatureFragment;
import org.kp.m.gmw.view.GmwAppFlowFragment;
import org.kp.m.gmw.view.GmwEventActivity;
import org.kp.m.gmw.view.GmwFlowFragment;
import org.kp.m.gmw.view.GmwHarringtonHealthWebViewActivity;
import org.kp.m.gmw.view.GmwHealthNeedsActivity;
import org.kp.m.gmw.view.GmwHubProfileSetUpActivity;
import org.kp.m.gmw.view.GmwNavigationActivity;
import org.kp.m.gmw.view.GmwNavigationFragment;
import org.kp.m.gmw.view.GmwPcdAutoEnabledActivity;
import org.kp.m.gmw.view.GmwProgressFragment;

/**
 * Is the Entry point of Injection for GMW Feature.
 */
public interface GmwComponent  {
    /**
     * Java picks the overload by the argument's static type, so an instance typed as a subclass of
     * one of these screens still goes to that screen's helper and receives only the fields that
     * helper sets.
     */
    void inject(GMWProfileSetUpActivity profileSetUpActivity);
    void inject(GmwHarringtonHealthWebViewActivity webViewActivity);
    void inject(GmwHealthNeedsActivity healthNeedsActivity);
    void inject(GmwHubProfileSetUpActivity hubProfileSetUpActivity);
    void inject(GmwPcdAutoEnabledActivity pcdAutoEnabledActivity);
    void inject(GmwNavigationActivity navigationActivity);
    void inject(GmwEventActivity eventActivity);
    void inject(GmwProgressFragment progressFragment);
    void inject(GmwFlowFragment flowFragment);
    void inject(GmwAppFlowFragment appFlowFragment);
    void inject(GmwNavigationFragment navigationFragment);
    void inject(GmwFeatureFragment featureFragment);
}
