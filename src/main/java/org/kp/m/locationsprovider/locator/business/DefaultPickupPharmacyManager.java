/*
 * Stores, reads and deletes the session user's default pickup pharmacy through the ContentResolver
 * at ProviderConstants.defaultPharmacyUri, filtering rows by the guId from KpSessionManager. Reads
 * go through retrieveDefaultPharmacyFromStorage, which queries with a "guId=?" selection and turns
 * the first row into FacilityIdentifiers. checkForDefaultPickUpPharmacy and
 * getDefaultPickupPharmacy compare that record with facilities by department id and, when both
 * sides carry one, by pharmacy id. Insert failures are logged, not thrown.
 */
package org.kp.m.locationsprovider.locator.business;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import java.util.List;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.domain.models.facility.DepartmentType;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;
import org.kp.m.locationsprovider.locator.provider.ProviderConstants;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Handles setting the default pickup pharmacy (in DB) to currently selected pickup pharmacy..
 */
public class DefaultPickupPharmacyManager implements DefaultPharmacyStorage {
  /**
   * Appended to a column name to form a parameterised selection such as "guId=?", whose
   * placeholder is filled from the matching selectionArgs entry.
   */
  public String selectionSuffix = "=?";
  public KaiserDeviceLog logger;

  public DefaultPickupPharmacyManager(KaiserDeviceLog logger) {
    this.logger = logger;
  }

  public final boolean isSameDepartment(FacilityDetails facility, FacilityIdentifiers facilityIds) {
    return facility.getId() == facilityIds.getDepartmentId();
  }

  public void addDefaultPickupPharmacy(Context ctx, FacilityIdentifiers facilityIds) {
    ContentValues values = new ContentValues();

    // The guId is written Base64 encoded with NO_WRAP, so the stored value contains no line
    // breaks.
    values.put("guId", Base64.encodeToString(facilityIds.getGuId().getBytes(), Base64.NO_WRAP));
    values.put("pharmacyId", facilityIds.getPharmacyId());
    values.put("departmentId", facilityIds.getDepartmentId());
    insertValues(ctx, ProviderConstants.defaultPharmacyUri, values);
  }

  public final boolean isSamePharmacy(FacilityDetails facility, FacilityIdentifiers facilityIds) {
    // A facility without a pharmacy id never matches; otherwise the ids compare ignoring case, so
    // "ab12" equals "AB12".
    return facility.getPharmacyId() != null && facility.getPharmacyId().equalsIgnoreCase(facilityIds.getPharmacyId());
  }

  public final int deleteRows(Context context, Uri uri, String selection, String[] selectionArgs) {
    return context.getContentResolver().delete(uri, selection, selectionArgs);
  }

  /**
   * Verify if the current pickup pharmacy is set as the default (from DB)
   */
  @Override
  public boolean checkForDefaultPickUpPharmacy(Context ctx, FacilityDetails facilityDetails) {
    // Department id alone decides when either side lacks a pharmacy id; when both have one,
    // department and pharmacy id must both match. For example, a stored record with department 5
    // and pharmacy "P1" matches a facility with id 5 and pharmacy "p1" but not one with id 5 and
    // pharmacy "P2". No stored record gives false.
    FacilityIdentifiers facilityIdentifiers = retrieveDefaultPharmacyFromStorage(ctx);
    boolean isDefaultPharmacy = false;
    if (facilityIdentifiers != null) {
      if ((facilityDetails.getPharmacyId() == null) || (facilityIdentifiers.getPharmacyId() == null)) {
        isDefaultPharmacy = isSameDepartment(facilityDetails, facilityIdentifiers);
      } else {
        if (isSameDepartment(facilityDetails, facilityIdentifiers)) {
          if (isSamePharmacy(facilityDetails, facilityIdentifiers)) {
            isDefaultPharmacy = true;
          }
        }
      }
    }
    return isDefaultPharmacy;
  }

  /**
   * A null ContentValues is skipped; an IllegalArgumentException or any other exception from the
   * resolver is logged at debug level and swallowed, so callers get no signal that the insert
   * failed.
   */
  public final void insertValues(Context context, Uri uri, ContentValues values) {
    try {
      ContentResolver resolver = context.getContentResolver();
      if (values != null) {
        resolver.insert(uri, values);
      }
    } catch (IllegalArgumentException ex) {
      logger.d("LocationProvider:DefaultPharmacyDataAccess", "Illegal argument exception exception" + ex.getMessage());
    } catch (Exception ex) {
      logger.d("LocationProvider:DefaultPharmacyDataAccess", "exception" + ex.getMessage());
    }
  }

