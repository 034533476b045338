package org.kp.m.locationsprovider.locationdb.usecase;

import io.reactivex.Observable;
/**
 * Reads the stored last-modified date and unzips the local database.
 */
public interface LocationDbUseCase {

  String getLocationDbLastModifiedDate();

  Observable unzipLocationDb();
}
