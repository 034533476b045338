/*
 * Looks up a forgotten user ID and publishes the outcome as a Result through forgotUserIdResult.
 * getForgottenUserId trims the record number and last name, calls the repository on the IO
 * dispatcher, and then posts the result from the main dispatcher. The repository comes from the
 * DaggerWrapper component each time it is read.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository

internal class ForgotUserIDViewModel(val mApplication: Application) :
    AndroidViewModel(mApplication) {


    val forgotUserIdResult : LiveData<Result<ForgotUserIdResponse, AuthError>>
    get() = forgotUserIdResultLiveData

    private val forgotUserIdResultLiveData = MutableLiveData<Result<ForgotUserIdResponse, AuthError>>()

    /**
     * Each read fetches the repository from the component again, not from a stored field.
     */
    internal val repository: ForgotUserIdRepository
        get() {
            val forgotUserIdComponent =
                DaggerWrapper.getComponent(
                    mApplication
                )
            return forgotUserIdComponent.forgotUserIdRepository
        }

    fun getForgottenUserId(dateOfBirth: String, medicalRecordNumber: String, regionCode: String,
                           lastName: String) {
        val forgotUserInfo = ForgotUserInfo(dateOfBirth,
            medicalRecordNumber.trim(), regionCode, lastName.trim())
        // Read once on the calling thread, before the coroutine starts.
        val fuidRepository = repository
        viewModelScope.launch(Dispatchers.IO) {
            val forgotUserIdResponse = fuidRepository.getUserId(forgotUserInfo)
            // Both coroutines belong to viewModelScope, so a result may go unposted if the
            // ViewModel is cleared while the lookup is running.
            viewModelScope.launch(Dispatchers.Main) { forgotUserIdResultLiveData.postValue(forgotUserIdResponse) }
        }
    }


    lateinit var clientInfo: ClientInfo
    lateinit var environmentConfig: EnvironmentConfig
}
