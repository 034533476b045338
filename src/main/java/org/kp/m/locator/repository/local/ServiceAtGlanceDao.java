/*
 * Room DAO that selects service-at-glance rows whose status is in a given list and returns them as
 * an RxJava Single.
 */
package org.kp.m.locator.repository.local;

import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

public interface ServiceAtGlanceDao {
     @Query("SELECT * FROM SERVICEATGLANCE WHERE status IN (:statusList)")
     Single<List<ServiceAtGlanceData>> getServiceAtGlaceList(List<String> statusList);
}
