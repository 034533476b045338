package org.kp.m.locator;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a facility or department to the device's contacts, written from the facility and department details
 * screens: the contacts app's insert screen opens filled with the name, each phone number and the email when
 * one is given (both screens pass none).
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    public static void InsertContactIntoPhone(Context context, String name, List<String> phoneNumbers, String email) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (String number : phoneNumbers) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number.trim());
            row.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            rows.add(row);
        }
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, rows);
        if (email != null) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        }
        context.startActivity(intent);
    }
}
