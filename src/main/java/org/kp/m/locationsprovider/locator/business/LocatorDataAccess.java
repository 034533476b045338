/*
 * Reads departments from the locations SQLite database and reads or writes favorite facilities
 * through a content provider. findDepartments runs one joined query over department, facility,
 * department type and phone tables. A department with several phone numbers therefore comes back
 * as several adjacent rows, which the loop folds into one FacilityDetails holding a list of
 * labeled numbers. The static logger is assigned by getInstance and used by findDepartments, so
 * getInstance must run before any query. The favorite methods go through the content resolver at
 * FavoriteFacilityContract's URI rather than the database helper.
 */
package org.kp.m.locationsprovider.locator.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.LabeledPhoneNumber;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Data access class to find department information stored in the locations database.
 *
 */
public class LocatorDataAccess {

    private static final String TAG = "LocationProvider:LocatorDataAccess";
    /**
     * Static, so it is shared by every instance and replaced on each getInstance call; no instance
     * is cached.
     */
    public static KaiserDeviceLog log;
    
    public static LocatorDataAccess getInstance(KaiserDeviceLog logger) {
        log = logger;
        return new LocatorDataAccess();
    }

    /**
     * Returns one entry per department of the region whose type name contains the query, with its
     * phone numbers attached in orderNumber order, or null when the query throws or gives no open
     * cursor. When showAll is false, only non-affiliate departments with a pharmacy id and online
     * refills enabled are returned.
     */
    public List<FacilityDetails> findDepartments(Context context, String query, String region, boolean showAll) {

        /*
         * The data is ordered by facility, and then sorted by phone number order.
         * Since the dupe rows are next to eachother we can create an unqiue set
         * of departments.
         */
        //TODO any cheaper way to do this? Any way to not ask for phone number labels and order.
        StringBuilder selectStatementBuilder = new StringBuilder();
        selectStatementBuilder.append("select ");
        selectStatementBuilder.append("dept._id, ");
        selectStatementBuilder.append("dept.name, ");
        selectStatementBuilder.append("dept.departmentName, ");
        selectStatementBuilder.append("dept.street, ");
        selectStatementBuilder.append("dept.city, ");
        selectStatementBuilder.append("dept.state, ");
        selectStatementBuilder.append("dept.zip, ");
        selectStatementBuilder.append("dept.formattedHours, ");
        selectStatementBuilder.append("dept.pharmacyId, ");
        selectStatementBuilder.append("dept.departmentName, ");
        selectStatementBuilder.append("dept.nhinId, ");
        selectStatementBuilder.append("dept.refillableOnline, ");
        selectStatementBuilder.append("dept.temporarilyClosed, ");
        selectStatementBuilder.append("fac.name as facilityName, ");
        selectStatementBuilder.append("fac.longitude, ");
        selectStatementBuilder.append("fac.latitude, ");
        selectStatementBuilder.append("phone.orderNumber, ");
        selectStatementBuilder.append("phone.name as phoneName, ");
        selectStatementBuilder.append("dept.facilityId, ");
        selectStatementBuilder.append("phone.number ");
        selectStatementBuilder.append("from department dept ");
        selectStatementBuilder.append("join facility fac on dept.facilityId = fac._id ");
        selectStatementBuilder.append("join departmentType dt on dept.typeId = dt._id ");
        // The outer joins keep departments that have no phone; such a department yields one row
        // with a null number.
        selectStatementBuilder
                .append("left outer join phoneNumberToDepartment phoneDept on phoneDept.departmentId = dept._id ");
        selectStatementBuilder.append("left outer join phoneNumber phone on phone._id = phoneDept.phoneNumberId ");
        // region and search query are bound as arguments
        selectStatementBuilder.append("where fac.region = ? and ");
        selectStatementBuilder.append("dt.name like ? and ");
        selectStatementBuilder.append("dept.serviceInd = 0 ");

        // trim number of rows if we only want pharmacies that support online refills
        if (!showAll) {
            selectStatementBuilder.append("and dept.pharmacyId not null  and dept.refillableOnline != 0  and dept.refillableOnline not null  and fac.affiliateInd == 0 ");
        }

        // close query by ordering results so that the duplicate rows for departments are returned together
        selectStatementBuilder.append("order by dept.city, dept.state, facilityName, dept._id, phone.orderNumber;");
        log.d(TAG, "Query: " + selectStatementBuilder.toString());

        // The query is wrapped in % wildcards so LIKE matches it anywhere in the type name; for
        // example "pharm" becomes "%pharm%", and SQLite's LIKE ignores ASCII case.
        String[] selectionArgs = new String[] { String.valueOf(region), "%" + query + "%" };
        // A new helper is opened per call and closed on both return paths below.
        SQLiteOpenHelper dbHelper = new LocationDatabaseHelper(context, log);

        Cursor c = null;

        // a failing query is logged and leaves the cursor null
        try {
            c = dbHelper.getReadableDatabase().rawQuery(selectStatementBuilder.toString(), selectionArgs);
        } catch (Exception e) {
            log.d(TAG, "error in findDepartments: " + e.getMessage());
        }

        // Null, not an empty list, is how a failed query reaches the caller.
        if (c == null || c.isClosed()) {
            dbHelper.close();
            return null;
        }

        // The row count is an upper bound on the size, since repeated rows merge into one entry.
        List<FacilityDetails> depts = new ArrayList<>(c.getCount());
        FacilityDetails previousDepartment = null;
        // On an empty cursor isAfterLast is already true, so the loop is skipped and an empty list
        // is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Every row builds a full object, but only the first one for an id is kept; later rows
            // contribute only their phone number.
            FacilityDetails department = new FacilityDetails();
            department.setId(c.getInt(c.getColumnIndex("_id")));
            department.setName(c.getString(c.getColumnIndex("name")));
            department.setDepartmentName(c.getString(c.getColumnIndex("departmentName")));
            department.setAddressLine(c.getString(c.getColumnIndex("street")));
            department.setCity(c.getString(c.getColumnIndex("city")));
            department.setState(c.getString(c.getColumnIndex("state")));
            department.setZip(c.getString(c.getColumnIndex("zip")));
            department.setHours(c.getString(c.getColumnIndex("formattedHours")));
            department.setPharmacyId(c.getString(c.getColumnIndex("pharmacyId")));
            department.setRefillableOnline(c.getString(c.getColumnIndex("refillableOnline")));
            department.setTemporarilyClosed(c.getString(c.getColumnIndex("temporarilyClosed")));

            department.setPhoneNumber(c.getString(c.getColumnIndex("number")));
            department.setPhoneLabel(c.getString(c.getColumnIndex("phoneName")));
            department.setPhoneOrder(c.getInt(c.getColumnIndex("orderNumber")));
            department.setFacilityName(c.getString(c.getColumnIndex("facilityName")));
            department.setLatitude(c.getDouble(c.getColumnIndex("latitude")));
            department.setLongitude(c.getDouble(c.getColumnIndex("longitude")));
            department.setPharmacyName(c.getString(c.getColumnIndex("departmentName")));
            department.setNhinId(c.getString(c.getColumnIndex("nhinId")));
            department.setFacilityId(c.getInt(c.getColumnIndex("facilityId")));

            LabeledPhoneNumber labeledPhoneNumber = new LabeledPhoneNumber();
            labeledPhoneNumber.setLabel(department.getPhoneLabel());
            labeledPhoneNumber.setNumber(department.getPhoneNumber());
            labeledPhoneNumber.setOrder(department.getPhoneOrder());

            // add a department to the list when its id first appears
            if (previousDepartment == null || previousDepartment.getId() != department.getId()) {
                department.setPhoneNumbersWithLabels(new ArrayList<>());
                depts.add(department);
                previousDepartment = department;
            }

            // add subsequent phone numbers
            if (labeledPhoneNumber.getNumber() != null
                    && labeledPhoneNumber.getNumber().length() > 0) {
                previousDepartment.getPhoneNumbersWithLabels().add(labeledPhoneNumber);
            }

            c.moveToNext();
        }
        if (!c.isClosed()) {
            c.close();
        }

