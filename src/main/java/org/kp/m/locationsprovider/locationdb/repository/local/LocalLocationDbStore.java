/*
 * Declares local storage operations for the location database: its last-modified date, asset
 * availability, and saving and unzipping data.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

public interface LocalLocationDbStore {

    String getLocationDbLastModifiedDate();

    boolean isNewAssetsDatabaseAvailable();

    void storeLocationDbLastModifiedDate(String lastModifiedDateHeader);

    boolean performUnzipping();

    boolean saveAndUnzip(byte[] fileData);
}
