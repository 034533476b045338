/*
 * Process-wide receiver that, on power connect or disconnect and on low or recovered battery
 * broadcasts, reads the current battery state and passes it to registered listeners through the
 * inherited advertiser. The single instance is created lazily by getInstance.
 */
package com.brabevel.core.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabevel.core.management.models.BatteryInfo;
import com.brabevel.core.util.BatteryUtils;

public class BatteryLevelChangeReceiver extends PointrBroadcastReceiver<BatteryLevelChangeReceiver.Listener> {
    /**
     * Volatile so the double-checked lock in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile BatteryLevelChangeReceiver receiver;

    public interface Listener extends PointrBroadcastReceiver.Listener {
        /**
         * The info may be null, so implementations must handle a missing reading.
         */
        void onBatteryChange(@Nullable BatteryInfo batteryInfo);
    }

    public static BatteryLevelChangeReceiver getInstance() {
        if (receiver == null) {
            synchronized (BatteryLevelChangeReceiver.class) {
                if (receiver == null) {
                    receiver = new BatteryLevelChangeReceiver();
                }
            }
        }
        return receiver;
    }

    private void notifyBatteryInfo(final @Nullable BatteryInfo batteryInfo) {
        advertiser.advertise(listener -> listener.onBatteryChange(batteryInfo));
    }

    @Override // com.brabevel.core.receiver.PointrBroadcastReceiver
    public void handleBroadcast(@NonNull Context context, @NonNull Intent intent) {
        // The intent's contents are not read; any of the four actions triggers a fresh battery
        // query.
        notifyBatteryInfo(BatteryUtils.obtainBatteryInfo(context));
    }

    @Override // com.brabevel.core.receiver.PointrBroadcastReceiver
    public void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.BATTERY_LOW");
        intentFilter.addAction("android.intent.action.BATTERY_OKAY");
        // Registered directly with the context for these four actions, without calling the
        // superclass registration.
        context.registerReceiver(this, intentFilter);
    }
}
