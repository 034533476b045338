/*
 * Supplies the BillPayMarker from the app module's companion method with no inputs, so a single
 * shared factory from the holder class answers every create().
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.billpay.BillPayMarker;

public final class BillPayDataChangeNotifierFactory implements Factory<BillPayMarker> {

    public abstract static class InstanceHolder {
        /**
         * Created on first access to the holder, not when the enclosing class loads.
         */
        public static final BillPayDataChangeNotifierFactory INSTANCE = new BillPayDataChangeNotifierFactory();

        public static BillPayDataChangeNotifierFactory getInstance() {
            return INSTANCE;
        }
    }

    public static BillPayDataChangeNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static BillPayMarker providesBillPayDataChangeNotifier() {
        // A null module result becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesBillPayDataChangeNotifier());
    }

    @Override
    public BillPayMarker get() {
        return providesBillPayDataChangeNotifier();
    }
}
