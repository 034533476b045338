/*
 * Feeds a claim-details screen: onCreate publishes the given RfiClaim as view state, and the close
 * button emits a GalleryClick action wrapped in a SingleEvent.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel;

import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim;

public final class PendingClaimInfoViewModel extends BaseViewModel2 {

    public final void onCreate(RfiClaim pendingClaim) {
        getMutableViewState().setValue(new PendingClaimDetailsViewState(pendingClaim));
    }

    public final void onCloseButtonClicked() {
        getMutableViewEvents().setValue(new SingleEvent(PendingClaimsViewAction.GalleryClick.INSTANCE));
    }
}
