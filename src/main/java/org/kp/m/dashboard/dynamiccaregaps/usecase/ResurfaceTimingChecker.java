/*
 * Decides whether something may reappear by comparing the minutes since a recorded interaction,
 * and a visit count, against two thresholds.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import java.util.concurrent.TimeUnit;

public final class ResurfaceTimingChecker {
    public final boolean isResurfaceDue(long lastInteractionInMinutes, int currentVisits, long reshowAfterInMinutes, int reshowAfterVisits) {
        // Time uses a strict greater-than and visits use greater-or-equal. With now 1000, last 900
        // and threshold 100, the test is 100 > 100, which is false even with enough visits.
        return getCurrentTimeInMinutes() - lastInteractionInMinutes > reshowAfterInMinutes && currentVisits >= reshowAfterVisits;
    }

    public final boolean canShowArrivalPermissionHubWithNoLastDismissData(long lastInteractionInMinutes, int currentVisits, long reshowAfterInMinutes, int reshowAfterVisits) {
        if (lastInteractionInMinutes > 0) {
            return isResurfaceDue(lastInteractionInMinutes, currentVisits, reshowAfterInMinutes, reshowAfterVisits);
        }
        // No recorded interaction: the hub may always be shown.
        return true;
    }

    public final long getCurrentTimeInMinutes() {
        return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis());
    }
}
