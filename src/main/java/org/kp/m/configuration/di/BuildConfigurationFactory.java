/*
 * Dagger factory that builds a BuildConfiguration from eight injected providers. get pulls one
 * value from each provider in a fixed order and hands them to providesBuildConfiguration, which
 * delegates to BuildConfigModule.INSTANCE and rejects a null result. create is a static entry
 * point that does the same as the constructor.
 */
package org.kp.m.configuration.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class BuildConfigurationFactory implements Factory<BuildConfiguration> {
  /**
   * Providers are only stored here; none is read until get runs.
   */
  public final Provider<String> adobeAppIdKeyProvider;

  public final Provider<String> buildVersionProvider;

  public final Provider<Long> buildCodeProvider;

  public final Provider<String> appNameProvider;

  public final Provider<Boolean> debugModeProvider;

  public final Provider<String> quantumMetricKeyProvider;

  public final Provider<String> buildVariantProvider;

  public final Provider<Gson> gsonProvider;

  public BuildConfigurationFactory(
      Provider<String> adobeAppIdKeyProvider,
      Provider<String> buildVersionProvider,
      Provider<Long> buildCodeProvider,
      Provider<String> appNameProvider,
      Provider<Boolean> debugModeProvider,
      Provider<String> quantumMetricKeyProvider,
      Provider<String> buildVariantProvider,
      Provider<Gson> gsonProvider) {
    this.adobeAppIdKeyProvider = adobeAppIdKeyProvider;
    this.buildVersionProvider = buildVersionProvider;
    this.buildCodeProvider = buildCodeProvider;
    this.appNameProvider = appNameProvider;
    this.debugModeProvider = debugModeProvider;
    this.quantumMetricKeyProvider = quantumMetricKeyProvider;
    this.buildVariantProvider = buildVariantProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BuildConfiguration get() {
    // Each call re-reads all eight providers and builds a new configuration; unboxing buildCode or
    // debugMode throws NullPointerException if either provider yields null.
    return providesBuildConfiguration(
        adobeAppIdKeyProvider.get(),
        buildVersionProvider.get(),
        buildCodeProvider.get(),
        appNameProvider.get(),
        debugModeProvider.get(),
        quantumMetricKeyProvider.get(),
        buildVariantProvider.get(),
        gsonProvider.get());
  }

  public static BuildConfigurationFactory create(
      Provider<String> adobeAppIdKeyProvider,
      Provider<String> buildVersionProvider,
      Provider<Long> buildCodeProvider,
      Provider<String> appNameProvider,
      Provider<Boolean> debugModeProvider,
      Provider<String> quantumMetricKeyProvider,
      Provider<String> buildVariantProvider,
      Provider<Gson> gsonProvider) {
    return new BuildConfigurationFactory(
        adobeAppIdKeyProvider,
        buildVersionProvider,
        buildCodeProvider,
        appNameProvider,
        debugModeProvider,
        quantumMetricKeyProvider,
        buildVariantProvider,
        gsonProvider);
  }

  /**
   * Argument order must match BuildConfigModule's method, where build is the long build code and
   * isDebuggable comes from debugModeProvider.
   */
  public static BuildConfiguration providesBuildConfiguration(
      String adobeAppIdKey,
      String buildVersion,
      long build,
      String appName,
      boolean isDebuggable,
      String quantumMetricUuid,
      String buildVariant,
      Gson gson) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null configuration.
    return Preconditions.checkNotNullFromProvides(
        BuildConfigModule.INSTANCE.providesBuildConfiguration(
            adobeAppIdKey,
            buildVersion,
            build,
            appName,
            isDebuggable,
            quantumMetricUuid,
            buildVariant,
            gson));
  }
}
