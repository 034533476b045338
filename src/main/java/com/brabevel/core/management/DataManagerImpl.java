/*
 * Controls site data loading on a shared native data manager referenced by the inherited
 * nativeRef. Site arguments are reduced to their internal integer identifier before being
 * forwarded. Each public method reports SDK use through AnalyticsManagerKt.notifySDKUse before its
 * call.
 */
package com.brabevel.core.management;

import androidx.annotation.NonNull;

import com.brabevel.BaseAdvertiser;
import com.brabevel.core.analytics.AnalyticsManagerKt;
import com.brabevel.core.management.models.Site;
import com.brabevel.core.util.CppSharedPtr;

class DataManagerImpl extends BaseAdvertiser<DataManager.Listener> implements DataManager {
    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    public DataManagerImpl(CppSharedPtr ptr) {
        super(ptr);
    }

    private boolean isContentForSiteReady0(CppSharedPtr ref, int siteId) {
        return (boolean) com.brabevel.multiplatform.Multiplatform.call("DataManagerImpl.isContentForSiteReady0", new Object[]{ref, siteId});
    }
    private boolean isRunning0(CppSharedPtr ref) {
        return (boolean) com.brabevel.multiplatform.Multiplatform.call("DataManagerImpl.isRunning0", new Object[]{ref});
    }

    private void loadDataForSite0(CppSharedPtr ref, int siteId, boolean skipPriorUnloading) {
        // Arguments travel by position in the array, so the site id always comes before the
        // boolean flag.
        com.brabevel.multiplatform.Multiplatform.call("DataManagerImpl.loadDataForSite0", new Object[]{ref, siteId, skipPriorUnloading});
    }
    private void waitUntilDone0(CppSharedPtr ref) {
        com.brabevel.multiplatform.Multiplatform.call("DataManagerImpl.waitUntilDone0", new Object[]{ref});
    }

    @Override
    public CppSharedPtr createNativeListener(CppSharedPtr ref, @NonNull Listener listener) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("DataManagerImpl.createNativeListener", new Object[]{ref, listener});
    }

    @Override
    public void removeListener0(CppSharedPtr ref, CppSharedPtr listener_ref) {
        com.brabevel.multiplatform.Multiplatform.call("DataManagerImpl.removeListener0", new Object[]{ref, listener_ref});
    }

    @Override
    public final void handleMapViewLevelChange(Integer newFloor) {
    }

    @Override
    public final boolean isRunning() {
        AnalyticsManagerKt.notifySDKUse();
        return isRunning0(nativeRef);
    }

    @Override
    public final boolean isSiteContentReady(Site site) {
        AnalyticsManagerKt.notifySDKUse();
        // site must be non-null, because getInternalIdentifier is called on it before anything is
        // forwarded.
        return isContentForSiteReady0(nativeRef, site.getInternalIdentifier());
    }

    @Override
    public final void loadDataForSite(Site site) {
        AnalyticsManagerKt.notifySDKUse();
        // Defaults skipPriorUnloading to true. On this path notifySDKUse runs twice, once here and
        // once in the overload.
        loadDataForSite(site, true);
    }

    @Override
    public final void loadDataForSite(Site site, boolean skipPriorUnloading) {
        AnalyticsManagerKt.notifySDKUse();
        // The flag is forwarded unchanged with the site identifier, so loadDataForSite(site,
        // false) sends false.
        loadDataForSite0(nativeRef, site.getInternalIdentifier(), skipPriorUnloading);
    }

    @Override
    public final void waitUntilDone() {
        AnalyticsManagerKt.notifySDKUse();
        // Returns nothing; the only signal of completion is this call returning.
        waitUntilDone0(nativeRef);
    }
}
