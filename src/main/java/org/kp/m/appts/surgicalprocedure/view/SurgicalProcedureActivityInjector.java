/*
 * Static setters that write a view-model factory, a build configuration and a user session manager
 * into fields of a ProcedureTimeBottomSheet; each sets one field and returns nothing.
 */
package org.kp.m.appts.surgicalprocedure.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class SurgicalProcedureActivityInjector {

  public static void injectViewModelFactory(ProcedureTimeBottomSheet instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBuildConfiguration(ProcedureTimeBottomSheet instance,
      BuildConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSessionManager(ProcedureTimeBottomSheet instance,
      UserSessionManager userSessionManager) {
    // The session manager is stored in the field named userSessionUseCase.
    instance.userSessionUseCase = userSessionManager;
  }
}
