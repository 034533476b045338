/*
 * Supplies a PastVisitInfoDao taken from a MedicalRecordInfoDatabase via
 * AppModule.Companion.providePastVisitDao; get resolves the database provider on each call and
 * routes through providePastVisitDao$app_release.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoDao;
import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase;

public final class PastVisitDaoFactory implements Factory<PastVisitInfoDao> {

  public final Provider<MedicalRecordInfoDatabase> medicalRecordInfoDatabaseProvider;

  @Override
  public PastVisitInfoDao get() {
    return providePastVisitDao$app_release(medicalRecordInfoDatabaseProvider.get());
  }

  public PastVisitDaoFactory(Provider<MedicalRecordInfoDatabase> medicalRecordInfoDatabaseProvider) {
    this.medicalRecordInfoDatabaseProvider = medicalRecordInfoDatabaseProvider;
  }

  public static PastVisitDaoFactory create(Provider<MedicalRecordInfoDatabase> medicalRecordInfoDatabaseProvider) {
    return new PastVisitDaoFactory(medicalRecordInfoDatabaseProvider);
  }

  /**
   * The static method's name carries the $app_release suffix while the module method it calls is
   * plain providePastVisitDao, so Java callers must use the suffixed name; a null DAO raises a
   * NullPointerException.
   */
  public static PastVisitInfoDao providePastVisitDao$app_release(
      MedicalRecordInfoDatabase medicalRecordInfoDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePastVisitDao(medicalRecordInfoDatabase));
  }
}
