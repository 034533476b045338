/*
 * Callback for a value change, receiving the sender plus the old and new values.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Change Observer interface
 */
public interface ChangeObserver<S, T> {
    void onChange(@NonNull S sender, @Nullable T oldVal, @Nullable T newVal);
}
