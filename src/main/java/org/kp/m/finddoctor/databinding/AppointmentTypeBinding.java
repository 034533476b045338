/*
 * Shows a video-visit label on a confirmation row. setState stores a VideoVisitItemState, sets a
 * dirty bit and requests a rebind. executeBindings later reads the page's video label and writes
 * it to titleText. Dirty bits are read and cleared under the object's lock, so the setters and the
 * binding pass see one consistent flag value. The constructor maps four views, clears their tags
 * and calls invalidateAll, so the first pass writes titleText even if setState is never called.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

/**
 * Shows the video-visit label from the item itemState's AemConfirmationPage in titleText. Bit 0x1 is
 * itemState and 0x2 is a full rebind.
 */
public class AppointmentTypeBinding extends ItemConfirmationVideoVisitBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view and the divider get fixed indexes 2 and 3. The constructor reads index 0
        // as the root layout and index 1 as titleText, which is why mapBindings is asked for four
        // slots.
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.appointemnt_type_imageview, 2);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.divider_view, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppointmentTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a four-entry array, which the second
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppointmentTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clearing the tags that were used to locate these views before setRootTag leaves the root
        // tag as the only one the binding sets.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing replaces any pending bits, which loses nothing
                // because the binding pass tests mask 0x3, and that mask includes the itemState
                // bit as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // state is the only variable id accepted; any other id returns false and leaves the
        // binding untouched.
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.VideoVisitItemState) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.VideoVisitItemState State) {
        this.itemState = State;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit in place if invalidateAll ran first.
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
            // Copying the flags and then zeroing them under the lock means a setter that runs
            // during this pass sets fresh bits and causes another pass, instead of having its bits
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemState
        org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.VideoVisitItemState itemState = this.itemState;
        java.lang.String aemConfirmationPageVideoLabelJavaLangString = null;
        org.kp.mobile.core.aem.AemConfirmationPage aemConfirmationPage = null;

        // Mask 0x3 matches either itemState (0x1) or a full rebind (0x2). For example, flags 0x2
        // after invalidateAll give 0x2 & 0x3 = 2, so the label is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the itemState or its page is null, the title is set to null text.
                if (itemState != null) {
                    // read itemState.aemConfirmationPage
                    aemConfirmationPage = itemState.getAemConfirmationPage();
                }


                if (aemConfirmationPage != null) {
                    // read itemState.aemConfirmationPage.videoLabel
                    aemConfirmationPageVideoLabelJavaLangString = aemConfirmationPage.getVideoLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The read block and this write share mask 0x3, so a label is never computed without
            // also being applied to titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, aemConfirmationPageVideoLabelJavaLangString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
