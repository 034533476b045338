/*
 * Source contract that returns, as a Single, service-at-glance rows for a given list of service
 * values.
 */
package org.kp.m.locator.repository.local;

import io.reactivex.Single;

import java.util.List;

public interface ServiceAtGlanceDataSource {

    Single<List<ServiceAtGlanceData>> getServiceAtGlanceData(List<String> serviceList);
}
