/*
 * Base ContentProvider for shared content. It encrypts String values and selection arguments with
 * the session's hashed password and hex-encodes them before they reach SQLite, and it wraps query
 * cursors so strings decrypt on read. Subclasses such as ProxyProvider call encryptContentValues
 * before writes, encryptWhereArgs before a query or update, and decryptCursor on the result, all
 * against the KPDatabaseHelper singleton set in onCreate. The encrypt methods report failure with
 * an empty array or empty ContentValues rather than throwing. When the static ENCRYPTION_ENABLED
 * flag is false they return their input unchanged, but the decrypting wrapper does not read the
 * flag.
 */
package org.kp.m.commons.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.commons.util.CryptoUtils;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * The base class for all shared content providers. Shared content should be
 * added to this class.
 */
public abstract class BaseContentProvider extends ContentProvider {

    private static final String LOG_TAG = "Commons:BaseContentProvider";

    /**
     * Selects how buildSortColumn and parseDate turn a value into a long. COLUMN_STRING goes
     * through toSortValue and has no date pattern.
     */
    public enum ColumnType {
        /**
         * Parsed with the slash-separated month, day and year pattern from DateTimeFormats.
         */
        COLUMN_DATE,
        COLUMN_STRING,
        /**
         * Date and time with a 'T' separator and no zone, so parseDate reads it in the device's
         * default time zone.
         */
        COLUMN_DATE_TIME,
        /**
         * Parsed with the ISO_8601 pattern from DateTimeFormats.
         */
        COLUMN_NCAL_DATE_TIME,
        /**
         * Like COLUMN_DATE_TIME but followed by a numeric zone offset, which the Z pattern letter
         * expects, so the zone written in the text is used.
         */
        COLUMN_COMPONENT_HISTORY_DATE_TIME
    }

    // Database fields
    public KPDatabaseHelper databaseHelper;
    /**
     * Static, so one log is shared by every provider instance; it is filled on the first
     * getKaiserDeviceLog call.
     */
    public static KaiserDeviceLog kaiserDeviceLog;

    //For Encryption
    public static boolean ENCRYPTION_ENABLED = true;

    public String[] encryptWhereArgs(String[] whereArgs) {
        return encryptWhereArgsStatic(whereArgs, getKaiserDeviceLog());
    }

    public String[] encryptWhereArgs(String[] whereArgs, boolean[] columnEncryptionInfo) {
        return encryptWhereArgsStatic(whereArgs, columnEncryptionInfo, getKaiserDeviceLog());
    }

    /**
     * Each argument is turned into UTF-8 bytes, encrypted with the session's hashed password and
     * hex-encoded, so the result has the same length as the input. Any exception, including one
     * from a null element, yields an empty array, and ProxyProvider.query takes that as a reason
     * not to run.
     */
    public static String[] encryptWhereArgsStatic(String[] whereArgs, KaiserDeviceLog kaiserDeviceLog) {
        if (ENCRYPTION_ENABLED && (whereArgs != null)) {
            String[] encryptedWhereArgs = new String[whereArgs.length];
            try {
                for (int count = 0; count < whereArgs.length; count++) {
                    String plainText = whereArgs[count];
                    String cipherText = CryptoUtils.toHex(CryptoUtils.encrypt(
                            KpSessionManager.getInstance().getHashedPassword(), plainText.getBytes("UTF-8")));
                    encryptedWhereArgs[count] = cipherText;
                }
                return encryptedWhereArgs;
            } catch (UnsupportedEncodingException uee) {
                kaiserDeviceLog.d(LOG_TAG, "Unsupported encoding " + uee.getLocalizedMessage());
                return new String[0];
            } catch (Exception ex) {
                kaiserDeviceLog.d(LOG_TAG, "Exception: " + ex.getLocalizedMessage());
                return new String[0];
            }
        } else {
            return whereArgs;
        }
    }

