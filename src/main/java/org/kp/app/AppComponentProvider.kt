/*
 * Assembles the application's Dagger graph from its feature components. The core component is
 * fetched once per call and handed both to the app graph and to the Qualtrics component, so the
 * two share it.
 */
package org.kp.app

import android.content.Context
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.di.AppComponent
import org.kp.m.di.DaggerAppComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

abstract class AppComponentProvider {
    companion object {

        @JvmStatic
        fun getAppComponent(applicationContext: Context): AppComponent {
            val coreComponent: CoreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
            // Every call builds a new AppComponent and new chart, chat and Qualtrics components,
            // so one shared graph exists only if the caller holds on to the result.
            return DaggerAppComponent.builder()
                .coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(
                    NavigationComponentLookup.provideNavigationComponent(applicationContext)
                )
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
        }

    }
}
