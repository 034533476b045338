/*
 * Binds the special-instructions bottom sheet. A SpecialInstructionSDDViewState supplies the typed
 * note, the count text, a validation flag, a submit-enabled flag and a content response that holds
 * every label and accessibility string. setViewState marks bit 1 and setViewModel marks bit 2.
 * executeBindings writes views only when bit 1 or the full-rebind bit 4 is set. Two inverse
 * listeners copy edits of the note field and the count view back into the view state, and a
 * text-change callback asks the view model to validate each edit. Click callbacks with source ids
 * 1 and 3 send the close and save buttons to discard and save on the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.generated.callback.TextChangeCallback;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewState;
import org.kp.m.pharmacy.utils.TextChangeListener;

public class SpecialInstructionsBindingImpl extends SpecialInstructionSddBottomSheetBinding implements TextChangeCallback.TextChangeHandler, ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final TextChangeListener textChangeListener;
    @NonNull
    public final View.OnClickListener saveClickListener,discardClickListener;
    @NonNull
    public final NestedScrollView scrollView;

    static {
        // Views with no binding expression are located by id: the two guidelines, the
        // delivery-time list and the input layout. They fill slots 9 to 12.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.start_guide_line, 9);
        viewIds.put(R.id.end_guide_line, 10);
        viewIds.put(R.id.delivery_time_option_rv, 11);
        viewIds.put(R.id.special_instructions_text_input_layout, 12);
    }

    /**
     * This is the reverse path for the count text. When the subtitle view's text changes, its
     * string is written back into the view state. With no view state set, the change is not
     * stored.
     */
    @NonNull
    public InverseBindingListener textCountListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String textStringValue = TextViewBindingAdapter.getTextString(subtitleText);
            SpecialInstructionSDDViewState viewState = SpecialInstructionsBindingImpl.this.viewState;
            final boolean  viewStateBoolean=viewState != null;
            if (viewStateBoolean) {
                viewState.setTextCountValue(textStringValue);
            }
        }
    };

    @NonNull
    public InverseBindingListener specialInstructionsListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String textStringValue = TextViewBindingAdapter.getTextString(noteInput);
            SpecialInstructionSDDViewState viewState = SpecialInstructionsBindingImpl.this.viewState;
            final boolean  viewStateBoolean=viewState != null;
            if (viewStateBoolean) {
                viewState.setSpecialInstructions(textStringValue);
            }
        }
    };

    // Bit 1: view state changed, bit 2: view model changed, bit 4: full rebind.
    public long dirtyFlags = -1L;

    public SpecialInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: 0 is the scroll view root, 1 to 8 are the bound views, and 9 to
        // 12 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    public SpecialInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots are reserved. Only the setters and full rebinds mark this
        // binding dirty.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (RecyclerView) bindings[11],
                (Guideline) bindings[10],
                (AppCompatTextView) bindings[3],
                (AppCompatButton) bindings[8],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[12],
                (Guideline) bindings[9],
                (TextView) bindings[2]);

        primaryButton.setTag(null);
        titleText.setTag(null);
        // The root is kept in its own field because the base class is not handed it.
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        secondaryButton.setTag(null);
        subtitleText.setTag(null);
        instructionText.setTag(null);
        helperText.setTag(null);
        noteInput.setTag(null);
        summaryText.setTag(null);
        setRootTag(root);

        // Source ids are 1 for discard, 2 for text change and 3 for save. The two callback methods
        // below switch on them.
        textChangeListener = new TextChangeCallback(this, 2);
        saveClickListener = new ClickCallback(this, 3);
        discardClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces every branch of executeBindings, including attaching the
            // listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((SpecialInstructionSDDViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SpecialInstructionSDDViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialInstructionSDDViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is outside both masks used in executeBindings, so a new view model changes no
            // view. The callbacks read the field at event time.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable SpecialInstructionSDDViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Bit 1 falls inside mask 5, so every text, enabled state and content description is
            // refreshed.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification reaches here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // is kept for the next pass.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        String specialInstructions = null;
        String saveButtonTitle = null;
        String specialInstructionTitle = null;
        String textCountValue = null;
        int instructionTextVisibility = 0;
        String closeTitle = null;
        String saveButtonTitleADA = null;
        String notesHintText = null;
        String notesHeaderText = null;
        String notesHintTextADA = null;
        String notesValidationErrorText = null;
        String errorContentDescriptionString = null;
        String errorIconADA = null;
        String notesValidationErrorTextADA = null;
        String closeTitleADA = null;
        String specialInstructionTitleADA = null;
        SpecialInstructionSDDViewState viewState = this.viewState;
        boolean viewStateValidationError = false;
        CheckoutRapidDeliveryContent contentResponse = null;
        int buttonEnabled = 0;
        boolean validationError = false;

        // Mask 5 means the view state was set or a full rebind is pending. A null view state
        // leaves every string null, the button disabled and the error flag false.
        if ((dirtyFlagsCopy & 5) != 0) {
            if (viewState != null) {
                specialInstructions = viewState.getSpecialInstructions();
                viewStateValidationError = viewState.isValidationError();
                buttonEnabled = (viewState.getSubmitButtonEnabled()) ? 1 : 0;
                textCountValue = viewState.getTextCountValue();
                contentResponse = viewState.getContentResponse();
            }

            if ((dirtyFlagsCopy & 5) != 0) {
                // This chooses the visibility branch: bit 16 when there is a validation error, bit
                // 8 when there is none. These bits exist only in the local copy for this pass.
                dirtyFlagsCopy |= (viewStateValidationError) ? 16 : 8;
            }

            // validationError is the inverse of the view state's flag, so it is true when the note
            // has no error.
            if (!viewStateValidationError) {
                validationError = true;
            }

            if (contentResponse != null) {
                specialInstructionTitle = contentResponse.getSpecialInstructionTitle();
                closeTitle = contentResponse.getCloseTitle();
                saveButtonTitleADA = contentResponse.getSaveButtonTitleADA();
                notesHintText = contentResponse.getNotesHintText();
                notesHeaderText = contentResponse.getNotesHeaderText();
                notesHintTextADA = contentResponse.getNotesHintTextADA();
                notesValidationErrorTextADA = contentResponse.getNotesValidationErrorTextADA();
                errorIconADA = contentResponse.getErrorIconADA();
                notesValidationErrorText = contentResponse.getNotesValidationErrorText();
                saveButtonTitle = contentResponse.getSaveButtonTitle();
                closeTitleADA = contentResponse.getCloseTitleADA();
                specialInstructionTitleADA = contentResponse.getSpecialInstructionTitleADA();
            }
            // The accessibility text for the error is the icon label followed by the error message
            // text.
            errorContentDescriptionString = errorIconADA + notesValidationErrorTextADA;
        }
        if ((dirtyFlagsCopy & 8) != 0) {
            // For example, no error sets bit 8 and validationError true, so the message is GONE.
            // An error sets bit 16 instead, which skips this step and leaves visibility at 0, the
            // value of View.VISIBLE.
            instructionTextVisibility = validationError ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlagsCopy & 5) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, closeTitle);
            TextViewBindingAdapter.setText(this.titleText, notesHeaderText);
            TextViewBindingAdapter.setText(this.secondaryButton, saveButtonTitle);
            // buttonEnabled holds the submit flag as 0 or 1.
            this.secondaryButton.setEnabled(buttonEnabled!=0);
            TextViewBindingAdapter.setText(this.subtitleText, textCountValue);
            this.instructionText.setVisibility(instructionTextVisibility);
            TextViewBindingAdapter.setText(this.instructionText, notesValidationErrorText);
            TextViewBindingAdapter.setText(this.helperText, notesHintText);
            // TextViewBindingAdapter.setText leaves the view alone when the contents are
            // unchanged. So a rebind that follows the user's own edit does not reset the field or
            // refire its watchers.
            TextViewBindingAdapter.setText(this.noteInput, specialInstructions);
            TextViewBindingAdapter.setText(this.summaryText, specialInstructionTitle);
            // Content descriptions are applied only on API 4 and later, where the setter exists.
            if (getBuildSdkInt() >= 4) {
                this.primaryButton.setContentDescription(closeTitleADA);
                this.secondaryButton.setContentDescription(saveButtonTitleADA);
                this.instructionText.setContentDescription(errorContentDescriptionString);
                this.helperText.setContentDescription(notesHintTextADA);
                this.summaryText.setContentDescription(specialInstructionTitleADA);
            }
        }
        // Listeners and text watchers are attached after the initial text has been set.
        if ((dirtyFlagsCopy & 4) != 0) {
            this.primaryButton.setOnClickListener(this.discardClickListener);
            this.secondaryButton.setOnClickListener(this.saveClickListener);
            // Only the inverse listener is supplied. The before, on and after text callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, textCountListener);
            // Hooks the validation callback, source id 2, to the note field, alongside the inverse
            // watcher added next.
            PharmacyBindingAdapters.textChangeListenerForInstructions(this.noteInput, textChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, specialInstructionsListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNull = false;
        switch(sourceId) {
            case 1: {
                // Each branch does nothing when no view model is set, so a tap before setViewModel
                // is dropped.
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.onDiscardInstructionChanges();
                }
                break;
            }
            case 3: {
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.onSaveInstruction();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChange(int sourceId, String callbackArg_0) {

        // Receives the note text after each change and passes it to the view model's validation.
        // It is skipped when no view model is set.
        boolean viewModelNull = (viewModel) != null;
        if (viewModelNull) {
            viewModel.handleSpecialInstructionValidation(callbackArg_0);
        }
    }
}
