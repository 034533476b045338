package org.kp.m.locator.alertMessage.usecase;

import io.reactivex.Single;
public interface AlertMessageUseCase {
    Single fetchAEMContentForRegion(String regionName);
}
