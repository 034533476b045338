/*
 * Keeps prescription detail records in the local RxDetail table and maps each row to and from
 * RxDetailLocalModel, with one column per model property. Each model is written as a single INSERT
 * OR REPLACE row inside a transaction. Reads scan the cursor column by column to rebuild the
 * models. Deletes and the per-prescription days-of-supply update reuse shared prepared statements,
 * and the mailability update builds its SQL from the sizes of its two input lists. The Completable
 * and Single results run their database work only when they are subscribed to. The synchronous
 * insert and mailability methods run on the caller's thread. Booleans are stored as 1/0 integers,
 * the fill options list is stored as one string through PharmacyConverters, and nullable strings
 * are stored as SQL NULL.
 */
package org.kp.m.pharmacy.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions;
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel;

/**
 * Implements the RxDetailDao contract over a RoomDatabase, so every query here runs through Room's
 * transaction and statement helpers. The unchecked-warning suppression covers the anonymous
 * generic adapter and callable classes created below.
 */
@SuppressWarnings("unchecked")
public final class RxDetailDaoImpl implements RxDetailDao {

    /**
     * The database that every statement, cursor query and transaction in this class goes through.
     * It is passed in once and never reassigned.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole RxDetailLocalModel rows. Both the SQL text and the bind order for all 26
     * columns are defined in the anonymous class built in the constructor.
     */
    public final EntityInsertionAdapter<RxDetailLocalModel> __insertionAdapterOfRxDetailLocalModel;

    /**
     * A single converter instance that both the insert binding and the two read paths use. It
     * turns the fill options list into one column string and back, so the two directions must
     * agree on the format.
     */
    public final PharmacyConverters converters;

