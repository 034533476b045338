/*
 * Keeps the record-list cache in six tables through three private helpers. insert wraps an
 * EntityInsertionAdapter in a Single that runs one transaction. delete runs a shared DELETE
 * statement in a transaction as a Completable. query maps each cursor row through a RowReader. The
 * constructor builds one adapter per table and a delete statement for each of four tables, all on
 * the same database. The public methods only assemble reactive sources; the database work runs
 * when they are subscribed.
 */
package org.kp.m.mmr.recordlist.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.mmr.recordlist.repository.local.model.FeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.ImmunizationKeysModel;
import org.kp.m.mmr.recordlist.repository.local.model.MedicalInfoRequestLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MedicalRequestFeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MyChartFeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MyChartMedicalInfoRequestLocalModel;

/**
 * Room DAO over the record-list cache tables, as Room generates it from RecordListDao: the queries
 * are the interface's; each insert replaces rows whose key clashes, in one transaction per call, and
 * emits the new row ids; each read runs its query when subscribed.
 */
public final class RecordListDaoImpl implements RecordListDao {
    /** Reads one row of a cursor whose column indexes were looked up by name. */
    private interface RowReader<T> {
        /**
         * columns holds indexes in the same order as the column names given to query, so read
         * picks fields by position in that array.
         */
        T read(Cursor cursor, int[] columns);
    }

