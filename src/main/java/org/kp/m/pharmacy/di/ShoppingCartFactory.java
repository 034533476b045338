/*
 * Supplies the ShoppingCartState from PharmacyModule.Companion.provideShoppingCart, with null
 * rejected. It needs no inputs and has no fields, so create always returns the single
 * InstanceHolder instance.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.pharmacy.data.model.ShoppingCartState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartFactory implements Factory<ShoppingCartState> {

    public static ShoppingCartFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call asks the module again, since this factory caches nothing. Whether callers share
     * one cart depends on the module's binding.
     */
    public static ShoppingCartState provideShoppingCart() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideShoppingCart());
    }

    @Override // javax.inject.Provider
    public ShoppingCartState get() {
        return provideShoppingCart();
    }

    public abstract static class InstanceHolder {
        public static final ShoppingCartFactory INSTANCE = new ShoppingCartFactory();

        public static ShoppingCartFactory getInstance() {
            return INSTANCE;
        }
    }
}
