/*
 * Declares the two activities this component can inject. DaggerEnvironmentComponent handles both
 * by setting their ViewModelFactory2.
 */
package org.kp.mdk.kpmario.library.environment.di;

import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsActivity;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerActivity;

public interface EnvironmentComponent {
    void inject(EnvironmentPickerActivity activity);

    void inject(EnvironmentDetailsActivity activity);
}
