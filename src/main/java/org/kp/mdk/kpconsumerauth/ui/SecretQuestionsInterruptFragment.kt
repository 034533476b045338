/*
 * Runs the secret-questions interrupt screen. It reads environment config and client info from its
 * arguments, asks SecretQuestionViewModel for the question sets, and builds one row per set, each
 * with a picker button and an answer field. Picking a question stores it in mSelectedQuestions at
 * slot seqNo-1 and in the set's selectedIndex. Every answer edit calls updateFields, which copies
 * valid answers into the chosen SecretQuestion and fills the view model's questionsMap and
 * answersMap so it can decide whether Next is enabled. Next pushes ReviewSecretQuestionsFragment
 * with the selected array, and that array is kept across recreation through the saved-state
 * bundle.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.Editable
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import java.util.Collections

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentInputSecretQuestionRowBinding
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentInputSecretQuestionsBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.SecretQuestion
import org.kp.mdk.kpconsumerauth.model.SecretQuestionSet
import org.kp.mdk.kpconsumerauth.ui.adapter.SecretQuestionsAdapter
import org.kp.mdk.kpconsumerauth.ui.widget.IKPEditTextActionHandler
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.StringUtils

/**
 * Listens for clicks on both the picker buttons and the Next button, and for focus changes on the
 * answer field of a row whose question was just picked.
 */
