package org.kp.m.pharmacy.cart.repository.remote;

import io.reactivex.z;

/**
 * Remote source for the cart's member benefit indicator request.
 */
public interface CartMemberBenefitRemoteSource {
    z requestMemberBenefitIndicator();
}
