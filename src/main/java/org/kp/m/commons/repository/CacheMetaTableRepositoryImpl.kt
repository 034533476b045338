/*
 * Stores a cache state and an API error per cache type in the cache_meta_state table, exposing
 * reads and writes as Single values whose database work runs only on subscription. Both reads and
 * writes hold KPDatabaseHelper.lock for the whole database access. Handled database failures are
 * delivered as DataResult.Error values rather than Single errors, and clearing a type writes an
 * EMPTY row instead of deleting it.
 */
package org.kp.m.commons.repository

import android.content.ContentValues
import android.database.CursorIndexOutOfBoundsException
import android.database.SQLException
import android.database.sqlite.SQLiteException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.util.SqlUtils
import org.kp.mobile.core.DataResult
import org.kp.m.core.cache.CacheMetaData
import org.kp.m.core.cache.CacheMetaDataType
import org.kp.m.core.cache.CacheMetaState
import org.kp.m.network.RemoteApiError
import org.kp.mdk.log.KaiserDeviceLog

class CacheMetaTableRepositoryImpl(
    private val databaseHelper: DatabaseAccess,
    private val logger: KaiserDeviceLog
) : CacheMetaDataRepository {

    override fun clearMetaDataInDb(type: CacheMetaDataType): Single<DataResult<*>> {
        // Clearing goes through the same delete-then-insert write with state EMPTY, so the type
        // keeps a row.
        return writeMetaDataToDb(CacheMetaData(type, CacheMetaState.EMPTY))
    }

    override fun getCacheMetaData(type: CacheMetaDataType): Single<DataResult<*>> {
        // Single.create defers the query until subscription, and each subscription reads the table
        // again.
        return Single.create { emitter: SingleEmitter<DataResult<*>> ->
            readMetaDataAndEmit(type, emitter)
        }
    }

    override fun writeMetaDataToDb(data: CacheMetaData): Single<DataResult<*>> {
        return Single.create { emitter ->
            writeMetaDataAndEmit(data, emitter)
        }
    }

    private fun readCacheMetaData(type: CacheMetaDataType): CacheMetaData {
        // The error value stays null if there's no row or no stored error
        var stateString: String = CacheMetaState.EMPTY.name
        var errorString: String? = null
        // Cursor must be closed prior to synchronized lock release
        synchronized(KPDatabaseHelper.lock) {
            // use closes the database when the block ends; the query is limited to one row ordered
            // by SqlUtils.idColumn, and when no row matches the EMPTY default stays.
            databaseHelper.readableDatabase.use { dbReader ->
                dbReader.query(
                    "cache_meta_state",
                    arrayOf(
                        "meta_state",
                        "error"
                    ),
                    "type =?",
                    arrayOf(type.name),
                    SqlUtils.groupBy,
                    SqlUtils.having,
                    SqlUtils.idColumn,
                    "1"
                )
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            stateString =
                                cursor.getString(cursor.getColumnIndexOrThrow("meta_state"))
                            errorString =
                                cursor.getString(cursor.getColumnIndexOrThrow("error"))
                        }
                    }
            }
        }
        // An unrecognised stored state string falls back to EMPTY rather than failing.
        val state = CacheMetaState.getValueOf(stateString) ?: CacheMetaState.EMPTY
        // A null error column is passed to getValueOf as a blank string, and surrounding
        // whitespace is trimmed first.
        val error = RemoteApiError.getValueOf(errorString?.trim() ?: "")
        return CacheMetaData(type, state, error)
    }

    /**
     * Read the Cache Meta DB row for the given type and emit the result
     */
    private fun readMetaDataAndEmit(type: CacheMetaDataType, emitter: SingleEmitter<DataResult<*>>) {
        // CursorIndexOutOfBoundsException and SQLException, which SQLiteException extends, become
        // DataResult.Error values; any other exception reaches the subscriber as an error through
        // Single.create.
        try {
            emitter.onSuccess(DataResult.Success(readCacheMetaData(type)))
        } catch (exc: CursorIndexOutOfBoundsException) {
            emitter.onSuccess(buildReadError(type, exc))
        } catch (exc: SQLException) {
            emitter.onSuccess(buildReadError(type, exc))
        }
    }

    private fun buildReadError(type: CacheMetaDataType, exc: Throwable): DataResult.Error {
        logger.e("Commons:CacheMetaTableRepositoryimpl", "Unable to retrieve ${type.name} CacheMetaData from db", exc)
        return DataResult.Error(exc)
    }

    private fun writeMetaDataAndEmit(data: CacheMetaData, emitter: SingleEmitter<DataResult<*>>) {
        // The type name serves both as the delete key and as the inserted type column, so each
        // write replaces any earlier rows for that type.
        val whereArgs = arrayOf(data.type.name)
        val values = ContentValues().apply {
            put("type", data.type.name)
            put("meta_state", data.state.name)
            put("error", data.apiError?.name ?: "")
        }
        synchronized(KPDatabaseHelper.lock) {
            // An SQLiteException from opening the database, the transaction or the statements is
            // logged and emitted as DataResult.Error while the lock is still held.
            try {
                val db = databaseHelper.writableDatabase
                db.beginTransaction()
                // Delete and insert share one transaction, which is marked successful only when
                // insert returns without throwing; otherwise endTransaction rolls both back.
                val rowId = try {
                    db.delete("cache_meta_state", "type =?", whereArgs)
                    db.insert("cache_meta_state", null, values).also {
                        db.setTransactionSuccessful()
                    }
                } finally {
                    db.endTransaction()
                    // The helper is closed after every write attempt, whether or not it succeeded.
                    databaseHelper.close()
                }
                // insert returns -1 on failure, so only a positive row id counts as success.
                if (rowId > 0) {
                    emitter.onSuccess(DataResult.Success(true))
                } else {
                    emitter.onSuccess(DataResult.Error(Throwable("Failed writeMetaDataToDb(${data.type.name})")))
                }
            } catch (e: SQLiteException) {
                logger.e("Commons:CacheMetaTableRepositoryimpl", "Failed writeMetaDataToDb(${data.type.name})", e)
                emitter.onSuccess(DataResult.Error(e))
            }
        }
    }

    companion object
}