    /**
     * Encrypts only the arguments whose flag is true and copies the rest. Example: args {"A", "7"}
     * with flags {true, false} give {hex of encrypted "A", "7"}. The flag array must be at least
     * as long as whereArgs; a shorter one raises an index exception that becomes the empty-array
     * failure result.
     */
    public static String[] encryptWhereArgsStatic(String[] whereArgs, boolean[] columnEncryptionInfo, KaiserDeviceLog kaiserDeviceLog) {
        if (ENCRYPTION_ENABLED && (whereArgs != null)) {
            // without per-column information every argument is encrypted
            if (columnEncryptionInfo == null) {
                return encryptWhereArgsStatic(whereArgs, kaiserDeviceLog);
            }
            String[] encryptedWhereArgs = new String[whereArgs.length];
            try {
                for (int count = 0; count < whereArgs.length; count++) {
                    //encrypt only those columns which needs encryption
                    if (columnEncryptionInfo[count]) {
                        String plainText = whereArgs[count];
                        String cipherText = CryptoUtils.toHex(CryptoUtils.encrypt(KpSessionManager.getInstance().getHashedPassword(),
                                plainText.getBytes("UTF-8")));
                        encryptedWhereArgs[count] = cipherText;
                    } else {
                        encryptedWhereArgs[count] = whereArgs[count];
                    }
                }
                return encryptedWhereArgs;
            } catch (UnsupportedEncodingException uee) {
                kaiserDeviceLog.d(LOG_TAG, "Unsupported encoding " + uee.getLocalizedMessage());
                return new String[0];
            } catch (Exception ex) {
                kaiserDeviceLog.d(LOG_TAG, "Exception: " + ex.getLocalizedMessage());
                return new String[0];
            }
        } else {
            return whereArgs;
        }
    }

    /**
     * Returns epoch milliseconds, or -1 when the type has no pattern (COLUMN_STRING or null) or
     * the text does not parse. A new SimpleDateFormat is built on each call because that class is
     * not safe to share between threads.
     */
    public static long parseDate(String textDate, ColumnType columnType, KaiserDeviceLog kaiserDeviceLog) {
        DateFormat columnFormatter = null;
        long millis = -1;

        //parse date strings
        if (columnType == ColumnType.COLUMN_DATE_TIME) {
            columnFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        } else if (columnType == ColumnType.COLUMN_DATE) {
            columnFormatter = new SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.getText(), Locale.US);
        }
        //parse ncal datetime strings
        else if (columnType == ColumnType.COLUMN_NCAL_DATE_TIME) {
            columnFormatter = new SimpleDateFormat(DateTimeFormats.YearMonthDayTime.ISO_8601.getText(), Locale.US);
        } else if (columnType == ColumnType.COLUMN_COMPONENT_HISTORY_DATE_TIME) {
            columnFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        }

        if (columnFormatter != null) {
            try {
                // Lenient parsing rolls out-of-range fields over instead of failing, so a month of
                // 13 becomes January of the following year.
                columnFormatter.setLenient(true);
                // parse(String) reads from the start of the text and may stop before the end, so
                // trailing text after a match is ignored.
                millis = columnFormatter.parse(textDate).getTime();

            } catch (ParseException ex) {
                kaiserDeviceLog.d(LOG_TAG, "Parse Exception: " + ex.getLocalizedMessage());
            }
        }

