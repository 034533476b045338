package org.kp.testing

import com.google.gson.Gson
import org.kp.app.KaiserApplication
import org.kp.m.configuration.environment.local.LocalEnvironmentFactory
import org.kp.m.network.KpNetworkConfig2
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.models.KPEnvironmentConfig
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: starts the app, KaiserApplication, under Robolectric (for tests with @LazyApplication(ON)), with what
 * a device and the app's build give it and the host lacks: the device's key stores (FakeAndroidKeyStore), the
 * runtime's http.agent, and the gateway's API key, which the app holds outside its code (the key array in the tree
 * is empty, and a request without the key header fails before it is sent).
 */
fun startTheApp(): KaiserApplication {
    FakeAndroidKeyStore.install()
    if (System.getProperty("http.agent") == null) {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)")
    }
    val app = RuntimeEnvironment.getApplication() as KaiserApplication
    (KpNetworkConfig2.getInstance() as KpNetworkConfig2).apiKeyChars = "stand-in".toCharArray()
    return app
}

/**
 * Test helper: makes the back-end stand-in on [port] the app's environment: the app's local environment on that
 * port, chosen in the environment library as its picker chooses it; the app's configuration takes it on the
 * library's update.
 */
fun useStandInEnvironment(app: KaiserApplication, port: Int) {
    val local = (LocalEnvironmentFactory.getMarioEnvironmentConfig(port) as KPEnvironmentConfig)
        .copy(extras = Gson().toJson(LocalEnvironmentFactory.createEnvironmentConfig(port)))
    val update = app.buildConfiguration.environmentUpdatedObservable.subscribe()
    EnvironmentManager.getCoreComponent().provideEnvironmentInteractor().setCurrentEnvironment(local)
    update.dispose()
    check(app.buildConfiguration.environmentConfiguration.baseURL == "http://localhost:$port")
}
