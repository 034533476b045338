/*
 * Receives a notification's launch intent, reads its extras and passes them to
 * PushNotificationViewModel, then reacts to the navigation events the view model emits. Depending
 * on the event, it opens the dashboard, restarts the app at the splash screen with the
 * notification data attached, simply finishes, or has the injected NotificationProcessor handle a
 * MyChart remote message or deep link. The dependencies are injected at the start of onCreate,
 * before the view model is built. The event observer is registered only after the data has been
 * passed to the view model.
 */
package org.kp.m.fcm.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import java.io.Serializable
import javax.inject.Inject
import org.kp.app.AppComponentProvider
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.di.AppComponent
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.notification.NotificationProcessor
import org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler
import org.kp.m.fcm.viewmodel.PushNotificationEvent
import org.kp.m.fcm.viewmodel.PushNotificationViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.splashscreen.view.SplashActivity
import org.kp.mdk.log.KaiserDeviceLog

class PushNotificationReceiverActivity : AppBaseCompatActivity() {
    companion object {
        private const val TAG = "App:PushNotificationReceiverActivity"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var myChartNotificationManager: NotificationProcessor

    @Inject
    lateinit var deviceLog: KaiserDeviceLog

    @Inject
    lateinit var myChartDeepLinkActionHandler: MyChartDeepLinkActionHandler

    private lateinit var viewModel: PushNotificationViewModel
    /**
     * The component is created lazily from the application context and is first read by the inject
     * call in onCreate.
     */
    val appComponent: AppComponent by lazy { AppComponentProvider.getAppComponent(this.applicationContext) }

    /**
     * TIRAMISU is API 33, the first level with the typed getSerializableExtra overload used in
     * onCreate.
     */
    private fun isAndroid13OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private fun navigateToDashboard() {
        // The dashboard destination is opened and this activity finishes, so it does not stay on
        // the back stack.
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.DashboardActivity(null, true)
        )
        finish()
    }

