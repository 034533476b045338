package org.kp.m.locationsprovider.locationdb.usecase;

import io.reactivex.z;

/**
 * Checks for a newer database against a last-modified date, then downloads it. The download can be
 * cancelled.
 */
public interface LocationDbDownloadService {

  z checkUpdateAndDownloadFile(String lastModifiedDate);

  z cancelDownload();
}
