package epic.mychart.android.library.api.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import epic.mychart.android.library.accountsettings.AccountSettingsActivity;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.Device;
import epic.mychart.android.library.api.enums.WPAPIPushNotificationsStatus;
import epic.mychart.android.library.api.enums.WPAPISetPushNotificationsStatusResult;
import epic.mychart.android.library.api.interfaces.listeners.IWPPushNotificationsListener;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.ThisDevice;

/**
 * A class for handling push notification account settings.
 */
@Deprecated
public final class WPAPIAccountSettings
{
    /**
     * The private constructor for this class.
     */
    private WPAPIAccountSettings() {}

    /**
     * Gets the {@code WPAPIPushNotificationsStatus} for this app and returns it to the listener.
     *
     * @param listener The listener that receives the status
     */
    public static void getPushNotificationsStatus(@NonNull final IWPPushNotificationsListener listener)
    {
        //If the device doesn't support PNs, return 'NotSupported'.
        if (!AccountSettingsHelper.isPushNotificationsSupported())
        {
            // Reported through the status callback and returns at once; no devices are loaded.
            listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.NOT_SUPPORTED);
            return;
        }

        //Loads the devices through the 'DeviceLoadCallback' and checks whether this device has push notifications enabled.
        AccountSettingsHelper.loadDevices(new AccountSettingsHelper.DeviceLoadCallback()
        {
            @Override
            public void onDeviceLoaded(ObjectListContainer<Device> devices)
            {
                // ON only when the loaded device list shows this device as enabled; every other
                // outcome reads as OFF.
                if (AccountSettingsActivity.isCurrentDeviceEnabled(devices.getObjectList()))
                {
                    listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.ON);
                }
                else
                {
                    listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.OFF);
                }
            }

            @Override
            public void onDeviceNotLoaded(ServiceError error)
            {
                // A failed load is reported as OFF rather than as an error, so callers cannot tell
                // the two cases apart.
                listener.onPushNotificationsStatusReturned(WPAPIPushNotificationsStatus.OFF);
            }
        });
    }

    /**
     * Attempts to set the push notifications status of this app and reports the result to the listener.
     *
     * @param context The context
     * @param listener The listener that receives the result
     * @param turnOn Whether push notifications should be turned on
     */
    public static void setPushNotificationsStatus(Context context, @NonNull final IWPPushNotificationsListener listener, boolean turnOn)
    {
        //If the device doesn't support PNs, return 'NotSupported'.
        if (!AccountSettingsHelper.isPushNotificationsSupported())
        {
            // Unsupported devices get NOT_SUPPORTED, and no device state is changed.
            listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.NOT_SUPPORTED);
            return;
        }

        final Device device = ThisDevice.getDevice();
        // Kept so that each failure path below can restore the device's status to its value from
        // before this call.
        final Device.PnStatus previousPreference = device.getPnStatus();

        //If turning on, set the status as ON and register for push notifications.
        if (turnOn)
        {
            // The status, the saved status and the turned-off flag are all updated before
            // registration finishes. The failure paths below restore only the device's status.
            device.setPnStatus(Device.PnStatus.ON);
            Device.setSavedPnStatus(device.getPnStatus());
            Device.setPnTurnedOff(false);
            //Register a receiver
            IntentFilter filter = new IntentFilter();
            // The action name and the result extra must match whatever sends the
            // registration-complete broadcast.
            filter.addAction("WPRegistrationComplete");

            final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            final BroadcastReceiver receiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // The receiver stays registered until a non-null intent arrives. Each call
                    // with turnOn registers another receiver.
                    if (intent != null)
                    {
                        // A missing extra counts as failure.
                        boolean result = intent.getBooleanExtra("WPRegistrationCompleteResult", false);
                        if (result)
                        {
                            listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.TURNED_ON);
                        }
                        else
                        {
                            device.setPnStatus(previousPreference);
                            listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_ON);
                        }
                        //If we have data in the intent, then our request to turn on PNs has been resolved. Unregister.
                        broadcastManager.unregisterReceiver(this);
                    }
                }
            };
            broadcastManager.registerReceiver(receiver, filter);

            // This callback reports only missing Play Services. Any other registration result
            // arrives through the broadcast receiver registered above.
            AccountSettingsHelper.registerForPushNotifications(context, false, new AccountSettingsHelper.PlayServicesCallback()
            {
                @Override
                public void onPlayServicesNotFound()
                {
                    broadcastManager.unregisterReceiver(receiver);
                    device.setPnStatus(previousPreference);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_ON);
                }
            });
        }
        else
        {
            // OFF is set before the save. Only onSave marks push notifications as turned off; both
            // failure callbacks restore the previous status.
            device.setPnStatus(Device.PnStatus.OFF);

            AccountSettingsHelper.saveDevice(device, false, new AccountSettingsHelper.AccountSettingsCallback()
            {
                @Override
                public void onSave()
                {
                    // The turned-off flag is set only after the save succeeds.
                    Device.setPnTurnedOff(true);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.TURNED_OFF);
                }

                @Override
                public void onFailSave()
                {
                    device.setPnStatus(previousPreference);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_OFF);
                }

                @Override
                public void OnServerError(ServiceError error)
                {
                    device.setPnStatus(previousPreference);
                    listener.onSetPushNotificationsStatusResultReturned(WPAPISetPushNotificationsStatusResult.FAILED_TO_TURN_OFF);
                }
            });
        }
    }
}
