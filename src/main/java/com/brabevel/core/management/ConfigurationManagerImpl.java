/*
 * Gives access to configuration lookup and runtime updates on a shared native configuration
 * manager held in the inherited nativeRef. Every public method first reports SDK use through
 * AnalyticsManagerKt.notifySDKUse and then forwards to a Multiplatform.call helper. The getters
 * wrap the returned pointer in a new Configuration on every call, so callers get a fresh wrapper
 * each time.
 */
package com.brabevel.core.management;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.analytics.AnalyticsManagerKt;
import com.brabevel.core.configuration.Configuration;
import com.brabevel.core.configuration.MutableConfiguration;
import com.brabevel.core.util.CppSharedPtr;

class ConfigurationManagerImpl extends BaseAdvertiser<ConfigurationManager.Listener> implements ConfigurationManager {
    static {
        // Makes sure the multiplatform library is loaded before the first forwarded call.
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    public ConfigurationManagerImpl(CppSharedPtr ptr) {
        super(ptr);
    }

    private CppSharedPtr getConfiguration0(CppSharedPtr ref, int configurationType) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationManagerImpl.getConfiguration0", new Object[]{ref, configurationType});
    }
    private CppSharedPtr getGlobalConfiguration0(CppSharedPtr ref) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationManagerImpl.getGlobalConfiguration0", new Object[]{ref});
    }
    private void updateRuntimeConfiguration0(CppSharedPtr ref, MutableConfiguration configuration) {
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationManagerImpl.updateRuntimeConfiguration0", new Object[]{ref, configuration});
    }

    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, Listener listener) {
        // Hands the Java listener across together with this manager's ref and returns the
        // CppSharedPtr produced for it; removeListener0 accepts such a pointer as listener_ref.
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    @Override
    public void removeListener0(CppSharedPtr ref, CppSharedPtr listener_ref) {
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationManagerImpl.removeListener0", new Object[]{ref, listener_ref});
    }

    @Override
    public final Configuration getConfiguration(int configurationType) {
        AnalyticsManagerKt.notifySDKUse();
        // configurationType is forwarded as a plain int with no range check here.
        return new Configuration(getConfiguration0(nativeRef, configurationType));
    }

    @Override
    public final Configuration getGlobalConfiguration() {
        AnalyticsManagerKt.notifySDKUse();
        return new Configuration(getGlobalConfiguration0(nativeRef));
    }

    @Override
    public final void updateRuntimeConfiguration(MutableConfiguration configuration) {
        AnalyticsManagerKt.notifySDKUse();
        // The MutableConfiguration is passed across as a Java object, not as a pointer, unlike the
        // values the getters return.
        updateRuntimeConfiguration0(nativeRef, configuration);
    }
}
