/*
 * Base for BFF pharmacy requests. It extends PrescriptionsDelegate and keeps the
 * BuildConfiguration it is given. The two-argument constructor also sets the delegate's context
 * through setContext before it stores the configuration.
 */
package org.kp.m.pharmacy.business.bff;

import android.content.Context;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.business.PrescriptionsDelegate;

public class PharmacyBffRequestBase extends PrescriptionsDelegate {

    public BuildConfiguration configuration;

    public PharmacyBffRequestBase(BuildConfiguration configuration) {
        this.configuration = configuration;
    }

    public PharmacyBffRequestBase(Context context, BuildConfiguration configuration) {
        this.setContext(context);
        this.configuration = configuration;
    }
}
