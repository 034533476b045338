/*
 * Binds the contact-information form to a PharmacyContactInfoViewState item and a
 * PharmacyContactInfoViewModel. Setting the item state, or a full invalidation, marks dirty bits
 * and requests a rebind. executeBindings then copies the state's four contact values into their
 * text inputs, enables the submit button from the state, and pushes the labels, error texts and
 * content descriptions from the state's content object onto the toolbar, labels and message views.
 * Edits typed into the four inputs flow back through inverse listeners into that same item state
 * object, and a submit click calls the view model's onDoneButtonClick.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.presentation.model.PharmacyAddUpdateContactInfoAemContent;
import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewModel;
import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewState;

public class NewContactInfoFormBindingImpl extends PharmacyFormBinding implements ClickCallback.ClickHandler {

    /**
     * No included layouts; every one of the 28 slots is a view in this layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found by id rather than by binding tag fill slots 17 to 27.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.app_toolbar, 17);
        viewIdsMap.put(R.id.new_contact_info_form_layout, 18);
        viewIdsMap.put(R.id.warning_imageView, 19);
        viewIdsMap.put(R.id.primary_phone_text_input_layout, 20);
        viewIdsMap.put(R.id.evening_phone_text_input_layout, 21);
        viewIdsMap.put(R.id.mobile_phone_text_input_layout, 22);
        viewIdsMap.put(R.id.email_text_input_layout, 23);
        viewIdsMap.put(R.id.divider_view, 24);
        viewIdsMap.put(R.id.viewCharacterLimitError, 25);
        viewIdsMap.put(R.id.image_view_warning, 26);
        viewIdsMap.put(R.id.textView_error_text, 27);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Submit click handler, created once in the constructor and attached on the full pass.
     */
    public final View.OnClickListener doneClickCallback;
    /**
     * Bit 1 is the item state, bit 2 the view model and bit 4 a full invalidation.
     */
    public long dirtyFlags;

    public NewContactInfoFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: 0 is the root, 1 to 16 are the tagged views whose tags the constructor clears,
        // and 17 to 27 come from viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdsMap));
    }

    public NewContactInfoFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false;
        // each cast must match the view type found at that slot.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[17], (View) bindings[24], (Button) bindings[16], (TextInputEditText) bindings[13], (TextInputLayout) bindings[23], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[5], (TextInputEditText) bindings[7], (TextInputLayout) bindings[21], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9], (ImageView) bindings[26], (TextInputEditText) bindings[10], (TextInputLayout) bindings[22], (ConstraintLayout) bindings[18], (TextView) bindings[15], (TextInputEditText) bindings[4], (TextInputLayout) bindings[20], (TextView) bindings[27], (Toolbar) bindings[1], (ConstraintLayout) bindings[25], (ImageView) bindings[19], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Binding tags on the bound views are cleared once the views have been captured.
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.helperText.setTag(null);
        this.hintText.setTag(null);
        this.secondInput.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.headerText.setTag(null);
        this.fourthInput.setTag(null);
        this.toolbar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        this.doneClickCallback = new ClickCallback(this, 1);
        // The inverse listener fields are already set here, because Java initializes instance
        // fields right after the super constructor returns and before this body, so the first pass
        // can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set; in the next pass it both refreshes every value and attaches the
            // listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since there are no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows the variable was not taken.
        if (BR.itemState == variableId) {
            setItemState((PharmacyContactInfoViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyContactInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable PharmacyContactInfoViewState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            // Bit 1 falls inside mask 5, so the next pass re-reads every value from the new state.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PharmacyContactInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 lies outside masks 5 and 4, so setting the view model changes no view; the
            // click handler reads mViewModel at the moment of the press.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty;
        // changes made inside the item state object show only after setItemState or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so bits set during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleDescription;
        String secondaryPhoneADA;
        String primaryPhoneADA;
        String phoneNumberError;
        String contactInformationTitle;
        String doneButtonTitle;
        String emailLabel;
        String email;
        String cancelButtonTitleADA;
        String doneButtonTitleADA;
        String titleDescriptionADA;
        boolean isDoneButtonEnable;
        String primaryPhoneNo;
        String phoneNumberErrorADA;
        String invalidEmailError;
        String primaryPhoneLabel;
        String eveningPhoneADA;
        String mobilePhoneNo;
        String contactInformationTitleADA;
        String emailADA;
        String secondaryPhoneLabel;
        String invalidEmailErrorADA;
        String noteLabel;
        String eveningPhoneLabel;
        String noteADA;
        String eveningPhoneNo;
        PharmacyAddUpdateContactInfoAemContent aemContent;
        PharmacyContactInfoViewState itemState = this.mItemState;
        // Bits 1 (item state) and 4 (invalidate all) refresh the displayed values
        if ((dirtyFlags & 5) != 0) {
            // A null item state yields null values and a disabled submit button; for example, if
            // the first full pass runs before setItemState, the inputs are empty and submit stays
            // off.
            if (itemState != null) {
                eveningPhoneNo = itemState.getEveningPhoneNo();
                email = itemState.getEmail();
                mobilePhoneNo = itemState.getMobilePhoneNo();
                isDoneButtonEnable = itemState.isDoneButtonEnable();
                aemContent = itemState.getAemContent();
                primaryPhoneNo = itemState.getPrimaryPhoneNo();
            } else {
                eveningPhoneNo = null;
                email = null;
                mobilePhoneNo = null;
                primaryPhoneNo = null;
                aemContent = null;
                isDoneButtonEnable = false;
            }
            // Every label, error and description comes from the state's content object; when that
            // object is null, each one is passed to the adapters as null.
            if (aemContent != null) {
                primaryPhoneLabel = aemContent.getPrimaryPhoneLabel();
                titleDescription = aemContent.getTitleDescription();
                titleDescriptionADA = aemContent.getTitleDescriptionADA();
                secondaryPhoneLabel = aemContent.getSecondaryPhoneLabel();
                emailADA = aemContent.getEmailADA();
                primaryPhoneADA = aemContent.getPrimaryPhoneADA();
                doneButtonTitle = aemContent.getDoneButtonTitle();
                emailLabel = aemContent.getEmailLabel();
                invalidEmailError = aemContent.getInvalidEmailError();
                phoneNumberError = aemContent.getPhoneNumberError();
                eveningPhoneLabel = aemContent.getEveningPhoneLabel();
                secondaryPhoneADA = aemContent.getSecondaryPhoneADA();
                eveningPhoneADA = aemContent.getEveningPhoneADA();
                cancelButtonTitleADA = aemContent.getCancelButtonTitleADA();
                phoneNumberErrorADA = aemContent.getPhoneNumberErrorADA();
                noteADA = aemContent.getNoteADA();
                invalidEmailErrorADA = aemContent.getInvalidEmailErrorADA();
                noteLabel = aemContent.getNoteLabel();
                contactInformationTitle = aemContent.getContactInformationTitle();
                contactInformationTitleADA = aemContent.getContactInformationTitleADA();
                doneButtonTitleADA = aemContent.getDoneButtonTitleADA();
            } else {
                primaryPhoneLabel = null;
                titleDescription = null;
                titleDescriptionADA = null;
                secondaryPhoneLabel = null;
                emailADA = null;
                primaryPhoneADA = null;
                doneButtonTitle = null;
                emailLabel = null;
                invalidEmailError = null;
                phoneNumberError = null;
                eveningPhoneLabel = null;
                secondaryPhoneADA = null;
                eveningPhoneADA = null;
                cancelButtonTitleADA = null;
                phoneNumberErrorADA = null;
                noteADA = null;
                invalidEmailErrorADA = null;
                noteLabel = null;
                contactInformationTitle = null;
                contactInformationTitleADA = null;
                doneButtonTitleADA = null;
            }
        } else {
            // These defaults are never applied, because the writes below test the same mask 5.
            titleDescription = null;
            secondaryPhoneADA = null;
            primaryPhoneADA = null;
            phoneNumberError = null;
            contactInformationTitle = null;
            doneButtonTitle = null;
            emailLabel = null;
            email = null;
            cancelButtonTitleADA = null;
            doneButtonTitleADA = null;
            titleDescriptionADA = null;
            isDoneButtonEnable = false;
            primaryPhoneNo = null;
            phoneNumberErrorADA = null;
            invalidEmailError = null;
            primaryPhoneLabel = null;
            eveningPhoneADA = null;
            mobilePhoneNo = null;
            contactInformationTitleADA = null;
            emailADA = null;
            secondaryPhoneLabel = null;
            invalidEmailErrorADA = null;
            noteLabel = null;
            eveningPhoneLabel = null;
            noteADA = null;
            eveningPhoneNo = null;
        }
        if ((dirtyFlags & 5) != 0) {
            // The submit button's enabled state follows the item state directly, with no negation.
            this.submitButton.setEnabled(isDoneButtonEnable);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.submitButton, doneButtonTitleADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.submitButton, doneButtonTitle);
            // The first input shows the email, with the email description.
            TextViewBindingAdapter.setText(this.firstInput, email);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.firstInput, emailADA);
            // titleText carries the invalid-email error, while subtitleText, helperText and
            // hintText all carry the same phone-number error text and description.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.titleText, invalidEmailErrorADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, invalidEmailError);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.subtitleText, phoneNumberErrorADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, phoneNumberError);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.helperText, phoneNumberErrorADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.helperText, phoneNumberError);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.hintText, phoneNumberErrorADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.hintText, phoneNumberError);
            // The second input holds the evening phone number, with the evening-phone description.
            TextViewBindingAdapter.setText(this.secondInput, eveningPhoneNo);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.secondInput, eveningPhoneADA);
            // The four labels get text only, with no description: the email, evening phone,
            // primary phone and secondary phone labels, in that order.
            PharmacyBindingAdapters.textOrContentUnavailable(this.label1, emailLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.label2, eveningPhoneLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.label3, primaryPhoneLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.label4, secondaryPhoneLabel);
            // The third input holds the mobile number and takes the secondary-phone description.
            TextViewBindingAdapter.setText(this.thirdInput, mobilePhoneNo);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.thirdInput, secondaryPhoneADA);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.headerText, noteADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.headerText, noteLabel);
            // The fourth input holds the primary phone number, with the primary-phone description.
            TextViewBindingAdapter.setText(this.fourthInput, primaryPhoneNo);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.fourthInput, primaryPhoneADA);
            // The toolbar gets a description for itself, one for its navigation button taken from
            // the cancel text, and a title that is set directly rather than through an adapter.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.toolbar, contactInformationTitleADA);
            this.toolbar.setNavigationContentDescription(cancelButtonTitleADA);
            this.toolbar.setTitle(contactInformationTitle);
            // The status text shows the title description and its own description.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.statusText, titleDescriptionADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, titleDescription);
        }
        // Listeners are attached only on a full invalidation
        if ((dirtyFlags & 4) != 0) {
            // Wiring once is enough, because each listener reads mItemState at the moment of each
            // edit and so stays correct when the state is replaced.
            this.submitButton.setOnClickListener(this.doneClickCallback);
            // Only the after-change hook is given, so each edit calls the inverse listener, which
            // writes the text back into the item state.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.emailInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.eveningPhoneInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.mobilePhoneInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.primaryPhoneInverseListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PharmacyContactInfoViewModel viewModel = this.mViewModel;
        // A click with no view model set does nothing; sourceId is ignored because callback id 1
        // is the only one.
        if (viewModel != null) {
            viewModel.onDoneButtonClick();
        }
    }

    /**
     * Two-way binding for the email field: reads the first input's current text and stores it in
     * the current item state.
     */
    public InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(NewContactInfoFormBindingImpl.this.firstInput);
            PharmacyContactInfoViewState pharmacyContactInfoViewState = NewContactInfoFormBindingImpl.this.mItemState;
            // With no item state set, the typed text stays only in the view.
            boolean pharmacyContactInfoViewStateJavaLangObjectNull = (pharmacyContactInfoViewState) != null;
            if (pharmacyContactInfoViewStateJavaLangObjectNull) {
                // Writing back sets no dirty bit here, so this binding does not rewrite the input
                // while the user types.
                pharmacyContactInfoViewState.setEmail(textString);
            }
        }
    };
    /**
     * Same pattern for the second input, stored as the evening phone number.
     */
    public InverseBindingListener eveningPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(NewContactInfoFormBindingImpl.this.secondInput);
            PharmacyContactInfoViewState pharmacyContactInfoViewState = NewContactInfoFormBindingImpl.this.mItemState;
            boolean pharmacyContactInfoViewStateJavaLangObjectNull = (pharmacyContactInfoViewState) != null;
            if (pharmacyContactInfoViewStateJavaLangObjectNull) {
                pharmacyContactInfoViewState.setEveningPhoneNo(textString);
            }
        }
    };
    /**
     * Same pattern for the third input, stored as the mobile phone number.
     */
    public InverseBindingListener mobilePhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(NewContactInfoFormBindingImpl.this.thirdInput);
            PharmacyContactInfoViewState pharmacyContactInfoViewState = NewContactInfoFormBindingImpl.this.mItemState;
            boolean pharmacyContactInfoViewStateJavaLangObjectNull = (pharmacyContactInfoViewState) != null;
            if (pharmacyContactInfoViewStateJavaLangObjectNull) {
                pharmacyContactInfoViewState.setMobilePhoneNo(textString);
            }
        }
    };
    /**
     * Same pattern for the fourth input, stored as the primary phone number.
     */
    public InverseBindingListener primaryPhoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(NewContactInfoFormBindingImpl.this.fourthInput);
            PharmacyContactInfoViewState pharmacyContactInfoViewState = NewContactInfoFormBindingImpl.this.mItemState;
            boolean pharmacyContactInfoViewStateJavaLangObjectNull = (pharmacyContactInfoViewState) != null;
            if (pharmacyContactInfoViewStateJavaLangObjectNull) {
                pharmacyContactInfoViewState.setPrimaryPhoneNo(textString);
            }
        }
    };
}
