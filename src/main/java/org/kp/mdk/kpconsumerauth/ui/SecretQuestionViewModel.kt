/*
 * Backs a secret-question screen. It loads question sets once through a repository on an IO
 * executor, then publishes the questions, the loading flag and any error as LiveData, switching
 * back to the main thread to do so. It also supplies an input filter that removes characters
 * outside an allowed set and raises a toast event. The next button is gated on two maps of
 * per-entry validity flags that the screen fills in.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.text.InputFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.SecretQuestionSet
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository
import org.kp.mdk.kpconsumerauth.util.Event

open class SecretQuestionViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Stays null until the first getSecretQuestions call, and that null check is what stops a
     * second fetch.
     */
    internal var secretQuestions: MutableLiveData<List<SecretQuestionSet>>? = null
    /**
     * The leading hyphen is a literal in the bracket expressions built below, not the start of a
     * range.
     */
    private val allowedCharacters = "-A-Za-z0-9 '\".,?\n*@#$%^&+=)(:;/!"
    private val allowedCharactersExpr: String = "[" + allowedCharacters + "]+"
    /**
     * A negated class that matches runs of disallowed characters, so replaceAll can delete them
     * from multi-character input.
     */
    private val mMatchingPattern: Pattern = Pattern.compile("[^$allowedCharacters]+")
    val invalidCharacter="invalidCharacter"
    internal val isLoadingLiveData = MutableLiveData<Boolean>()
    private val showToastLiveData= MutableLiveData<String>()
    internal val errorMessageLiveData = MutableLiveData<Event<AuthError>>()
    /**
     * Keyed by an int index, with each value telling whether that entry is currently valid.
     */
    internal val answersMap: MutableMap<Int,Boolean> by lazy { mutableMapOf<Int,Boolean>() }

    internal val questionsMap: MutableMap<Int,Boolean> by lazy { mutableMapOf<Int,Boolean>() }


    val errorMessage: LiveData<Event<AuthError>>
        get() = errorMessageLiveData

    val showToast: LiveData<String>
        get() = showToastLiveData

    open fun getRepository(): SecretQuestionRepository {
        return DaggerWrapper
            .getComponent(mApplication).secretQuestionRepository
    }

    val isLoading: LiveData<Boolean>
        get() = isLoadingLiveData

    // Strips characters outside the allowed set and signals the invalid-character toast
    fun addInputFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val str: String = source.toString()
            var filtered: CharSequence? = source
            // The whole source must consist of allowed characters. For example, "ab~" fails and
            // becomes "ab", while a single "~" becomes empty; otherwise the source is returned as
            // typed.
            if (!str.isNullOrEmpty() && !str.matches(allowedCharactersExpr.toRegex())) {
                filtered = if (str.length > 1) {
                    val m: Matcher = mMatchingPattern.matcher(str)
                    m.replaceAll("")
                } else {
                    ""
                }
                showToastLiveData.value=invalidCharacter
            }
            filtered
        }
    }

    private fun getSecretQuestionsResult(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo) {
        val executor = DaggerWrapper.getComponent(mApplication).executor
        isLoadingLiveData.value = true
        val repository = getRepository()
        executor.launchIO {
            val result = repository.getSecretQuestions(environmentConfig, clientInfo)
            // The results are applied on Main because setting a MutableLiveData value directly
            // must happen on the main thread.
            withContext(Dispatchers.Main) {
                result.map {
                    // If the payload is null, the safe call publishes null questions rather than
                    // skipping the update.
                    secretQuestions?.value = it?.questions
                    isLoadingLiveData.value = false
                }.mapFailure {
                    isLoadingLiveData.value = false
                    errorMessageLiveData.postValue(Event(it))
                }
            }
        }
    }

    fun getSecretQuestions(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo): LiveData<List<SecretQuestionSet>> {
        if (secretQuestions == null) {
            secretQuestions = MutableLiveData()
            // The fetch starts only on the first call; later calls return the same LiveData
            // whatever arguments they pass.
            getSecretQuestionsResult(environmentConfig, clientInfo)

        }
        return secretQuestions!!
    }

    internal fun setQuestionPickerHint(currentDescription: String, count: Int): String {
        // Joins the two with no separator, so "Question " and 2 give "Question 2".
        return "$currentDescription$count"
    }

    internal fun shouldNextButtonEnable(): Boolean {
        // True only when both maps are non-empty and every flag in each is true; for example,
        // questions {0:true, 1:false} keeps the button disabled.
        return (questionsMap.values.filter { it }.count() == questionsMap.values.count()) &&
                answersMap.values.filter { it }.count() == answersMap.values.count()
        && questionsMap.isNotEmpty() && answersMap.isNotEmpty()
    }
}
