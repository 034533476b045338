package org.kp.m.locationsprovider.locationdb.usecase;

import io.reactivex.s;

/**
 * Reads the stored last-modified date and unzips the local database.
 */
public interface LocationDbUseCase {

  String getLocationDbLastModifiedDate();

  s unzipLocationDb();
}
