/*
 * Converts system Bluetooth adapter broadcasts and locally broadcast scan-failure or restore
 * events into listener callbacks. A shared corruption flag turns repeated failure reports into one
 * corrupted notice, and turns a restore report into one restored notice only after a failure was
 * recorded. Each callback is submitted to a cached thread pool, so listeners run off the broadcast
 * thread and may run concurrently. registerReceiver sets up both the system and the local
 * registrations, and unregisterReceiver undoes both.
 */
package com.brabevel.core.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brabevel.core.nativecore.wrappers.Plog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothStateChangeReceiver extends PointrBroadcastReceiver<BluetoothStateChangeReceiver.Listener> {
    private static BluetoothStateChangeReceiver receiverInstance;
    /**
     * True between a reported scan failure and the next restore; compareAndSet on it gates both
     * the corrupted and the restored notifications.
     */
    private final AtomicBoolean isBluetoothCorrupted = new AtomicBoolean(false);
    /**
     * A cached pool reuses idle threads, so bursts of notifications do not each need a fresh
     * thread.
     */
    private final ExecutorService listenersThreadPool = Executors.newCachedThreadPool();

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE, ElementType.TYPE_USE})
    public @interface BluetoothState {
    }

    public interface Listener extends PointrBroadcastReceiver.Listener {
        void onBluetoothCorrupted();

        void onBluetoothRestored();

        /**
         * Receives the adapter's state extra, or Integer.MIN_VALUE when the intent carries none.
         */
        void onBluetoothStateChanged(@BluetoothState int i);
    }

    @NonNull
    public static synchronized BluetoothStateChangeReceiver getInstance() {
        if (receiverInstance == null) {
            receiverInstance = new BluetoothStateChangeReceiver();
        }
        return receiverInstance;
    }

    private void notifyBluetoothCorrupted() {
        this.advertiser.advertise(listener -> this.listenersThreadPool.submit(listener::onBluetoothCorrupted));
    }

    private void notifyBluetoothRestored() {
        this.advertiser.advertise(listener -> this.listenersThreadPool.submit(listener::onBluetoothRestored));
    }

    private void notifyStateChange(final @BluetoothState int i) {
        this.advertiser.advertise(listener -> this.listenersThreadPool.submit(() -> listener.onBluetoothStateChanged(i)));
    }

    @Override // com.brabevel.core.receiver.PointrBroadcastReceiver
    public void handleBroadcast(@NonNull Context context, @NonNull Intent intent) {
        String action = intent.getAction();
        // Checked separately from the chain below, since this action never matches any of those
        // three names.
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            notifyStateChange(intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE));
        }
        if (action != null) {
            if (action.equalsIgnoreCase("ON_SCAN_FAILED")) {
                int intExtra = intent.getIntExtra("ERROR_CODE", -1);
                // Only error code 2 counts here; other failure codes, or a missing code read as
                // -1, are ignored.
                if (intExtra == 2) {
                    Plog.w("Detected a SCAN_FAILED_APPLICATION_REGISTRATION_FAILED.");
                    // Example: two code-2 failures in a row flip the flag once, so listeners hear
                    // one corrupted notice; a following BLE_RESTORED flips it back and sends one
                    // restored notice, and a second BLE_RESTORED sends nothing.
                    if (this.isBluetoothCorrupted.compareAndSet(false, true)) {
                        notifyBluetoothCorrupted();
                    }
                }
            } else if (action.equalsIgnoreCase("ON_START_SCAN_FAILED")) {
                int intExtra2 = intent.getIntExtra("ERROR_CODE", -1);
                if (intExtra2 == 4) {
                    Plog.w("Detected a SCAN_FAILED_FEATURE_UNSUPPORTED");
                    if (this.isBluetoothCorrupted.compareAndSet(false, true)) {
                        notifyBluetoothCorrupted();
                    }
                }
            } else if (action.equalsIgnoreCase("BLE_RESTORED") && this.isBluetoothCorrupted.compareAndSet(true, false)) {
                notifyBluetoothRestored();
            }
        }
    }

    @Override // com.brabevel.core.receiver.PointrBroadcastReceiver
    public void registerReceiver(@NonNull Context context) {
        super.registerReceiver(context);
        IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.REQUEST_ENABLE");
        context.registerReceiver(this, intentFilter);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        // The three scan actions arrive through the in-process local broadcast manager, not
        // through the system.
        instance.registerReceiver(this, new IntentFilter("ON_SCAN_FAILED"));
        instance.registerReceiver(this, new IntentFilter("ON_START_SCAN_FAILED"));
        instance.registerReceiver(this, new IntentFilter("BLE_RESTORED"));
    }

    @Override // com.brabevel.core.receiver.PointrBroadcastReceiver
    public void unregisterReceiver(@NonNull Context context) {
        super.unregisterReceiver(context);
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            Plog.w("BT status receiver is not registered - cannot unregister : " + e);
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
