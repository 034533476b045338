/*
 * Contract for local refill-reminder storage: two key-based boolean status lookups and an upsert
 * that takes ContentValues and returns an int.
 */
package org.kp.m.pharmacy.refillreminder.repository.local;

import android.content.ContentValues;

public interface RefillReminderLocalDataSource {
    boolean retrieveAutoRefillResponseStatus(String key);

    boolean retrieveRxRefillReminderResponseStatus(String key);

    int upsertData(ContentValues contentValues);
}