        dbHelper.close();
        return depts;
    }

    /**
     * The keys in values are passed through as the favorite table's column names.
     */
    public void insertValuesIntoFavFacilities(Context context, ContentValues values) {
        context.getContentResolver().insert(FavoriteFacilityContract.FavoriteFacilityColumns.CONTENT_URI, values);
    }

    /**
     * Queries favorites with the given selection, then on each row compares each named integer
     * column with the value at the same index in values. Every comparison overwrites the flag, so
     * the result comes from the last column on the last row; it is false when the cursor is null,
     * has no rows, or columns is empty.
     */
    public Boolean isFavFacilitiesExist(Context context, String selectString, String[] selectArgs,
            List<String> columns, List<Integer> values) {
        boolean isFavExist = false;
        Cursor cursor = SqlUtils.getCursor(context, FavoriteFacilityContract.FavoriteFacilityColumns.CONTENT_URI,
                FavoriteFacilityContract.FavoriteFacilityColumns.PROJECTION, selectString, selectArgs, null);
        if (cursor != null) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                if (columns.size() > 0) {
                    for (int i = 0; i < columns.size(); i++) {
                        isFavExist = (cursor.getInt(cursor.getColumnIndex(columns.get(i))) == values
                                .get(i)) ? true : false;
                    }
                }
            }
            cursor.close();
        }
        return isFavExist;
    }
}
