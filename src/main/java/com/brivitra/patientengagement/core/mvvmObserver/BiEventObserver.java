package com.brivitra.patientengagement.core.mvvmObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for passing data with events
 */
public interface BiEventObserver<S, T> {
    /**
     * sender is the observer given to bind; data is whatever fire was given.
     */
    void onEvent(@NonNull S sender, @Nullable T data);
}