  /**
   * Deletes the default pickup pharmacy stored for the current user's guId.
   */
  public void deleteDefaultPickupPharmacy(Context ctx) {
    final ContentValues values = new ContentValues();
    String guId = KpSessionManager.getInstance().getGuId();
    values.put("guId", guId);
    // Removes each row whose guId equals the session's guId as given, using the shared "guId=?"
    // selection.
    deleteRows(ctx, ProviderConstants.defaultPharmacyUri, "guId" + selectionSuffix, new String[] {guId});
  }

  /**
   * Reads only the first row and moves the cursor there, leaving the cursor open for the caller to
   * close; an empty cursor gives null.
   */
  public final FacilityIdentifiers cursorToDefaultPharmacy(Cursor cursor) {
    FacilityIdentifiers facltyIdentifiers = null;
    if (cursor.getCount() > 0) {
      cursor.moveToFirst();
      facltyIdentifiers = new FacilityIdentifiers();
      facltyIdentifiers.setGuId(cursor.getString(cursor.getColumnIndex("guId")));
      facltyIdentifiers.setDepartmentId(cursor.getInt(cursor.getColumnIndex("departmentId")));
      facltyIdentifiers.setPharmacyId(cursor.getString(cursor.getColumnIndex("pharmacyId")));
    }
    return facltyIdentifiers;
  }

  public final FacilityIdentifiers queryDefaultPharmacy(Context ctx, String selection, String[] selectionArgs, Uri uri) {
    // Rows are ordered by SqlUtils.keyColumn, so when several match, the first in that order is
    // returned; a null or empty cursor yields null, and a non-null cursor is closed after reading.
    Cursor defaultPharmacyCursor = ctx.getContentResolver().query(uri, null, selection, selectionArgs, SqlUtils.keyColumn);
    FacilityIdentifiers defaultPharmacy = null;
    if (defaultPharmacyCursor != null) {
      if (defaultPharmacyCursor.getCount() > 0) {
        defaultPharmacy = cursorToDefaultPharmacy(defaultPharmacyCursor);
      }
      defaultPharmacyCursor.close();
    }
    return defaultPharmacy;
  }

  /**
   * Gets the Default Pickup pharmacy from DB corresponding to the current user's guId
   *
   * @return return the pickup pharmacy
   */
  public FacilityDetails getDefaultPickupPharmacy(Context ctx) {
    // Loads the session user's regional pharmacies with the filter flag set, then returns the
    // first one meeting the same matching rules as checkForDefaultPickUpPharmacy, after marking
    // that list entry as default; null when there is no stored record or no match.
    FacilityIdentifiers defaultPharmacy = retrieveDefaultPharmacyFromStorage(ctx);
    FacilityDetails defaultPickupPharmacy = null;
    if (defaultPharmacy != null) {
      LocatorPresenter locatorPresenter = new LocatorPresenter(logger);
      List<FacilityDetails> pharmacylist =
          locatorPresenter.findDepartments(ctx.getApplicationContext(), DepartmentType.Pharmacies.name(), KpSessionManager.getInstance().getUser().getRegion(), true);
      for (FacilityDetails pickupPharmacy : pharmacylist) {
        if (null == pickupPharmacy.getPharmacyId() || null == defaultPharmacy.getPharmacyId()) {
          if (isSameDepartment(pickupPharmacy, defaultPharmacy)) {
            defaultPickupPharmacy = pickupPharmacy;
            defaultPickupPharmacy.setIsDefault(true);
            return defaultPickupPharmacy;
          }
        } else {
          if (isSameDepartment(pickupPharmacy, defaultPharmacy)) {
            if (isSamePharmacy(pickupPharmacy, defaultPharmacy)) {
              defaultPickupPharmacy = pickupPharmacy;
              defaultPickupPharmacy.setIsDefault(true);
              return defaultPickupPharmacy;
            }
          }
        }
      }
    }
    return defaultPickupPharmacy;
  }

  @Override
  public FacilityIdentifiers retrieveDefaultPharmacyFromStorage(Context ctx) {
    // Looks up the stored record for the session's guId through the "guId=?" selection.
    return queryDefaultPharmacy(ctx, "guId" + selectionSuffix,
        new String[] {KpSessionManager.getInstance().getGuId()}, ProviderConstants.defaultPharmacyUri);
  }
}
