/*
 * Implements PastVisitInfoDao on a RoomDatabase. The constructor builds one insertion adapter and
 * two shared statements up front. Each DAO method wraps its work in a Callable that RxJava runs
 * only on subscription. Writes run inside an explicit transaction that commits only if
 * setTransactionSuccessful was reached, and shared statements are acquired and released around
 * each use. The read maps cursor rows into PastVisitLocalModel objects, looking up columns by
 * name.
 */
package org.kp.m.mmr.pastvisitinfo.repository.local;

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

import kotlin.Unit;

import org.kp.m.mmr.pastvisitinfo.repository.local.model.PastVisitLocalModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PastVisitInfoDaoImpl implements PastVisitInfoDao {
    /**
     * A reusable statement that deletes every row. acquire and release let repeated calls share
     * one compiled statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * A reusable UPDATE that sets isSeen on every row. Its single placeholder is bound on each
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfSet;
    public final RoomDatabase __db;
    /**
     * Binds each PastVisitLocalModel into the INSERT OR REPLACE statement, with one execution per
     * list element.
     */
    public final EntityInsertionAdapter<PastVisitLocalModel> __insertionAdapterOfPastVisitLocalModel;

    public PastVisitInfoDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPastVisitLocalModel = new EntityInsertionAdapter<PastVisitLocalModel>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders 1 to 5 follow this column list, and bind() must use the same order,
                // so adding a column means changing both.
                return "INSERT OR REPLACE INTO `PastVisit` (`csn`,`name`,`providerName`,`relId`,`isSeen`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable PastVisitLocalModel pastVisitLocalModel) {
                // Each String column is bound as SQL NULL when its getter returns null, because
                // bindString does not accept null.
                if (pastVisitLocalModel.getCsn() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, pastVisitLocalModel.getCsn());
                }
                if (pastVisitLocalModel.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, pastVisitLocalModel.getName());
                }
                if (pastVisitLocalModel.getProviderName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, pastVisitLocalModel.getProviderName());
                }
                if (pastVisitLocalModel.getRelId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, pastVisitLocalModel.getRelId());
                }
                // SQLite has no boolean type, so isSeen is stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(5, pastVisitLocalModel.isSeen() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM PastVisit";
            }
        };
        this.__preparedStmtOfSet = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE PastVisit SET isSeen = ?";
            }
        };
    }

    @Override
    public Single insertPastVisitList(final List<PastVisitLocalModel> listOfRemoteModels) {
        return Single.fromCallable(new Callable<Unit>() {
            @Override
            @Nullable
            public Unit call() throws Exception {
                // One transaction around the whole list makes the insert all-or-nothing. If any
                // row throws, endTransaction runs without setTransactionSuccessful and every row
                // of this call is rolled back.
                PastVisitInfoDaoImpl.this.__db.beginTransaction();
                try {
                    PastVisitInfoDaoImpl.this.__insertionAdapterOfPastVisitLocalModel.insert(listOfRemoteModels);
                    PastVisitInfoDaoImpl.this.__db.setTransactionSuccessful();
                    // Returns Unit because a Single cannot emit null.
                    return Unit.INSTANCE;
                } finally {
                    PastVisitInfoDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deletePastVisitList() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it returns to the shared pool whether the delete commits or throws.
                SupportSQLiteStatement statement = PastVisitInfoDaoImpl.this.__preparedStmtOfDelete.acquire();
                try {
                    PastVisitInfoDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        PastVisitInfoDaoImpl.this.__db.setTransactionSuccessful();
                        // Completable.fromCallable ignores the returned value, so null here only
                        // signals completion.
                        return null;
                    } finally {
                        PastVisitInfoDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PastVisitInfoDaoImpl.this.__preparedStmtOfDelete.release(statement);
                }
            }
        });
    }

    @Override
    public Completable updateIsSeenForAllPVI(final boolean isSeen) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                SupportSQLiteStatement statement = PastVisitInfoDaoImpl.this.__preparedStmtOfSet.acquire();
                // The reused statement is rebound on every call, so true writes 1 and false writes
                // 0 into every row.
                statement.bindLong(1, isSeen ? 1 : 0);
                try {
                    PastVisitInfoDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        PastVisitInfoDaoImpl.this.__db.setTransactionSuccessful();
                        return null;
                    } finally {
                        PastVisitInfoDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PastVisitInfoDaoImpl.this.__preparedStmtOfSet.release(statement);
                }
            }
        });
    }

    @Override
    public Single getPastVisitList() {
        // The query is acquired once when the Single is built, not on each subscription, and is
        // released only in finalize. The 0 is its count of bind arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PastVisit", 0);
        return RxRoom.createSingle(new Callable<List<PastVisitLocalModel>>() {
            @Override
            @Nullable
            public List<PastVisitLocalModel> call() throws Exception {
                // This runs on each subscription. The cursor is closed in finally even if a column
                // lookup or the row mapping throws.
                Cursor query = DBUtil.query(PastVisitInfoDaoImpl.this.__db, acquire, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws an IllegalArgumentException instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "csn");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "providerName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "relId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "isSeen");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not an error.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each String column is checked with isNull first, so a SQL NULL maps
                        // explicitly to a Java null.
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        if (!query.isNull(columnIndexOrThrow4)) {
                            str = query.getString(columnIndexOrThrow4);
                        }
                        // The arguments follow csn, name, providerName, relId, isSeen. isSeen is
                        // read as an int, and any nonzero value becomes true.
                        arrayList.add(new PastVisitLocalModel(string, string2, string3, str, query.getInt(columnIndexOrThrow5) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Needs no type converters, because every column is a String or an integer-backed boolean.
        return Collections.emptyList();
    }
}
