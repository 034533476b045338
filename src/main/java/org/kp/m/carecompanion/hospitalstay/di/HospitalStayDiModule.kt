/*
 * Dagger module that supplies the hospital stay screen's dependencies. It provides a
 * ViewModelFactory2 built from the multibound map of view model providers, a HospitalStayViewModel
 * built from the MyChart manager and AppFlow, the KpSessionManager singleton as the
 * SessionManager, and the MyChartWrapper object as the MyChartLibraryManager. Every provider sits
 * in the companion object, so the abstract module class is never instantiated.
 */
package org.kp.m.carecompanion.hospitalstay.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.carecompanion.hospitalstay.viewmodel.HospitalStayViewModel
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.core.di.ViewModelFactory2

@Module
abstract class HospitalStayDiModule {

    companion object {

        @Provides
        fun providesViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }

        @Provides
        fun providesHospitalStayViewModel(
            libraryAPIAccess: MyChartLibraryManager,
            appFlow: AppFlow
        ): ViewModel {
            return HospitalStayViewModel(libraryAPIAccess, appFlow)
        }

        @Provides
        fun providesKpSessionManager(): SessionManager {
            return KpSessionManager.getInstance()
        }

        @Provides
        fun provideMyChartLoginAccess(): MyChartLibraryManager {
            return MyChartWrapper
        }
    }
}
