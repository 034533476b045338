/*
 * Provides the PastVisitInfoDao for Dagger by resolving the MedicalRecordInfoDatabase provider on
 * each get. It hands the database to MmrModule's DAO method and rejects a null result.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoDao;
import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase;

public final class PastVisitDaoFactory implements Factory<PastVisitInfoDao> {
  public final MmrModule module;

  public final Provider<MedicalRecordInfoDatabase> databaseProvider;

  public PastVisitDaoFactory(MmrModule module,
      Provider<MedicalRecordInfoDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PastVisitInfoDao get() {
    // Each call resolves the database provider first, because the module method takes the database
    // as its only argument. Whether the same DAO comes back each time depends on that provider and
    // the module.
    return providePastVisitDao$mmr_release(module, databaseProvider.get());
  }

  public static PastVisitDaoFactory create(MmrModule module,
      Provider<MedicalRecordInfoDatabase> databaseProvider) {
    return new PastVisitDaoFactory(module, databaseProvider);
  }

  public static PastVisitInfoDao providePastVisitDao$mmr_release(MmrModule instance,
      MedicalRecordInfoDatabase database) {
    return checkNotNullFromProvides(instance.providePastVisitDao$mmr_release(database));
  }
}
