/*
 * Binds a clinician info row. setState stores an info item state and sets bit 0x1, and
 * invalidateAll sets 0x2; when either bit is set, executeBindings copies the title, subtitle and
 * footer text into three text views. The footer view is shown or hidden by whether the footer text
 * is empty.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class ClinicianTitleBinding extends ClinicianInfoItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClinicianTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root layout, 1 the title, 2 the subtitle and 3 the detail
        // text view, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ClinicianTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.detailText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.InfoItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.InfoItemState State) {
        // Stored in the parent's viewState field, which executeBindings reads back.
        this.viewState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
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
            // The flags are taken and reset under the lock, so a setState that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.InfoItemState state = viewState;
        boolean stateFooterTextIsEmptyNot = false;
        java.lang.String stateSubtitle = null;
        java.lang.String stateTitle = null;
        java.lang.String stateFooterText = null;
        boolean stateFooterTextIsEmpty = false;



        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves all three strings null, and those nulls are written to the
                // views.
                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.subtitle
                    stateSubtitle = state.getSubtitle();
                    // read state.footerText
                    stateFooterText = state.getFooterText();
                }


                // For example, footer "" gives isEmpty true and hides the detail view, while
                // footer "Note" shows it; a null footer skips the check, leaving isEmpty false, so
                // the negation is true.
                if (stateFooterText != null) {
                    // read state.footerText.isEmpty()
                    stateFooterTextIsEmpty = stateFooterText.isEmpty();
                }


                    // read !state.footerText.isEmpty()
                    stateFooterTextIsEmptyNot = !stateFooterTextIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, stateFooterText);
            // The text is set just before, and visibility follows the negated emptiness.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.detailText, stateFooterTextIsEmptyNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stateSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
