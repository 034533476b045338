package org.kp.m.pharmacy.setupautorefill.usecase;

import android.content.Context;

import io.reactivex.z;

public interface SetUpAutoRefillUseCase {
    z getSetUpAutoRefillScreenData();

    String getSelectedMemberName();

    z getCardDetails(boolean isRefresh);

    boolean shouldShowAddressErrorBanner();

    /**
     * Needs a Context, so call it only where one is at hand.
     */
    void cleanUpCartRelatedCache(Context context);

    z makePaymentCall();
}