    /**
     * Shared by every adapter, statement and query; insert and delete open their transactions on
     * it.
     */
    public final RoomDatabase __db;
    /**
     * One adapter per table, built once in the constructor; the adapter passed to insert decides
     * which table a call writes to.
     */
    public final EntityInsertionAdapter<FeatureLocalModel> __insertionAdapterOfFeature;
    public final EntityInsertionAdapter<MedicalRequestFeatureLocalModel> __insertionAdapterOfMedicalRequestFeature;
    public final EntityInsertionAdapter<MyChartFeatureLocalModel> __insertionAdapterOfMyChartFeature;
    public final EntityInsertionAdapter<MedicalInfoRequestLocalModel> __insertionAdapterOfMedicalInformationRequest;
    public final EntityInsertionAdapter<MyChartMedicalInfoRequestLocalModel> __insertionAdapterOfMyChartMedicalInformationRequest;
    public final EntityInsertionAdapter<ImmunizationKeysModel> __insertionAdapterOfImmunization;
    /**
     * Each statement holds a fixed DELETE for one table and is acquired and released around every
     * run by delete.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFeatureList;
    public final SharedSQLiteStatement __preparedStmtOfDeleteMedicalInformationRequestList;
    public final SharedSQLiteStatement __preparedStmtOfDeleteImmunizationKeyList;
    public final SharedSQLiteStatement __preparedStmtOfDeleteMedicalRequestFeatureList;

    /**
     * Room asks for type converters; none are needed because every bound value is a String or a
     * long.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public RecordListDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeature = new EntityInsertionAdapter<FeatureLocalModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE: a row clashing on a key with an existing one replaces it instead of
                // failing, so re-inserting a refreshed list overwrites stale copies.
                return "INSERT OR REPLACE INTO `Feature` (`id`,`groupTitle`,`title`,`linkInfo`,`endPoint`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, FeatureLocalModel value) {
                // Placeholders are 1-based and follow the column list: id binds to 1 and endPoint
                // to 5.
                bindAll(stmt, 1, value.getId(), value.getGroupTitle(), value.getTitle(), value.getLinkInfo(), value.getEndPoint());
            }
        };
        this.__insertionAdapterOfMedicalRequestFeature = new EntityInsertionAdapter<MedicalRequestFeatureLocalModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MedicalRequestFeature` (`id`,`groupTitle`,`title`,`linkInfo`,`endPoint`,`description`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, MedicalRequestFeatureLocalModel value) {
                // Same layout as Feature plus description on placeholder 6.
                bindAll(stmt, 1, value.getId(), value.getGroupTitle(), value.getTitle(), value.getLinkInfo(), value.getEndPoint(), value.getDescription());
            }
        };
        this.__insertionAdapterOfMyChartFeature = new EntityInsertionAdapter<MyChartFeatureLocalModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MyChartFeature` (`id`,`groupTitle`,`title`,`linkInfo`,`endPoint`,`description`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, MyChartFeatureLocalModel value) {
                bindAll(stmt, 1, value.getId(), value.getGroupTitle(), value.getTitle(), value.getLinkInfo(), value.getEndPoint(), value.getDescription());
            }
        };
        this.__insertionAdapterOfMedicalInformationRequest = new EntityInsertionAdapter<MedicalInfoRequestLocalModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MedicalInformationRequest` (`id`,`groupTitle`,`title`,`titleDescription`,`linkInfo`,`endPoint`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, MedicalInfoRequestLocalModel value) {
                bindAll(stmt, 1, value.getId(), value.getGroupTitle(), value.getTitle(), value.getTitleDescription(), value.getLinkInfo(), value.getEndPoint());
            }
        };
        this.__insertionAdapterOfMyChartMedicalInformationRequest = new EntityInsertionAdapter<MyChartMedicalInfoRequestLocalModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order differs from the other tables, with title before groupTitle,
                // and bind must follow this exact order.
                return "INSERT OR REPLACE INTO `MyChartMedicalInformationRequest` (`id`,`title`,`titleDescription`,`linkInfo`,`imageADA`,`imageUrl`,`groupTitle`,`groupDescription`,`groupLinkInfo`,`groupImageAda`,`groupImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, MyChartMedicalInfoRequestLocalModel value) {
                // Eleven values starting at index 1, so groupImageUrl lands on placeholder 11.
                bindAll(stmt, 1, value.getId(), value.getTitle(), value.getTitleDescription(), value.getLinkInfo(), value.getImageADA(), value.getImageUrl(),
                        value.getGroupTitle(), value.getGroupDescription(), value.getGroupLinkInfo(), value.getGroupImageAda(), value.getGroupImageUrl());
            }
        };
        this.__insertionAdapterOfImmunization = new EntityInsertionAdapter<ImmunizationKeysModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A key of 0 (a row not yet stored) becomes NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `Immunization` (`autoGeneratedId`,`id`,`immunizationKeys`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, ImmunizationKeysModel value) {
                stmt.bindLong(1, value.getAutoGeneratedId());
                bindAll(stmt, 2, value.getId(), value.getImmunizationKeys());
            }
        };
        // Each statement removes every row of one table, since none has a WHERE clause.
        this.__preparedStmtOfDeleteFeatureList = deleteStatement(__db, "DELETE from Feature");
        this.__preparedStmtOfDeleteMedicalInformationRequestList = deleteStatement(__db, "DELETE from MedicalInformationRequest");
        this.__preparedStmtOfDeleteImmunizationKeyList = deleteStatement(__db, "DELETE from Immunization");
        this.__preparedStmtOfDeleteMedicalRequestFeatureList = deleteStatement(__db, "DELETE from MedicalRequestFeature");
    }

    /** Binds strings from the given index on; a null string is bound as SQL NULL. */
    static void bindAll(SupportSQLiteStatement stmt, int first, String... values) {
        // i counts from 0 while placeholders are offset by first. For example, first 2 with two
        // values binds indexes 2 and 3.
        for (int i = 0; i < values.length; i++) {
            // Null needs its own call, since bindString takes only non-null text.
            if (values[i] == null) {
                stmt.bindNull(first + i);
            } else {
                stmt.bindString(first + i, values[i]);
            }
        }
    }

