/*
 * Shows the secret questions and answers a user picked for review, one row each, and submits them
 * when the button is pressed. newInstance stores the auth interrupt and the question array in the
 * fragment arguments. onCreate reads the array back, and onCreateView inflates the layout and adds
 * the rows. onViewCreated makes the toolbar arrow and the back key pop the back stack. On submit,
 * every question becomes an indexed JSON string inside one array named "secretQuestions", which
 * goes to interruptDoneCallback together with authInterrupt.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentSubmitSecretQuestionsBinding
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentSubmitSecretQuestionsRowBinding
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseDetail
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.model.SecretQuestion
import org.kp.mdk.kpconsumerauth.model.SecretQuestionsAnswerBody
import org.kp.mdk.kpconsumerauth.util.StringUtils

/**
 * This is the view for user to review Secret Questions entered.
 */

class ReviewSecretQuestionsFragment : InterruptFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroy, so views are always reached through safe
     * calls.
     */
    internal var binding: KpcaFragmentSubmitSecretQuestionsBinding? = null

    private var mReviewSecretQuestionsContainer: ViewGroup? = null
    private var mSubmitButton: Button? = null

    /**
     * Read from the arguments in onCreate, and force-unwrapped when building the submission, so it
     * must be non-null before submit is pressed.
     */
    private var mSelectedSecretQuestions: Array<SecretQuestion>? = null

    private fun getSecretQAndAForSubmission(): ArrayList<InterruptResponseDetail> {
        val response = arrayListOf<InterruptResponseDetail>()

        // Each entry is keyed by its position. The first question gets key "0", and its value is
        // the JSON of its id, group id, text and answer, all as strings. Blank questions are
        // included here, unlike on screen.
        for ((cnt,secretQnA) in mSelectedSecretQuestions!!.withIndex()) {
            response.add(
                InterruptResponseStringDetail(
                    cnt.toString(), Gson().toJson(
                        SecretQuestionsAnswerBody(
                            secretQnA.questionId.toString(),
                            secretQnA.groupId.toString(),
                            secretQnA.questionText. toString(),
                            secretQnA.answerText.toString()
                        )
                    )
                )
            )
        }
        return response
    }

    private fun handleOnBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        )
    }

    private fun populateSecretQuestionAndAnswer(secretQuestions: Array<SecretQuestion>?) {
        secretQuestions?.let {
            for (secretQuestion in it) {
                val questionLabel = secretQuestion.questionText
                val questionAnswer = secretQuestion.answerText

                // A row appears only when both the question and the answer are non-blank, so the
                // screen can list fewer entries than get submitted.
                if (!StringUtils.isBlank(questionLabel) && !StringUtils.isBlank(questionAnswer)) {
                    // The row is inflated without a parent and then attached to the container by
                    // addView.
                    val questionBinding = KpcaFragmentSubmitSecretQuestionsRowBinding.inflate(LayoutInflater.from(context))
                    questionBinding.secretQuestionText.text = questionLabel
                    questionBinding.secretQuestionAnswerText.text = questionAnswer
                    mReviewSecretQuestionsContainer?.addView(questionBinding.root)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            title = getString(R.string.kpca_secret_questions_title)
            // Tints the toolbar's navigation icon white.
            navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_IN)
            setNavigationOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.submit_secret_questions_button -> {
                // Disabled before sending so a second tap cannot submit twice; nothing here
                // enables it again.
                mSubmitButton?.isEnabled = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The answer list is wrapped in a single named array, so Gson produces a JSON
                    // array with exactly one element.
                    val secretQuestions = (listOf(InterruptResponseArray("secretQuestions",getSecretQAndAForSubmission())))
                    interruptDoneCallback?.processInterrupt(authInterrupt, Gson().toJsonTree(secretQuestions).asJsonArray)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written by setQuestions.
        mSelectedSecretQuestions = requireArguments().getSerializable("kp.login.interrupt.secret.questions") as Array<SecretQuestion>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = KpcaFragmentSubmitSecretQuestionsBinding.inflate(inflater, container, false)

        mReviewSecretQuestionsContainer = binding?.submitSecretQuestionsContainer
        mSubmitButton = binding?.submitSecretQuestionsButton
        mSubmitButton?.setOnClickListener(this)

        populateSecretQuestionAndAnswer(mSelectedSecretQuestions)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleOnBackPressed()
    }

    fun setQuestions(questions: Array<SecretQuestion>?) {
        // Reuses any existing arguments bundle so that values already stored, such as the auth
        // interrupt, are kept.
        val b = this.arguments ?: Bundle()
        b.putSerializable("kp.login.interrupt.secret.questions", questions)
        this.arguments = b
    }

    companion object {
        /**
         * setAuthInterruptArg runs first, and setQuestions then adds the questions to the same
         * arguments bundle.
         */
        fun newInstance(authInterrupt: AuthInterrupt, questions: Array<SecretQuestion>?) = ReviewSecretQuestionsFragment().apply {
            setAuthInterruptArg(authInterrupt)
            setQuestions(questions)
        }
    }
}
