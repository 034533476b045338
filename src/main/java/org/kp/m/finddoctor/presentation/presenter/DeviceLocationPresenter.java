/*
 * Gets the device location for the doctor search screen and hands the outcome to a LocationView.
 * getDeviceLocation first asks the provider for the last known location, and a missing or outdated
 * fix falls back to startTrackingLocationUpdates, which keeps listening until stopped. Every view
 * callback first checks isViewAttached, so results arriving after onDestroy has nulled the view,
 * or while the view is finishing, are dropped. The presenter also clears shared find-doctor caches
 * on exit and records dual-choice click events.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.location.Location;

import androidx.annotation.Nullable;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.TargetManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.util.LocationCallback2;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.model.FindDoctorContentStore;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public class DeviceLocationPresenter implements LocationPresenter {
    /**
     * Set to null in onDestroy; isViewAttached guards every use of it in callbacks.
     */
    public LocationView view;
    /**
     * Set to null in onDestroy; the last-known callback and stopTrackingLocationUpdates test for
     * that.
     */
    public LocationProvider locationUtil;
    public BuildConfiguration config;
    public SessionManager user;
    public TargetManager analyticsGateway;
    public final KaiserDeviceLog log;
    public final AnalyticsManager2 analytics;

    public DeviceLocationPresenter(LocationView view, LocationProvider locationUtil, AnalyticsManager2 analytics,
                                   BuildConfiguration config, SessionManager user, TargetManager analyticsGateway,
                                   KaiserDeviceLog log) {
        this.view = view;
        this.locationUtil = locationUtil;
        this.analytics = analytics;
        this.config = config;
        this.user = user;
        this.analyticsGateway = analyticsGateway;
        this.log = log;
    }

    /**
     * False once onDestroy has run or the view reports it is finishing.
     */
    public boolean isViewAttached() {
        return view != null && !view.isFinishing();
    }

    @Override
    public void clearOnExit() {
        // Resets shared find-doctor state (facet results, content store, content-API flag, interim
        // proxies), so none of it carries over to a later visit.
        FindDoctorCache.getInstance().clearFacetResults();
        FindDoctorContentStore.clear();
        FindDoctorUtils.INSTANCE.setIsContentApiCalled(false);
        FindDoctorUtils.INSTANCE.clearInterimProxies();
    }

    @Override
    public void getDeviceLocation() {
        locationUtil.getLastKnownLocation(new LocationCallback2() {
            @Override
            public void onDisabledLocationPermission() {
                if (isViewAttached()) {
                    view.onDisabledLocationPermission();
                }
            }

            @Override
            public void onDisabledLocationServices() {
                if (isViewAttached()) {
                    view.onDisabledLocationServices();
                }
            }

            @Override
            public void onLocationNotAvailable() {
                if (isViewAttached()) {
                    view.onLocationNotAvailable();
                }
            }

            @Override
            public void onReceiveLocation(@Nullable Location location) {
                // onDestroy may have released the provider before this callback fires; nothing is
                // delivered in that case.
                if (locationUtil == null) {
                    return;
                }
                // A non-null fix goes to the view only when isMoreRecentLocationRequired, given
                // 5000, says no newer one is needed. A null or outdated fix starts continuous
                // tracking instead, and its updates reach the view later.
                if (location != null && !locationUtil.isMoreRecentLocationRequired(location, 5000)) {
                    if (isViewAttached()) {
                        view.onReceiveLocation(location);
                    }
                } else {
                    DeviceLocationPresenter.this.startTrackingLocationUpdates();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Order matters: caches are cleared and the view is dropped so late callbacks are ignored.
        // Tracking is stopped while the provider is still set, because stopTrackingLocationUpdates
        // does nothing once locationUtil is null.
        clearOnExit();
        view = null;
        stopTrackingLocationUpdates();
        locationUtil = null;
    }

    @Override
    public void recordDualChoiceAnimationStateEvent(Boolean isOpen) {
        String event = "FDL:Doctor Search:Landing:Dual Choice:";
        // isOpen must not be null, since it is unboxed here; true records "FDL:Doctor
        // Search:Landing:Dual Choice:open" and false records the same prefix ending in "close".
        if (isOpen) {
            event += "open";
        } else {
            event += "close";
        }
        analytics.recordClickEvent(event);
    }

    @Override
    public void recordDualChoiceLinkEvent() {
        analytics.recordClickEvent("FDL:Doctor Search:Landing:Dual Choice:link");
    }

    @Override
    public void startTrackingLocationUpdates() {
       // Must not be called after onDestroy, since locationUtil is then null. Unlike the
       // last-known path, every received location, null included, goes to the view with no
       // freshness check.
       locationUtil.startTrackingLocation(new LocationCallback2() {
            @Override
            public void onDisabledLocationPermission() {
                if (isViewAttached()) {
                    view.onDisabledLocationPermission();
                }
            }

            @Override
            public void onDisabledLocationServices() {
                if (isViewAttached()) {
                    view.onDisabledLocationServices();
                }
            }

            @Override
            public void onLocationNotAvailable() {
                if (isViewAttached()) {
                    view.onLocationNotAvailable();
                }
            }

            @Override
            public void onReceiveLocation(@Nullable Location location) {
                if (isViewAttached()) {
                    view.onReceiveLocation(location);
                }
            }
        }, 20000L, 5000L, 100);
    }

    @Override
    public void stopTrackingLocationUpdates() {
        // The null check makes calls after teardown do nothing.
        if (locationUtil != null) {
            locationUtil.stopTrackingLocation();
        }
    }
}
