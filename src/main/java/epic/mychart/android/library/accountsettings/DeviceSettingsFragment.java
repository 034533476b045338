/*
 * Loads and holds the account's linked devices, the patient's preferences and the two-factor
 * opt-in state in one retained fragment, and reports each result to the host activity through
 * DeviceSettingsListener. loadData starts up to three independent asynchronous loads, from
 * onCreate and from reset. Each callback stores its result and sets its loaded flag even on error,
 * then calls the listener only while the fragment is attached. isReady combines those flags, and
 * the getters let a host that reattaches read results it missed. Device removal, toggling and
 * clearAll change the selected device and its persisted push-notification status.
 */
package epic.mychart.android.library.accountsettings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Retained fragment that loads the account's devices, patient preferences and two-factor information.
 */
public class DeviceSettingsFragment extends MyChartBaseFragment {
    //A reference to the calling parent
    private DeviceSettingsListener listener;

    //Devices linked to the account other than this device
    private List<Device> devices = new ArrayList<>();

    //this device
    private Device selectedDevice;

    //whether the devices have loaded
    private boolean devicesLoaded;

    //Patient preferences information
    private GetPatientPreferencesResponse preferences;

    //whether the preferences have loaded
    private boolean preferencesLoaded;

    /**
     * Null until loaded and also after a failed load; twoFactorLoaded tells those cases apart from
     * a load still pending.
     */
    private IAuthenticationComponentAPI.TwoFactorOptInState twoFactorInfo;

    /**
     * Set on success and on error alike, so readiness reflects that the load finished, not that it
     * succeeded.
     */
    private boolean twoFactorLoaded;

