package org.kp.m.receiver;

/**
 * Injector class to inject configuration change watcher
 *
 *@see DeviceConfigurationChangedReceiver
 */
public abstract class DeviceConfigurationChangedReceiverInjector {

    /**
     * This overwrites the receiver's listener unconditionally; a null argument clears it.
     */
    public static void injectConfigurationChangeWatcher(DeviceConfigurationChangedReceiver instance, ConfigurationChangeListener configurationChangeWatcher) {
        instance.configurationChangeWatcher = configurationChangeWatcher;
    }
}
