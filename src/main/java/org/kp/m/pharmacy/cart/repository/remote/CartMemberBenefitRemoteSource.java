package org.kp.m.pharmacy.cart.repository.remote;

import io.reactivex.Single;
/**
 * Remote source for the cart's member benefit indicator request.
 */
public interface CartMemberBenefitRemoteSource {
    Single requestMemberBenefitIndicator();
}
