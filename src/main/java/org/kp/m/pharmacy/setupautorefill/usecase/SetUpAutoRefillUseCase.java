/*
 * Contract for auto-refill setup: it loads screen data and payment card details, with an optional
 * refresh, and covers the member name, an address banner check, cart cache cleanup and a payment
 * call.
 */
package org.kp.m.pharmacy.setupautorefill.usecase;

import android.content.Context;

import io.reactivex.Single;
public interface SetUpAutoRefillUseCase {
    Single<org.kp.mobile.core.DataResult<SetUpAutoRefillScreenData>> getSetUpAutoRefillScreenData();

    String getSelectedMemberName();

    Single<org.kp.mobile.core.DataResult<PaymentCardDetails>> getCardDetails(boolean isRefresh);

    boolean shouldShowAddressErrorBanner();

    void cleanUpCartRelatedCache(Context context);

    /**
     * Returns a raw Single, so the emitted type is unchecked by the compiler.
     */
    Single makePaymentCall();
}
