/*
 * Runs alert work in the background for WorkManager, driven by two input strings: a request type
 * and, for clears, a notification category name. scheduleAlertServiceWorker packs these into the
 * input data, cancels any work carrying the shared tag and enqueues a new one-time request. When
 * the work runs, createWork first injects the repository, AlertManager and session dependencies
 * from a lazily built Dagger component. It then either fetches alerts or clears the alerts of one
 * category. Every path finishes with Result.success, whether or not the remote call worked.
 */
package org.kp.m.commons.service

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONException
import org.kp.m.commons.SessionManager
import org.kp.m.commons.di.AppComponent
import org.kp.m.commons.di.DaggerCommonsComponent
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.Notification
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.commons.repository.alerts.AlertsRepository
import org.kp.mobile.core.DataResult
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLog

class AlertServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    RxWorker(appContext, workerParams) {

    /**
     * Built on first use from the core and navigation components, both reached through the
     * application context.
     */
    private val mCommonsComponent: AppComponent by lazy {
        DaggerCommonsComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    @Inject
    lateinit var mKaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var mAlertsRepository: AlertsRepository

    @Inject
    lateinit var alertManager: AlertManager

    @Inject
    lateinit var kpSessionManager: SessionManager

    /**
     * A missing request type reads as an empty string, which createWork treats as nothing to do.
     */
    private val requestType: String by lazy {
        inputData.getString(INPUT_ALERT_REQUEST_TYPE) ?: ""
    }

    /**
     * With no category in the input, an empty name is looked up, so the category may be null;
     * clearAlerts then sends a null notification.
     */
    private val notificationType: NotificationType.CategoryType? by lazy {
        NotificationType.getCategoryType(
            inputData.getString(
                INPUT_ALERT_NOTIFICATION_TYPE
            ) ?: ""
        )
    }

    @Throws(JSONException::class)
    override fun createWork(): Single<Result> {
        // Injection must happen before any of the lateinit fields is touched, or they throw
        // UninitializedPropertyAccessException.
        mCommonsComponent.inject(this)
        return when (requestType) {
            "get" -> {
                // The repository already turns failures into DataResult.Error, so the fetch result
                // is ignored and the work counts as done.
                mAlertsRepository.getAlerts().map {
                    Result.success()
                }
            }
            "put" -> {
                clearAlerts(notificationType)
            }
            else -> Single.just(Result.success())
        }
    }

    @Throws(JSONException::class)
    private fun clearAlerts(notificationType: NotificationType.CategoryType?): Single<Result> {
        // Both bill categories look up the bill-pay notification for the current user, and
        // PersonalActionPlan looks one up by GUID. Any other category, or none, passes a null
        // notification to clearAlerts.
        val notification: Notification? = when (notificationType) {
            NotificationType.CategoryType.NewMedicalBill, NotificationType.CategoryType.NewBillCourtesy ->
                alertManager.getBillPayAlertDetails(kpSessionManager.user)

            NotificationType.CategoryType.PersonalActionPlan ->
                alertManager.getPersonalActionPlanNotification(kpSessionManager.guId)

            else -> null
        }

        return mAlertsRepository.clearAlerts(notification)
            .doOnSuccess {
                if (it is DataResult.Success<*>) {
                    // Only a successful NewMedicalBill clear marks the bill-pay count as read;
                    // NewBillCourtesy does not.
                    if (notificationType == NotificationType.CategoryType.NewMedicalBill) {
                        AlertManager.getInstance().setBillPayCountRead()
                    }
                } else {
                    mKaiserDeviceLog.e("Commons:AlertServiceWorker", "clear alerts call failed")
                }
            }
            .map {
                // Failures are only logged, and this path never asks WorkManager for a retry.
                Result.success()
            }
    }

    companion object {

        private const val INPUT_ALERT_REQUEST_TYPE = "kp.intent.generic.alerts.task.request.type"
        private const val INPUT_ALERT_NOTIFICATION_TYPE = "kp.intent.generic.alerts.task.notification.type"
        private const val ALERT_SERVICE_WORKER_TAG = "org.kp.m.commons.service.ALERT_SERVICE_WORKER_TAG"

        fun cancelAlertServiceWorker(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(ALERT_SERVICE_WORKER_TAG)
        }

        fun scheduleAlertServiceWorker(
            context: Context,
            requestType: String,
            notificationType: NotificationType.CategoryType?
        ) {
            val builder = Data.Builder()
            builder.putString(INPUT_ALERT_REQUEST_TYPE, requestType)
            // Without a category the key is left out, and the worker reads it back as an empty
            // string.
            if (notificationType != null) {
                builder.putString(
                    INPUT_ALERT_NOTIFICATION_TYPE,
                    NotificationType.getNotificationType(notificationType)
                )
            }
            val alertServiceRequest = OneTimeWorkRequest.Builder(AlertServiceWorker::class.java)
                .setInputData(builder.build())
                .addTag(ALERT_SERVICE_WORKER_TAG)
                .build()
            // Get and put requests share one tag, so scheduling either one cancels any earlier
            // alert work that is still pending or running.
            cancelAlertServiceWorker(context)
            WorkManager.getInstance(context).enqueue(alertServiceRequest)
        }
    }
}
