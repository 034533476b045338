/*
 * Runs FCM token work as a queued background job. Each intent carries a WorkType tag, and
 * onHandleWork acts on it. It either has SettingsUseCase update the token, or, in debug mode only,
 * deletes the Firebase token and requests a new one. Dependencies come from a lazily built Dagger
 * component that is injected in onCreate. The update path blocks its worker thread until the Rx
 * call ends. Subscriptions are cleared when work stops or the service is destroyed.
 */
package org.kp.m.settings

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.Toast
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.mdk.log.KaiserDeviceLog

class UpdateFCMTokenService : JobIntentService() {

    /**
     * Holds the in-flight update subscription so that stopping or destroying the service can
     * dispose it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun enqueueFCMUpdate(context: Context) {
            // update and delete work share job id 213
            JobIntentService.enqueueWork(
                context, UpdateFCMTokenService::class.java, 213, Intent().apply {
                    // WorkType is an enum and so Serializable; onHandleWork reads it back with
                    // getSerializable under the same key.
                    putExtra(WORK_TYPE_EXTRA, WorkType.UPDATE_FCM_TOKEN)
                }
            )
        }

        fun enqueueFCMDelete(context: Context) {
            JobIntentService.enqueueWork(
                context, UpdateFCMTokenService::class.java, 213, Intent().apply {
                    putExtra(WORK_TYPE_EXTRA, WorkType.DELETE_FCM_INSTANCE)
                }
            )
        }
        private const val UPDATE_FCM_TOKEN = "Settings:UpdateFCMTokenService"
        private const val WORK_TYPE_EXTRA = "WORK_TYPE_EXTRA"
    }

    enum class WorkType {
        UPDATE_FCM_TOKEN,
        DELETE_FCM_INSTANCE
    }

    /**
     * Lazy, so the application is read only when onCreate first touches this.
     */
    private val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    @Inject
    lateinit var useCase: SettingsUseCase

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    override fun onCreate() {
        super.onCreate()
        settingsComponent.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        intent.extras?.let {
            // A missing extra or any other value matches neither branch, so the job does nothing.
            when ((it.getSerializable(WORK_TYPE_EXTRA))) {
                WorkType.UPDATE_FCM_TOKEN -> handleUpdateFcmToken()
                WorkType.DELETE_FCM_INSTANCE -> deleteFcmInstance()
            }
        }
    }

    private fun deleteFcmInstance() {
        // Outside debug mode the delete request is ignored without any log.
        if (buildConfiguration.isAppInDebugMode()) {
            FirebaseMessaging.getInstance().deleteToken()
            kaiserDeviceLog.d(UPDATE_FCM_TOKEN, "Firebase Instance deleted, fetching new FCM token")
            // onHandleWork runs off the main thread, so the toast is posted to the main looper.
            Handler(mainLooper).post {
                Toast.makeText(
                    this,
                    "Firebase Instance deleted, fetching new FCM token",
                    Toast.LENGTH_LONG
                ).show()
            }
            // Reading the token starts a fetch of a fresh token; the returned task is not awaited
            // here.
            FirebaseMessaging.getInstance().token
        }
    }

    private fun handleUpdateFcmToken() {
        updateFcmTokenIfNeeded()
    }

    private fun updateFcmTokenIfNeeded() {
        kaiserDeviceLog.d(
            UPDATE_FCM_TOKEN,
            "Update FCM token in new flow if needed called"
        )
        // Keeps onHandleWork, and so the job, from finishing until the Rx chain ends. doFinally
        // counts it down on success, on error or on disposal.
        val latch = CountDownLatch(1)
        val disposable = useCase.updateFCMToken().iOSubscribeMainThreadObserve()
            .doFinally { latch.countDown() }
            .subscribe(
                {
                    when (it) {
                        is DataResult.Success<*> -> {
                            kaiserDeviceLog.d(
                                UPDATE_FCM_TOKEN,
                                "New FCM token was refreshed successfully"
                            )
                        }
                        else -> {
                            // Any result other than DataResult.Success is logged as a failure,
                            // with no error detail.
                            kaiserDeviceLog.d(
                                UPDATE_FCM_TOKEN,
                                "FCM token refresh failed:"
                            )
                        }
                    }.exhaustive
                },
                {
                    kaiserDeviceLog.d(
                        UPDATE_FCM_TOKEN,
                        "FCM token refresh failed:"
                    )
                }
            )

        disposables.add(disposable)
        // Blocks this worker thread. When onStopCurrentWork disposes the subscription, doFinally
        // still counts down and the wait ends.
        latch.await()
    }

    override fun onStopCurrentWork(): Boolean {
        // Stops delivery to a job the system has cancelled. Returning super's result keeps
        // JobIntentService's default of asking for the work to be rescheduled.
        disposables.clear()
        return super.onStopCurrentWork()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
