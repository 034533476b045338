/*
 * Implements PrescriptionDataStore on the Context's ContentResolver. retrievePrescriptionsData
 * queries with the caller's projection and selection, sorted by SqlUtils.keyColumn.
 * cursorToPrescriptions then turns each row into a PrescriptionDetails with a nested
 * LastDispensedRxInfo and closes the cursor. Insert, update and delete pass through to the
 * resolver and return counts, with insertData inserting one row at a time.
 */
package org.kp.m.pharmacy.data.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.kp.m.commons.util.SqlUtils;
import org.kp.m.domain.TextUtils2;
import org.kp.m.pharmacy.QueryParameters;
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;

public class PrescriptionDataStoreImpl implements PrescriptionDataStore {

    /**
     * Only 1 maps to true; 0, 2 or -1 give false. The last three flags in cursorToPrescriptions
     * use a > 0 test instead, where a stored 2 would give true.
     */
    public final boolean toBoolean(int i) {
        return (i == 1);
    }

    /**
     * Returns a raw List of PrescriptionDetails, empty when the cursor is null or closed. It
     * closes any non-null cursor in finally, so the caller must not use the cursor afterwards.
     */
    public final List cursorToPrescriptions(Cursor cursor) {
        List prescriptions = new ArrayList();
        try {
            if (validCursor(cursor)) {
                // Positions at the first row; the loop then runs getCount() times, advancing once
                // at the end of each pass.
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    PrescriptionDetails prescriptionDetails = new PrescriptionDetails();
                    // Each column is looked up by name, so the query's projection must include
                    // every column read here. If a lookup or read throws, the catch blocks keep
                    // the rows completed so far.
                    prescriptionDetails.setRelID(cursor.getString(cursor.getColumnIndex("relId")));
                    prescriptionDetails.setLastRefillDate(cursor.getString(cursor.getColumnIndex("lastRefillDate")));
                    // availableDate is filled from the same lastRefillDate column as
                    // lastRefillDate.
                    prescriptionDetails.setAvailableDate(cursor.getString(cursor.getColumnIndex("lastRefillDate")));
                    prescriptionDetails.setConsumerName(cursor.getString(cursor.getColumnIndex("consumerName")));
                    prescriptionDetails.setCoPayAmount(cursor.getString(cursor.getColumnIndex("payAmount")));
                    prescriptionDetails.setMedicineName(cursor.getString(cursor.getColumnIndex("medicineName")));
                    prescriptionDetails.setRxNumber(cursor.getString(cursor.getColumnIndex("prescriptionNo")));
                    // Quantity comes from the refillCount column.
                    prescriptionDetails.setQuantity(cursor.getString(cursor.getColumnIndex("refillCount")));
                    prescriptionDetails.setProxyName(cursor.getString(cursor.getColumnIndex("proxyName")));
                    prescriptionDetails.setStartDate(cursor.getString(cursor.getColumnIndex("startDate")));
                    prescriptionDetails.setRxName(cursor.getString(cursor.getColumnIndex("rxName")));
                    prescriptionDetails.setRegion(cursor.getString(cursor.getColumnIndex("region")));
                    prescriptionDetails.setConsumerInstructions(cursor.getString(cursor.getColumnIndex("consumerInstructions")));
                    prescriptionDetails.setRxDetailResponseCode(cursor.getString(cursor.getColumnIndex("rxDetailResponseCode")));
                    prescriptionDetails.setConsumerResponseCodeOne(cursor.getString(cursor.getColumnIndex("consumerResponseCode1")));
                    prescriptionDetails.setConsumerResponseCodeType(cursor.getString(cursor.getColumnIndex("consumerResponseCodeType")));
                    prescriptionDetails.setNhinId(cursor.getString(cursor.getColumnIndex("nhinId")));
                    prescriptionDetails.setMrnValue(cursor.getString(cursor.getColumnIndex("mrn")));
                    prescriptionDetails.setRxReadyDate(cursor.getString(cursor.getColumnIndex("rxReadyDate")));
                    prescriptionDetails.setLastSoldDate(cursor.getString(cursor.getColumnIndex("lastSoldDate")));
                    prescriptionDetails.setDispenseLocationCode(cursor.getString(cursor.getColumnIndex("dispenseLocationCode")));
                    prescriptionDetails.setConsumerResponseCodeTypeForCart(cursor.getString(cursor.getColumnIndex("consumerResponseCodeTypeForCart")));
                    prescriptionDetails.setConsumerResponseCodeTwo(cursor.getString(cursor.getColumnIndex("consumerResponseCode2")));
                    // Reads the consumerResponseCodeType column, the same one passed to
                    // setConsumerResponseCodeType above.
                    prescriptionDetails.setConsumerResponseCodeTwoType(cursor.getString(cursor.getColumnIndex("consumerResponseCodeType")));
                    prescriptionDetails.setmOrderTrackingNumber(cursor.getString(cursor.getColumnIndex("OrdertrackingNumber")));
                    prescriptionDetails.setRefillsRemaining(cursor.getString(cursor.getColumnIndex("refillsRemaining")));
                    prescriptionDetails.setmOrderTrackingLink(cursor.getString(cursor.getColumnIndex("OrdertrackingLink")));
                    prescriptionDetails.setLastDispensedNDC(cursor.getString(cursor.getColumnIndex("lastDispensedNDC")));
                    prescriptionDetails.setMedicineCode(cursor.getString(cursor.getColumnIndex("medicineCode")));
                    prescriptionDetails.setDrugEncyclopediaLink(cursor.getString(cursor.getColumnIndex("drugEncyclopediaLink")));
                    // Integer flag columns go through toBoolean, so only a stored 1 counts as
                    // true.
                    prescriptionDetails.setIsCanOrderRx(toBoolean(cursor.getInt(cursor.getColumnIndex("canOrderRX"))));
                    prescriptionDetails.setIsMailable(toBoolean(cursor.getInt(cursor.getColumnIndex("isMailable"))));
                    prescriptionDetails.setIsSelf(toBoolean(cursor.getInt(cursor.getColumnIndex("isSelf"))));
                    prescriptionDetails.setTeen(toBoolean(cursor.getInt(cursor.getColumnIndex("isTeen"))));
                    prescriptionDetails.setIsChecked(toBoolean(cursor.getInt(cursor.getColumnIndex("isChecked"))));
                    prescriptionDetails.setIsLast(toBoolean(cursor.getInt(cursor.getColumnIndex("isLast"))));
                    prescriptionDetails.setIsFirstFill(toBoolean(cursor.getInt(cursor.getColumnIndex("isFirstFill"))));
                    // These three flags use > 0, so any positive stored value counts as true.
                    prescriptionDetails.setNewPrescription(cursor.getInt(cursor.getColumnIndex("isNewPrescription")) > 0);
                    prescriptionDetails.setRefillReminderOpted(cursor.getInt(cursor.getColumnIndex("refillReminder")) > 0);
                    prescriptionDetails.setRefillReminderEligible(cursor.getInt(cursor.getColumnIndex("refillEligible")) > 0);

                    // A LastDispensedRxInfo is built for every row, even when all imprint columns
                    // are empty.
                    LastDispensedRxInfo lastDispensedRxInfo = new LastDispensedRxInfo();
                    lastDispensedRxInfo.setImprintSide2(cursor.getString(cursor.getColumnIndex("imprintSide2")));
                    lastDispensedRxInfo.setImprintSide1(cursor.getString(cursor.getColumnIndex("imprintSide1")));

                    // The row stores a single color string, so a non-blank value becomes a
                    // one-element list. A value that TextUtils2.isKpBlank reports as blank sets
                    // null rather than an empty list.
                    String color = cursor.getString(cursor.getColumnIndex("imprintColors"));
                    if (!TextUtils2.isKpBlank(color)) {
                        lastDispensedRxInfo.setImprintColors(Arrays.asList(color));
                    }else{
                        lastDispensedRxInfo.setImprintColors(null);
                    }

                    lastDispensedRxInfo.setImprintCoatingDesc(cursor.getString(cursor.getColumnIndex("imprintCoatingDesc")));
                    lastDispensedRxInfo.setImprintShapeDesc(cursor.getString(cursor.getColumnIndex("imprintShapeDesc")));
                    lastDispensedRxInfo.setImprintDoseFormDesc(cursor.getString(cursor.getColumnIndex("imprintDoseFormDesc")));
                    lastDispensedRxInfo.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
                    lastDispensedRxInfo.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
                    prescriptionDetails.setLastDispensedRxInfo(lastDispensedRxInfo);

                    prescriptions.add(prescriptionDetails);
                    // Advancing at the end of each pass keeps the counter i and the cursor
                    // position in step.
                    cursor.moveToNext();
                }
            }


        } catch (IllegalArgumentException illegalArgumentException) {
            // return the prescriptions read so far
        } catch (Exception ex) {
            // return the prescriptions read so far
        } finally {
            // Runs on success and after either catch, so any non-null cursor is closed once
            // reading stops.
            if (cursor != null) {
                cursor.close();
            }
        }
        // May hold fewer than getCount() entries when reading stopped early on an exception.
        return prescriptions;
    }

    @Override
    public int deleteAllData(Context context, Uri details) {
        // Passes null selection and arguments, so no row filter is given to the provider; returns
        // its deleted-row count.
        return context.getContentResolver().delete(details, null, null);
    }

    @Override
    public int deleteData(Context context, Uri details, ContentValues contentValues, QueryParameters params) {
        // contentValues plays no part in a delete; only the selection and arguments from params
        // pick the rows.
        return context.getContentResolver().delete(details, params.getSelection(), params.getSelectionArgs());
    }

    @Override
    public int insertData(Context context, Uri details, ContentValues[] contentValues) {
        // count tracks the inserts that have completed, so progress can be reported if a later
        // insert throws.
        int count = 0;
        try {
            ContentResolver resolver = context.getContentResolver();
            for (ContentValues ccdValue : contentValues) {
                // Each ContentValues is a separate insert call, so rows inserted before a failure
                // remain in the provider.
                resolver.insert(details, ccdValue);
                count++;
            }
        } catch (IllegalArgumentException exp) {
            // return the number of rows inserted so far
        } catch (Exception ex) {
            // Any exception other than IllegalArgumentException reports 0 instead of the running
            // count. For example, a failure on the third of five rows returns 0 here, but returns
            // 2 if it is an IllegalArgumentException. A null array also throws inside the try and
            // ends here.
            return 0;
        }
        return count;
    }

    @Override
    public List<PrescriptionDetails> retrievePrescriptionsData(Context context, QueryParameters params, Uri details) {
        // SqlUtils.keyColumn is passed as the sort order. The query may return null or a cursor;
        // cursorToPrescriptions handles both and closes the cursor.
        Cursor cursor = context.getContentResolver().query(details, params.getProjection(), params.getSelection(), params.getSelectionArgs(), SqlUtils.keyColumn);
        return cursorToPrescriptions(cursor);
    }

    @Override
    public int updateData(Context context, Uri details, ContentValues contentValues, QueryParameters params) {
        // Returns the provider's count of updated rows for the selection in params.
        return context.getContentResolver().update(details, contentValues, params.getSelection(), params.getSelectionArgs());
    }

    /**
     * A closed cursor is treated like a null one, and cursorToPrescriptions then yields an empty
     * list.
     */
    public boolean validCursor(Cursor cursor) {
        return (cursor != null && !cursor.isClosed());
    }
}
