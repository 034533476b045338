/*
 * Room database implementation behind the RxAutoRefill table, which holds one row per rxNumber
 * with an isEnrolled flag. It creates one AutoRefillStatusDaoImpl lazily and reuses it for later
 * calls. It builds the SQLite open helper, whose delegate creates, drops and validates the table
 * at schema version 1. It also tells Room which table the invalidation tracker watches and which
 * converters the DAO needs. clearAllTables empties the table, then checkpoints the write-ahead log
 * and vacuums the file.
 */
package org.kp.m.pharmacy.repository.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AutoRefillDatabase_Impl extends AutoRefillDatabase {
    /**
     * Cached DAO instance. The field is volatile so that a value written under the lock in
     * autoRefillConfigDao is visible to other threads doing the unlocked first check.
     */
    public volatile AutoRefillStatusDao configDao;

    @Override // org.kp.m.pharmacy.repository.local.AutoRefillDatabase
    public AutoRefillStatusDao autoRefillConfigDao() {
        AutoRefillStatusDao autoRefillStatusDao;
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new AutoRefillStatusDaoImpl(this);
            }
            autoRefillStatusDao = this.configDao;
        }
        return autoRefillStatusDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room fails this call on the main thread unless main-thread queries were allowed, because
        // the delete, checkpoint and vacuum below block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, and endTransaction in the finally block
            // rolls it back if execSQL throws before setTransactionSuccessful.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `RxAutoRefill`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, a full WAL checkpoint copies logged pages into the main
            // file, and VACUUM then shrinks that file. VACUUM cannot run inside a transaction, so
            // it is skipped while an outer transaction is still open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Registers RxAutoRefill as the only observed table, with no shadow tables or views, so
        // invalidation observers hear only about changes to that table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "RxAutoRefill");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Builds the open helper through the configured factory, wrapping a RoomOpenHelper whose
        // Delegate(1) declares schema version 1. The two trailing strings are the identity hashes
        // that RoomOpenHelper compares against the value stored in room_master_table to detect a
        // schema mismatch.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase database) {
                // rxNumber is the non-null text primary key, so a second row with the same
                // rxNumber conflicts with the first. isEnrolled is stored as a non-null integer.
                database.execSQL("CREATE TABLE IF NOT EXISTS `RxAutoRefill` (`rxNumber` TEXT NOT NULL, `isEnrolled` INTEGER NOT NULL, PRIMARY KEY(`rxNumber`))");
                // Creates Room's bookkeeping table and stores this schema's identity hash in it,
                // so later opens can confirm that the file matches the schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea0cce11b090a3b53a94b850d12b8e59')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase database) {
                // Runs on destructive migration: it drops the table, then notifies each registered
                // callback. The null check handles a database built with no callbacks.
                database.execSQL("DROP TABLE IF EXISTS `RxAutoRefill`");
                if (AutoRefillDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = AutoRefillDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase database) {
                if (AutoRefillDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = AutoRefillDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase database) {
                // Stores the open database and starts invalidation tracking before notifying
                // callbacks, so a callback's queries are already tracked.
                AutoRefillDatabase_Impl.this.mDatabase = database;
                AutoRefillDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AutoRefillDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = AutoRefillDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase database) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase database) {
                // Drops any FTS sync triggers before migration steps run, so the triggers cannot
                // interfere with altered tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase database) {
                // Expected schema: rxNumber is TEXT, not null, at primary-key position 1;
                // isEnrolled is INTEGER, not null, and not part of the key. There are no foreign
                // keys or indices.
                HashMap map = new HashMap(2);
                map.put("rxNumber", new TableInfo.Column("rxNumber", "TEXT", true, 1, null, 1));
                map.put("isEnrolled", new TableInfo.Column("isEnrolled", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("RxAutoRefill", map, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead = TableInfo.read(database, "RxAutoRefill");
                // Any difference from the table read off disk, such as a changed type or an extra
                // column, fails validation, and the message includes both the expected and found
                // definitions.
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "RxAutoRefill(org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "ea0cce11b090a3b53a94b850d12b8e59", "57d23f361292c8cb099cd469f4425ee1")).build());
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, so this returns an empty list, and the required specs
        // below are an empty set for the same reason.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps the DAO type to the converters its implementation reports needing, so Room can
        // check that each one is supplied when the database is built.
        map.put(AutoRefillStatusDao.class, AutoRefillStatusDaoImpl.getRequiredConverters());
        return map;
    }
}
