/*
 * Binds the doctor confirmation card, whose only variable is a confirmation message string stored
 * in mDisplayName. The message drives a single text view, through a visibility adapter and
 * autoPhoneLink. The card's other views are only located and handed to the superclass.
 * setConfirmationMessage sets a bit and requests a rebind, and executeBindings takes and clears
 * the flags before updating that view.
 */
package org.kp.m.finddoctor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class DoctorConfirmationBinding extends DoctorCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eighteen views carry no binding tag and are found by id into slots 2 to 19; slots 0 and
        // 1 hold the tagged scroll view and text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doctor_confirmation_top_layout, 2);
        sViewsWithIds.put(R.id.find_doctor_confirmation_check, 3);
        sViewsWithIds.put(R.id.selected_doctor_confirmation_title, 4);
        sViewsWithIds.put(R.id.confirmation_disclaimer1_tv, 5);
        sViewsWithIds.put(R.id.confirmation_disclaimer2_tv, 6);
        sViewsWithIds.put(R.id.find_doctor_info_layout, 7);
        sViewsWithIds.put(R.id.find_doctor_confirmation_photo_frame, 8);
        sViewsWithIds.put(R.id.find_doctor_confirmation_photo, 9);
        sViewsWithIds.put(R.id.find_doctor_confirmation_doctor_layout, 10);
        sViewsWithIds.put(R.id.find_doctor_confirmation_doctor_name_and_specialty_button, 11);
        sViewsWithIds.put(R.id.find_doctor_confirmation_doctor_address, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.doctor_confirmation_bottom_layout, 14);
        sViewsWithIds.put(R.id.find_doctor_confirmation_next_steps, 15);
        sViewsWithIds.put(R.id.find_doctor_confirmation_return, 16);
        sViewsWithIds.put(R.id.find_doctor_schedule_appointment, 17);
        sViewsWithIds.put(R.id.find_doctor_member_services, 18);
        sViewsWithIds.put(R.id.find_doctor_email_doctors_office, 19);
    }

    /**
     * Bit 0x1 is the message and 0x2 is rebind-all; -1 marks every bit until the constructor's
     * invalidateAll sets the flags to 0x2.
     */
    public long dirtyFlags = -1;

    public DoctorConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twenty slots, indices 0 to 19, cover the two tagged views and the eighteen id-mapped
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public DoctorConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The field count of 0 means nothing is observed. Slot 0 is the root ScrollView and slot 1
        // is the text view that shows the message.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ScrollView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (org.kp.m.finddoctor.presentation.view.CircleImageView) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[4]
        );
        // Only the two tagged views need their tags cleared, since the other views were found by
        // id.
        this.addressText.setTag(null);
        this.cardScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // confirmationMessage is the only variable accepted, and its value is stored in
        // mDisplayName, so the two names differ.
        if (BR.confirmationMessage == variableId) {
            setConfirmationMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfirmationMessage(@Nullable String ConfirmationMessage) {
        // A null message is accepted and is passed on as null to both adapters in the next pass.
        this.mDisplayName = ConfirmationMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmationMessage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String displayName = this.mDisplayName;

        // 0x3 is the message bit or the rebind-all bit, so either a new message or a full rebind
        // updates the text view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls receive the raw message: visibility is set from it first, and it is then
            // passed to autoPhoneLink with false and null as fixed last arguments.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.addressText, displayName);
            org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt.autoPhoneLink(this.addressText, displayName, false, null);
        }
    }
}
