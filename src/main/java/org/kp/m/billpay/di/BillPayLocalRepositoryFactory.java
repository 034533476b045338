/*
 * Supplies the bill-pay CurrentBalanceLocalStore by delegating to the BillPayModule2 held from
 * construction. get() and the static providesBillPayLocalRepository follow the same path, so code
 * that already holds a module can get the store without building a factory.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.billpay.repository.local.CurrentBalanceLocalStore;

public final class BillPayLocalRepositoryFactory implements Factory<CurrentBalanceLocalStore> {
    public final BillPayModule2 module;

    public BillPayLocalRepositoryFactory(BillPayModule2 billPayModule2) {
        this.module = billPayModule2;
    }

    @Override
    public CurrentBalanceLocalStore get() {
        return providesBillPayLocalRepository(this.module);
    }

    public static BillPayLocalRepositoryFactory create(BillPayModule2 billPayModule2) {
        return new BillPayLocalRepositoryFactory(billPayModule2);
    }

    public static CurrentBalanceLocalStore providesBillPayLocalRepository(BillPayModule2 billPayModule2) {
        // If the module returns null, this throws NullPointerException instead of passing the null
        // on.
        return Preconditions.checkNotNullFromProvides(billPayModule2.providesBillPayLocalRepository());
    }
}