    private fun launchSplashScreen(
        pushNotificationInfo: PushNotificationInfo2?,
        metadata: Serializable?,
        remoteMessage: RemoteMessage?,
        deepLink: IWPDeepLink?,
        notificationType: PushNotificationType?
    ) {
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task, so the splash screen becomes
        // its root and Back cannot return to this activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // An extra is added only when its value is non-null. The keys are the same ones this
        // activity reads in onCreate.
        pushNotificationInfo?.let {
            intent.putExtra("PushNotificationMessage", pushNotificationInfo)
        }
        metadata?.let {
            intent.putExtra("PushNotificationMetadata", metadata)
        }
        remoteMessage?.let {
            intent.putExtra("FCM_REMOTE_OBJECT", remoteMessage)
        }
        deepLink?.let {
            intent.putExtra("FCM_DEEPLINK_OBJECT", deepLink)
        }
        notificationType?.let {
            intent.putExtra("FCM_NOTIFICATION_TYPE", notificationType)
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line: viewModelFactory and the other lateinit fields
        // would throw if read uninitialized.
        appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PushNotificationViewModel::class.java]
        // On API 33 and later the class-checked overload is used; older levels fall back to the
        // untyped call and a nullable cast.
        val pushNotificationInfo =
            if (isAndroid13OrLater()) intent.getSerializableExtra("PushNotificationMessage", PushNotificationInfo2::class.java)
            else (intent.getSerializableExtra("PushNotificationMessage")) as PushNotificationInfo2?
        val pushNotificationCareCompanionMessage = intent.getSerializableExtra("PushNotificationCareCompanionMessage") as String?
        val metadata = intent.getSerializableExtra("PushNotificationMetadata")
        // Each string extra is null when absent, except the four metadata values below, which
        // default to an empty string.
        val proxy = intent.getStringExtra("proxy")
        val remoteMessage = intent.getParcelableExtra<RemoteMessage>("FCM_REMOTE_OBJECT")
        val deepLink =
            if (isAndroid13OrLater()) intent.getSerializableExtra("FCM_DEEPLINK_OBJECT", IWPDeepLink::class.java)
            else (intent.getSerializableExtra("FCM_DEEPLINK_OBJECT")) as IWPDeepLink?
        val appLink = intent.getStringExtra("appLink")
        val apptId = intent.getStringExtra("apptId")
        val orderNumber = intent.getStringExtra("OrderNumber")
        val metaDataCategory = intent.getStringExtra("category") ?: ""
        val metaDataMessageType = intent.getStringExtra("type") ?: ""
        val metaDataPayLoad = intent.getStringExtra("payload") ?: ""
        val metaDataTemplateId = intent.getStringExtra("TemplateID") ?: ""
        // After the notification type is read, every extracted value is handed to
        // handlePushNotificationData, whose result arrives through viewEvents.
        val notificationType =
            if (isAndroid13OrLater()) intent.getSerializableExtra("FCM_NOTIFICATION_TYPE", PushNotificationType::class.java)
            else (intent.getSerializableExtra("FCM_NOTIFICATION_TYPE")) as PushNotificationType?
        viewModel.handlePushNotificationData(
            this,
            remoteMessage,
            deepLink,
            notificationType,
            pushNotificationInfo,
            proxy,
            appLink,
            apptId,
            pushNotificationCareCompanionMessage,
            metadata,
            metaDataCategory,
            metaDataMessageType,
            metaDataPayLoad,
            orderNumber,
            metaDataTemplateId
        )
        // This listener is passed to both MyChart processing calls below. Its deep-link decisions
        // are delegated to myChartDeepLinkActionHandler.
        val deepLinkListener = object : DeepLinkHandler {

            override fun destination(): String { return "" }

            override fun onDeepLinkInvoked(link: IWPDeepLink, person: Map<String, String?>): Boolean {
                return myChartDeepLinkActionHandler.onDeepLinkInvoked(link, person)
            }

            override fun shouldExecuteDeepLink(iwpDeepLink: IWPDeepLink, person: IWPPerson): Boolean {
                return myChartDeepLinkActionHandler.shouldExecuteDeepLink(iwpDeepLink, person)
            }

            // The listener identifies its source to the MyChart library with this label.
            override fun source(): String { return "PushReceiver" }
        }
        viewModel.viewEvents.observe(this, Observer {
            // Only non-null event content is acted on. The observer is tied to this activity's
            // lifecycle.
            it.getContentIfNotHandled()?.let { navEvent ->
                when (navEvent) {
                    is PushNotificationEvent.NavigateToDashboard -> {
                        deviceLog.i(TAG, "Sending notification to Dashboard")
                        navigateToDashboard()
                    }
                    is PushNotificationEvent.SendToSplashScreen -> {
                        deviceLog.i(TAG, "Probably user is logged out, sending notification to Splash Screen")
                        // Only the message and metadata are forwarded; the remote message, deep
                        // link and type are passed as null, so those extras are left out.
                        launchSplashScreen(navEvent.message, navEvent.metadata, null, null, null)
                    }
                    is PushNotificationEvent.NavigateToNotificationDestination -> {
                        deviceLog.i(TAG, "handling notification through NavigationController, finish this activity")
                        // No navigation happens here; the activity only closes.
                        finish()
                    }
                    is PushNotificationEvent.ExecuteMyChartRemoteMessage -> {
                        deviceLog.i(TAG, "Executing MyChart notification with remote object ${navEvent.message.messageId}")
                        // A MyChartError is logged instead of propagating. This branch does not
                        // call finish, so the activity stays open after processing.
                        try {
                            myChartNotificationManager.precessNotification(
                                this,
                                navEvent.message,
                                deepLinkListener
                            )
                        } catch (err: MyChartError) {
                            deviceLog.e(TAG, "Failed to process notification via RemoteMessage: ${err.msg}")
                        }
                    }
                    is PushNotificationEvent.ExecuteMyChartDeepLink -> {
                        deviceLog.i(TAG, "Executing MyChart notification with deep link object ${navEvent.deepLink.url}")
                        try {
                            // The same processor call as the remote-message branch, given the deep
                            // link object instead.
                            myChartNotificationManager.precessNotification(
                                this,
                                navEvent.deepLink,
                                deepLinkListener
                            )
                        } catch (err: MyChartError) {
                            deviceLog.e(TAG, "Failed to process notification via DeepLink: ${err.msg}")
                        }
                    }
                    is PushNotificationEvent.SendEpicRemoteMsgToSplashScreen -> {
                        deviceLog.i(TAG, "Probably user is logged out, sending epic remote msg to Splash Screen")
                        // Only the remote message is forwarded, tagged with the MYCHART type, so
                        // the splash screen receives FCM_REMOTE_OBJECT and FCM_NOTIFICATION_TYPE.
                        launchSplashScreen(null, null, navEvent.message, null, PushNotificationType.MYCHART)
                    }
                    is PushNotificationEvent.SendEpicDeepLinkToSplashScreen -> {
                        deviceLog.i(TAG, "Probably user is logged out, sending epic deepLink to Splash Screen")
                        // Only the deep link is forwarded, tagged with the MYCHART type, so the
                        // splash screen receives FCM_DEEPLINK_OBJECT and FCM_NOTIFICATION_TYPE.
                        launchSplashScreen(null, null, null, navEvent.iwpDeepLink, PushNotificationType.MYCHART)
                    }
                }.exhaustive
            }
        })
    }
}