    /**
     * Turns SQL NULL back into a null String, the reverse of bindAll, so nullable model fields
     * round-trip.
     */
    static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Wraps one fixed SQL string in a SharedSQLiteStatement, which lets delete reuse one compiled
     * statement across calls.
     */
    private static SharedSQLiteStatement deleteStatement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Deferred: nothing is written until the Single is subscribed, and each new subscription
     * inserts the rows again.
     */
    private <T> Single<List<Long>> insert(final EntityInsertionAdapter<T> adapter, final List<T> rows) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole list goes in one transaction, so if any row throws, the earlier rows
                // are rolled back and the Single emits the error.
                __db.beginTransaction();
                try {
                    // Room returns one row id per element in list order; an empty list yields an
                    // empty list.
                    List<Long> _result = adapter.insertAndReturnIdsList(rows);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on success and on failure. When setTransactionSuccessful was not
                    // reached, endTransaction rolls the work back.
                    __db.endTransaction();
                }
            }
        });
    }

    private Completable delete(final SharedSQLiteStatement statement) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // Acquired outside the transaction and released in the outer finally, so the
                // statement is returned even when beginTransaction throws.
                final SupportSQLiteStatement _stmt = statement.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The count of deleted rows is dropped; the Completable reports only
                        // completion or error, and an already empty table still completes.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        // Completable.fromCallable ignores the value; null is all a Void callable
                        // can return.
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    statement.release(_stmt);
                }
            }
        });
    }

    private <T> Single<List<T>> query(final String sql, final String[] columnNames, final RowReader<T> reader) {
        // Acquired once when the Single is built, with 0 arguments because none of these queries
        // take parameters; every subscription reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // RxRoom.createSingle runs the callable again on each subscription, so every subscriber
        // sees the table as it is at that moment.
        return RxRoom.createSingle(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                // false means the live cursor is used rather than a copied one; no cancellation
                // signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int[] _columns = new int[columnNames.length];
                    for (int i = 0; i < columnNames.length; i++) {
                        // Looked up once per query, not per row. A column missing from the result
                        // throws IllegalArgumentException and fails the Single.
                        _columns[i] = CursorUtil.getColumnIndexOrThrow(_cursor, columnNames[i]);
                    }
                    // Sized from the row count; an empty table gives an empty list, not an error.
                    final List<T> _result = new ArrayList<T>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(reader.read(_cursor, _columns));
                    }
                    return _result;
                } finally {
                    // Closed in finally so a RowReader that throws does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query statement is released only when this callable is garbage collected, so
                // it lives as long as the Single that holds it.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<FeatureLocalModel>> getFeatureList() {
        // SELECT * with columns matched by name, so this array's order, not the table's, decides
        // what i[0] to i[4] point at.
        return query("SELECT * from Feature", new String[] {"id", "groupTitle", "title", "linkInfo", "endPoint"}, new RowReader<FeatureLocalModel>() {
            @Override
            public FeatureLocalModel read(Cursor c, int[] i) {
                return new FeatureLocalModel(string(c, i[0]), string(c, i[1]), string(c, i[2]), string(c, i[3]), string(c, i[4]));
            }
        });
    }

    @Override
    public Single<List<MedicalInfoRequestLocalModel>> getMedicalInformationRequestList() {
        return query("SELECT * from MedicalInformationRequest", new String[] {"id", "groupTitle", "title", "titleDescription", "linkInfo", "endPoint"},
                new RowReader<MedicalInfoRequestLocalModel>() {
            @Override
            public MedicalInfoRequestLocalModel read(Cursor c, int[] i) {
                return new MedicalInfoRequestLocalModel(string(c, i[0]), string(c, i[1]), string(c, i[2]), string(c, i[3]), string(c, i[4]), string(c, i[5]));
            }
        });
    }

    @Override
    public Single<List<MyChartMedicalInfoRequestLocalModel>> getMyChartMedicalInformationRequestList() {
        // The names follow the insert order of this table, so the constructor arguments receive
        // title second and groupTitle seventh.
        return query("SELECT * from MyChartMedicalInformationRequest", new String[] {"id", "title", "titleDescription", "linkInfo", "imageADA", "imageUrl",
                "groupTitle", "groupDescription", "groupLinkInfo", "groupImageAda", "groupImageUrl"}, new RowReader<MyChartMedicalInfoRequestLocalModel>() {
            @Override
            public MyChartMedicalInfoRequestLocalModel read(Cursor c, int[] i) {
                return new MyChartMedicalInfoRequestLocalModel(string(c, i[0]), string(c, i[1]), string(c, i[2]), string(c, i[3]), string(c, i[4]),
                        string(c, i[5]), string(c, i[6]), string(c, i[7]), string(c, i[8]), string(c, i[9]), string(c, i[10]));
            }
        });
    }

    @Override
    public Single<List<ImmunizationKeysModel>> getImmunizationKeysList() {
        return query("SELECT * from Immunization", new String[] {"autoGeneratedId", "id", "immunizationKeys"}, new RowReader<ImmunizationKeysModel>() {
            @Override
            public ImmunizationKeysModel read(Cursor c, int[] i) {
                return new ImmunizationKeysModel(c.getInt(i[0]), string(c, i[1]), string(c, i[2]));
            }
        });
    }

    @Override
    public Single<List<MedicalRequestFeatureLocalModel>> getMedicalRequestFeatureList() {
        return query("SELECT * from MedicalRequestFeature", new String[] {"id", "groupTitle", "title", "linkInfo", "endPoint", "description"},
                new RowReader<MedicalRequestFeatureLocalModel>() {
            @Override
            public MedicalRequestFeatureLocalModel read(Cursor c, int[] i) {
                return new MedicalRequestFeatureLocalModel(string(c, i[0]), string(c, i[1]), string(c, i[2]), string(c, i[3]), string(c, i[4]), string(c, i[5]));
            }
        });
    }

    @Override
    public Single<List<MyChartFeatureLocalModel>> getMyChartRomiRequestFeatureList() {
        // Reads MyChartFeature, the table that insertMyChartRomiFeatureList fills.
        return query("SELECT * from MyChartFeature", new String[] {"id", "groupTitle", "title", "linkInfo", "endPoint", "description"},
                new RowReader<MyChartFeatureLocalModel>() {
            @Override
            public MyChartFeatureLocalModel read(Cursor c, int[] i) {
                return new MyChartFeatureLocalModel(string(c, i[0]), string(c, i[1]), string(c, i[2]), string(c, i[3]), string(c, i[4]), string(c, i[5]));
            }
        });
    }

    @Override
    public Single<List<Long>> insertFeatureList(List<FeatureLocalModel> featureList) {
        // Returns the new row ids in the order of featureList.
        return insert(__insertionAdapterOfFeature, featureList);
    }

    @Override
    public Single<List<Long>> insertMedicalRequestFeatureList(List<MedicalRequestFeatureLocalModel> featureList) {
        return insert(__insertionAdapterOfMedicalRequestFeature, featureList);
    }

    @Override
    public Single<List<Long>> insertMyChartRomiFeatureList(List<MyChartFeatureLocalModel> myCharFeatureList) {
        return insert(__insertionAdapterOfMyChartFeature, myCharFeatureList);
    }

    @Override
    public Single<List<Long>> insertMedicalInformationRequest(List<MedicalInfoRequestLocalModel> medicalInfoList) {
        return insert(__insertionAdapterOfMedicalInformationRequest, medicalInfoList);
    }

    @Override
    public Single<List<Long>> insertMyChartMedicalInformationRequest(List<MyChartMedicalInfoRequestLocalModel> myChartMedicalInfoReqList) {
        return insert(__insertionAdapterOfMyChartMedicalInformationRequest, myChartMedicalInfoReqList);
    }

    @Override
    public Single<List<Long>> insertImmunizationKeysList(List<ImmunizationKeysModel> immunizationKeysList) {
        return insert(__insertionAdapterOfImmunization, immunizationKeysList);
    }

    @Override
    public Completable deleteFeatureList() {
        // Insert never removes rows missing from a new list, so clearing first is what leaves the
        // table holding exactly the new list.
        return delete(__preparedStmtOfDeleteFeatureList);
    }

    @Override
    public Completable deleteMedicalInformationRequestList() {
        return delete(__preparedStmtOfDeleteMedicalInformationRequestList);
    }

    @Override
    public Completable deleteImmunizationKeyList() {
        return delete(__preparedStmtOfDeleteImmunizationKeyList);
    }

    @Override
    public Completable deleteMedicalRequestFeatureList() {
        return delete(__preparedStmtOfDeleteMedicalRequestFeatureList);
    }
}
