package org.kp.consumer.android.ivvsharedlibrary.features

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.BuildConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyPayload
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.CallResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.EventsResponse
import org.kp.consumer.android.ivvsharedlibrary.api.response.ResponseError
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.Survey
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class ConferenceViewModel {

    /**
     * Every outcome, whether success with or without a body, service error or failure, ends by
     * showing the thanks dialog, so the user sees the same ending whether or not the survey
     * reached the server.
     */
    private inner class SurveySendCallback : ResponseCallback<ApiResponse> {
        override fun onSuccess(value: ApiResponse) {
            Logger2.info(SurveySentConfirmationMessage)
            // The callback may run off the main thread, so the dialog is launched on
            // Dispatchers.Main.
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }

        override fun onFailure(value: ApiResult.ServiceError) {
            // The service error's error text becomes the exception message. With no
            // crash-reporting handler set, the safe call skips reporting, but the dialog still
            // shows.
            val exception = Exception(value.error.error)
            VideoVisitSessionController.vvCrashReportingLogHandler?.crashReportingRecordNonFatal(exception)
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }

        /**
         * This overload is picked by its ApiResult.Failure parameter type. Unlike the
         * service-error path, it also writes the failure to Logger2.
         */
        override fun onFailure(errrorCode: ApiResult.Failure) {
            val exception = Exception(errrorCode.responseFailure.message)
            VideoVisitSessionController.vvCrashReportingLogHandler?.crashReportingRecordNonFatal(exception)
            Logger2.error(SurveyErrorCodeLog(errrorCode))
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }

        override fun onSuccess() {
            Logger2.info(SurveySentMessage)
            scope.launch(Dispatchers.Main) {
                showThanksAlertDialog()
            }
        }
    }

    /**
     * a function that sends survey results to the VV server
     *
     * @param survey the results of the survey
     */
    private fun sendSurvey(survey: Survey) {
        // The full survey contents are logged only in debug builds.
        if (BuildConfig.DEBUG) Logger2.error(SurveyToStringLog(survey))
        // This uses the scope's own context. The result comes back through SurveySendCallback, not
        // through this coroutine.
        scope.launch {
            remoteRepository.sendSurvey(SurveyPayload(survey), SurveySendCallback())
        }
    }

    /**
     * a private method that broadcasts an event when a participant joined the VV
     */
    private fun didJoinVvCoroutine() {
        /** public handler for modules to subscribe to join VV events */
        VideoVisitSessionController.vvEventHandler?.didJoinVV()
    }

    /**
     * If vvEventHandler is null, nothing is broadcast and no error is raised.
     */
    private fun didJoinVvHandlerCoroutine() {
        /** public and internal handler for modules to subscribe to join VV events*/
        VideoVisitSessionController.vvEventHandler?.let {
            it.didJoinVV()
        }
    }

    /**
     * Each log message below is a function object, so its string is built only when invoke is
     * called.
     */
    class JoinConferenceErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "joinConference Service error : " +
                    value.error.errorDescription
        }
    }

    /**
     * The failure is appended with its string form. A null responseFailure appears as "null".
     */
    class JoinConferenceFailureLog(private val failure: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "joinConference failure : " +
                        failure.responseFailure
        }
    }

    object JoinConferenceSuccessLog : () -> String {
        override fun invoke(): String {
            return "onSuccess called with no param : JoinConference"
        }
    }

    class JoinConferenceErrorDescLog(private val error: ResponseError) : () -> String {
        override fun invoke(): String {
            return "joinConference error : " + error.errorDescription
        }
    }

    /**
     * This returns the same text as HelpRequestTagName. Changing one does not change the other.
     */
    object HelpRequestName : () -> String {
        override fun invoke(): String {
            return "HelpRequest"
        }
    }

    object HelpRequestTagName : () -> String {
        override fun invoke(): String {
            return "HelpRequest"
        }
    }

    class HelpRequestErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "help request error : " +
                    value.error.errorDescription
        }
    }

    class HelpRequestFailureLog(private val failure: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "help request error : " +
                    failure.responseFailure
        }
    }

    class CustomChatMessageLog(private val message: ChatMessageModel) : () -> String {
        override fun invoke(): String {
            return "Custom chat message = " + message.messageBody
        }
    }

    /**
     * This logs only the number of split parts, not the private message text.
     */
    class PrivateChatLog(private val privateMessageSplit: List<String>) : () -> String {
        override fun invoke(): String {
            return "private chat " + privateMessageSplit.size
        }
    }

    object NullTimestampLog : () -> String {
        override fun invoke(): String {
            return "The message timestamp is null"
        }
    }

    /**
     * Only the event count is logged, not the events themselves.
     */
    class PrlResponseLog(private val value: EventsResponse) : () -> String {
        override fun invoke(): String {
            return "prl response: " + value.eventCount
        }
    }

    object PrlSuccessLog : () -> String {
        override fun invoke(): String {
            return "prl on success"
        }
    }

    class SurveyErrorCodeLog(private val errrorCode: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "errorcode : " + errrorCode.responseFailure
        }
    }

    class SurveyServiceErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "survey Service error : " + value.error.errorDescription
        }
    }

    object CmCallMadeLog : () -> String {
        override fun invoke(): String {
            return "CM call made"
        }
    }

    class SurveyToStringLog(private val survey: Survey) : () -> String {
        override fun invoke(): String {
            return survey.toString()
        }
    }

    class ErrorMessageLog(private val errorMsg: String) : () -> String {
        override fun invoke(): String {
            return errorMsg
        }
    }

    /**
     * This message includes the whole SDP text as well as the call UUID, so it can be long.
     */
    class CallRequestSuccessLog(private val calResponse: CallResponse) : () -> String {
        override fun invoke(): String {
            return "callRequest onSuccess : " +
                    calResponse.sdp +
                    " uuid: " + calResponse.callUUID
        }
    }

    class CallRequestFailureLog(private val failure: ApiResult.Failure) : () -> String {
        override fun invoke(): String {
            return "callRequest onFailure : " + failure.responseFailure
        }
    }

    object CallRequestNoParamLog : () -> String {
        override fun invoke(): String {
            return "onSuccess called with no param: CallRequest"
        }
    }

    class CallRequestErrorLog(private val value: ApiResult.ServiceError) : () -> String {
        override fun invoke(): String {
            return "callRequest service error : " + value.error.errorDescription
        }
    }
    /**
     * The given string is returned unchanged, with no prefix.
     */
    class ErrorStringLog(private val errorString: String) : () -> String {
        override fun invoke(): String {
            return errorString
        }
    }
}
