/*
 * Holds the state and checks for the screen where a signed-in user changes their user ID.
 * `closePageFlag` and `newUserIdError` are LiveData that start as false and null, ready to be
 * observed. `checkIfUserIdMeetsRequirements` checks a typed ID. `setErrorMessage` turns the
 * resulting error into display text. `showUserId` reads the current ID from the session held by
 * the dependency graph.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

class UpdateUserIdViewModel : ViewModel() {
    internal var dynaTraceUtil: DynaTraceUtil? = null
    internal val closePageFlag : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    internal var newUserId:String? = null
    internal var newUserIdError = MutableLiveData<UpdateUserIdErrorType>().apply { value = null }
    internal var updateUserId: UpdateUserIdController? = DaggerWrapper.updateUserIdController
    internal var executor : Executor = ExecutorImpl()

    // Valid characters: a-z / A-Z / 0-9 / Special characters (. - _ @)
    // Must contain at least one letter

    internal fun checkIfUserIdMeetsRequirements(userID:String) : UpdateUserIdErrorType? {
        var userIDErrorConfig : UpdateUserIdErrorType? = null
        // The lookahead requires a letter somewhere, so an empty string fails even though the
        // class allows zero characters. Pattern.matches must match the whole string. For example,
        // "jo.doe_1" passes and returns null, while "12345" (no letter) and "jo doe" (space) both
        // yield NOT_VALID_USER_ID.
        if (!Pattern.matches("^(?=.*?[A-Za-z])[-a-zA-Z0-9@_.]*$",userID)) {
            userIDErrorConfig = UpdateUserIdErrorType.NOT_VALID_USER_ID
        }
        return userIDErrorConfig
    }

    internal fun setErrorMessage(error: UpdateUserIdErrorType, context: Context): String{
        // `when` is used as a value without an else branch, so Kotlin requires every
        // UpdateUserIdErrorType constant to have a branch here.
        return when(error){
            UpdateUserIdErrorType.NOT_VALID_USER_ID -> context.getString(R.string.kpca_update_user_id_error_not_valid)
            UpdateUserIdErrorType.EMPTY_USER_ID -> context.getString(R.string.kpca_update_user_id_empty_field)
            UpdateUserIdErrorType.SHORT_LENGTH_USER_ID -> context.getString(R.string.kpca_update_user_id_error_short_length)
            UpdateUserIdErrorType.LONG_LENGTH_USER_ID -> context.getString(R.string.kpca_update_user_id_error_long_length)
        }
    }

    internal fun showUserId(context: Context): String?{
        val component = DaggerWrapper.getComponent(context)
        val session = component.getSessionController().session
        val repositoryUser = session?.user
        // A missing session or user gives null. Otherwise the guid is returned unchanged.
        return repositoryUser?.guid.let{
            return it
        }
    }
}
