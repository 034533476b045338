/*
 * Shows one training entry: address, school, speciality and education type each go to their own
 * text view, and a certification text view is shown only on the last entry that has certification
 * content. setTrainings stores the item state, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x4, and executeBindings reads the item when either bit is set. Bits 0x8 and
 * 0x10 exist only inside executeBindings, where they record whether the item is last, so the
 * certification check runs only for the last entry.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;

@SuppressWarnings("all")
public class DoctorTrainingItemBinding extends DoctorTrainingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DoctorTrainingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id; mapBindings fills all six slots, and the constructor
        // passes slots 5 down to 1 to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 , sIncludes, sViewsWithIds));
    }

    public DoctorTrainingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: the item state is a plain object, so changes reach the views only
        // through setTrainings.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.primaryText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.quinaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.trainings == variableId) {
            setTrainings((org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.TrainingsItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrainings(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.TrainingsItemState Trainings) {
        // Stored in mItemState, the field that executeBindings reads.
        this.mItemState = Trainings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trainings);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel ViewModel) {
        // Stores the view model without setting a bit or requesting a rebind; executeBindings does
        // not read it, so setting it changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String certificationString = null;
        java.lang.String address = null;
        java.lang.String eduTypeText = null;
        java.lang.String specialityName = null;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.TrainingsItemState trainings = this.mItemState;
        boolean lastItem = false;
        boolean hasCertification = false;
        boolean itemVisibility = false;
        java.lang.String schoolName = null;

        // 0x5 is 0x1 | 0x4: a new item state or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, every string stays null and lastItem stays false, so the
                // certification view's visibility ends up false.
                if (trainings != null) {
                    // read trainings.certificationContent
                    certificationString = trainings.getCertificationContent();
                    // read trainings.specialityName
                    specialityName = trainings.getSpecialityName();
                    // read trainings.address
                    address = trainings.getAddress();
                    // read trainings.eduTypeText
                    eduTypeText = trainings.getEduTypeText();
                    // read trainings.isLastItem
                    lastItem = trainings.isLastItem();
                    // read trainings.schoolName
                    schoolName = trainings.getSchoolName();
                }
                // Adds a local bit for the branch, 0x10 when the item is last and 0x8 otherwise;
                // only the copy in dirtyFlags changes, never mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(lastItem) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // certification row is only shown for the last item that has certification content
                hasCertification = certificationString != null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Worked cases: lastItem true with certification text gives 0x10, hasCertification
                // true and a visible view. lastItem false gives 0x8, so hasCertification stays
                // false and itemVisibility is false. lastItem true with null certification also
                // gives false.
                itemVisibility = lastItem ? hasCertification : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All six view updates share the 0x5 gate, so they always change together from one
            // item state.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.primaryText, itemVisibility);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.primaryText, certificationString, null, null, true, true);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.secondaryText, address);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.tertiaryText, schoolName);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.quaternaryText, specialityName);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.quinaryText, eduTypeText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
