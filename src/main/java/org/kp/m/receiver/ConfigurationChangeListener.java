package org.kp.m.receiver;

/**
 * <p>
 * Watcher for configuration changed broadcast events. Its implementation is injected in
 * {@link org.kp.m.receiver.DeviceConfigurationChangedReceiver} through
 * {@link DeviceConfigurationChangedReceiverInjector}.
 */
public interface ConfigurationChangeListener {


    /**
     * Check if font scale or screen density have changed.
     *
     * @param previousFontScale
     * @param previousScreenDensity
     * Logout from the app if font scale or screen density changed.
     */
    void logoutIfFontScaleOrDensityChanged(final float previousFontScale, final float previousScreenDensity);

}