    /**
     * A reusable statement that empties the whole table. It is acquired and released around each
     * deleteRxDetailList run.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * A reusable three-parameter UPDATE that sets both days-of-supply columns for one rxNumber.
     * Parameters are bound fresh on each acquire.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateSelectedDays;

    /**
     * Creates the converter before the adapter, because the adapter's bind method calls it. The
     * constructor then defines the SQL for the insert, delete-all and days-of-supply statements;
     * none of them runs until a DAO method is called.
     */
    public RxDetailDaoImpl(@NonNull RoomDatabase __db) {
        converters = new PharmacyConverters();
        this.__db = __db;
        this.__insertionAdapterOfRxDetailLocalModel = new EntityInsertionAdapter<RxDetailLocalModel>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that hits a uniqueness or key constraint removes the
                // existing row and takes its place, so reinserting a prescription overwrites it
                // instead of failing. The 26 column names must stay in the same order as the
                // placeholder indices used in bind below.
                return "INSERT OR REPLACE INTO `RxDetail` (`rxNumber`,`relId`,`rxName`,`isFillable`,`isRetry`,`useLastCopy`,`useLegacyTrail`,`rarStatus`,`isCostSaving`,`isMailable`,`rarCodeKey`,`rarCodeValue`,`daysSupplyThreshold`,`costSavingAmount`,`costNextFillDate`,`fillOptions`,`rxStatus`,`rxStatusMessage`,`trackingUrl`,`trackingUrlDisplayText`,`nextFillDate`,`dispensedDaysSupply`,`selectedDaysOfSupplyForMailable`,`selectedDaysOfSupplyForPickup`,`dispenseLocationCode`,`ocValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 26 for one model, in the column order listed in createQuery.
            // A shift in any index would store a value in the wrong column without raising an
            // error.
            @Override
            public void bind(SupportSQLiteStatement stmt, RxDetailLocalModel value) {
                // Each nullable string follows the same pattern: a null getter result is bound as
                // SQL NULL and anything else is bound as text. For example, a model with no
                // rxNumber stores NULL in column 1.
                if (value.getRxNumber() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRxNumber());
                }
                if (value.getRelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRelId());
                }
                if (value.getRxName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRxName());
                }
                // Booleans are stored as integers, true as 1 and false as 0. The read paths turn
                // them back by testing for non-zero.
                final int _tmp;
                _tmp = value.isFillable() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRetry() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.getUseLastCopy() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                final int _tmp_3;
                // Column 7 is named useLegacyTrail but is filled from getLegacyTrailClaims. The
                // read paths pass that column back at the same constructor position.
                _tmp_3 = value.getLegacyTrailClaims() ? 1 : 0;
                stmt.bindLong(7, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.getRarStatus() ? 1 : 0;
                stmt.bindLong(8, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isCostSaving() ? 1 : 0;
                stmt.bindLong(9, _tmp_5);

                // Column 10, isMailable, gets its value from getMailable. updateRxMailabilityInfo
                // can later overwrite this column in place without rewriting the row.
                final int _tmp_6;
                _tmp_6 = value.getMailable() ? 1 : 0;
                stmt.bindLong(10, _tmp_6);
                if (value.getRarCodeKey() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRarCodeKey());
                }
                if (value.getRarCodeValue() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRarCodeValue());
                }
                if (value.getDaysSupplyThreshold() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDaysSupplyThreshold());
                }
                if (value.getCostSavingAmount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCostSavingAmount());
                }
                if (value.getCostNextFillDate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCostNextFillDate());
                }
                // The fill options list is serialized into one string by the shared converter
                // before it is bound. If the converter returns null, column 16 is stored as NULL.
                String _tmp_7 = converters.fromFillOptionsList(value.getFillOptions());
                if (_tmp_7 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_7);
                }
                if (value.getRxStatus() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getRxStatus());
                }
                if (value.getRxStatusMessage() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getRxStatusMessage());
                }
                if (value.getTrackingUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTrackingUrl());
                }
                if (value.getTrackingUrlDisplayText() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTrackingUrlDisplayText());
                }
                if (value.getNextFillDate() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNextFillDate());
                }
                if (value.getDispensedDaysSupply() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getDispensedDaysSupply());
                }
                if (value.getSelectedDaysOfSupplyForMailable() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSelectedDaysOfSupplyForMailable());
                }
                if (value.getSelectedDaysOfSupplyForPickUp() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSelectedDaysOfSupplyForPickUp());
                }
                if (value.getDispenseLocationCode() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDispenseLocationCode());
                }
                // ocValue is the last placeholder, 26, which matches the 26 question marks in the
                // VALUES clause. Adding a column means updating the SQL text, this bind method and
                // both read paths together.
                if (value.getOcValue() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOcValue());
                }
            }
        };
        // Has no WHERE clause, so running it removes every row for every relId.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM RxDetail";
            }
        };
        // The parameter order is the mailable days, then the pickup days, then the rxNumber used
        // in the WHERE clause. updateSelectedDaysOfSupply binds them at indices 1, 2 and 3 in that
        // order.
        this.__preparedStmtOfUpdateSelectedDays = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE RxDetail SET selectedDaysOfSupplyForMailable = ?, selectedDaysOfSupplyForPickup = ? WHERE rxNumber = ?";
            }
        };
    }

    /**
     * Returns an empty list, so the database is not asked for any converter instances. This class
     * builds its own PharmacyConverters in the constructor instead.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns a lazy Completable, so nothing is deleted until it is subscribed to. Each
     * subscription runs the delete again. It completes after the table has been emptied and errors
     * if the statement throws.
     */
    @Override
    public Completable deleteRxDetailList() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquires the shared statement before the transaction starts. The outer finally
                // below releases it whether the delete succeeds or throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    // The delete runs in a transaction. setTransactionSuccessful is reached only
                    // if executeUpdateDelete returns, so an exception leaves the transaction
                    // unmarked when endTransaction closes it.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Hands the statement back so that later deletes can reuse it. This runs after
                    // endTransaction because the finally blocks are nested.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits every stored row as one list, whatever its relId. An empty table gives an empty list
     * rather than an error, because the callable always returns a list object.
     */
    @Override
    public Single<List<RxDetailLocalModel>> getAllRxDetailsList() {
        final String _sql = "SELECT * FROM RxDetail";
        // Acquires a pooled query with zero bind arguments. The query object is released in
        // finalize further below, not when call returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Single runs the callable on subscription, so each subscriber gets a fresh read of
        // the table at that moment.
        return RxRoom.createSingle(new Callable<List<RxDetailLocalModel>>() {
            @Override
            public List<RxDetailLocalModel> call() throws Exception {
                // Runs the query without cancellation support, as the null signal argument shows.
                // The returned cursor must be closed in the finally block below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, not once per row. A
                    // missing column makes getColumnIndexOrThrow throw before any row is read,
                    // which fails the Single.
                    final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
                    final int _cursorIndexOfRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "relId");
                    final int _cursorIndexOfRxName = CursorUtil.getColumnIndexOrThrow(_cursor, "rxName");
                    final int _cursorIndexOfIsFillable = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillable");
                    final int _cursorIndexOfIsRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetry");
                    final int _cursorIndexOfUseLastCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "useLastCopy");
                    final int _cursorIndexOfUseLegacyTrail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "useLegacyTrail");
                    final int _cursorIndexOfRarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rarStatus");
                    final int _cursorIndexOfIsCostSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "isCostSaving");
                    final int _cursorIndexOfIsMailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMailable");
                    final int _cursorIndexOfRarCodeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rarCodeKey");
                    final int _cursorIndexOfRarCodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rarCodeValue");
                    final int _cursorIndexOfDaysSupplyThreshold =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "daysSupplyThreshold");
                    final int _cursorIndexOfCostSavingAmount =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "costSavingAmount");
                    final int _cursorIndexOfCostNextFillDate =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "costNextFillDate");
                    final int _cursorIndexOfFillOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "fillOptions");
                    final int _cursorIndexOfRxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rxStatus");
                    final int _cursorIndexOfRxStatusMessage =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "rxStatusMessage");
                    final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
                    final int _cursorIndexOfTrackingUrlDisplayText =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrlDisplayText");
                    final int _cursorIndexOfNextFillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextFillDate");
                    final int _cursorIndexOfDispensedDaysSupply =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "dispensedDaysSupply");
                    final int _cursorIndexOfSelectedDaysOfSupplyForMailable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDaysOfSupplyForMailable");
                    final int _cursorIndexOfSelectedDaysOfSupplyForPickup =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDaysOfSupplyForPickup");
                    final int _cursorIndexOfDispenseLocationCode =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "dispenseLocationCode");
                    final int _cursorIndexOfOcValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ocValue");

                    // The list is presized to the cursor's row count, so it holds exactly one
                    // model per returned row.
                    final List<RxDetailLocalModel> _result = new ArrayList<>(_cursor.getCount());
                    // Each pass converts the current row into one model. moveToNext returns false
                    // once the rows run out, and the loop never runs for an empty result.
                    while (_cursor.moveToNext()) {
                        final RxDetailLocalModel _item;
                        final String _tmpRxNumber;
                        if (_cursor.isNull(_cursorIndexOfRxNumber)) {
                            _tmpRxNumber = null;
                        } else {
                            _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
                        }
                        final String _tmpRelId;
                        if (_cursor.isNull(_cursorIndexOfRelId)) {
                            _tmpRelId = null;
                        } else {
                            _tmpRelId = _cursor.getString(_cursorIndexOfRelId);
                        }
                        final String _tmpRxName;
                        if (_cursor.isNull(_cursorIndexOfRxName)) {
                            _tmpRxName = null;
                        } else {
                            _tmpRxName = _cursor.getString(_cursorIndexOfRxName);
                        }
                        // Boolean columns are read with getInt and mapped with a non-zero test,
                        // without an isNull check. A stored value of 1 therefore reads back as
                        // true and 0 as false.
                        final boolean _tmpIsFillable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFillable);
                        _tmpIsFillable = _tmp != 0;
                        final boolean _tmpIsRetry;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRetry);
                        _tmpIsRetry = _tmp_1 != 0;
                        final boolean _tmpUseLastCopy;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUseLastCopy);
                        _tmpUseLastCopy = _tmp_2 != 0;
                        final boolean _tmpUseLegacyTrail;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUseLegacyTrail);
                        _tmpUseLegacyTrail = _tmp_3 != 0;
                        final boolean _tmpRarStatus;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfRarStatus);
                        _tmpRarStatus = _tmp_4 != 0;
                        final boolean _tmpIsCostSaving;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCostSaving);
                        _tmpIsCostSaving = _tmp_5 != 0;
                        final boolean _tmpIsMailable;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMailable);
                        _tmpIsMailable = _tmp_6 != 0;
                        final String _tmpRarCodeKey;
                        if (_cursor.isNull(_cursorIndexOfRarCodeKey)) {
                            _tmpRarCodeKey = null;
                        } else {
                            _tmpRarCodeKey = _cursor.getString(_cursorIndexOfRarCodeKey);
                        }
                        final String _tmpRarCodeValue;
                        if (_cursor.isNull(_cursorIndexOfRarCodeValue)) {
                            _tmpRarCodeValue = null;
                        } else {
                            _tmpRarCodeValue = _cursor.getString(_cursorIndexOfRarCodeValue);
                        }
                        final String _tmpDaysSupplyThreshold;
                        if (_cursor.isNull(_cursorIndexOfDaysSupplyThreshold)) {
                            _tmpDaysSupplyThreshold = null;
                        } else {
                            _tmpDaysSupplyThreshold = _cursor.getString(_cursorIndexOfDaysSupplyThreshold);
                        }
                        final String _tmpCostSavingAmount;
                        if (_cursor.isNull(_cursorIndexOfCostSavingAmount)) {
                            _tmpCostSavingAmount = null;
                        } else {
                            _tmpCostSavingAmount = _cursor.getString(_cursorIndexOfCostSavingAmount);
                        }
                        final String _tmpCostNextFillDate;
                        if (_cursor.isNull(_cursorIndexOfCostNextFillDate)) {
                            _tmpCostNextFillDate = null;
                        } else {
                            _tmpCostNextFillDate = _cursor.getString(_cursorIndexOfCostNextFillDate);
                        }
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfFillOptions)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfFillOptions);
                        }
                        // Parses the stored fill options string back into a list with the same
                        // converter that wrote it. A NULL column is passed to the converter as
                        // null.
                        final List<FillOptions> _tmpFillOptions = converters.toFillOptionsList(_tmp_7);
                        final String _tmpRxStatus;
                        if (_cursor.isNull(_cursorIndexOfRxStatus)) {
                            _tmpRxStatus = null;
                        } else {
                            _tmpRxStatus = _cursor.getString(_cursorIndexOfRxStatus);
                        }
                        final String _tmpRxStatusMessage;
                        if (_cursor.isNull(_cursorIndexOfRxStatusMessage)) {
                            _tmpRxStatusMessage = null;
                        } else {
                            _tmpRxStatusMessage = _cursor.getString(_cursorIndexOfRxStatusMessage);
                        }
                        final String _tmpTrackingUrl;
                        if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
                            _tmpTrackingUrl = null;
                        } else {
                            _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
                        }
                        final String _tmpTrackingUrlDisplayText;
                        if (_cursor.isNull(_cursorIndexOfTrackingUrlDisplayText)) {
                            _tmpTrackingUrlDisplayText = null;
                        } else {
                            _tmpTrackingUrlDisplayText = _cursor.getString(_cursorIndexOfTrackingUrlDisplayText);
                        }
                        final String _tmpNextFillDate;
                        if (_cursor.isNull(_cursorIndexOfNextFillDate)) {
                            _tmpNextFillDate = null;
                        } else {
                            _tmpNextFillDate = _cursor.getString(_cursorIndexOfNextFillDate);
                        }
                        final String _tmpDispensedDaysSupply;
                        if (_cursor.isNull(_cursorIndexOfDispensedDaysSupply)) {
                            _tmpDispensedDaysSupply = null;
                        } else {
                            _tmpDispensedDaysSupply = _cursor.getString(_cursorIndexOfDispensedDaysSupply);
                        }
                        final String _tmpSelectedDaysOfSupplyForMailable;
                        if (_cursor.isNull(_cursorIndexOfSelectedDaysOfSupplyForMailable)) {
                            _tmpSelectedDaysOfSupplyForMailable = null;
                        } else {
                            _tmpSelectedDaysOfSupplyForMailable =
                                    _cursor.getString(_cursorIndexOfSelectedDaysOfSupplyForMailable);
                        }
                        final String _tmpSelectedDaysOfSupplyForPickUp;
                        if (_cursor.isNull(_cursorIndexOfSelectedDaysOfSupplyForPickup)) {
                            _tmpSelectedDaysOfSupplyForPickUp = null;
                        } else {
                            _tmpSelectedDaysOfSupplyForPickUp =
                                    _cursor.getString(_cursorIndexOfSelectedDaysOfSupplyForPickup);
                        }
                        final String _tmpDispenseLocationCode;
                        if (_cursor.isNull(_cursorIndexOfDispenseLocationCode)) {
                            _tmpDispenseLocationCode = null;
                        } else {
                            _tmpDispenseLocationCode = _cursor.getString(_cursorIndexOfDispenseLocationCode);
                        }
                        final String _tmpOcValue;
                        if (_cursor.isNull(_cursorIndexOfOcValue)) {
                            _tmpOcValue = null;
                        } else {
                            _tmpOcValue = _cursor.getString(_cursorIndexOfOcValue);
                        }
                        // The constructor arguments follow the same order as the insert columns,
                        // starting with rxNumber, relId and rxName and ending with ocValue. A
                        // change to the model's constructor order must be mirrored here and in the
                        // read path below.
                        _item = new RxDetailLocalModel(_tmpRxNumber, _tmpRelId, _tmpRxName, _tmpIsFillable,
                                _tmpIsRetry, _tmpUseLastCopy, _tmpUseLegacyTrail, _tmpRarStatus, _tmpIsCostSaving,
                                _tmpIsMailable, _tmpRarCodeKey, _tmpRarCodeValue, _tmpDaysSupplyThreshold,
                                _tmpCostSavingAmount, _tmpCostNextFillDate, _tmpFillOptions, _tmpRxStatus,
                                _tmpRxStatusMessage, _tmpTrackingUrl, _tmpTrackingUrlDisplayText, _tmpNextFillDate,
                                _tmpDispensedDaysSupply, _tmpSelectedDaysOfSupplyForMailable,
                                _tmpSelectedDaysOfSupplyForPickUp, _tmpDispenseLocationCode, _tmpOcValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when a column lookup or
                    // conversion throws partway through the rows.
                    _cursor.close();
                }
            }

            // Releases the pooled query when this callable object is finalized. That is how the
            // statement acquired before createSingle is returned for reuse.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads only the rows whose relId column equals the argument, mapping them exactly as
     * getAllRxDetailsList does.
     */
    @Override
    public Single<List<RxDetailLocalModel>> getRxDetailsList(final String relId) {
        final String _sql = "SELECT * FROM RxDetail WHERE relId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // relId is bound when this method is called, not when the Single is subscribed to. A null
        // relId is bound as NULL, and in SQL the test relId = NULL is never true, so that call
        // emits an empty list.
        if (relId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, relId);
        }
        return RxRoom.createSingle(new Callable<List<RxDetailLocalModel>>() {
            @Override
            public List<RxDetailLocalModel> call() throws Exception {
                // The rest of this callable follows the same steps as the unfiltered read: look up
                // the column indices, build one model per row, then close the cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
                    final int _cursorIndexOfRelId = CursorUtil.getColumnIndexOrThrow(_cursor, "relId");
                    final int _cursorIndexOfRxName = CursorUtil.getColumnIndexOrThrow(_cursor, "rxName");
                    final int _cursorIndexOfIsFillable = CursorUtil.getColumnIndexOrThrow(_cursor, "isFillable");
                    final int _cursorIndexOfIsRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetry");
                    final int _cursorIndexOfUseLastCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "useLastCopy");
                    final int _cursorIndexOfUseLegacyTrail =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "useLegacyTrail");
                    final int _cursorIndexOfRarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rarStatus");
                    final int _cursorIndexOfIsCostSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "isCostSaving");
                    final int _cursorIndexOfIsMailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMailable");
                    final int _cursorIndexOfRarCodeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rarCodeKey");
                    final int _cursorIndexOfRarCodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rarCodeValue");
                    final int _cursorIndexOfDaysSupplyThreshold =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "daysSupplyThreshold");
                    final int _cursorIndexOfCostSavingAmount =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "costSavingAmount");
                    final int _cursorIndexOfCostNextFillDate =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "costNextFillDate");
                    final int _cursorIndexOfFillOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "fillOptions");
                    final int _cursorIndexOfRxStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rxStatus");
                    final int _cursorIndexOfRxStatusMessage =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "rxStatusMessage");
                    final int _cursorIndexOfTrackingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrl");
                    final int _cursorIndexOfTrackingUrlDisplayText =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "trackingUrlDisplayText");
                    final int _cursorIndexOfNextFillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextFillDate");
                    final int _cursorIndexOfDispensedDaysSupply =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "dispensedDaysSupply");
                    final int _cursorIndexOfSelectedDaysOfSupplyForMailable =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDaysOfSupplyForMailable");
                    final int _cursorIndexOfSelectedDaysOfSupplyForPickup =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDaysOfSupplyForPickup");
                    final int _cursorIndexOfDispenseLocationCode =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "dispenseLocationCode");
                    final int _cursorIndexOfOcValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ocValue");

                    final List<RxDetailLocalModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RxDetailLocalModel _item;
                        final String _tmpRxNumber;
                        if (_cursor.isNull(_cursorIndexOfRxNumber)) {
                            _tmpRxNumber = null;
                        } else {
                            _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
                        }
                        final String _tmpRelId;
                        if (_cursor.isNull(_cursorIndexOfRelId)) {
                            _tmpRelId = null;
                        } else {
                            _tmpRelId = _cursor.getString(_cursorIndexOfRelId);
                        }
                        final String _tmpRxName;
                        if (_cursor.isNull(_cursorIndexOfRxName)) {
                            _tmpRxName = null;
                        } else {
                            _tmpRxName = _cursor.getString(_cursorIndexOfRxName);
                        }
                        final boolean _tmpIsFillable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFillable);
                        _tmpIsFillable = _tmp != 0;
                        final boolean _tmpIsRetry;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRetry);
                        _tmpIsRetry = _tmp_1 != 0;
                        final boolean _tmpUseLastCopy;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUseLastCopy);
                        _tmpUseLastCopy = _tmp_2 != 0;
                        final boolean _tmpUseLegacyTrail;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUseLegacyTrail);
                        _tmpUseLegacyTrail = _tmp_3 != 0;
                        final boolean _tmpRarStatus;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfRarStatus);
                        _tmpRarStatus = _tmp_4 != 0;
                        final boolean _tmpIsCostSaving;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCostSaving);
                        _tmpIsCostSaving = _tmp_5 != 0;
                        final boolean _tmpIsMailable;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsMailable);
                        _tmpIsMailable = _tmp_6 != 0;
                        final String _tmpRarCodeKey;
                        if (_cursor.isNull(_cursorIndexOfRarCodeKey)) {
                            _tmpRarCodeKey = null;
                        } else {
                            _tmpRarCodeKey = _cursor.getString(_cursorIndexOfRarCodeKey);
                        }
                        final String _tmpRarCodeValue;
                        if (_cursor.isNull(_cursorIndexOfRarCodeValue)) {
                            _tmpRarCodeValue = null;
                        } else {
                            _tmpRarCodeValue = _cursor.getString(_cursorIndexOfRarCodeValue);
                        }
                        final String _tmpDaysSupplyThreshold;
                        if (_cursor.isNull(_cursorIndexOfDaysSupplyThreshold)) {
                            _tmpDaysSupplyThreshold = null;
                        } else {
                            _tmpDaysSupplyThreshold = _cursor.getString(_cursorIndexOfDaysSupplyThreshold);
                        }
                        final String _tmpCostSavingAmount;
                        if (_cursor.isNull(_cursorIndexOfCostSavingAmount)) {
                            _tmpCostSavingAmount = null;
                        } else {
                            _tmpCostSavingAmount = _cursor.getString(_cursorIndexOfCostSavingAmount);
                        }
                        final String _tmpCostNextFillDate;
                        if (_cursor.isNull(_cursorIndexOfCostNextFillDate)) {
                            _tmpCostNextFillDate = null;
                        } else {
                            _tmpCostNextFillDate = _cursor.getString(_cursorIndexOfCostNextFillDate);
                        }
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfFillOptions)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfFillOptions);
                        }
                        // The fill options go through the shared converter here as well, so rows
                        // read by relId come back with the same list form as rows from the
                        // full-table read.
                        final List<FillOptions> _tmpFillOptions = converters.toFillOptionsList(_tmp_7);
                        final String _tmpRxStatus;
                        if (_cursor.isNull(_cursorIndexOfRxStatus)) {
                            _tmpRxStatus = null;
                        } else {
                            _tmpRxStatus = _cursor.getString(_cursorIndexOfRxStatus);
                        }
                        final String _tmpRxStatusMessage;
                        if (_cursor.isNull(_cursorIndexOfRxStatusMessage)) {
                            _tmpRxStatusMessage = null;
                        } else {
                            _tmpRxStatusMessage = _cursor.getString(_cursorIndexOfRxStatusMessage);
                        }
                        final String _tmpTrackingUrl;
                        if (_cursor.isNull(_cursorIndexOfTrackingUrl)) {
                            _tmpTrackingUrl = null;
                        } else {
                            _tmpTrackingUrl = _cursor.getString(_cursorIndexOfTrackingUrl);
                        }
                        final String _tmpTrackingUrlDisplayText;
                        if (_cursor.isNull(_cursorIndexOfTrackingUrlDisplayText)) {
                            _tmpTrackingUrlDisplayText = null;
                        } else {
                            _tmpTrackingUrlDisplayText = _cursor.getString(_cursorIndexOfTrackingUrlDisplayText);
                        }
                        final String _tmpNextFillDate;
                        if (_cursor.isNull(_cursorIndexOfNextFillDate)) {
                            _tmpNextFillDate = null;
                        } else {
                            _tmpNextFillDate = _cursor.getString(_cursorIndexOfNextFillDate);
                        }
                        final String _tmpDispensedDaysSupply;
                        if (_cursor.isNull(_cursorIndexOfDispensedDaysSupply)) {
                            _tmpDispensedDaysSupply = null;
                        } else {
                            _tmpDispensedDaysSupply = _cursor.getString(_cursorIndexOfDispensedDaysSupply);
                        }
                        final String _tmpSelectedDaysOfSupplyForMailable;
                        if (_cursor.isNull(_cursorIndexOfSelectedDaysOfSupplyForMailable)) {
                            _tmpSelectedDaysOfSupplyForMailable = null;
                        } else {
                            _tmpSelectedDaysOfSupplyForMailable =
                                    _cursor.getString(_cursorIndexOfSelectedDaysOfSupplyForMailable);
                        }
                        final String _tmpSelectedDaysOfSupplyForPickUp;
                        if (_cursor.isNull(_cursorIndexOfSelectedDaysOfSupplyForPickup)) {
                            _tmpSelectedDaysOfSupplyForPickUp = null;
                        } else {
                            _tmpSelectedDaysOfSupplyForPickUp =
                                    _cursor.getString(_cursorIndexOfSelectedDaysOfSupplyForPickup);
                        }
                        final String _tmpDispenseLocationCode;
                        if (_cursor.isNull(_cursorIndexOfDispenseLocationCode)) {
                            _tmpDispenseLocationCode = null;
                        } else {
                            _tmpDispenseLocationCode = _cursor.getString(_cursorIndexOfDispenseLocationCode);
                        }
                        final String _tmpOcValue;
                        if (_cursor.isNull(_cursorIndexOfOcValue)) {
                            _tmpOcValue = null;
                        } else {
                            _tmpOcValue = _cursor.getString(_cursorIndexOfOcValue);
                        }
                        // Uses the same argument order as the full-table read. Both mapping blocks
                        // must be changed together when a column is added or reordered.
                        _item = new RxDetailLocalModel(_tmpRxNumber, _tmpRelId, _tmpRxName, _tmpIsFillable,
                                _tmpIsRetry, _tmpUseLastCopy, _tmpUseLegacyTrail, _tmpRarStatus, _tmpIsCostSaving,
                                _tmpIsMailable, _tmpRarCodeKey, _tmpRarCodeValue, _tmpDaysSupplyThreshold,
                                _tmpCostSavingAmount, _tmpCostNextFillDate, _tmpFillOptions, _tmpRxStatus,
                                _tmpRxStatusMessage, _tmpTrackingUrl, _tmpTrackingUrlDisplayText, _tmpNextFillDate,
                                _tmpDispensedDaysSupply, _tmpSelectedDaysOfSupplyForMailable,
                                _tmpSelectedDaysOfSupplyForPickUp, _tmpDispenseLocationCode, _tmpOcValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the full read, this releases the relId-bound query when the callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes the whole list synchronously on the caller's thread, in one transaction. Either every
     * row is written or the transaction is left unmarked.
     */
    @Override
    public void insertRxDetailsList(List<RxDetailLocalModel> localModel) {
        // Room checks for a suspending transaction before the blocking transaction below begins.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each model is bound and run through the INSERT OR REPLACE statement in list order.
            // If two models conflict on a key, the later one replaces the earlier.
            __insertionAdapterOfRxDetailLocalModel.insert(localModel);
            __db.setTransactionSuccessful();
        } finally {
            // If insert threw, setTransactionSuccessful was skipped. endTransaction then closes an
            // unmarked transaction, so rows from this call do not persist.
            __db.endTransaction();
        }
    }

    /**
     * Sets isMailable for each row whose rxNumber is in the second list and returns the number of
     * rows the UPDATE changed. Rows whose numbers appear only in the first list are not touched.
     */
    @Override
    public int updateRxMailabilityInfo(List<String> mailablePrescriptionNumbers,
                                       List<String> nonMailablePrescriptionNumbers) {
        __db.assertNotSuspendingTransaction();
        // Rows matched by the second list get isMailable = 1 when also in the first list, otherwise 0
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds the SQL per call because the number of placeholders depends on the list sizes.
        // For example, mailable [A, B] and non-mailable [A, C, D] give SET isMailable = CASE WHEN
        // rxNumber IN (?,?) THEN 1 ELSE 0 END WHERE rxNumber IN (?,?,?). That sets A to 1 and C
        // and D to 0, leaves B unchanged, and returns 3 if all three rows exist.
        _stringBuilder.append("UPDATE RxDetail SET isMailable = CASE WHEN rxNumber IN (");
        final int _inputSize = mailablePrescriptionNumbers.size();
        // Appends one comma-separated question mark per list entry. An empty first list adds no
        // placeholders and leaves the CASE test with empty parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") THEN 1 " + " ELSE 0 " + " END");
        _stringBuilder.append(" WHERE rxNumber IN (");
        final int _inputSize_1 = nonMailablePrescriptionNumbers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiles a new statement on each call, since the SQL text changes with the list sizes
        // and cannot use one shared prepared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the first list to parameters 1 through its size, in iteration order. A null entry
        // is bound as NULL, which matches no rxNumber in an IN test.
        for (String _item : mailablePrescriptionNumbers) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The second list's parameters start right after the first list's. In the example above,
        // A, C and D go to indices 3, 4 and 5.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : nonMailablePrescriptionNumbers) {
            if (_item_1 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // Only the execution runs inside the transaction. The SQL was built and all parameters
        // bound before it began.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the count of changed rows, and the method returns it
            // only after the transaction is marked successful.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a lazy Completable that writes both days-of-supply strings for the row with the
     * given rxNumber. It completes normally even when no row matches.
     */
    @Override
    public Completable updateSelectedDaysOfSupply(final String selectedDaysForMailable,
                                                  final String selectedDaysForPickup, final String rxNumber) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquires the shared UPDATE statement. All three parameters are bound inside
                // call, which runs at subscription time.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedDays.acquire();
                // Parameter 1 holds the mailable days. A null string is bound as NULL, which
                // clears that column for the matched row.
                int _argIndex = 1;
                if (selectedDaysForMailable == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, selectedDaysForMailable);
                }
                _argIndex = 2;
                if (selectedDaysForPickup == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, selectedDaysForPickup);
                }
                _argIndex = 3;
                // A null rxNumber is bound as NULL. Since rxNumber = NULL is never true in SQL,
                // that update changes no rows.
                if (rxNumber == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, rxNumber);
                }
                // The update runs in a transaction that is marked successful only if
                // executeUpdateDelete returns without throwing.
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releases the statement after the transaction has ended, whether or not the
                    // update threw, so the next call can acquire it again.
                    __preparedStmtOfUpdateSelectedDays.release(_stmt);
                }
            }
        });
    }
}
