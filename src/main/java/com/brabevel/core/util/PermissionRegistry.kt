/*
 * Watches runtime permissions that are not yet granted and tells weakly held listeners when they
 * become granted. checkPermissionsOrStartChecking answers true at once if every permission is
 * held; otherwise it files the listener under a key built from the sorted permission list and
 * either joins a live poller for that key or starts a single-thread scheduled executor that
 * rechecks each period. On success the poller notifies the key's listeners, then releaseChecker
 * drops the key from both maps and shuts the executor down. Whenever both monitors are held,
 * scheduledCheckers is taken before listeners.
 */
package com.brabevel.core.util

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.brabevel.core.nativecore.wrappers.Plog
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Weak references let a registered listener be garbage-collected; a collected entry is skipped at
 * notify time rather than removed.
 */
private typealias PTRListeners = MutableSet<WeakReference<PermissionRegistry.Listener>>

internal open class PermissionRegistry(private val context: Context) {

    interface Listener {
        fun onPermissionGranted(permissions: List<String>)
    }

    private val scheduledCheckers = ArrayMap<String, ScheduledExecutorService>()
    val listeners: MutableMap<String, PTRListeners> = HashMap()

    companion object {
        @VisibleForTesting
        const val CHECK_PERIOD_IN_MILLIS = 300L
    }

    // An empty list passes, so an empty request returns true without starting any checker.
    private fun checkHasPermissions(context: Context, permissions: List<String>): Boolean {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) != PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    // Order-insensitive key: ["b", "a"] and ["a", "b"] both give "b, a"; duplicates are kept, so
    // ["a", "a"] is a different key from ["a"].
    private fun createKey(permissions: List<String>): String = permissions.sortedDescending().joinToString()

    private fun createScheduledChecker(permissions: List<String>): ScheduledExecutorService {
        val executorService = Executors.newSingleThreadScheduledExecutor()
        synchronized(scheduledCheckers) { scheduledCheckers[createKey(permissions)] = executorService }

        return executorService
    }

    private fun releaseChecker(permissions: List<String>, executorService: ScheduledExecutorService) {
        val key = createKey(permissions)
        synchronized(scheduledCheckers) {
            // Identity check: if the key now maps to a newer executor, that one and its listeners
            // stay registered; this executor is shut down either way, which also ends its own
            // periodic task when called from inside it.
            if (scheduledCheckers[key] === executorService) {
                scheduledCheckers.remove(key)
                synchronized(listeners) { listeners.remove(key) }
            }
            executorService.shutdown()
        }
    }

    private fun notifyListenersForPermission(permission: String, permissions: List<String>) {
        synchronized(scheduledCheckers) {
            synchronized(listeners) {
                listeners[createKey(permissions)]?.forEach {
                    // Callbacks run on the checker thread while both locks are held.
                    it.get()?.onPermissionGranted(listOf(permission))
                }
            }
        }
    }

    private fun notifyListenersForPermissions(permissions: List<String>) {
        synchronized(scheduledCheckers) {
            synchronized(listeners) {
                listeners[createKey(permissions)]?.forEach {
                    it.get()?.onPermissionGranted(permissions)
                }
            }
        }
    }

