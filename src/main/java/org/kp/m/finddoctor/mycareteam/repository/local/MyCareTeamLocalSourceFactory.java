/*
 * Builds EnterpriseBookingLocalRepositoryImpl objects for Dagger from four providers: a Context, a
 * Gson, SharedPreferences and a LocalAemContentPreferenceRepo. create only wraps the providers in
 * a factory. get resolves each provider once per call and hands the values to newInstance, which
 * runs the constructor directly. Callers that already hold the four dependencies can call
 * newInstance and skip the providers.
 */
package org.kp.m.finddoctor.mycareteam.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

import javax.inject.Provider;

@SuppressWarnings("squid:S1135")
public final class MyCareTeamLocalSourceFactory implements Factory<EnterpriseBookingLocalRepositoryImpl> {

  public final Provider<Context> contextProvider;
  public final Provider<Gson> gsonProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;
  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  public MyCareTeamLocalSourceFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider
  ) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.aemProvider = aemProvider;
  }

  @Override
  public EnterpriseBookingLocalRepositoryImpl get() {
    // The providers are read in the constructor's argument order (context, gson, preferences, AEM
    // repo). Because newInstance always calls new, two get calls give two separate repository
    // objects even when the providers return the same dependencies.
    return newInstance(
        contextProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get(), aemProvider.get()
    );
  }

  public static MyCareTeamLocalSourceFactory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider
  ) {
    return new MyCareTeamLocalSourceFactory(
        contextProvider, gsonProvider, sharedPreferencesProvider, aemProvider
    );
  }

  public static EnterpriseBookingLocalRepositoryImpl newInstance(Context context, Gson gson,
      SharedPreferences sharedPreferences, LocalAemContentPreferenceRepo localAemContentPreferenceRepo
  ) {
    return new EnterpriseBookingLocalRepositoryImpl(
        context, gson, sharedPreferences, localAemContentPreferenceRepo
    );
  }
}
