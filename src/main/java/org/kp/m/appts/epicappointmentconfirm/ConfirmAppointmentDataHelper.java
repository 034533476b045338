/*
 * Reads one appointment's confirmation fields from the appointments content provider, matching
 * rows on contact id and relationship id. Each getter builds a one-column projection and runs the
 * shared query. It reads only the first row and closes the cursor in a finally block. Query
 * failures are logged and replaced by a default result. A static flag is also kept here for other
 * classes to read.
 */
package org.kp.m.appts.epicappointmentconfirm;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import org.kp.m.appts.data.provider.appointments.AppointmentsContract;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mdk.log.KaiserDeviceLog;

public class ConfirmAppointmentDataHelper {

    // Flag that captures whether Epic2016 Error has happened or not.
    public static boolean epic2016ErrorFlag = false;

    /**
     * Rows are ordered by SqlUtils.keyColumn, so when several rows match, the getters read the one
     * that sorts first on that column. The caller owns the returned cursor and must close it.
     */
    public final Cursor queryConfirmCursor(final Context context, String contactId,
            String relId, final String[] projection) {
        String[] selArgs = new String[]{contactId, relId};
        Cursor cursor = context.getContentResolver().query(AppointmentsContract.AppointmentsColumns
                .epicAppointmentsUri, projection, "contact_id=? AND entitlement_rel_id=?", selArgs, SqlUtils.keyColumn);
        return cursor;
    }

    /*
         * This method returns can confirm status from DB.
         */
    public int getCanConfirmStatus(final Context context, String contactId, String relId,
            KaiserDeviceLog kaiserDeviceLog) {
        Cursor cursor = null;
        // Stays -1 when either id is empty, no row matches, or the query throws; for example,
        // contactId "" skips the query entirely.
        int result = -1;

        if ((!StringUtil2.isEmpty(contactId)) && (!StringUtil2.isEmpty(relId))) {
            try {
                cursor = queryConfirmCursor(context, contactId, relId, new String[]{"can_confirm_status"});

                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndex("can_confirm_status"));
                }
            } catch (Exception e) {
                kaiserDeviceLog
                        .e("Appointments:ConfirmAppointmentDataHelper", "Error while accessing canConfirm Status from database");
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /*
         * The method below method returns confirm status from database.
         */
    public String getConfirmStatus(final Context context, String contactId, String relId,
            KaiserDeviceLog kaiserDeviceLog) {

        Cursor cursor = null;
        // Here the emptiness check sits inside the try, but the outcome matches the int getter:
        // null for empty ids, for no matching row, or after an exception.
        String result = null;
        try {
            if (!TextUtils.isEmpty(relId) && !TextUtils.isEmpty(contactId)) {
                cursor = queryConfirmCursor(context, contactId, relId, new String[]{"confirm_status"});

                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex("confirm_status"));
                }
            }
        } catch (Exception e) {
            kaiserDeviceLog
                    .e("Appointments:ConfirmAppointmentDataHelper", "Error while accessing Confirm Status from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

}
