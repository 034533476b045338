/*
 * Reports and changes the push-notification state of the current device, handing each outcome to
 * an IWPPushNotificationsListener callback. Both entry points first return NOT_SUPPORTED when the
 * helper says push isn't supported. Reading the status loads the device list and reports ON or OFF
 * from it. Turning on flips the shared current Device to ON, then waits for a local
 * "WPRegistrationComplete" broadcast; turning off saves the device directly. Every failure path
 * restores the device's previous PnStatus, so the status captured up front must stay in sync with
 * these callbacks.
 */
package epic.mychart.android.library.api.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import epic.mychart.android.library.accountsettings.AccountSettingsActivity;
import epic.mychart.android.library.accountsettings.Device;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.api.enums.WPAPIPushNotificationsStatus;
import epic.mychart.android.library.api.enums.WPAPISetPushNotificationsStatusResult;
import epic.mychart.android.library.api.interfaces.listeners.IWPPushNotificationsListener;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.ThisDevice;

/**
 * Class with push notifications APIs
 */

public final class WPAPIPushNotifications {
    public static final String COMMUNITY_CONNECTION_UPDATE = "epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE";

    private WPAPIPushNotifications() {}

    /**
     * Checks if push notifications are turned on for the current device
     *
     * @param listener The {@link IWPPushNotificationsListener} that receives the result
     */
    @SuppressWarnings("WeakerAccess")
    public static void getPushNotificationsStatus(@NonNull final IWPPushNotificationsListener listener) {
        // Checked before any loading, so an unsupported device gets one NOT_SUPPORTED result and
        // no network work starts.
        if (!AccountSettingsHelper.isPushNotificationsSupported()) {
            listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.NOT_SUPPORTED);
            return;
        }

        AccountSettingsHelper.loadDevice(new AccountSettingsHelper.DeviceLoadListener() {
            @Override
            public void onDeviceLoaded(ObjectListContainer<Device> objectListContainer) {
                if (AccountSettingsActivity.isCurrentDeviceEnabled(objectListContainer.getObjectList())){
                    listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.ON);
                }
                else {
                    listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.OFF);
                }
            }

            @Override
            public void onDeviceNotLoaded(ServiceError serviceError) {
                // A failed load is reported as OFF, not as an error, so callers cannot tell a load
                // failure from notifications being disabled.
                listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.OFF);
            }
        });
    }

    /**
     * Sets whether or not push notifications are enabled on the current device
     *
     * @param context The calling Activity
     * @param listener The {@link IWPPushNotificationsListener} that receives the result
     * @param newStatus The requested new status of on (true) or off (false)
     */
    @SuppressWarnings("WeakerAccess")
    public static void setPushNotificationsStatus(final Context context, @NonNull final IWPPushNotificationsListener listener, boolean newStatus) {
        if (!AccountSettingsHelper.isPushNotificationsSupported()) {
            listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.NOT_SUPPORTED);
            return;
        }

        final Device currentDevice = ThisDevice.getDevice();
        // Captured before any change so every failure branch below can put the shared Device back
        // the way it was.
        final Device.PnStatus previousStatus = currentDevice.getPnStatus();
        if (newStatus) {
            currentDevice.setPnStatus(Device.PnStatus.ON);
            // Records ON as the pending status and marks it unsaved; in this code only the
            // turn-off path's onSave sets the saved flag back to true.
            Device.setPendingPnStatus(currentDevice.getPnStatus());
            Device.setPnStatusSaved(false);

            // Wait for the broadcast that reports the registration result
            IntentFilter filter = new IntentFilter();
            // The receiver reads the boolean extra "WPRegistrationCompleteResult"; a broadcast
            // without it defaults to false and is treated as a failed registration.
            filter.addAction("WPRegistrationComplete");
            final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null intent is ignored and leaves the receiver registered, so it keeps
                    // waiting for a later broadcast.
                    if (intent != null) {
                        boolean didRegister = intent.getBooleanExtra("WPRegistrationCompleteResult", false);
                        if (didRegister) {
                            listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.TURNED_ON);
                        }
                        else {
                            // Reset to previous setting
                            currentDevice.setPnStatus(previousStatus);
                            listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_ON);
                        }
                        // Unregistering after the first handled broadcast ensures the listener
                        // hears one result for this request and the receiver does not linger.
                        broadcastManager.unregisterReceiver(this);
                    }
                }
            };
            // Registered before registerDevice is called so a result broadcast sent during
            // registration is not missed.
            broadcastManager.registerReceiver(receiver, filter);

            // Register the device for push notifications
            AccountSettingsHelper.registerDevice(context, false, new AccountSettingsHelper.PlayServicesCallback() {
                @Override
                public void onPlayServicesNotFound() {
                    // No registration broadcast follows when Play Services is missing, so the
                    // receiver is removed here; otherwise it would stay registered with nothing to
                    // deliver.
                    broadcastManager.unregisterReceiver(receiver);
                    currentDevice.setPnStatus(previousStatus);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_ON);
                }
            });
        }
        else {
            // Set locally before the save so the saved device carries OFF; both failure callbacks
            // restore the earlier status.
            currentDevice.setPnStatus(Device.PnStatus.OFF);
            AccountSettingsHelper.saveDevice(currentDevice, false, new AccountSettingsHelper.AccountSettingsCallback() {
                @Override
                public void onSave() {
                    // Marked saved only after the server accepted the change.
                    Device.setPnStatusSaved(true);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.TURNED_OFF);
                }

                @Override
                public void OnServerError(ServiceError serviceError) {
                    currentDevice.setPnStatus(previousStatus);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_OFF);
                }

                @Override
                public void onFailSave() {
                    currentDevice.setPnStatus(previousStatus);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_OFF);
                }
            });
        }
    }
}
