/*
 * Static setters that write a view-model factory, a build configuration and a user session manager
 * into fields of a ProcedureTimeBottomSheetFragment; each sets exactly one field.
 */
package org.kp.m.appts.surgicalprocedure.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class SurgicalProcedureFragmentInjector {

  public static void injectViewModelFactory(ProcedureTimeBottomSheetFragment instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBuildConfiguration(ProcedureTimeBottomSheetFragment instance,
      BuildConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSessionManager(ProcedureTimeBottomSheetFragment instance,
      UserSessionManager userSessionManager) {
    // The UserSessionManager argument is stored in the field named userSessionUseCase.
    instance.userSessionUseCase = userSessionManager;
  }
}
