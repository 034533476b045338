/*
 * Component contract whose only job is to inject a ProxyPickerActivity.
 */
package org.kp.m.sharedfeatures.proxy.di;

import org.kp.m.sharedfeatures.proxy.view.ProxyPickerActivity;

public interface ProxyComponent {
    void inject(ProxyPickerActivity activity);
}
