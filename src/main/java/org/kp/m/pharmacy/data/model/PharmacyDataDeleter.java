/*
 * Removes rows through the Context's ContentResolver. deleteAllDrugDetails passes
 * DrugDetailsContract's content URI with no selection, and deleteFromUri returns the provider's
 * count of deleted rows.
 */
package org.kp.m.pharmacy.data.model;

import android.content.Context;
import android.net.Uri;

import org.kp.m.pharmacy.provider.DrugDetailsContract;

public class PharmacyDataDeleter {
    public String equalsPlaceholder = "=?";

    public final int deleteFromUri(Context context, Uri contentUri) {
        return context.getContentResolver().delete(contentUri, null, null);
    }

    public void deleteAllDrugDetails(Context context) {
        deleteFromUri(context, DrugDetailsContract.contentUri);
    }
}
