/*
 * Builds the module's Dagger component from the application-wide core and navigation components
 * and hands it out through GmwComponentProvider, so subclasses and fragments share one graph per
 * activity.
 */
package org.kp.m.gmw.view

import org.kp.m.gmw.di.DaggerGmwComponent
import org.kp.m.gmw.di.GmwComponent
import org.kp.m.gmw.di.GmwComponentProvider
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.commons.AppBaseActivity

open class GMWBaseActivity : AppBaseActivity(), GmwComponentProvider {

    /**
     * Lazy, so the component is built on the first getGmwComponent call and reused afterwards.
     */
    private val gmwComponentLazy: GmwComponent by lazy {
        DaggerGmwComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    override fun getGmwComponent() = gmwComponentLazy
}
