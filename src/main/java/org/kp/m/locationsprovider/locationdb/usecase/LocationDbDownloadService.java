/*
 * Declares two operations, each reporting its outcome as a Single of Boolean.
 */
package org.kp.m.locationsprovider.locationdb.usecase;

import io.reactivex.Single;
public interface LocationDbDownloadService {

  Single<Boolean> checkUpdateAndDownloadFile(String lastModifiedDate);

  Single<Boolean> cancelDownload();
}
