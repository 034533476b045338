/*
 * Contract for reading and changing prescription rows behind a content URI. Each method takes the
 * Context and the target Uri, and delete, update and retrieve take QueryParameters for the
 * selection; the int results are row counts.
 */
package org.kp.m.pharmacy.data.model;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import org.kp.m.pharmacy.QueryParameters;

public interface PrescriptionDataStore {
    int deleteAllData(Context context,Uri details);
    int deleteData(Context context,Uri details,ContentValues contentValues,QueryParameters params);
    int insertData(Context context,Uri details,ContentValues[] contentValues);
    List<PrescriptionDetails> retrievePrescriptionsData(Context context,QueryParameters params,Uri details);
    int updateData(Context context,Uri details,ContentValues contentValues,QueryParameters params);
}
