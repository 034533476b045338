package org.kp.m.settings.datasharingandauth.usecase;

import io.reactivex.Single;
public interface DataSharingAndAuthUseCase {
    /**
     * Returns the reactive Single for the data sharing and authorization AEM content.
     */
    Single fetchDataSharingAndAuthAemContent();
}
