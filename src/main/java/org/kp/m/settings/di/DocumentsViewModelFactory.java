package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.settings.documents.usecase.DocumentsUseCaseImpl;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builds the documents ViewModel; it depends on DocumentsUseCaseImpl directly rather than on an
 * interface.
 */
public final class DocumentsViewModelFactory implements Factory<ViewModel> {
  public final Provider<DocumentsUseCaseImpl> documentsUseCaseProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  public final Provider<TraceManager> dynatraceProvider;

  public final Provider<AppFlow> appFlowProvider;

  public DocumentsViewModelFactory(Provider<DocumentsUseCaseImpl> documentsUseCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<TraceManager> dynatraceProvider,
      Provider<AppFlow> appFlowProvider) {
    this.documentsUseCaseProvider = documentsUseCaseProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    this.dynatraceProvider = dynatraceProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Every get() builds a fresh ViewModel from freshly resolved dependencies.
    return providesDocumentsViewModel(documentsUseCaseProvider.get(), kaiserDeviceLogProvider.get(), dynatraceProvider.get(), appFlowProvider.get());
  }

  public static DocumentsViewModelFactory create(
      Provider<DocumentsUseCaseImpl> documentsUseCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<TraceManager> dynatraceProvider,
      Provider<AppFlow> appFlowProvider) {
    return new DocumentsViewModelFactory(documentsUseCaseProvider, kaiserDeviceLogProvider, dynatraceProvider, appFlowProvider);
  }

  public static ViewModel providesDocumentsViewModel(DocumentsUseCaseImpl documentsUseCase,
      KaiserDeviceLog kaiserDeviceLog, TraceManager dynatrace, AppFlow appFlow) {
    // Throws if the module returns null, so a null ViewModel never reaches the caller.
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesDocumentsViewModel(documentsUseCase, kaiserDeviceLog, dynatrace, appFlow));
  }
}
