/*
 * Dagger factory that builds a CareGapLocalDataSourceImpl from five providers: an Android Context,
 * the session manager, a pharmacy BFF request base, database access and the device log. The
 * providers stay unresolved until get. get resolves each one and hands the results to newInstance,
 * which creates a new data source on every call.
 */
package org.kp.m.dashboard.caregaps.repository.local;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyCareGapsRepositoryFactory implements Factory<CareGapLocalDataSourceImpl> {
    public final Provider<Context> contextProvider;
    public final Provider<PharmacyBffRequestBase> pharmacyBffProvider;
    public final Provider<DatabaseAccess> providerProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    public final Provider<SessionManager> utilsProvider;

    /**
     * Parameter order is context, session manager, pharmacy BFF request base, database access,
     * then log. create and newInstance use the same order, and because all five types differ, a
     * swapped argument fails to compile.
     */
    public PharmacyCareGapsRepositoryFactory(Provider<Context> aVar, Provider<SessionManager> aVar2, Provider<PharmacyBffRequestBase> aVar3, Provider<DatabaseAccess> aVar4, Provider<KaiserDeviceLog> aVar5) {
        this.contextProvider = aVar;
        this.utilsProvider = aVar2;
        this.pharmacyBffProvider = aVar3;
        this.providerProvider = aVar4;
        this.logProvider = aVar5;
    }

    @Override
    public CareGapLocalDataSourceImpl get() {
        // Each provider is resolved here in constructor-parameter order, again on every call.
        return newInstance(this.contextProvider.get(), this.utilsProvider.get(), this.pharmacyBffProvider.get(), this.providerProvider.get(), this.logProvider.get());
    }

    public static PharmacyCareGapsRepositoryFactory create(Provider<Context> aVar, Provider<SessionManager> aVar2, Provider<PharmacyBffRequestBase> aVar3, Provider<DatabaseAccess> aVar4, Provider<KaiserDeviceLog> aVar5) {
        return new PharmacyCareGapsRepositoryFactory(aVar, aVar2, aVar3, aVar4, aVar5);
    }

    public static CareGapLocalDataSourceImpl newInstance(Context context, SessionManager sessionManager, PharmacyBffRequestBase pharmacyBffRequestBase, DatabaseAccess databaseAccess, KaiserDeviceLog kaiserDeviceLog) {
        return new CareGapLocalDataSourceImpl(context, sessionManager, pharmacyBffRequestBase, databaseAccess, kaiserDeviceLog);
    }
}
