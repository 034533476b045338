/*
 * Room DAO implementation that stores flu shot dismissals in FluShotDismissedUsers as guid and
 * dismissedSeason strings. The interface method wraps a single insert in a transaction inside
 * Completable.fromCallable. Nothing touches the database until the Completable is subscribed, and
 * the work runs on whichever scheduler the subscriber uses.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel;

public final class FluShotDismissedUserDaoImpl implements FluShotDismissedUserDao {
    public final SharedSQLiteStatement __preparedStmtOfDeleteStatement;
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfFluShotDismissModel;

    public FluShotDismissedUserDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Both columns are nullable strings. A null getter value is bound as SQL NULL because
        // bindString does not accept null.
        this.__insertionAdapterOfFluShotDismissModel = new EntityInsertionAdapter<FluShotDismissModel>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FluShotDismissedUsers` (`guid`,`dismissedSeason`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable FluShotDismissModel fluShotDismissModel) {
                if (fluShotDismissModel.getGuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, fluShotDismissModel.getGuid());
                }
                if (fluShotDismissModel.getDismissedSeason() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fluShotDismissModel.getDismissedSeason());
                }
            }
        };
        // Deletes rows whose season differs from the bound value. Rows with a NULL dismissedSeason
        // survive, because NULL != ? never evaluates to true in SQL.
        this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM FluShotDismissedUsers WHERE dismissedSeason != ?";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable insertFluShotDismissUser(final FluShotDismissModel fluShotDismissModel) {
        // fromCallable defers the work, so each subscription performs its own insert. Subscribing
        // again inserts again, and the REPLACE conflict rule overwrites the row if its key already
        // exists.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // The transaction makes the insert atomic. setTransactionSuccessful must run
                // before endTransaction, otherwise the write is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFluShotDismissModel.insert(fluShotDismissModel);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction sits in finally, so if insert throws, the transaction still
                    // closes and is rolled back, and the exception reaches the subscriber through
                    // onError.
                    __db.endTransaction();
                }
            }
        });
    }
}
