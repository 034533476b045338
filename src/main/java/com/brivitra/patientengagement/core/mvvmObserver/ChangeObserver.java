package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Change Observer interface
 */
public interface ChangeObserver {
    /**
     * sender is the observer given to bind, not the observable; oldVal is null on the first call
     * from bindAndFire.
     */
    void onChange(@NonNull Object sender, @Nullable Object oldVal, @Nullable Object newVal);
}
