/*
 * Binds the special-instruction editing screen to a SpecialInstructionNDDViewState. The state
 * supplies the entered instructions, the count text, the validation and submit-enabled flags, and
 * a CheckoutRapidDeliveryContent holding the labels and accessibility strings. Data flows both
 * ways: executeBindings pushes view-state values into the views, and two inverse listeners copy
 * edited text from the count and input views back into the view state. Button clicks and input
 * text changes go through callbacks to the SpecialInstructionViewModel, which is read when each
 * event fires. Listeners are attached only on the full-rebind pass.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.generated.callback.TextChangeCallback;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionNDDViewState;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionViewModel;
import org.kp.m.pharmacy.utils.TextChangeListener;

public class SpecialInstructionsBinding extends SpecialInstructionsBaseBinding implements ClickCallback.ClickHandler, TextChangeCallback.TextChangeHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two guidelines and the input layout take no binding expressions, so they are found
        // by id and placed in slots 9, 10 and 11 of the twelve-slot array; slot 0 is the scroll
        // view.
        sViewsWithIds.put(R.id.start_guide_line, 9);
        sViewsWithIds.put(R.id.end_guide_line, 10);
        sViewsWithIds.put(R.id.special_instructions_text_input_layout, 11);
    }

    // Writes the text count view's text back into the view state
    public InverseBindingListener textCountViewAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs from the text watcher attached in the full-rebind pass; the write does not
            // touch mDirtyFlags, so by itself it schedules no rebind, and with no view state the
            // edit is dropped.
            String textString = TextViewBindingAdapter.getTextString(textCountText);
            SpecialInstructionNDDViewState viewState = mViewState;
            if (viewState != null) {
                viewState.setTextCountValue(textString);
            }
        }
    };

    // Writes the entered instructions back into the view state
    public InverseBindingListener specialInstructionsAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The input field follows the same pattern: each edit is stored through
            // setSpecialInstructions on whichever view state is bound at that moment, or dropped
            // when none is.
            String textString = TextViewBindingAdapter.getTextString(specialInstructionsInput);
            SpecialInstructionNDDViewState viewState = mViewState;
            if (viewState != null) {
                viewState.setSpecialInstructions(textString);
            }
        }
    };

    // 0x2: viewState, 0x4: viewModel, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public final NestedScrollView scrollView;

    /**
     * Click callbacks: source 3 drives the submit button and source 1 the cancel button, and both
     * are routed to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback1;

    /**
     * Text-change callback with source id 2, routed to _internalCallbackOnTextChange.
     */
    public final TextChangeListener mCallback2;

    public SpecialInstructionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SpecialInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatButton) bindings[1]
              , (Guideline) bindings[10]
              , (AppCompatTextView) bindings[3]
              , (AppCompatButton) bindings[8]
              , (AppCompatTextView) bindings[6]
              , (AppCompatTextView) bindings[7]
              , (AppCompatTextView) bindings[5]
              , (TextInputEditText) bindings[4]
              , (TextInputLayout) bindings[11]
              , (Guideline) bindings[9]
              , (TextView) bindings[2]
              );
        this.cancelButton.setTag(null);
        this.characterCountText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        this.textCountText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.specialInstructionsInput.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new TextChangeCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.checkoutViewModel == variableId) {
            setCheckoutViewModel((CheckoutFlowViewModel) variable);
        }
        else if (BR.viewState == variableId) {
            setViewState((SpecialInstructionNDDViewState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SpecialInstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckoutViewModel(@Nullable CheckoutFlowViewModel CheckoutFlowViewModel) {
        // Only stores the checkout view model: no dirty bit is set and no rebind is requested, so
        // nothing on screen changes when it is set.
        this.mCheckoutViewModel = CheckoutFlowViewModel;
    }

    @Override
    public void setViewState(@Nullable SpecialInstructionNDDViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SpecialInstructionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies outside the 0xa and 0x8 masks of executeBindings, so a new view model
            // leads to a pass that updates no view. The callbacks still use the new model because
            // they read mViewModel at event time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialInstructionNDDViewState viewState = mViewState;
        int notesErrorVisibility = 0;
        boolean submitButtonEnabled = false;
        String viewStateSpecialInstructions = null;
        String viewStateTextCountValue = null;
        String contentResponseSpecialInstructionTitle = null;
        String contentResponseCloseTitle = null;
        String contentResponseSaveButtonTitleAda = null;
        String contentResponseNotesValidationErrorText = null;
        String notesErrorContentDescription = null;
        String contentResponseNotesHintText = null;
        String contentResponseNotesHeaderText = null;
        String contentResponseNotesHintTextAda = null;
        String contentResponseCloseTitleAda = null;
        String contentResponseSpecialInstructionTitleAda = null;
        String contentResponseSaveButtonTitle = null;

        // Mask 0xa is the view-state bit 0x2 plus the full-rebind bit 0x8. For example, after
        // setViewState the flags are 0x2: 0x2 & 0xa is nonzero, so all values are refreshed, while
        // 0x2 & 0x8 is zero, so the listeners are not attached again.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean viewStateIsValidationError = false;
            CheckoutRapidDeliveryContent contentResponse = null;
            // With no view state, every string stays null, the submit button is disabled and the
            // error is hidden.
            if (viewState != null) {
                // read viewState.specialInstructions
                viewStateSpecialInstructions = viewState.getSpecialInstructions();
                // read viewState.validationError
                viewStateIsValidationError = viewState.isValidationError();
                // read viewState.submitButtonEnabled
                submitButtonEnabled = viewState.getSubmitButtonEnabled();
                // read viewState.textCountValue
                viewStateTextCountValue = viewState.getTextCountValue();
                // read viewState.contentResponse
                contentResponse = viewState.getContentResponse();
            }

            if ((dirtyFlags & 0xaL) != 0) {
                if (viewStateIsValidationError) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read viewState.validationError ? View.VISIBLE : View.GONE
            notesErrorVisibility = viewStateIsValidationError ? View.VISIBLE : View.GONE;

            String contentResponseNotesValidationErrorTextAda = null;
            String contentResponseErrorIconAda = null;
            // A missing content response leaves all labels and accessibility strings null.
            if (contentResponse != null) {
                contentResponseSpecialInstructionTitle = contentResponse.getSpecialInstructionTitle();
                contentResponseCloseTitle = contentResponse.getCloseTitle();
                contentResponseSaveButtonTitleAda = contentResponse.getSaveButtonTitleADA();
                contentResponseNotesHintText = contentResponse.getNotesHintText();
                contentResponseNotesHeaderText = contentResponse.getNotesHeaderText();
                contentResponseNotesHintTextAda = contentResponse.getNotesHintTextADA();
                contentResponseNotesValidationErrorTextAda = contentResponse.getNotesValidationErrorTextADA();
                contentResponseErrorIconAda = contentResponse.getErrorIconADA();
                contentResponseNotesValidationErrorText = contentResponse.getNotesValidationErrorText();
                contentResponseSaveButtonTitle = contentResponse.getSaveButtonTitle();
                contentResponseCloseTitleAda = contentResponse.getCloseTitleADA();
                contentResponseSpecialInstructionTitleAda = contentResponse.getSpecialInstructionTitleADA();
            }

            // error icon description followed by the error text description
            notesErrorContentDescription = contentResponseErrorIconAda + contentResponseNotesValidationErrorTextAda;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.cancelButton, contentResponseCloseTitle);
                TextViewBindingAdapter.setText(this.characterCountText, contentResponseNotesHeaderText);
                TextViewBindingAdapter.setText(this.submitButton, contentResponseSaveButtonTitle);
                // Submit is enabled from the view state on each pass, separately from the
                // validation flag read above.
                this.submitButton.setEnabled(submitButtonEnabled);
                TextViewBindingAdapter.setText(this.textCountText, viewStateTextCountValue);
                this.errorText.setVisibility(notesErrorVisibility);
                TextViewBindingAdapter.setText(this.errorText, contentResponseNotesValidationErrorText);
                TextViewBindingAdapter.setText(this.hintText, contentResponseNotesHintText);
                // Writing the stored instructions into the input while its watcher is attached
                // would feed the inverse listener. The setText adapter returns early when the new
                // text equals the current content, which stops that loop.
                TextViewBindingAdapter.setText(this.specialInstructionsInput, viewStateSpecialInstructions);
                TextViewBindingAdapter.setText(this.titleText, contentResponseSpecialInstructionTitle);
                // Content descriptions come from the separate ADA strings of the content response
                // and are set only when the binding library reports a build level of at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.cancelButton.setContentDescription(contentResponseCloseTitleAda);
                    this.submitButton.setContentDescription(contentResponseSaveButtonTitleAda);
                    this.errorText.setContentDescription(notesErrorContentDescription);
                    this.hintText.setContentDescription(contentResponseNotesHintTextAda);
                    this.titleText.setContentDescription(contentResponseSpecialInstructionTitleAda);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                this.cancelButton.setOnClickListener(mCallback1);
                this.submitButton.setOnClickListener(mCallback3);
                    // The count view gets a watcher whose only hook is the inverse listener, so
                    // its text flows back into textCountValue.
                    TextViewBindingAdapter.setTextWatcher(this.textCountText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textCountViewAttrChanged);
                // The text-change callback is handed to PharmacyBindingAdapters before the
                // inverse-binding watcher is added to the same input.
                PharmacyBindingAdapters.textChangeListenerForInstructions(this.specialInstructionsInput, mCallback2);
                    // From here on, each edit of the input is also stored into the bound view
                    // state through specialInstructionsAttrChanged.
                    TextViewBindingAdapter.setTextWatcher(this.specialInstructionsInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, specialInstructionsAttrChanged);
        }
    }

    // source 1: close button, source 3: save button
    @Override
    public final void _internalCallbackOnClick(int mSourceId , View callbackArg_0) {
        // Source 1 discards the pending instruction edits and source 3 saves them. Any other id is
        // ignored, and so is a click while no view model is bound.
        if (mSourceId == 1) {
            SpecialInstructionViewModel specialInstructionViewModel = mViewModel;
            if (specialInstructionViewModel != null) {
                specialInstructionViewModel.onDiscardInstructionChanges();
            }
        }
        else if (mSourceId == 3) {
            SpecialInstructionViewModel specialInstructionViewModel = mViewModel;
            if (specialInstructionViewModel != null) {
                specialInstructionViewModel.onSaveInstruction();
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChange(int mSourceId , String callbackArg_0) {
        SpecialInstructionViewModel specialInstructionViewModel = mViewModel;
        if (specialInstructionViewModel != null) {
            // Each reported text change passes the new text to the view model's validation; the
            // source id is not checked because this is the only text-change callback.
            specialInstructionViewModel.handleSpecialInstructionValidation(callbackArg_0);
        }
    }
}
