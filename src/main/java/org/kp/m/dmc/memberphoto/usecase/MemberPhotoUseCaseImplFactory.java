/*
 * Creates MemberPhotoUseCaseImpl objects for Dagger from three providers: remote data source,
 * bitmap cache and logger. get pulls a fresh value from each provider and passes them through
 * newInstance to the constructor. No instance is kept.
 */
package org.kp.m.dmc.memberphoto.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dmc.emailcard.viewmodel.BitmapCache;
import org.kp.m.dmc.memberphoto.repository.remote.MemberPhotoRemoteDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberPhotoUseCaseImplFactory implements Factory {
  public final Provider deviceLogger;

  /**
   * This field holds the BitmapCache provider passed as the second constructor argument, and get
   * casts its value to BitmapCache.
   */
  public final Provider dmcUseCase;

  public final Provider remoteDataSource;

  public MemberPhotoUseCaseImplFactory(Provider<MemberPhotoRemoteDataSource> remoteDataSourceProvider, Provider<BitmapCache> bitmapCacheProvider, Provider<KaiserDeviceLog> deviceLoggerProvider) {
    this.remoteDataSource = remoteDataSourceProvider;
    this.dmcUseCase = bitmapCacheProvider;
    this.deviceLogger = deviceLoggerProvider;
  }

  public static MemberPhotoUseCaseImplFactory create(Provider<MemberPhotoRemoteDataSource> remoteDataSourceProvider, Provider<BitmapCache> bitmapCacheProvider, Provider<KaiserDeviceLog> deviceLoggerProvider) {
    return new MemberPhotoUseCaseImplFactory(remoteDataSourceProvider, bitmapCacheProvider, deviceLoggerProvider);
  }

  public static MemberPhotoUseCaseImpl newInstance(MemberPhotoRemoteDataSource remoteDataSource, BitmapCache bitmapCache, KaiserDeviceLog deviceLogger) {
    return new MemberPhotoUseCaseImpl(remoteDataSource, bitmapCache, deviceLogger);
  }

  @Override
  public MemberPhotoUseCaseImpl get() {
    // Argument order matches newInstance and the constructor: remote source, cache, logger.
    return newInstance((MemberPhotoRemoteDataSource)this.remoteDataSource.get(), (BitmapCache)this.dmcUseCase.get(), (KaiserDeviceLog)this.deviceLogger.get());
  }
}
