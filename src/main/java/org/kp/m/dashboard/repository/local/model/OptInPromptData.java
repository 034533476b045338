/*
 * Holds three immutable settings for the dashboard opt-in prompt: a resurface duration as a long,
 * plus a login count and a dismissal count as ints. Equality and hashing cover all three fields.
 * DashboardConfigHolder builds it from parsed config strings or from defaults of 175200, 3 and 2.
 */
package org.kp.m.dashboard.repository.local.model;

/**
 * Value object containing when the dashboard opt-in prompt resurfaces and when it is hidden for good.
 */
public final class OptInPromptData {
    public final long dashboardOptFlowResurfaceDurationMin;
    public final int dashboardOptFlowResurfaceNumOfLogin;
    public final int hideForeverNumOfDismissal;

    public OptInPromptData(long dashboardOptFlowResurfaceDurationMin,
                           int dashboardOptFlowResurfaceNumOfLogin,
                           int hideForeverNumOfDismissal) {
        this.dashboardOptFlowResurfaceDurationMin = dashboardOptFlowResurfaceDurationMin;
        this.dashboardOptFlowResurfaceNumOfLogin = dashboardOptFlowResurfaceNumOfLogin;
        this.hideForeverNumOfDismissal = hideForeverNumOfDismissal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptInPromptData)) {
            return false;
        }
        OptInPromptData other = (OptInPromptData) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (dashboardOptFlowResurfaceDurationMin != other.dashboardOptFlowResurfaceDurationMin) {
            return false;
        }
        if (dashboardOptFlowResurfaceNumOfLogin != other.dashboardOptFlowResurfaceNumOfLogin) {
            return false;
        }
        return hideForeverNumOfDismissal == other.hideForeverNumOfDismissal;
    }

    public final long getDashboardOptFlowResurfaceDurationMin() {
        return dashboardOptFlowResurfaceDurationMin;
    }

    public final int getDashboardOptFlowResurfaceNumOfLogin() {
        return dashboardOptFlowResurfaceNumOfLogin;
    }

    public final int getHideForeverNumOfDismissal() {
        return hideForeverNumOfDismissal;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for (175200, 3, 2) that is
        // (175200 * 31 + 3) * 31 + 2 = 168367295, which stays within int range.
        return (Long.hashCode(dashboardOptFlowResurfaceDurationMin) * 31
                + Integer.hashCode(dashboardOptFlowResurfaceNumOfLogin)) * 31
                + Integer.hashCode(hideForeverNumOfDismissal);
    }

    @Override
    public String toString() {
        return "OptInPromptData(dashboardOptFlowResurfaceDurationMin=" + dashboardOptFlowResurfaceDurationMin
                + ", dashboardOptFlowResurfaceNumOfLogin=" + dashboardOptFlowResurfaceNumOfLogin
                + ", hideForeverNumOfDismissal=" + hideForeverNumOfDismissal + ")";
    }
}