        return millis;
    }

    /**
     * Appends a value to the selection arguments; returns null when there are none.
     */
    public static String[] insertWhereArgument(String[] selectionArgs, String newWhereArgValue) {
        // Example: {"a", "b"} plus "5" gives {"a", "b", "5"}. The new value always goes last, so
        // it binds to the last ? of the selection.
        if (selectionArgs != null) {
            String[] strings = new String[selectionArgs.length + 1];
            System.arraycopy(selectionArgs, 0, strings, 0, selectionArgs.length);
            strings[strings.length - 1] = newWhereArgValue;
            return strings;
        }
        return null;
    }

    /**
     * The wrapper decrypts getString values; closing it also closes fromLocalStorage, because
     * CursorWrapper passes close through.
     */
    public DecryptedCursorWrapper decryptCursor(Cursor fromLocalStorage) {
        return new DecryptedCursorWrapper(fromLocalStorage, getKaiserDeviceLog());
    }

    /**
     * String values are encrypted in place, so the given object is changed and returned. Numbers,
     * byte arrays and nulls are kept as they are. On any exception a new empty ContentValues comes
     * back, which ProxyProvider.insert treats as nothing to write.
     */
    public ContentValues encryptContentValues(ContentValues itemToBeEncrypted) {
        if (ENCRYPTION_ENABLED && (itemToBeEncrypted != null)) {
            //if itemToBeEncrypted is not null then go and encrypt it
            try {
                Set<Map.Entry<String, Object>> set = itemToBeEncrypted.valueSet();
                //for each value in set get key and encrypt the value if it is string type
                for (Map.Entry<String, Object> element : set) {
                    String key = element.getKey();
                    Object value = element.getValue();

                    // Only encrypt strings
                    if (value instanceof String) {
                        String plainText = itemToBeEncrypted.getAsString(key);
                        String cipherText = CryptoUtils.toHex(CryptoUtils.encrypt(KpSessionManager.getInstance().getHashedPassword(),
                                plainText.getBytes("UTF-8")));

                        itemToBeEncrypted.put(key, cipherText);
                    }
                }
                return itemToBeEncrypted;
            } catch (Exception e) {
                getKaiserDeviceLog().d(LOG_TAG, "Exception: " + e.getLocalizedMessage());
                return new ContentValues();
            }
        } else {
            return itemToBeEncrypted;
        }
    }

    /**
     * Synchronized so that concurrent first calls create the field once. It holds the same
     * process-wide singleton that onCreate normally already stored.
     */
    public synchronized KPDatabaseHelper getDatabaseHelper(KaiserDeviceLog kaiserDeviceLog) {
        if (databaseHelper == null) {
            kaiserDeviceLog.v(LOG_TAG, "mOpenHelper initialized.");

            databaseHelper = KPDatabaseHelper.getInstance(getContext());
        }
        return databaseHelper;
    }

    @NonNull
    public KaiserDeviceLog getKaiserDeviceLog() {
        if (kaiserDeviceLog == null) {
            kaiserDeviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
        }
        return kaiserDeviceLog;
    }

    public LocationDatabaseHelper getLocationsDatabaseHelper() {
        return new LocationDatabaseHelper(getContext(), getKaiserDeviceLog());
    }

    public static long buildSortColumn(String value, ColumnType columntype, KaiserDeviceLog kaiserDeviceLog) {

        // Long.MAX_VALUE is also the result for a null columntype, since neither branch below
        // matches.
        long sortColumn = Long.MAX_VALUE;

        if (value == null) {
            //make nulls the last values in the sort
            return sortColumn;
        }

        //Retrieving String type column information
        if (columntype == ColumnType.COLUMN_STRING) {
            // Example: "ab c" becomes "ABC", bytes 65 66 67, sort value 065066067000000000.
            // Each of six codes takes three digits, missing characters count as 0, so the
            // value fits in a long and an empty or all-space value sorts first as 0.
            sortColumn = toSortValue(value);
            //parse date, & ncal date format string
        } else if (columntype == ColumnType.COLUMN_DATE
                || columntype == ColumnType.COLUMN_DATE_TIME
                || columntype == ColumnType.COLUMN_NCAL_DATE_TIME
                || columntype == ColumnType.COLUMN_COMPONENT_HISTORY_DATE_TIME) {
            // Date text that fails to parse gives -1, so it sorts ahead of dates after the epoch
            // instead of last like nulls.
            sortColumn = parseDate(value, columntype, kaiserDeviceLog);
        }

        return sortColumn;
    }

    private static long toSortValue(String str) {
        // Uppercasing in Locale.US keeps the key independent of the device locale. Only space
        // characters are removed, and each non-ASCII character becomes byte 63, the '?' that
        // US_ASCII encoding puts in its place.
        byte[] bytes = str.toUpperCase(Locale.US).replaceAll(" +", "").getBytes(StandardCharsets.US_ASCII);
        long result = 0;
        for (int i = 0; i < 6; i++) {
            // Characters past the sixth are ignored, so strings that agree in their first six
            // non-space characters get the same key.
            result = result * 1000 + (i < bytes.length ? bytes[i] : 0);
        }
        return result;
    }

    /**
     * Provider initial loading
     */
    @Override
    public boolean onCreate() {
        // Takes the singleton through the provider's context; returning true reports the provider
        // as loaded.
        databaseHelper = KPDatabaseHelper.getInstance(getContext());
        return true;
    }
}
