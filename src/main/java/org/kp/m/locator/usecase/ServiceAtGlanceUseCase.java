package org.kp.m.locator.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.locator.repository.local.ServiceAtGlanceData;

/**
 * An interface for use case responsible for retrieving the services at glance data
 *
 */
public interface ServiceAtGlanceUseCase {
    /**
     * The interface sets no rule for a null or empty list, so that behaviour is left to each
     * implementation.
     */
    Single<List<ServiceAtGlanceData>> getServiceAtGlanceData(final List<String> serviceNames);
}
