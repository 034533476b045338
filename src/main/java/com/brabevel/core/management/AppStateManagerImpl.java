/*
 * Connects the Android process lifecycle and battery updates to a shared native app-state object.
 * The constructor registers this object as a ProcessLifecycleOwner observer, posted to the UI
 * thread. It also registers as a BatteryLevelChangeReceiver listener and pushes the current
 * battery reading at once. stop undoes both registrations. Each lifecycle callback forwards a
 * fixed integer state code through onAppStateChanged0, and getAppState reads the state back from
 * the same inherited nativeRef.
 */
package com.brabevel.core.management;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.management.models.BatteryInfo;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.receiver.BatteryLevelChangeReceiver;
import com.brabevel.core.util.BatteryUtils;
import com.brabevel.core.util.CppSharedPtr;
import com.brabevel.core.util.PointrExecutor;

class AppStateManagerImpl extends BaseAdvertiser<AppStateManager.Listener> implements AppStateManager, LifecycleObserver, BatteryLevelChangeReceiver.Listener {
    /**
     * Used only to post the lifecycle observer's registration and removal onto the UI thread.
     */
    private final PointrExecutor executor = new PointrExecutor("AppStateManagerThread", 10);
    private final Context context;

    private void registerLifecycleObserver() {
        // Lifecycle observers are added and removed on the main thread, which is why the
        // constructor and stop go through runOnUiThread. A newly added observer also receives the
        // events needed to reach the current process state, so the handlers below can fire right
        // after registration.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private void registerBatteryListener() {
        BatteryLevelChangeReceiver.getInstance().addListener(context, this);
        // Sends the current battery level and charging state now instead of waiting for the first
        // change. A null reading is logged and skipped in onBatteryChange.
        onBatteryChange(BatteryUtils.obtainBatteryInfo(context));
    }

    public AppStateManagerImpl(CppSharedPtr ptr, Context context) {
        super(ptr);
        this.context = context;
        // Because this registration is posted, the observer may not be attached yet when the
        // constructor returns, whereas the battery listener below is registered synchronously.
        executor.runOnUiThread(this::registerLifecycleObserver);
        registerBatteryListener();
    }

    private void unregisterLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    private int getAppState0(CppSharedPtr ref) {
        return (int) com.brabevel.multiplatform.Multiplatform.call("AppStateManagerImpl.getAppState0", new Object[]{ref});
    }
    private void onAppStateChanged0(CppSharedPtr ref, int appState) {
        com.brabevel.multiplatform.Multiplatform.call("AppStateManagerImpl.onAppStateChanged0", new Object[]{ref, appState});
    }

    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, @NonNull AppStateManager.Listener listener) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("AppStateManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    @Override
    public void removeListener0(CppSharedPtr ref, CppSharedPtr listener_ref) {
        com.brabevel.multiplatform.Multiplatform.call("AppStateManagerImpl.removeListener0", new Object[]{ref, listener_ref});
    }

    private void onBatteryLevelChanged0(CppSharedPtr ref, float batteryLevel) {
        com.brabevel.multiplatform.Multiplatform.call("AppStateManagerImpl.onBatteryLevelChanged0", new Object[]{ref, batteryLevel});
    }

    private void onChargingStatusChanged0(CppSharedPtr ref, int batteryState) {
        com.brabevel.multiplatform.Multiplatform.call("AppStateManagerImpl.onChargingStatusChanged0", new Object[]{ref, batteryState});
    }

    @Override
    public final void start() {

    }

    @Override
    public final void stop() {
        executor.runOnUiThread(this::unregisterLifecycleObserver);
        BatteryLevelChangeReceiver.getInstance().removeListener(context, this);
    }

    @Override
    public final int getAppState() {
        return getAppState0(nativeRef);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAppCreated() {
        // Each lifecycle event sends its own code: create 1, start 7, resume 2, pause 8, stop 3.
        onAppStateChanged0(nativeRef, 1);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPaused() {
        onAppStateChanged0(nativeRef, 8);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResumed() {
        onAppStateChanged0(nativeRef, 2);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        onAppStateChanged0(nativeRef, 7);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStopped() {
        onAppStateChanged0(nativeRef, 3);
    }

    @Override
    public final void onBatteryChange(BatteryInfo info) {
        if (info == null) {
            Plog.w("Battery Info is null.");
            return;
        }
        // The level is sent before the charging state, and both come from the same BatteryInfo
        // reading.
        onBatteryLevelChanged0(nativeRef, info.getBatteryLevel());
        onChargingStatusChanged0(nativeRef, info.getChargingState());
    }
}
