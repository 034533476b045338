/*
 * Immutable value that pairs two payment entitlement flags. Its equality, hash and string form are
 * all derived from both fields.
 */
package org.kp.m.pharmacy.checkoutflow.usecase;

public final class PaymentEntitlement {
    public final boolean isEntitledForTrialClaims;
    public final boolean isEntitledForTempusWebView;

    public PaymentEntitlement(boolean isEntitledForTrialClaims, boolean isEntitledForTempusWebView) {
        this.isEntitledForTrialClaims = isEntitledForTrialClaims;
        this.isEntitledForTempusWebView = isEntitledForTempusWebView;
    }

    public final boolean isEntitledForTrialClaims() {
        return isEntitledForTrialClaims;
    }

    public final boolean isEntitledForTempusWebView() {
        return isEntitledForTempusWebView;
    }

    @Override
    public String toString() {
        return "PaymentEntitlement(isEntitledForTrialClaims=" + this.isEntitledForTrialClaims + ", isEntitledForTempusWebView=" + this.isEntitledForTempusWebView + ")";
    }

    @Override
    public int hashCode() {
        // The hash is trialClaims*31 + webView. So (true,false) gives 31, (false,true) gives 1,
        // (true,true) gives 32 and (false,false) gives 0, and the four combinations never collide.
        int trialClaims = this.isEntitledForTrialClaims ? 1 : 0;
        int result = trialClaims * 31;
        int tempusWebView = this.isEntitledForTempusWebView ? 1 : 0;
        return result + tempusWebView;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentEntitlement)) {
            return false;
        }
        PaymentEntitlement paymentEntitlement = (PaymentEntitlement) other;
        // Both flags must match for two instances to be equal, consistent with hashCode, which
        // uses both.
        if (this.isEntitledForTrialClaims != paymentEntitlement.isEntitledForTrialClaims) {
            return false;
        }
        return this.isEntitledForTempusWebView == paymentEntitlement.isEntitledForTempusWebView;
    }
}
