/*
 * Implements the on-prem care gaps DAO on top of one RoomDatabase. The constructor prepares two
 * insert adapters and two delete statements, once per instance. Each insert adapter maps an
 * entity's getters onto positional SQL parameters and binds SQL NULL for null strings. Because the
 * inserts use INSERT OR REPLACE, a row whose key already exists overwrites the stored row instead
 * of failing. Each delete statement clears one whole table, and the two tables are cleared
 * separately.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsData;
import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsOrderLocalModel;

public final class OnPremCareGapsDaoImpl implements OnPremCareGapsDao {
    public final SharedSQLiteStatement __preparedStmtOfDeleteData;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOrder;
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfOnPremCareGapsData;
    public final EntityInsertionAdapter __insertionAdapterOfOnPremCareGapsOrderLocalModel;

    public OnPremCareGapsDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Writes one care gaps summary row; id and activeOrdersNow are bound with bindLong, and
        // facilityName is bound as a nullable string.
        this.__insertionAdapterOfOnPremCareGapsData = new EntityInsertionAdapter<OnPremCareGapsData>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OnPremCareGapsData` (`id`,`activeOrdersNow`,`facilityName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable OnPremCareGapsData onPremCareGapsData) {
                supportSQLiteStatement.bindLong(1, onPremCareGapsData.getId());
                supportSQLiteStatement.bindLong(2, onPremCareGapsData.getActiveOrdersNow());
                // bindString does not accept null, so a missing facility name is stored as SQL
                // NULL.
                if (onPremCareGapsData.getFacilityName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, onPremCareGapsData.getFacilityName());
                }
            }
        };
        // Writes one order row: careGapsId is a long at index 1, and uid, name and OrderType are
        // nullable strings at indexes 2 to 4.
        this.__insertionAdapterOfOnPremCareGapsOrderLocalModel = new EntityInsertionAdapter<OnPremCareGapsOrderLocalModel>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OnPremCareGapsOrder` (`careGapsId`,`uid`,`name`,`OrderType`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable OnPremCareGapsOrderLocalModel onPremCareGapsOrderLocalModel) {
                supportSQLiteStatement.bindLong(1, onPremCareGapsOrderLocalModel.getCareGapsId());
                if (onPremCareGapsOrderLocalModel.getUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, onPremCareGapsOrderLocalModel.getUid());
                }
                if (onPremCareGapsOrderLocalModel.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, onPremCareGapsOrderLocalModel.getName());
                }
                if (onPremCareGapsOrderLocalModel.getOrderType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, onPremCareGapsOrderLocalModel.getOrderType());
                }
            }
        };
        // A SharedSQLiteStatement is compiled once and reused across calls. This one has no WHERE
        // clause, so it removes every care gaps row.
        this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM OnPremCareGapsData";
            }
        };
        // Removes every order row and leaves OnPremCareGapsData untouched, so each table needs its
        // own delete.
        this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM OnPremCareGapsOrder";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
