/*
 * Declares the single activity that DaggerTestUserComponent injects with a ViewModelFactory2.
 */
package org.kp.mdk.kpmario.library.testusers.di;

import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerActivity;

public interface TestUserComponent {
    void inject(TestUserPickerActivity activity);
}