    /**
     * Loads the user's two factor information
     * @param authManager the authentication component manager
     * @param userContext the user's context
     */
    private void loadTwoFactorInfo(IAuthenticationComponentAPI authManager, UserContext userContext) {
        // The response is cast to TwoFactorOptInState, so any other response type would throw
        // ClassCastException here.
        CompleteListener completeListener = new CompleteListener() {
            @Override
            public void onWebServiceComplete(Object response) {
                IAuthenticationComponentAPI.TwoFactorOptInState state = (IAuthenticationComponentAPI.TwoFactorOptInState) response;
                twoFactorInfo = state;
                twoFactorLoaded = true;
                if (listener != null) {
                    listener.onTwoFactorLoaded(state);
                }
            }
        };

        // An error leaves twoFactorInfo unchanged and passes null to the listener, so the host
        // must read null as unavailable.
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException error) {
                twoFactorLoaded = true;
                if (listener != null) {
                    listener.onTwoFactorLoaded(null);
                }
            }
        };

        authManager.loadTwoFactorInformation(userContext, completeListener, errorListener);
    }

    /**
     * Toggle Push Notification status. If selectedDevice is null, it is set to
     * ThisDevice.getDevice() with push notifications turned on.
     */
    public void toggleNotifications() {
        // With no selected device, the first toggle selects this device and turns notifications on
        // rather than off.
        if (selectedDevice == null) {
            selectedDevice = ThisDevice.getDevice();
            selectedDevice.setPnStatus(Device.PnStatus.ON);
        } else if (selectedDevice.getPnStatus() == Device.PnStatus.ON) {
            selectedDevice.setPnStatus(Device.PnStatus.OFF);
        } else {
            selectedDevice.setPnStatus(Device.PnStatus.ON);
        }
        // Persists whichever status the branch above chose, e.g. OFF after toggling a device that
        // was ON.
        Device.savePnStatus(selectedDevice.getPnStatus());
    }

    public GetPatientPreferencesResponse getPreferences(){
        return preferences;
    }

    @NonNull
    public List<Device> getDevices() {
        return devices;
    }

    @Nullable
    public Device getSelectedDevice() {
        return selectedDevice;
    }

    public IAuthenticationComponentAPI.TwoFactorOptInState getTwoFactorInfo() {
        return twoFactorInfo;
    }

    /**
     * True only when devices have loaded and both the preference and two-factor loads are finished
     * or not needed.
     */
    public boolean isReady(){
        return isDevicesLoaded() && isNotificationsAllowed() && isTwoFactorReady();
    }

    public boolean isNotificationsAllowed(){
        // Preferences gate readiness only when a preference feature is enabled. With both features
        // disabled this is true at once; with either enabled it waits for preferencesLoaded, which
        // is set on success or on error.
        return !(AccountSettingsHelper.isNotificationPreferencesEnabled() || AccountSettingsHelper.isContactPreferencesEnabled()) || preferencesLoaded;
    }

    public void removeDevice(Device device){
        // This device is not kept in devices, so removing it clears the selection and this
        // device's local data instead of editing the list.
        if( device.equals( ThisDevice.getDevice() ) ) {
            selectedDevice = null; //remove it from memory
            device.setPnStatus(Device.PnStatus.OFF); //indicate that it's disabled
            Device.savePnStatus(Device.PnStatus.OFF); //store the disabled status
            ThisDevice.clearStoredDataForCurrentOrg(getContext());
            ThisDevice.disableFingerprintForCurrentOrg(getContext());
            clearCovidToken(); //remove covid token
        }else{
            // Walks backwards so that removing index i does not shift the entries still to be
            // checked; every entry equal to device is removed.
            for(int i = devices.size() - 1; i >= 0; i--){
                if(device.equals(devices.get(i))){
                    devices.remove(i);
                }
            }
        }
    }

    private void loadPreferences() {
        // Each callback stores its result and flags completion before notifying, so a detached
        // host can still fetch the result later through getPreferences.
        AccountSettingsHelper.loadPatientPreferences(new AccountSettingsHelper.PreferencesLoadListener() {
            @Override
            public void onPreferencesLoaded(GetPatientPreferencesResponse patientPreferencesResponse) {
                preferences = patientPreferencesResponse;
                preferencesLoaded = true;
                if( listener != null ){
                    listener.onPreferencesLoaded( patientPreferencesResponse );
                }
            }

            @Override
            public void onPreferencesError(ServiceError serviceError) {
                // On error, preferences stays null but the load still counts as finished, and the
                // listener receives null.
                preferencesLoaded = true;
                if( listener != null ){
                    listener.onPreferencesLoaded(null);
                }
            }
        });
    }

    private void loadData() {
        // Preferences are loaded only when a preference feature is enabled, which matches the
        // check in isNotificationsAllowed.
        loadDevices();
        if(AccountSettingsHelper.isNotificationPreferencesEnabled() || AccountSettingsHelper.isContactPreferencesEnabled()) {
            loadPreferences();
        }
        IAuthenticationComponentAPI authManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        // Two-factor info is loaded only when there is a session context and the authentication
        // component supports opt-in. Otherwise twoFactorLoaded stays false, so isTwoFactorReady
        // has to repeat the support check to report ready.
        if (userContext != null && authManager.supportsTwoFactorOptIn(userContext)) {
            loadTwoFactorInfo(authManager, userContext);
        }
    }

    private void loadDevices() {
        AccountSettingsHelper.loadDevices(new AccountSettingsHelper.DeviceLoadListener() {
            @Override
            public void onDeviceLoaded(ObjectListContainer<Device> deviceObjectListContainer) {
                // Splits the result: entries equal to this device update the shared ThisDevice
                // object and make it selectedDevice, and every other entry is appended to devices.
                for(Device device : deviceObjectListContainer.getObjectList()){
                    if( device.equals(ThisDevice.getDevice()) ){
                        //update this device with the loaded information
                        ThisDevice.getDevice().updateFrom(device);

                        selectedDevice = ThisDevice.getDevice();

                        //Keep the stored push notification status of this device up to date
                        Device.savePnStatus(getSelectedDeviceOf(DeviceSettingsFragment.this).getPnStatus());
                    }else {
                        // Appends to the current list, so reset must give a fresh list before
                        // reloading or entries would be duplicated.
                        getDeviceList(DeviceSettingsFragment.this).add(device);
                    }
                }
                // Set only after the loop, so isReady and the listener see the complete list.
                devicesLoaded = true;

                if( listener != null ) {
                    listener.onDevicesLoaded(getSelectedDeviceOf(DeviceSettingsFragment.this), getDeviceList(DeviceSettingsFragment.this));
                }
            }

            @Override
            public void onDeviceNotLoaded( ServiceError error) {
                // An error still marks devices as loaded so readiness is not blocked and reset()
                // can reload.
                devicesLoaded = true;
                if( listener != null ) {
                    listener.onDeviceError(error, true);
                }
            }
        });
    }

    public static DeviceSettingsFragment newInstance(){
        return new DeviceSettingsFragment();
    }

    private void clearCovidToken() {
        // The component is looked up on each call, and the token removal is skipped when no
        // authentication component is returned.
        IAuthenticationComponentAPI authManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        if (authManager != null) {
            authManager.removeRestrictedAccessTokenFromDevice(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
        }
    }

    public boolean isDevicesLoaded() {
        return devicesLoaded;
    }

    public boolean isTwoFactorReady() {
        IAuthenticationComponentAPI authManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        // Mirrors the support check in loadData: when opt-in is unsupported no load was started,
        // so readiness does not wait on twoFactorLoaded.
        if (!authManager.supportsTwoFactorOptIn(userContext)) {
            return true;
        }
        return twoFactorLoaded;
    }

    // lifecycle methods

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DeviceSettingsListener; attaching to any other context fails
        // with ClassCastException.
        if (context instanceof DeviceSettingsListener) {
            listener = (DeviceSettingsListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + DeviceSettingsListener.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the loaded fields across activity recreation, so onCreate
        // and the loads run once per instance rather than on every rotation.
        setRetainInstance(true);
        loadData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, callbacks that finish while detached only update the fields.
        listener = null;
    }

    /**
     * These static accessors let the anonymous load listeners read the fragment's current fields.
     */
    private static Device getSelectedDeviceOf(DeviceSettingsFragment fragment){
        return fragment.selectedDevice;
    }

    private static List getDeviceList(DeviceSettingsFragment fragment){
        return fragment.devices;
    }

    // Session reset
    /**
     * Reset the information for this fragment and re-load everything
     * Prevent reset if fragment is not ready yet
     */
    public void reset() {
        // Returns while any load is pending, so a reset never starts a second round of loads while
        // the first is still running.
        if (!isReady()) {
            return;
        }

        // Every result and flag is cleared before loadData runs, so isReady stays false until the
        // new loads report back.
        selectedDevice = null;
        devices = new ArrayList<>();
        devicesLoaded = false;
        preferences = null;
        preferencesLoaded = false;
        twoFactorInfo = null;
        twoFactorLoaded = false;
        loadData();
    }

    /**
     * Clear devices and selectedDevice, disable push notification, clear some stored data
     */
    public void clearAll() {
        // Clears both the list and the selection, and saves OFF without changing the status held
        // on any Device object.
        devices.clear();
        selectedDevice = null;
        Device.savePnStatus(Device.PnStatus.OFF);
        ThisDevice.clearStoredDataForCurrentOrg(getContext());
        ThisDevice.disableFingerprintForCurrentOrg(getContext());
        clearCovidToken();
    }

    /**
     * If selectedDevice has not been initialized yet, assign {@link ThisDevice#getDevice()} to it.
     */
    public void ensureSelectedDevice() {
        if (selectedDevice == null) {
            selectedDevice = ThisDevice.getDevice();
        }
    }

    public DeviceSettingsFragment(){ }

    /**
     * Each callback receives null when its load failed. onDevicesLoaded gets a null selected
     * device if this device was not in the loaded result.
     */
    public interface DeviceSettingsListener{
        void onPreferencesLoaded(GetPatientPreferencesResponse response);
        void onDeviceError(ServiceError error, boolean show);
        void onDevicesLoaded(Device selectedDevice, List<Device> devices);
        void onTwoFactorLoaded(IAuthenticationComponentAPI.TwoFactorOptInState info);
    }
}
