/*
 * Binds a phone number card on a review-and-book screen: an AddPhoneNumberItemState supplies
 * texts, the stored number, a focus request and page labels, while typed input is sent to a
 * ReviewAndBookViewModel. Setters OR a bit into dirtyFlags (1 for the state, 2 for the view model,
 * 4 for a full pass) and request a rebind; executeBindings takes and clears the bits and rewrites
 * the card when bit 1 or 4 is set. The view model is read only when text changes, so bit 2 matches
 * no mask there. Nothing is observed, so onFieldChange always returns false.
 */
package org.kp.m.finddoctor.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AddPhoneNumberItemState;
import org.kp.m.finddoctor.generated.callback.AfterTextChangedListener;

public class ReviewPhoneBinding extends ItemAddPhoneNumberCardBinding implements AfterTextChangedListener.AfterTextChangedHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final TextViewBindingAdapter.AfterTextChanged textWatcher;
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the phone-type image is found by id, at index 7; it gets no bindings here.
        viewIds.put(R.id.phone_type_imageview, 7);
    }

    public ReviewPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    public ReviewPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five text views sit at indexes 1, 2, 3, 5 and 6, the editable input at 4 and the image
        // at 7; 0 locally observed fields are declared.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (AppCompatEditText) bindings[4], (TextView) bindings[2], (ImageView) bindings[7]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.phoneTypeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberText.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        this.textWatcher = new AfterTextChangedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full pass: 4 falls inside both masks, 5 and 4, tested in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout does not declare them.
        if (BR.state == variableId) {
            setState((AddPhoneNumberItemState) variableValue);
        } else if (BR.viewModel == variableId) {
            setViewModel((ReviewAndBookViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setState(@Nullable AddPhoneNumberItemState state) {
        // The state is kept in the superclass field itemState and read back from there by
        // executeBindings.
        this.itemState = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReviewAndBookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String appointmentTypeTxt = null;
        boolean stateRequestFocus = false;
        java.lang.String stateReviewPagePhoneNumberRequired = null;
        AddPhoneNumberItemState state = this.itemState;
        java.lang.String stateReviewPageEnterTenDigitNumber = null;
        String stateCurrentPhoneNumber = null;
        String stateReviewPagePhoneNumberRequired1 = null;
        EnterpriseAemPage stateReviewPage = null;
        String stateReviewPagePhoneNumberRequired2 = null;
        // Mask 5 is bit 1 or 4. A non-null state whose review page is null still fills its own
        // four values, but the three page strings stay null.
        if ((dirtyFlags & 5) != 0) {
            if (state != null) {
                appointmentTypeTxt = state.appointmentTypeTxt();
                stateRequestFocus = state.getRequestFocus();
                // This value is the ADA label and ends up as the content description of
                // phoneNumberText.
                stateReviewPagePhoneNumberRequired = state.getPhoneNumberAdaLabel();
                stateCurrentPhoneNumber = state.getCurrentPhoneNumber();
                stateReviewPage = state.getReviewPage();
            }
            if (stateReviewPage != null) {
                // From the review page: the phone-number-required text goes to errorText, the
                // track-notes text to titleText and the ten-digit prompt to phoneTypeText.
                stateReviewPagePhoneNumberRequired1 = stateReviewPage.getPhoneNumberRequired();
                stateReviewPagePhoneNumberRequired2 = stateReviewPage.getTrackPhoneNumberNotes();
                stateReviewPageEnterTenDigitNumber = stateReviewPage.getEnterTenDigitNumber();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // titleText receives the notes string twice, first through the care-team adapter and
            // then as plain text.
            CareTeamBindingAdapters.addPhoneNumberAppointmentNotes(this.titleText, stateReviewPagePhoneNumberRequired2);
            TextViewBindingAdapter.setText(this.titleText, stateReviewPagePhoneNumberRequired2);
            TextViewBindingAdapter.setText(this.subtitleText, appointmentTypeTxt);
            TextViewBindingAdapter.setText(this.phoneTypeText, stateReviewPageEnterTenDigitNumber);
            // The input gets the stored number and the focus request through two adapters; a null
            // state passes null and false.
            DoctorSearchBindingAdaptersKt.setAddReviewPhoneNumberSelection(this.phoneNumberInput, stateCurrentPhoneNumber);
            DoctorSearchBindingAdaptersKt.setAccessibilityEventPhoneNumber(this.phoneNumberInput, stateRequestFocus);
            TextViewBindingAdapter.setText(this.errorText, stateReviewPagePhoneNumberRequired1);
            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.phoneNumberText.setContentDescription(stateReviewPagePhoneNumberRequired);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The watcher is attached on a full pass only, filling the after-text-changed slot and
            // leaving the other three null.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, this.textWatcher, null);
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        ReviewAndBookViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The live Editable is passed on; with no view model set, the edit is not forwarded.
            viewModel.onUpdatePhoneNumber(callbackArg_0);
        }
    }
}
