/*
 * Binds a custom date range form to a PaymentHistoryViewModel. It fills two text inputs, their
 * icons, dividers and error views from the view model's MedicalPaymentHistoryBottomSheetViewState
 * LiveData. The constructor maps the inflated views into a bindings array, creates two text-change
 * and two click callbacks, and marks the binding dirty. executeBindings then reads the dirty bits,
 * re-registers the LiveData observer and pushes the state into the views. Text edits and icon
 * clicks come back through numbered callbacks and reach the view model only when one is set. The
 * bits 0x1 (state changed), 0x2 (view model replaced) and 0x4 (initial pass) are shared by the
 * setters, the observer and executeBindings through synchronized blocks on this binding.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.generated.callback.TextChangedCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryBottomSheetViewState;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Both callback kinds land here and are told apart by source id: 1 and 3 are text watchers, 2 and
 * 4 are click listeners.
 */
public class CustomDateBinding extends PaymentHistoryFilterBinding2 implements TextChangedCallback.TextChangedHandler,
        ClickCallback.ClickHandler {

    /**
     * Null because the layout has no include tags; mapBindings accepts it as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views that carry no binding expressions are mapped by id to fixed slots 12 to 17 of the
     * bindings array, so they can be handed to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @Nullable
    public final View.OnClickListener endDateClickListener;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged endDateTextWatcher;
    @Nullable
    public final View.OnClickListener startDateClickListener;
    public final TextViewBindingAdapter.OnTextChanged startDateTextWatcher;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.custom_date_description_textview, 12);
        viewsWithIds.put(R.id.custom_date_guideline, 13);
        viewsWithIds.put(R.id.start_date_textview, 14);
        viewsWithIds.put(R.id.start_date_format_textview, 15);
        viewsWithIds.put(R.id.end_date_textview, 16);
        viewsWithIds.put(R.id.end_date_format_textview, 17);
    }

    /**
     * The array size 18 covers indices 0 to 17. Slots 0 to 11 hold the views the layout tags, and
     * 12 to 17 hold the views from viewsWithIds.
     */
    public CustomDateBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                includedLayouts, viewsWithIds));
    }

    public CustomDateBinding(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        // The 1 passed to super is the number of observable local fields. Only field 0, the view
        // state LiveData, is used.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4], (TextView) bindings[12]                                                                          // custom_date_description_textview
                , (Guideline) bindings[13]                                                     // custom_date_guideline
                , (TextView) bindings[1]
                , (ImageView) bindings[9]
                , (View) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[17]                                                                           // end_date_format_textview
                , (TextView) bindings[16]                                                                           // end_date_textview
                , (View) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[15]                                                   // start_date_format_textview
                , (TextView) bindings[14]                                                   // start_date_textview
        );
        // Tags the layout set for mapping are cleared once the views have been captured into
        // fields.
        this.backIcon.setTag(null);
        this.labelTextView.setTag(null);
        this.startIcon.setTag(null);
        this.dividerView.setTag(null);
        this.startInput.setTag(null);
        this.endIcon.setTag(null);
        this.valueTextView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.endDivider.setTag(null);
        this.endInput.setTag(null);
        this.clearIcon.setTag(null);
        this.hintTextView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.endDateTextWatcher = new TextChangedCallback(this, 3);
        this.startDateTextWatcher = new TextChangedCallback(this, 1);
        this.endDateClickListener = new ClickCallback(this, 4);
        this.startDateClickListener = new ClickCallback(this, 2);
        // Leaves only bit 0x4 set and requests a rebind, so the first executeBindings attaches the
        // listeners and fills every view.
        this.invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(final int sourceId, final CharSequence callbackArg_0, final int callbackArg_1, final int callbackArg_2, final int callbackArg_3) {
        // callbackArg_0 is the new text, and the next three ints are the TextWatcher's start,
        // before and count. Only the text, start and before go to onDateChange, with true for
        // source 1 and false for source 3. Source 1 is attached to endInput and source 3 to
        // startInput in executeBindings.
        switch (sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // instance. An edit made while no view model is set is ignored.
                final PaymentHistoryViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDateChange(callbackArg_0, callbackArg_1,
                                                callbackArg_2, true);
                }
                break;
            }
            case 3: {
                final PaymentHistoryViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDateChange(callbackArg_0, callbackArg_1, callbackArg_2, false);
                }
            }
            break;
            default: {
            break;
        }
        }
        return;
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Source 2 (set on backIcon) opens the picker with true, and source 4 (set on startIcon)
        // opens it with false. A click while no view model is set does nothing.
        switch (sourceId) {
            case 2: {
                final PaymentHistoryViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDatePickerDialog(true);
                }
                break;
            }
            case 4: {
                final PaymentHistoryViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDatePickerDialog(false);
                }
            }
            default: {
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Reset the dirty flags before reading from bindables
        long dirtyFlagsCopy = 0;
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Setup Variables
        final PaymentHistoryViewModel viewModelLocal = this.viewModel;
        // For visibility / observable changes
        Object viewStateString = null;
        boolean startDateErrorBoolean = false;
        String startDateString = null;
        int startDateBackgroundResourceEndDateBackgroundResourceInteger = 0;
        boolean endDateErrorBoolean = false;
        int startDateBackgroundResourceEndDateBackgroundResourceInteger1 = 0;
        // Any of the three bits means the state must be reread. 0x2 is included because a new view
        // model has a different LiveData, 0x1 because the value changed, and 0x4 because this is
        // the first pass.
        if ((dirtyFlagsCopy & 0x7L) != 0) {
            // View state
            final LiveData<?> viewStateLiveData = viewModelLocal != null ? viewModelLocal.getViewState()
                    : null;
            // Registers an observer as local field 0, replacing any earlier LiveData; its changes
            // arrive at onFieldChange case 0. LiveData is only observed once a lifecycle owner is
            // set on the binding.
            updateLiveDataRegistration(0, viewStateLiveData);
            final Object valueViewStateGetValueObj = viewStateLiveData != null ? viewStateLiveData.getValue()
                    : null;
            final MedicalPaymentHistoryBottomSheetViewState viewStateLocal = (MedicalPaymentHistoryBottomSheetViewState) valueViewStateGetValueObj;
            // ViewState References
            if (viewStateLocal != null) {
                viewStateString = viewStateLocal.getStartDate();
                startDateBackgroundResourceEndDateBackgroundResourceInteger1 = viewStateLocal.endDateBackgroundResource();
                startDateString = viewStateLocal.getEndDate();
                startDateBackgroundResourceEndDateBackgroundResourceInteger = viewStateLocal.startDateBackgroundResource();
                startDateErrorBoolean = viewStateLocal.isShowEndDateError();
                endDateErrorBoolean = viewStateLocal.isShowStartDateError();
            }
        }
        // Lengths are taken so each cursor can be placed after its text. For example, a
        // 10-character text puts the cursor at index 10, and a null text gives 0.
        final int viewStateStringLength = (viewStateString != null) ? (((String) viewStateString).length())
                : 0;
        final int endDateString1 = (startDateString != null)
                ? (((String) startDateString).length()) : 0;

        // Only the initial pass (0x4) attaches listeners. Later passes driven by 0x1 or 0x2 leave
        // them in place, because the callbacks read this.viewModel at event time.
        if ((dirtyFlagsCopy & 0x4L) != 0) {
            // Listeners and text watchers are bound once, on the initial pass
            this.backIcon.setOnClickListener(this.startDateClickListener);
            ViewBindingsKt.enableAccessibilityHeader(this.labelTextView, true);
            this.startIcon.setOnClickListener(this.endDateClickListener);
            // startInput gets source 3, which calls onDateChange with false. endInput gets source
            // 1, which calls it with true.
            TextViewBindingAdapter.setTextWatcher(this.startInput, null, this.endDateTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.endInput, null, this.startDateTextWatcher, null, null);
        }
        if ((dirtyFlagsCopy & 0x7L) != 0) {
            ViewBindingsKt.setBackgroundDrawable(this.dividerView, startDateBackgroundResourceEndDateBackgroundResourceInteger1);
            // startInput shows getEndDate and endInput shows getStartDate. setSelection follows
            // each setText so the cursor sits at the end of the new text.
            TextViewBindingAdapter.setText(this.startInput, startDateString);
            this.startInput.setSelection(endDateString1);
            // endIcon and valueTextView follow isShowEndDateError, while clearIcon and
            // hintTextView further down follow isShowStartDateError.
            ViewBindingsKt.setVisibleOrGone(this.endIcon, startDateErrorBoolean);
            ViewBindingsKt.setVisibleOrGone(this.valueTextView, startDateErrorBoolean);
            ViewBindingsKt.setBackgroundDrawable(this.endDivider, startDateBackgroundResourceEndDateBackgroundResourceInteger);
            TextViewBindingAdapter.setText(this.endInput, (String) viewStateString);
            this.endInput.setSelection(viewStateStringLength);
            ViewBindingsKt.setVisibleOrGone(this.clearIcon, endDateErrorBoolean);
            ViewBindingsKt.setVisibleOrGone(this.hintTextView, endDateErrorBoolean);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing them, leaving only the initial-pass bit.
            // Because executeBindings tests 0x7 for the state, that bit alone still reloads every
            // view.
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller this binding has no such
        // variable. A value that is not a PaymentHistoryViewModel fails the cast.
        if (BR.viewModel == variableId) {
            this.setViewModel((PaymentHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable final PaymentHistoryViewModel Variable) {
        // Bit 0x2 makes the next pass register this view model's LiveData. A null view model is
        // allowed and resets the views to their defaults.
        this.viewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                        final int fieldId) {
        // Local field 0 is the view state LiveData registered in executeBindings. Any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return this.onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(final LiveData<Object> ViewState, final int fieldId) {
        // LiveData changes are reported with BR._all. Returning true marks the binding dirty so
        // that a rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


}