    private fun startCheckerForPermissions(
        permissions: List<String>,
        checkPeriodInMillis: Long,
        checkPermissionsSeparately: Boolean
    ) {
        if (checkPermissionsSeparately) {
            val executorService = createScheduledChecker(permissions)
            // This private copy shrinks as permissions are granted; only this executor's single
            // thread touches it.
            val permissionToBeChecked = permissions.toMutableList()

            executorService.scheduleAtFixedRate({
                val permissionsToBeCleared = mutableListOf<String>()
                // Each newly granted permission is announced once, on its own: for [CAMERA,
                // LOCATION] with only CAMERA granted, listeners get [CAMERA] and later ticks check
                // only LOCATION.
                permissionToBeChecked.forEach { permission ->
                    if (checkHasPermissions(context, listOf(permission))) {
                        // permission granted or was granted
                        notifyListenersForPermission(permission, permissions)
                        permissionsToBeCleared.add(permission)
                    }
                }

                if (permissionsToBeCleared.isNotEmpty()) {
                    permissionToBeChecked.removeAll(permissionsToBeCleared)
                }

                if (permissionToBeChecked.isEmpty()) {
                    releaseChecker(permissions, executorService)
                }

            }, 0, checkPeriodInMillis, TimeUnit.MILLISECONDS)

        } else {

            val executorService = createScheduledChecker(permissions)

            executorService.scheduleAtFixedRate({
                // In all-or-nothing mode listeners hear once, with the full list, only after every
                // permission is granted.
                if (checkHasPermissions(context, permissions)) {
                    notifyListenersForPermissions(permissions)
                    releaseChecker(permissions, executorService)
                }
            }, 0, checkPeriodInMillis, TimeUnit.MILLISECONDS)

        }
    }

    /**
     * Check if the permission[s] have been granted
     *
     * If they are already granted -> return true, no further action expected from the caller;
     *
     * Otherwise -> return false, the given listener is registered and will be triggered upon
     * granting all of them, or separately, depending on the checkPermissionsSeparately parameter;
     * the caller may still have to request the permissions itself
     */
    fun checkPermissionsOrStartChecking(
        permissions: List<String>,
        listener: Listener,
        checkPeriodInMillis: Long = CHECK_PERIOD_IN_MILLIS,
        checkPermissionsSeparately: Boolean = false
    ): Boolean {
        // if all permissions granted -> return true
        if (checkHasPermissions(context, permissions)) {
            return true
        }

        // if there are no listeners registered for the given permissions :
        // register listener add it to the listeners list and start checker
        val permissionKey = createKey(permissions)
        val listenerRef = WeakReference(listener)

        synchronized(scheduledCheckers) {
            synchronized(listeners) {
                val listenersForPermission = listeners[permissionKey]
                val checker = scheduledCheckers[permissionKey]

                // if there are listeners registered for the given permissions -> add listener
                if (listenersForPermission != null && checker != null && !checker.isShutdown) {
                    listenersForPermission.add(listenerRef)
                    return false
                }

                // otherwise register listener and start checker
                this.listeners[permissionKey] = mutableSetOf(listenerRef)
                // Called with both locks held, so even a first tick that finds the grant
                // immediately waits until this call returns before notifying.
                startCheckerForPermissions(permissions, checkPeriodInMillis, checkPermissionsSeparately)
            }
        }

        return false
    }

    // Counts map entries, which includes executors shut down by stop() but not yet replaced.
    @VisibleForTesting
    internal fun getOngoingCheckerCount() = scheduledCheckers.size

    fun removeListener(permissions: List<String>, listener: Listener) {
        val key = createKey(permissions)
        val listenersForPermissions = synchronized(listeners) { listeners[key] }

        if (listenersForPermissions == null) {
            Plog.v("There are no listeners for given permissions[$key]")
            return
        }

        // The snapshot lets the search run outside the lock; matching uses the referent's equals,
        // and only the first match is removed.
        val listenerCollected = synchronized(listeners) { listenersForPermissions.toList() }
        var listenerToBeRemoved: WeakReference<Listener>? = null

        var index = 0
        while (index < listenerCollected.size && listenerToBeRemoved == null ) {
            if (listenerCollected[index].get() == listener) {
                // weak ref was not collected and its referent matches the listener;
                // remember it, which also ends the loop
                listenerToBeRemoved = listenerCollected[index]
            }
            index++
        }

        if (listenerToBeRemoved != null) {
            Plog.v("Removing listener")
            synchronized(listeners) { listenersForPermissions.remove(listenerToBeRemoved) }
        }
    }

    fun stop() {
        synchronized(scheduledCheckers) {
            scheduledCheckers.forEach {
                // shutdownNow stops further ticks but leaves the entries in both maps, so later
                // calls see isShutdown and start new checkers.
                it.value.shutdownNow()
            }
        }
    }
}
