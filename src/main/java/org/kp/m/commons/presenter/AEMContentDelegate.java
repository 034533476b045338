package org.kp.m.commons.presenter;

import androidx.annotation.NonNull;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.content.AEMContentType;
import org.kp.m.commons.content.AemContentHelper;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.NoContentCallback;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * a utility class containing helper methods for fetching AEM content
 */

public class AEMContentDelegate {

    /**
     * Consulted on every getUserRegion call, so the region follows the current session rather than
     * a cached value.
     */
    public SessionManager userSessionProvider;
    public KaiserDeviceLog log;
    public AemContentHelper contentFetcher;

    public AEMContentDelegate(SessionManager sessionManager, BuildConfiguration config, KaiserDeviceLog log) {
        // Each delegate creates its own helper from the given config and log.
        this.contentFetcher = new AemContentHelper(config, log);
        this.userSessionProvider = sessionManager;
        this.log = log;
    }

    /**
     * Fetches content for a given entitlement with a given callback
     *
     * @param callback          the {@link org.kp.m.network.NoContentCallback} callback that will handle the result of the request
     * @param entitlement       the {@link org.kp.m.commons.content.AEMContentType} of the content to fetch
     * @param isAnonymous       if we are doing an anonymous request
     * @param isAuthentticated  specifies if we want to request authenticated content or not.
     */
    public void fetchAemContent(@NonNull final NoContentCallback callback,
                                final AEMContentType entitlement,
                                Region userRegion,
                                boolean isAnonymous,
                                boolean isAuthentticated) {
        // The wrapper forwards each of the four outcomes to the caller's callback unchanged, so
        // the callback must be non-null.
        contentFetcher.fetchAemContent(
                new NoContentCallback() {
                    @Override
                    public void onKpErrorResponse(KpError kpError) {
                        callback.onKpErrorResponse(kpError);
                    }

                    @Override
                    public void onNoContentFound() {
                        callback.onNoContentFound();
                    }

                    @Override
                    public void onRequestFailed(HttpError error) {
                        callback.onRequestFailed(error);
                    }

                    @Override
                    public void onRequestSucceeded(Object object) {
                        callback.onRequestSucceeded(object);
                    }
                },
                entitlement, userRegion, isAnonymous, isAuthentticated);

    }

    /**
     * Fetches content for a given entitlement with the callback for the given class. The user region
     * is determined automatically.
     *
     * @param callback          the {@link org.kp.m.network.NoContentCallback} callback that will handle the result of the request
     * @param entitlement       the {@link org.kp.m.commons.content.AEMContentType} that will determine the content we try to fetch
     * @param isAnonymous       whether we are doing an anonymous request.
     * @param isAuthenticated   specifies if we want to request authenticated content or not.
     */
    public void fetchAemContent(NoContentCallback callback,
                                AEMContentType entitlement,
                                boolean isAnonymous, boolean isAuthenticated) {
        // The region is resolved at call time and may be null, which passes a null region on to
        // the helper.
        fetchAemContent(callback, entitlement, getUserRegion(), isAnonymous, isAuthenticated);
    }

    /**
     * Uses a utility method to determine the user's region
     *
     * @return the region of the current user, null if there's no user or the user's region is national.
     */
    public Region getUserRegion() {
        UserProfile2 userProfile = userSessionProvider.getUser();
        // A national region is treated the same as having no user, and the method returns null for
        // both.
        if (userProfile != null && !Region.lookupByKpRegionCode(userProfile.getRegion()).equals(Region.NATIONAL)) {
            return Region.lookupByKpRegionCode(userProfile.getRegion());
        } else {
            // The warning is logged only for a logged-in session; despite its text, a user whose
            // region is national also triggers it.
            if (userSessionProvider.isLoggedIn()) {
                log.w("Commons:AEMContentDelegate","User NULL.");
            }
            return null;
        }

    }
}
