/*
 * Supplies a CoreDataDao by resolving a CoreDatabase from the stored provider on each get and
 * handing it to CoreModule.Companion.providesCoreDataDao, so the DAO comes from whatever database
 * the graph binds. A null module result throws through Preconditions.checkNotNullFromProvides.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.repository.local.CoreDataDao;
import org.kp.m.core.repository.local.CoreDatabase;

public final class CoreDataDaoFactory implements Factory<CoreDataDao> {
  public final Provider<CoreDatabase> databaseProvider;

  public CoreDataDaoFactory(Provider<CoreDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CoreDataDao get() {
    return providesCoreDataDao(databaseProvider.get());
  }

  public static CoreDataDaoFactory create(Provider<CoreDatabase> databaseProvider) {
    return new CoreDataDaoFactory(databaseProvider);
  }

  public static CoreDataDao providesCoreDataDao(CoreDatabase database) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesCoreDataDao(database));
  }

}
