/*
 * Keeps device log entries in one process-wide in-memory list and answers queries over it.
 * saveToDB gives each entry the next id and a formatted time. Each read wraps a copied snapshot in
 * a Single, so the filtering runs when the Single is subscribed and doesn't see later saves.
 */
package org.kp.mdk.log.device.repository.local

import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity
object DeviceLogLocalRepositoryImpl: DeviceLogLocalRepository {
    // Kept in memory for the life of the process, in the order they were saved.
    private val logs: MutableList<DeviceLogEntity> = Collections.synchronizedList(mutableListOf())
    /**
     * Advanced only inside the synchronized saveToDB and never reset, so ids keep rising after
     * deleteAllLogs.
     */
    private var nextId = 1L

    // The format the log screens parse timestamps with.
    private val dateFormat = SimpleDateFormat("hh:mm:ss:mmm a M/dd/yy", Locale.getDefault())

    /**
     * A null timestamp means the current time; SimpleDateFormat holds mutable state, hence the
     * lock.
     */
    private fun formatTimestamp(timestamp: Long?): String =
        synchronized(dateFormat) { dateFormat.format(Date(timestamp ?: System.currentTimeMillis())) }

    /**
     * A synchronized list must be locked by hand while it is iterated; the copy is then filtered
     * without holding the lock.
     */
    private fun snapshot(): List<DeviceLogEntity> = synchronized(logs) { logs.toList() }

    // The level is stored as text; it is matched by name ("WARN") or display name ("Warn").
    private fun levelOf(logLevel: String): EnabledLogLevel? =
        EnabledLogLevel.values().firstOrNull { it.name.equals(logLevel, true) || it.displayName.equals(logLevel, true) }

    /**
     * Ranks levels by EnabledLogLevel declaration order; an entry whose level text matches no
     * constant is dropped.
     */
    private fun atLeast(level: EnabledLogLevel): Single<List<DeviceLogEntity>> = Single.fromCallable {
        snapshot().filter { log -> levelOf(log.logLevel)?.let { it.ordinal >= level.ordinal } ?: false }
    }


    override fun getAllDeviceLogs(): Single<List<DeviceLogEntity>> {
        return Single.fromCallable { snapshot() }
    }

    /**
     * An empty query matches every entry, since any string contains the empty string.
     */
    override fun getDeviceLogsByKeywordQuery(query: String): Single<List<DeviceLogEntity>> {
        return Single.fromCallable {
            snapshot().filter { log ->
                listOf(log.tag, log.message, log.logLevel).any { it.contains(query, ignoreCase = true) }
            }
        }
    }

    /**
     * Locking the object makes the id increment and the add one step, so two concurrent saves
     * never share an id.
     */
    @Synchronized
    override fun saveToDB(tag: String, msg: String, logLevel: String, timestamp: Long?) {
        val id = nextId++
        logs.add(DeviceLogEntity(id, tag, formatTimestamp(timestamp), logLevel, msg))
    }

    override fun deleteAllLogs(): Single<Unit> {
        // The list is cleared only when the Single is subscribed.
        return Single.fromCallable { logs.clear() }
    }

    override fun getErrorDeviceLogs(): Single<List<DeviceLogEntity>> {
        return atLeast(EnabledLogLevel.ERROR)
    }

    override fun getWarnAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        return atLeast(EnabledLogLevel.WARN)
    }

    override fun getInfoAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        return atLeast(EnabledLogLevel.INFO)
    }

    override fun getDebugAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        return atLeast(EnabledLogLevel.DEBUG)
    }

    override fun getLifecycleAndHigherDeviceLogs(): Single<List<DeviceLogEntity>> {
        return atLeast(EnabledLogLevel.LIFECYCLE)
    }
}
