/*
 * Opens MyChart features for the current person and records each step as an AppFlowEvent on the
 * shared flow publisher. Both load overrides pass their work as a block to
 * checkSessionStatusAndExecute. The plain form then runs loadFeature, with the deep link string
 * used as the activity name, and the handler form runs loadDeepLink. Each failure path logs,
 * publishes an event whose destination equals its source, and throws MyChartError.TitledError,
 * while success publishes an event from the source to where the flow went. One instance is shared
 * by all callers.
 */
package org.kp.m.epicmychart.feature

import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.WPAPIDeepLinkManager
import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.listeners.IWPDeepLinkActionListener
import org.kp.m.epicmychart.AppFlowEvent
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.m.epicmychart.session.SessionManager
import org.kp.m.epicmychart.session.checkSessionStatusAndExecute
import org.kp.mdk.log.KaiserDeviceLog

class MyChartFeatureManager private constructor(private val sessionManager: SessionManager, private val deviceLog: KaiserDeviceLog) :
    FeatureLoader {

    companion object {
        private val TAG = "KPMyChart:KPMyChartFeatureManager"
        private lateinit var INSTANCE: FeatureLoader
        /**
         * Creates the instance once, under a lock on the companion; later calls return that first
         * instance and ignore the session manager and log they pass.
         */
        fun getInstance(
            myChartSessionManager: SessionManager,
            deviceLog: KaiserDeviceLog
        ): FeatureLoader {
            synchronized(this) {
                if (!::INSTANCE.isInitialized) {
                    INSTANCE = MyChartFeatureManager(myChartSessionManager, deviceLog)
                }
                return INSTANCE
            }
        }
    }

    fun loadFeature(activity: Activity, activityName: String, source: String) {
        WPAPIPersonManager.getCurrentPerson()?.let { person ->
            val result = WPAPIActivity.accessResultForActivity(activityName, person)
            // Only ACCESS_ALLOWED starts the activity; MISSING_SECURITY and every other result
            // throw a TitledError titled with the result name.
            if (result == WPAPIAccessResult.ACCESS_ALLOWED) {
                try {
                    val intent = WPAPIActivity.makeIntentForActivity(activityName, activity)
                    activity.startActivity(intent)
                    // The destination is the intent's action; when that action is null, toString
                    // yields the text "null" instead of failing.
                    MyChartInitializer.instance.appFlowPublisher.onNext(AppFlowEvent(source, (intent.action as String?).toString(), result.name))
                    deviceLog.i(TAG, "loading feature: $activityName")
                } catch (e: ActivityNotFoundException) {
                    // The failure event reuses source as the destination and carries the exception
                    // message, or the text "ActivityNotFoundException" when the message is null.
                    val errorMessage = e.message ?: "ActivityNotFoundException"
                    deviceLog.e(TAG, "Unable to load feature error: $errorMessage")
                    MyChartInitializer.instance.appFlowPublisher.onNext(AppFlowEvent(source, source, errorMessage))
                    throw MyChartError.TitledError("ActivityNotFoundException", errorMessage)
                }
            } else if (result == WPAPIAccessResult.MISSING_SECURITY) {
                val errorMessage = "Unable to load feature error: ${result.name}"
                deviceLog.e(TAG, errorMessage)
                MyChartInitializer.instance.appFlowPublisher.onNext(AppFlowEvent(source, source, result.name))
                throw MyChartError.TitledError(WPAPIAccessResult.MISSING_SECURITY.name, errorMessage)
            } else {
                val errorMessage = "Unable to load feature error: ${result.name}"
                deviceLog.e(TAG, errorMessage)
                MyChartInitializer.instance.appFlowPublisher.onNext(AppFlowEvent(source, source, result.name))
                throw MyChartError.TitledError(result.name, errorMessage)
            }
        } ?: run {
            // Reached when there is no current person, so no access check is made and no activity
            // is started.
            deviceLog.e(TAG, "Invalid current person")
            MyChartInitializer.instance.appFlowPublisher.onNext(AppFlowEvent(source, source, "Invalid current person"))
            throw MyChartError.TitledError("Invalid current person", "Invalid current person")
        }
    }

    fun loadDeepLink(activity: Activity, deepLink: String, deepLinkListener: DeepLinkHandler) {
        // the last reached screen, used as the source of the next flow event
        var currentSource = deepLinkListener.destination()
        // Each callback publishes a step from the last reached screen to the link's activity and
        // then moves currentSource forward. For example, with destination() "Home" and activity X,
        // the event is (Home, KPMyChart:X), and currentSource becomes "X" without the prefix.
        val listener = object : IWPDeepLinkActionListener {
            override fun onDeepLinkInvoked(link: IWPDeepLink?, args: MutableMap<String, String>?): Boolean {
                deviceLog.i(TAG, "onDeepLinkInvoked: $link ")
                MyChartInitializer.instance.appFlowPublisher.onNext(
                  AppFlowEvent(
                    currentSource,
                    "KPMyChart:${link?.apiActivity}", "onDeepLinkInvoked"
                  )
                )
                // A null link turns this into the text "null".
                currentSource = link?.apiActivity.toString()
                // The handler's answer is returned unchanged, so the handler decides this
                // callback's result.
                return deepLinkListener.onDeepLinkInvoked(link, args)
            }

            override fun shouldExecuteDeepLink(link: IWPDeepLink?, person: IWPPerson?): Boolean {
                deviceLog.i(TAG, "shouldExecuteDeepLink: $deepLink ")
                MyChartInitializer.instance.appFlowPublisher.onNext(
                  AppFlowEvent(
                    currentSource,
                    "KPMyChart:${link?.apiActivity}", "shouldExecuteDeepLink"
                  )
                )
                currentSource = link?.apiActivity.toString()
                return deepLinkListener.shouldExecuteDeepLink(link, person)
            }
        }
        // Removing first and then setting makes this call's listener the one registered when
        // execute runs.
        WPAPIDeepLinkManager.removeDeepLinkActionListener()
        WPAPIDeepLinkManager.setDeepLinkActionListener(listener)
        val result = WPAPIDeepLinkManager.execute(activity, deepLink)
        // Any result other than ExecuteSuccess is logged, published with the handler's source as
        // both ends, and thrown.
        if (result != WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
            val errorMessage = "Unable to load feature " + result.name
            deviceLog.e(TAG, errorMessage)
            MyChartInitializer.instance.appFlowPublisher.onNext(
              AppFlowEvent(
                deepLinkListener.source(),
                deepLinkListener.source(),
                result.name
              )
            )
            throw MyChartError.TitledError(result.name, errorMessage)
        }
        deviceLog.d(TAG, "load: $deepLink ${result.name}")
        // On success, the final event runs from the handler's source to its destination and does
        // not use currentSource.
        MyChartInitializer.instance.appFlowPublisher.onNext(
          AppFlowEvent(
            deepLinkListener.source(),
            deepLinkListener.destination(),
            result.name
          )
        )
    }

    override fun load(activity: FragmentActivity, deepLink: String, source: String) {
        activity.checkSessionStatusAndExecute(sessionManager, deviceLog, TAG, source) {
            // The deep link string is passed to loadFeature as the activity name.
            loadFeature(activity, deepLink, source)
        }
    }

    override fun load(activity: FragmentActivity, deepLink: String, deepLinkListener: DeepLinkHandler) {
        activity.checkSessionStatusAndExecute(sessionManager, deviceLog, TAG, deepLinkListener.source()) {
            loadDeepLink(activity, deepLink, deepLinkListener)
        }
    }

}
