package org.kp.m.locator.alertMessage.usecase;

import io.reactivex.z;

public interface AlertMessageUseCase {
    z fetchAEMContentForRegion(String regionName);
}
