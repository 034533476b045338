/*
 * Process-wide SQLiteOpenHelper whose schema comes from the feature modules in appModules.
 * onCreate runs each module's create scripts, and any version change, up or down, drops every
 * module's views and tables and runs the scripts again, so existing rows are lost; the
 * defaultPharmacy table goes through dropTableOnVersionMismatch instead. These callbacks run when
 * the database is first opened, so setAppModules has to be called before that. The schema methods
 * are synchronized on the instance, and close does nothing so the shared connection stays open.
 */
package org.kp.m.commons.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.util.SqlUtils;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Database helper that creates the app database from the feature modules' scripts and
 * recreates it on upgrade or downgrade.
 */
public class KPDatabaseHelper extends SQLiteOpenHelper implements DatabaseAccess {

    public static KaiserDeviceLog deviceLog;

    /**
     * Raising this number makes the next open call onUpgrade on existing files, which rebuilds all
     * module tables.
     */
    private static final int DATABASE_VERSION = 49;

    public static final SQLiteDatabase.CursorFactory cursorFactory = null;

    /**
     * Created by getInstance and then held for the life of the process.
     */
    public static KPDatabaseHelper instance;

    /**
     * Raw list whose elements are cast to BaseFeatureModule, so any other element throws
     * ClassCastException. While it is empty, no tables are created or dropped.
     */
    public static List appModules = new ArrayList<BaseFeatureModule>();

    public static final Object lock = new Object();

    public KPDatabaseHelper(final Context context) {
        super(context, "examplecare.db", cursorFactory, DATABASE_VERSION);
    }

    @NonNull
    public synchronized static KPDatabaseHelper getInstance(@NonNull Context context) {
        if (null == instance) {
            // The application context is kept so that the singleton does not hold on to an
            // Activity.
            instance = new KPDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static void setAppModules(final List<BaseFeatureModule> appList) {
        // Stores the reference without copying it, so later changes to appList are seen by the
        // schema methods.
        appModules = appList;
    }

    @Override
    public synchronized void onOpen(SQLiteDatabase db) {
        getKaiserDeviceLog().d("Commons:KPDatabaseHelper", "onOpen: " + db.getPath());
        super.onOpen(db);
        // SQLite leaves foreign key enforcement off on each new connection, so it is turned on at
        // every writable open.
        if (!db.isReadOnly()) {
            //Enable Foreign Key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public synchronized void onDowngrade(final SQLiteDatabase db, final int oldVersion,
                                         final int newVersion) {
        getKaiserDeviceLog().d("Commons:KPDatabaseHelper", "Downgrading database from version " + oldVersion + " to " + "version " +
                newVersion);
        dropViews(db);
        dropTables(db);
        createTables(db);
    }

    @Override
    public synchronized void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                                       final int newVersion) {

        getKaiserDeviceLog().d("Commons:KPDatabaseHelper", "Upgrading database from version " + oldVersion
                + " to " + "version " + newVersion);
        dropViews(db);
        dropTables(db);
        createTables(db);

    }

    @Override
    public synchronized void onCreate(final SQLiteDatabase db) {

        getKaiserDeviceLog().d("Commons:KPDatabaseHelper", "onCreate " + db.getPath());
        // Create Database tables
        createTables(db);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Overridden to take the instance lock, so that opening cannot interleave with the
        // synchronized schema methods.
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public synchronized void close() {
        // no-op: the shared database is kept open
    }

    /**
     * Modules without SQLite tables are skipped. Each script runs in its own transaction, or as
     * its own statement inside an enclosing one; a failing script is logged and skipped while
     * the others stay applied.
     */
    public final synchronized void createTables(final SQLiteDatabase db) {

        for (final Object object : appModules) {
            final BaseFeatureModule baseFeatureModule = (BaseFeatureModule) object;

            //check if this module requires SQLite
            if (!baseFeatureModule.requiresSQLiteTables()) {
                continue;
            }

            final List<String> scripts = baseFeatureModule.getCreateTableScripts();

            if (null == scripts || 0 == scripts.size()) {
                continue;
            }

            for (String script : scripts) {
                if (script == null || TextUtils.isEmpty(script)){
                    continue;
                }
                // SQLiteOpenHelper already runs onCreate, onUpgrade and onDowngrade inside its own
                // transaction, so during those calls a script joins it instead of opening another.
                final boolean nested = db.inTransaction();
                try {
                    if (!nested) {
                        db.beginTransaction();
                    }
                    getKaiserDeviceLog().i("KPDatabaseHelper", "Executing:" + script);
                    db.execSQL(script);
                    if (!nested) {
                        db.setTransactionSuccessful();
                    }
                } catch (final Exception e) {
                    getKaiserDeviceLog().e("KPDatabaseHelper", e.toString());
                } finally {
                    if (!nested) {
                        db.endTransaction();
                    }
                }
            }
        }
    }

    public final synchronized void dropTables(final SQLiteDatabase db) {

        for (final Object object : appModules) {
            final BaseFeatureModule baseFeatureModule = (BaseFeatureModule) object;

            //check if this module requires SQLite
            if (!baseFeatureModule.requiresSQLiteTables()) {
                continue;
            }

            final String[] tableNames = baseFeatureModule.getTableNames();

            if (null == tableNames || 0 == tableNames.length) {
                continue;
            }

            for (final String tableName : tableNames) {
                getKaiserDeviceLog().i("KPDatabaseHelper", "Dropping table:" + tableName);
                // defaultPharmacy is only dropped when the stored version differs
                if (tableName.equalsIgnoreCase("defaultPharmacy")) {
                    dropTableOnVersionMismatch(db, tableName);
                } else {
                    SqlUtils.dropTable(db, tableName);
                }

            }
        }
    }

    public final synchronized void dropViews(final SQLiteDatabase db) {

        for (final Object object : appModules) {
            final BaseFeatureModule baseFeatureModule = (BaseFeatureModule) object;

            // Views are dropped for every module, including those whose requiresSQLiteTables is
            // false.
            final String[] viewNames = baseFeatureModule.getViewNames();

            if (null == viewNames || 0 == viewNames.length) {
                continue;
            }
            for (final String viewName : viewNames) {
                getKaiserDeviceLog().i("KPDatabaseHelper", "Dropping view:" + viewName);
                SqlUtils.dropView(db, viewName);

            }
        }
    }

    public final void dropTableOnVersionMismatch(SQLiteDatabase database, String table) {

        // Reads the user version stored in the database file; when it equals DATABASE_VERSION the
        // table is left alone.
        if (database.getVersion() != DATABASE_VERSION) {
            SqlUtils.dropTable(database, table);
        }

    }

    @NonNull
    public KaiserDeviceLog getKaiserDeviceLog() {
        // Static cache shared by all helper instances, fetched on first use.
        if (deviceLog == null) {
            deviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
        }
        return deviceLog;
    }
}
