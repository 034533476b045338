package org.kp.m.getadvice

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.content.ContentResult
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.core.di.LoggerFactory
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.m.getadvice.business.ContentCallback
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.kp.testing.testBuildConfiguration

/**
 * Job 8, get advice: the advice screen opens from the intent the app's own GetAdviceNavigator
 * builds and lists the advice content: one header row per section, one row per contact. The content arrives as the content service answers it (JSON read by the screen's own
 * content callback, which caches it for the screen).
 * The application class and the home screen (start part) are not in the build yet, so a test
 * application provides the core component with the members the screen reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GetAdviceScreenTest.TestApplication::class)
class GetAdviceScreenTest {

    class TestApplication : Application(), CoreComponentProvider, NavigationComponentProvider {
        private val buildConfiguration = testBuildConfiguration()

        private val signedIn: UserSessionManager =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSessionManager::class.java)) { _, method, _ ->
                when {
                    method.returnType == Boolean::class.javaPrimitiveType -> method.name == "isUserLoggedIn"
                    method.returnType == String::class.java -> ""
                    else -> null
                }
            } as UserSessionManager

        private val appFlow = object : AppFlow {
            override fun recordFlow(screenName: String?, categoryVal: String?, eventValue: String?) = true
            override fun enable(enable: Boolean) {}
        }

        private val core: CoreComponent by lazy {
            val answers = mapOf<String, () -> Any>(
                "provideContext" to { this },
                "providesApplicationContext" to { this },
                "providesBuildConfiguration" to { buildConfiguration },
                "provideLogger" to { LoggerFactory.provideLogger() },
                "provideSessionManager" to { signedIn },
                "providesAppFlow" to { appFlow }
            )
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
                answers[method.name]?.invoke() ?: throw UnsupportedOperationException(method.name)
            } as CoreComponent
        }

        override fun getCoreComponent(): CoreComponent = core

        // The screen's base activity builds its commons component with the app's navigation; the
        // advice screen navigates nowhere through it, so no destination is mapped.
        private val navigation: NavigationComponent by lazy {
            DaggerNavigationComponent.builder().navigationMappings(emptyMap()).build()
        }

        override fun getNavigationComponent(): NavigationComponent = navigation
    }

    private val adviceJson = """
        {"postText": "If you think you have a medical emergency, call <tel>911</tel>.",
         "adviseContent": [
           {"adviseContentHeader": "Advice nurse",
            "adviseContentDetails": [
              {"name": "Northern California", "contactNumber": "866-454-8855"},
              {"name": "Colorado", "contactNumber": "303-338-4545"}]},
           {"adviseContentHeader": "TTY",
            "adviseContentDetails": [{"name": "", "contactNumber": "711"}]}]}
    """.trimIndent()

    private var received: GetAdviceContentResponse? = null

    private val listener = object : GetAdviceContentListener {
        override fun onContentDataSuccess(getAdviceContentResponse: GetAdviceContentResponse) {
            received = getAdviceContentResponse
        }

        override fun onContentDataFailure() {}

        override fun onContentDataFailure(error: org.kp.m.network.HttpError) {}
    }

    @Before
    fun clearCache() {
        GetAdviceModule.getInstance().setGetAdviceContentResponse(null, false)
        GetAdviceModule.getInstance().setGetAdviceContentResponse(null, true)
    }

    @Test
    fun adviceScreenListsSectionsAndContacts() {
        // The content service's answer, read by the screen's own callback (which caches it).
        ContentCallback(false, listener).onRequestSucceeded(ContentResult(JSONObject(adviceJson)))

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GetAdviceNavigator.navigate(home, NavigationDestination.AdviceEvent.LaunchAdvice(true, false, false), null)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(GetAdviceActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(GetAdviceActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.get_advice_Listview)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)

        // 2 headers + 3 contacts
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(
            "Advice nurse",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.header_title).text.toString()
        )
        val firstContact = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Northern California", firstContact.findViewById<TextView>(R.id.contact_title).text.toString())
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.getadvice_title),
            screen.supportActionBar!!.title.toString()
        )
    }

    @Test
    fun unreadableContentIsNotCachedOrDelivered() {
        ContentCallback(false, listener).onRequestSucceeded(ContentResult(JSONObject("""{"adviseContent": "not a list"}""")))

        assertNull(received)
        assertNull(GetAdviceModule.getInstance().getContentResponse(false))
    }
}
