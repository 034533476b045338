package org.kp.m.settings.datasharingandauth.usecase;

import io.reactivex.z;

public interface DataSharingAndAuthUseCase {
    /**
     * Returns the reactive z for the data sharing and authorization AEM content.
     */
    z fetchDataSharingAndAuthAemContent();
}
