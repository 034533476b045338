package com.brivitra.patientengagement.core.model;

import androidx.lifecycle.ViewModel;

/**
 * Base ViewModel that exposes a loading status; it starts as UNSPECIFIED until a subclass assigns
 * one.
 */
public abstract class LiveModel extends ViewModel {

    /**
     * Defines a class that has a {@link LiveModel}.
     */
    public interface LiveModelOwner {
        /**
         * Gets the {@link LiveModel}.
         *
         * @return the {@link LiveModel}
         */
        LiveModel getLiveModel();
    }

    /**
     * An enumeration of loading statuses.
     */
    public enum LoadingStatus {
        /**
         * If unspecified, consumer of LoadingStatus should handle / commute this value as they see fit.
         */
        UNSPECIFIED,
        LOADING,
        SUCCESS,
        FAILURE,
        CANCELED
    }

    /**
     * Public, so subclasses and callers may assign it directly; getLoadingStatus only reads it.
     */
    public LoadingStatus _loadingStatus = LoadingStatus.UNSPECIFIED;

    /**
     * Returns the current loading status.
     *
     * @return The current loading status.
     */
    public LoadingStatus getLoadingStatus() {
        return _loadingStatus;
    }

}
