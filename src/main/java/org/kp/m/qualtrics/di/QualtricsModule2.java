/*
 * Dagger factory method for QualtricsManager: it passes the context, build configuration, user
 * session manager and platform config provider to the given QualtricsModule and returns its
 * result, throwing a NullPointerException instead when the module returns null.
 */
package org.kp.m.qualtrics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider;
import org.kp.m.qualtrics.QualtricsManager;

public abstract class QualtricsModule2 implements Factory<QualtricsManager> {

  public static QualtricsManager providesQualtrics(QualtricsModule instance, Context context,
      BuildConfiguration buildConfiguration, UserSessionManager userSessionManager,
      PlatformConfigProvider platformConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesQualtrics(context, buildConfiguration, userSessionManager, platformConfigProvider));
  }
}
