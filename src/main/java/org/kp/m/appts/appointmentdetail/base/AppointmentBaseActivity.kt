/*
 * Lazily builds one appointments dependency graph for each activity that extends this base, and
 * getAppointmentsComponent returns that same graph. It is built on first access, once the
 * application context exists. The graph combines the shared core component with newly created
 * MyChart, navigation, unread-notifier and Qualtrics components.
 */
package org.kp.m.appts.appointmentdetail.base

import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.AppointmentsComponentProvider
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

open class AppointmentBaseActivity : AppBaseActivity(), AppointmentsComponentProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * component per activity instance.
     */
    private val componentLazy: Lazy<AppointmentsComponent> =
        lazy {
            val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
            DaggerAppointmentsComponent.builder()
                .coreComponent(coreComponent)
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .build()
        }

    override fun getAppointmentsComponent(): AppointmentsComponent = componentLazy.value
}