class SecretQuestionsInterruptFragment : InterruptFragment(), View.OnClickListener, View.OnFocusChangeListener {
    private lateinit var binding: KpcaFragmentInputSecretQuestionsBinding
    private lateinit var mQuestionsContainer: ViewGroup
    private lateinit var mInstructions: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var mNextButton: Button
    private lateinit var mViewModel: SecretQuestionViewModel
    private lateinit var fragmentHelper: FragmentHelper
    /**
     * Holds the sets from the view model; populateQuestions sorts this list in place, and each
     * set's selectedIndex is -1 until a question is chosen.
     */
    private var mSecretQuestionsList: MutableList<SecretQuestionSet>? = null
    private var mEnvironmentConfig: EnvironmentConfig? = null
    private var mClientInfo: ClientInfo? = null
    /**
     * Has one slot per question set, indexed by seqNo-1; a null slot means no question has been
     * picked for that row yet.
     */
    private var mSelectedQuestions: Array<SecretQuestion?>? = null
    private val selectedQuestionKey = "selectedQuestionKey"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KpcaFragmentInputSecretQuestionsBinding.inflate(inflater, container, false)
        // From TIRAMISU on, the typed getSerializable is used; older versions use the untyped call
        // with a safe cast, so a value of the wrong type becomes null, and then onViewCreated
        // makes no request.
        mEnvironmentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("envConfig", EnvironmentConfig::class.java) else arguments?.getSerializable("envConfig") as? EnvironmentConfig
        mClientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("clientInfo", ClientInfo::class.java) else arguments?.getSerializable("clientInfo") as? ClientInfo
        mQuestionsContainer = binding.secretQuestionsContainer
        mInstructions = binding.secretQuestionsInstructions
        // The instructions and toolbar stay hidden until question sets arrive, where
        // showSecretQuestionsInstructions and setupToolbar reveal them.
        mInstructions.visibility = View.GONE
        toolbar = binding.toolbar
        toolbar.visibility = View.GONE
        mNextButton = binding.secretQuestionNextButton
        mNextButton.setOnClickListener(this)
        // An "interrupt" analytics event is recorded each time the view is created; it is skipped
        // when there is no context.
        context?.let { context ->
            val wrapper = DaggerWrapper.getComponent(context)
            val kpAnalytics = wrapper.kpAnalytics
            val properties = mutableMapOf<String, String>()
            properties["interrupt"] = "Secret Question"
            kpAnalytics.recordEvent("interrupt", properties)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before the back callback and toolbar listener can fire, since both
        // call fragmentHelper.
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper
        activity?.let { handleOnBackPressed(it) }
        mViewModel = ViewModelProvider(this)[SecretQuestionViewModel::class.java]
        // Both config and client info are required; if either is null, no request is made and the
        // rows, toolbar and instructions never appear.
        mEnvironmentConfig?.let { environmentConfig ->
            mClientInfo?.let { clientInfo ->
                mViewModel.getSecretQuestions(environmentConfig, clientInfo).observe(viewLifecycleOwner, { apiResult: List<SecretQuestionSet>? ->
                    if (apiResult != null) {
                        // The cast lets populateQuestions sort the same list in place.
                        mSecretQuestionsList = apiResult as MutableList<SecretQuestionSet>
                        populateQuestions()
                        showSecretQuestionsInstructions()
                        setupToolbar()
                        // The array is non-null here when onCreate restored it from saved state
                        // (or an earlier emission set it), so the fields are re-synced; otherwise
                        // one empty slot is made per set, e.g. 3 sets give [null, null, null].
                        if (mSelectedQuestions != null) {
                            updateFields()
                        } else {
                            mSelectedQuestions = arrayOfNulls(apiResult.size)
                        }
                    }
                })
            }
        }
        // The error dialog cannot be cancelled; its only button pops the back stack, hides the
        // progress bar and finishes the activity.
        mViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error ->
            AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
                .setTitle(error.title)
                .setMessage(error.description)
                .setCancelable(false)
                .setPositiveButton(context?.getString(R.string.kpca_dismiss_button), DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    activity?.supportFragmentManager?.popBackStackImmediate()
                    ProgressHandler.hideProgressBar()
                    activity?.finish()
                }).show()
        })
        // Only the view model's invalidCharacter message produces a toast; any other value is
        // ignored.
        mViewModel.showToast.observe(viewLifecycleOwner) { message ->
            if (message == mViewModel.invalidCharacter)
                showToast(R.string.kpca_secret_question_answer_invalid_character)
        }
    }

    private fun showSecretQuestionsInstructions() {
        // Builds the instructions as: instruction text, then the note label in medium weight, then
        // the note text.
        val builder = SpannableStringBuilder()
                .append(getString(R.string.kpca_secret_questions_instruction_text))

        // Note label in medium weight
        val noteLabelSpannableString = SpannableString(resources.getString(R.string.kpca_secret_questions_note_label))
        val boldTypeface = TypefaceSpan("sans-serif-medium")
        noteLabelSpannableString.setSpan(boldTypeface, 0, noteLabelSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(noteLabelSpannableString)
        builder.append(resources.getString(R.string.kpca_secret_questions_note_text))

        mInstructions.visibility = View.VISIBLE
        mInstructions.text = builder
    }

    private fun setupToolbar() {
        toolbar.visibility = View.VISIBLE
        toolbar.title = getString(R.string.kpca_secret_questions_title)
        val backButtonIcon = toolbar.navigationIcon
        // The navigation icon is tinted white; if the toolbar has no navigation icon, nothing is
        // tinted.
        backButtonIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_IN)
        // The toolbar arrow and the system back button both go through
        // interruptFragmentOnBackPressedLogic.
        toolbar.setNavigationOnClickListener { fragmentHelper.interruptFragmentOnBackPressedLogic() }
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.secret_question_picker -> {

                // Each picker's tag is its SecretQuestionSet, set in populateQuestions; any other
                // tag makes the click do nothing.
                val secretQuestionSet = v.tag

                if (secretQuestionSet is SecretQuestionSet) {

                    // questionSet and every questionText must be non-null, or the !! operators
                    // throw.
                    val questionTextList = ArrayList<String>(secretQuestionSet.questionSet?.size!!)
                    for (question in secretQuestionSet.questionSet!!) {
                        questionTextList.add(question.questionText!!)
                    }

                    // The adapter receives the currently chosen question, or null when
                    // selectedIndex is -1.
                    val selectedQuestion = if (secretQuestionSet.selectedIndex != -1) {
                        secretQuestionSet.questionSet?.get(secretQuestionSet.selectedIndex)
                    } else {
                        null
                    }
                    val secretQuestionsAdapter = SecretQuestionsAdapter(
                            requireActivity(),
                            R.layout.kpca_secret_question_picker_item,
                            questionTextList,
                            selectedQuestion)

                    val mAlertDialog = AlertDialog.Builder(requireActivity())
                    // which is a position in questionSet, since the text list was built in the
                    // same order; e.g. seqNo 2 with which 4 sets mSelectedQuestions[1] to
                    // questionSet[4] and selectedIndex to 4.
                    mAlertDialog.setAdapter(secretQuestionsAdapter) { dialog, which ->
                        val question = secretQuestionSet.questionSet?.get(which)
                        mSelectedQuestions!![secretQuestionSet.seqNo - 1] = question!!
                        secretQuestionSet.selectedIndex = which
                        updateSecretQuestionView(secretQuestionSet)
                        dialog.dismiss()
                    }
                    // The dialog cannot be cancelled, so it closes only when a question is picked.
                    mAlertDialog.setCancelable(false)
                    val alertDialog = mAlertDialog.create()
                    alertDialog.show()
                    hideSoftKeyboard()
                    v.isFocusable = true
                }
            }
            v.id == R.id.secret_question_next_button -> {
                // Focus moves to the container before navigating, so no answer field keeps focus
                // while the review fragment is added.
                binding.secretQuestionsContainer.requestFocus()
                loadReviewAndSubmitSecretQuestionsFragment(mSelectedQuestions)
                hideSoftKeyboard()
            }
        }
    }

    private fun hideSoftKeyboard() {
        // With nothing focused there is no window token to hide the keyboard from, so the method
        // returns early.
        if (requireActivity().currentFocus == null) {
            return
        }
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun populateQuestions() {
        // Sorting requires SecretQuestionSet to be Comparable, and the sorted order decides the
        // order of the rows on screen.
        Collections.sort(mSecretQuestionsList)
        val maxChar: Int = resources.getInteger(R.integer.kpca_secret_questions_answer_max_char)

        mSecretQuestionsList!!.forEach {
            val secretQuestionViewBinding = KpcaFragmentInputSecretQuestionRowBinding
                    .inflate(LayoutInflater.from(context))
            // The tag "QS-<seqNo>" is how updateFields and updateSecretQuestionView find this row
            // later.
            secretQuestionViewBinding.root.tag = "QS-${it.seqNo}"
            val mQuestionPicker = secretQuestionViewBinding.secretQuestionPicker
            mQuestionPicker.tag = it
            // A set that already has a selection shows its question text; otherwise the picker
            // shows the default label and gets a hint content description from the view model.
            if (it.selectedIndex != -1) {
                val selectedQuestion = it.questionSet?.get(it.selectedIndex)
                mQuestionPicker.text = selectedQuestion?.questionText
            } else {
                mQuestionPicker.text = getPickerDefaultText(it.seqNo)
                mQuestionPicker.contentDescription = mViewModel.setQuestionPickerHint(mQuestionPicker.contentDescription.toString(), it.seqNo)
            }
            mQuestionPicker.setOnClickListener(this@SecretQuestionsInterruptFragment)
            val mAnswerText: EditText = secretQuestionViewBinding.secretQuestionAnswerEntry

            // An existing answer on the selected question is prefilled; otherwise the field is
            // cleared and given its numbered hint.
            if (it.selectedIndex != -1) {
                val selectedQuestion = it.questionSet?.get(it.selectedIndex)
                selectedQuestion?.answerText?.let { answer ->
                    mAnswerText.setText(answer)
                }
            } else {
                setAnswerHintText(mAnswerText, it.seqNo)
            }

            val charRow = secretQuestionViewBinding.charCountTextview
            // This replaces any filters from the layout with the single filter from the view
            // model.
            mAnswerText.filters = arrayOf(mViewModel.addInputFilter())
            mAnswerText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // No op
                }

                // Text longer than maxChar is cut to its first maxChar characters, e.g. with a max
                // of 50 a paste giving 55 characters leaves 50 and shows a toast. The watcher is
                // detached around setText so the truncation does not re-enter this method, and the
                // cursor is moved to the end.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    charRow.visibility = View.VISIBLE
                    val answer: String
                    if (mAnswerText.text.length > maxChar) {
                        showToast(R.string.kpca_secret_question_answer_length_exceeded)
                        answer = mAnswerText.text.toString().substring(0, maxChar)
                        mAnswerText.removeTextChangedListener(this)
                        mAnswerText.setText(answer)
                        mAnswerText.addTextChangedListener(this)
                        mAnswerText.setSelection(mAnswerText.text.length)
                    } else if (mAnswerText.text.isEmpty()) {
                        // INVISIBLE keeps the counter's space in the layout when the field is
                        // empty.
                        charRow.visibility = View.INVISIBLE
                    }
                    val charactersEntered =
                            getString(R.string.kpca_secret_question_answer_text_length_feedback).format(mAnswerText.text.length)
                    charRow.text = charactersEntered
                }

                override fun afterTextChanged(s: Editable) {
                    // Every edit re-checks every row and recomputes whether Next is enabled.
                    updateFields()
                }
            })
            mQuestionsContainer.addView(secretQuestionViewBinding.root)
        }
        mNextButton.visibility = View.VISIBLE
    }

    /**
     * Rows 1 to 3 have their own picker labels; any other sequence number gets the generic hint
     * text.
     */
    private fun getPickerDefaultText(seqNum: Int): String = when (seqNum) {
        1 -> getString(R.string.kpca_secret_question_one_label)
        2 -> getString(R.string.kpca_secret_question_two_label)
        3 -> getString(R.string.kpca_secret_question_three_label)
        else -> getString(R.string.kpca_secret_questions_question_hint_text)
    }

    private fun setAnswerHintText(answerText: EditText, indexKey: Int) {
        // The text is cleared first so the hint is what shows.
        answerText.setText("")
        when (indexKey) {
            1 -> answerText.hint = getString(R.string.kpca_secret_question_answer_one_hint)
            2 -> answerText.hint = getString(R.string.kpca_secret_question_answer_two_hint)
            3 -> answerText.hint = getString(R.string.kpca_secret_question_answer_three_hint)
            else -> answerText.hint = getString(R.string.kpca_secret_questions_answer_hint_text)
        }
    }

    private fun setClientInfoArg(clientInfo: ClientInfo) {
        // The existing arguments bundle is reused, so entries already in it are kept.
        val args = arguments ?: Bundle()
        args.putSerializable("clientInfo", clientInfo)
        arguments = args
    }

    private fun setEnvironmentConfigArg(environmentConfig: EnvironmentConfig) {
        val args = arguments ?: Bundle()
        args.putSerializable("envConfig", environmentConfig)
        arguments = args
    }

    /**
     * Walks every slot and finds its row by the tag "QS-(index+1)", so each set's seqNo must equal
     * its slot position plus one, or the cast to ViewGroup fails on a missing row.
     */
    fun updateFields() {
        mSelectedQuestions?.forEachIndexed { index: Int, secretQuestion: SecretQuestion? ->
            val container = "QS-${index + 1}"
            val layout = mQuestionsContainer.findViewWithTag(container) as ViewGroup
            val answerFrame = layout.findViewById<EditText>(R.id.secret_question_answer_entry)
            checkSelectedQuestion(secretQuestion, answerFrame, index)
        }
        mNextButton.isEnabled = mViewModel.shouldNextButtonEnable()
    }

    /**
     * An answer counts when it is not blank by StringUtils.isKpBlank and is at least the minimum
     * length; e.g. with a minimum of 3, "ab" marks false and "abc" marks true and is copied into
     * answerText. A row with no question gets its answer field disabled.
     */
    private fun checkSelectedQuestion(question: SecretQuestion?, answerFrame: EditText, index: Int) {
        if (question != null) {
            answerFrame.isEnabled = true
            val integerMinChar = getResources().getInteger(R.integer.kpca_secret_questions_answer_min_char)
            if (!StringUtils.isKpBlank(answerFrame.text.toString()) && answerFrame.text.length >= integerMinChar) {
                question.answerText = answerFrame.text.toString()
                mViewModel.answersMap[index] = true
            } else {
                mViewModel.answersMap[index] = false
            }
            mViewModel.questionsMap[index] = true
        } else {
            mViewModel.questionsMap[index] = false
            answerFrame.isEnabled = false
        }
    }

    /**
     * Runs after a pick: it shows the chosen question text, wires the clear button, sets the hint
     * when there is no answer yet, and enables and focuses the answer field.
     */
    private fun updateSecretQuestionView(secretQuestionSet: SecretQuestionSet) {
        val tagQuestion = "QS-${secretQuestionSet.seqNo}"
        val questionLayout = mQuestionsContainer.findViewWithTag(tagQuestion) as ViewGroup
        val questionPicker = questionLayout.findViewById<Button>(R.id.secret_question_picker)
        questionPicker.text = secretQuestionSet.questionSet?.get(secretQuestionSet.selectedIndex)?.questionText
        val answerText = questionLayout.findViewById<KPEditText>(R.id.secret_question_answer_entry)
        answerText.setActionHandler(object : IKPEditTextActionHandler {
            override fun performNormalAction(mV: MotionEvent) {}
            override fun performRightButtonAction(mKpEditText: KPEditText) {
                // The right button clears the text unless the field is flipped.
                if (mKpEditText.isFlipped) return
                mKpEditText.setText(null)
            }

            override fun performLeftButtonAction() {

            }
        })

        val secretQuestion = secretQuestionSet.questionSet?.get(secretQuestionSet.selectedIndex)

        if (StringUtils.isKpBlank(secretQuestion?.answerText)) {
            setAnswerHintText(answerText, secretQuestionSet.seqNo)
        }
        answerText.isEnabled = true
        // The focus listener is attached only around requestFocus, so this one focus gain triggers
        // onFocusChange and later focus changes do not.
        answerText.onFocusChangeListener = this@SecretQuestionsInterruptFragment
        answerText.requestFocus()
        answerText.onFocusChangeListener = null
        questionPicker.contentDescription = String.format(getString(R.string.kpca_ada_select_question), questionPicker.text)
        // When focus was taken, the keyboard is also shown right away, alongside the delayed call
        // from onFocusChange.
        if (answerText.hasFocus()) {
            showKeyBoard(answerText)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // The no-argument Handler posts to the current thread's looper; after
            // DELAY_HUNDRED_MS_LONG it shows the keyboard and sends an accessibility focus event.
            val handler = Handler()
            handler.postDelayed(
                    {
                        if (v != null) {
                            showKeyBoard(v)
                            v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                        }
                    }, DELAY_HUNDRED_MS_LONG)
        }
    }

    private fun showKeyBoard(editText: View) {
        // Nothing is shown when the fragment is detached or the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun showToast(key: Int) {
        // requireActivity throws if the fragment is detached, so this is called only while it is
        // attached.
        if (!requireActivity().isFinishing) {
            Toast.makeText(activity, key, Toast.LENGTH_SHORT).show();
        }
    }

    private fun loadReviewAndSubmitSecretQuestionsFragment(selectedQuestions: Array<SecretQuestion?>?) {
        // The review fragment is added on top of this one rather than replacing it, and goes on
        // the back stack so back returns here. authInterrupt comes from InterruptFragment.
        requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ReviewSecretQuestionsFragment.newInstance(authInterrupt, @Suppress("UNCHECKED_CAST") (selectedQuestions as Array<SecretQuestion>?)))
                .addToBackStack(null)
                .commit()
    }

    private fun handleOnBackPressed(activity: FragmentActivity) {
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentHelper.interruptFragmentOnBackPressedLogic()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selected questions, including any answers already copied into them by
        // checkSelectedQuestion.
        outState.putSerializable(selectedQuestionKey, mSelectedQuestions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // onCreate runs before onViewCreated, so a restored array is already set when the
            // questions observer checks it.
            mSelectedQuestions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(selectedQuestionKey, Array<SecretQuestion>::class.java) as Array<SecretQuestion?>?
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(selectedQuestionKey) as? Array<SecretQuestion?>?
            }
        }
    }

    companion object {
        /**
         * Sets the wait before onFocusChange shows the keyboard.
         */
        private const val DELAY_HUNDRED_MS_LONG = 100L
        private const val MENU_OPTION_ONE = 1
        private const val MENU_OPTION_TWO = 2
        private const val MENU_OPTION_THREE = 3

        /**
         * Creates the fragment with its arguments set, so onCreateView can read envConfig and
         * clientInfo.
         */
        fun newInstance(
            authInterrupt: AuthInterrupt,
            environmentConfig: EnvironmentConfig,
            clientInfo: ClientInfo
        ): SecretQuestionsInterruptFragment {
            val fragment = SecretQuestionsInterruptFragment()
            fragment.setAuthInterruptArg(authInterrupt)
            fragment.setEnvironmentConfigArg(environmentConfig)
            fragment.setClientInfoArg(clientInfo)
            return fragment
        }
    }
}
