/*
 * Sends a dial-out request through the repository on the IO dispatcher, turns the callback results
 * into one-shot events on a LiveData, and reads a phone number from a picked contact. The callback
 * methods move back onto a main-thread scope tied to one job, and onCleared cancels that job, so
 * work launched after clearing is dropped. Success posts the SUCCESS string, and a failure posts
 * its failure value or service error description. getContact queries the contact URI off the main
 * thread and hands each normalized number to the caller on the main scope.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.dialout

import android.content.ContentResolver
import android.content.Intent
import android.provider.ContactsContract
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kp.consumer.android.ivvsharedlibrary.Event
import org.kp.consumer.android.ivvsharedlibrary.api.response.ApiResult
import org.kp.consumer.android.ivvsharedlibrary.api.response.DialOutResponse
import org.kp.consumer.android.ivvsharedlibrary.data.source.ResponseCallback
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.model.DialOut
import org.kp.consumer.android.ivvsharedlibrary.util.Logger

class DialOutViewModel(private val repository: TasksRepository, private val ioDispatcher: CoroutineDispatcher) : ViewModel() {
    private val job = Job()
    val SUCCESS = "Success"
    /**
     * The scope runs on the main dispatcher with the shared job, so cancelling the job in
     * onCleared stops every coroutine launched here, including the ones started by the callback.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val dialoutResult = MutableLiveData<Event<Any>>()
    private val tag = DialOutViewModel::class.java.simpleName
    /**
     * One instance is passed to every repository call, so all results end up in dialoutResult.
     */
    val dialoutCallback: ResponseCallback<DialOutResponse> = DialOutCallback(this)

    class DialOutCallback(private val viewModel: DialOutViewModel) : ResponseCallback<DialOutResponse> {

        override fun onSuccess(value: DialOutResponse) {
                 viewModel.scope.launch {
                    Logger.info({
                        "addDialOut ran $value"
                    })
                     viewModel.dialoutResult.postValue(Event(viewModel.SUCCESS))
                }
        }

        override fun onFailure(errrorCode: ApiResult.Failure) {
            viewModel.scope.launch {
                Logger.error({
                    "addDialOut errorcode: ${errrorCode.responseFailure}"
                })
                viewModel.dialoutResult.postValue(Event(errrorCode.responseFailure))
            }
        }

        override fun onFailure(value: ApiResult.ServiceError) {
                 viewModel.scope.launch {
                     Logger.error({
                         "addDialOut service error: ${value.error.errorDescription}"
                     })
                     viewModel.dialoutResult.postValue(Event(value.error.errorDescription))
                }
        }

        object NoParamsSuccessLog: ()-> String {
            override fun invoke(): String = "onSuccess called with no params : dialoutCallback"
        }

        // This overload only logs and posts nothing, so observers get no event from it.
        override fun onSuccess() {
            Logger.info(NoParamsSuccessLog)
        }
    }

    fun addDialOut(dialOut: DialOut) {
        scope.launch(ioDispatcher) {
            repository.addDialOutRequest(dialOut, dialoutCallback)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun getContact(contentResolver: ContentResolver, data: Intent?, callback: (number: String) -> Unit): Job {
        return scope.launch(ioDispatcher) {
            data?.data?.let { uri ->
                contentResolver.query(uri, contactProjection, null, null, null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val contact: String? = cursor.getString(0)
                        // Each cursor row gets its own relaunch on the main scope, so the callback
                        // runs once per row on the main thread; null numbers are skipped.
                        scope.launch {
                            contact?.let {
                                callback.invoke(parseNumber(it))
                            }
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun parseNumber(number: String): String {
        // For example, "+1 (555) 123-4567" keeps the 11 digits "15551234567", so the last ten,
        // "5551234567", are returned; "911" has only 3 digits, so it is returned unchanged.
        val digits = number.filter {
            it in '0'..'9'
        }
        return if (digits.length < 10) {
            number
        } else {
            digits.takeLast(10)
        }
    }

    /**
     * This single column is the one read at index 0 in getContact.
     */
    private val contactProjection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )
}
