/*
 * Binds the three-tier choice card: the item state's dual-choice message model supplies the title
 * and description texts, both set through TextViewBindingAdapter. setThreeTierChoiceItem ORs in
 * bit 0x1 and requests a rebind, while setViewModel only stores the reference. executeBindings
 * writes the two texts when bit 0x1 or the initial bit 0x4 is set. No click listener or observed
 * field is wired here.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;

public class ThreeTierChoiceBindingImpl extends ItemThreeTierChoiceBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id in slots 3–7; slots 0–2 (card, title, description) come from
        // binding markers, 8 slots in all.
        sViewsWithIds.put(R.id.root_error_container, 3);
        sViewsWithIds.put(R.id.clickable_area, 4);
        sViewsWithIds.put(R.id.three_tier_choice_image, 5);
        sViewsWithIds.put(R.id.down_or_up_arrow_image, 6);
        sViewsWithIds.put(R.id.text_link, 7);
    }

    public ThreeTierChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ThreeTierChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example the
        // clickable area comes from slot 4 and the arrow image from slot 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Only the three marker-located views carry tags to clear.
        this.cardView.setTag(null);
        this.threeTierChoiceDescription.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x4, which falls inside the 0x5 mask, so the first pass writes both
                // texts.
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
        if (AppointmentsBR.threeTierChoiceItem == variableId) {
            // Two variables are accepted; any other id returns false.
            setThreeTierChoiceItem((org.kp.m.appts.appointmentlist.viewmodel.itemstate.ThreeTierChoiceItemState) variable);
        }
        else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThreeTierChoiceItem(@Nullable org.kp.m.appts.appointmentlist.viewmodel.itemstate.ThreeTierChoiceItemState ThreeTierChoiceItem) {
        this.threeTierChoiceItem = ThreeTierChoiceItem;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so the next pass re-reads the title and message.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.threeTierChoiceItem);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AppointmentListViewModel ViewModel) {
        // Stores the reference only; this method sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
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
        org.kp.m.appts.appointmentlist.viewmodel.itemstate.ThreeTierChoiceItemState threeTierChoiceItem = this.threeTierChoiceItem;
        org.kp.mobile.core.aem.DualChoiceMessageModel dualChoiceMessageModel = null;
        java.lang.String message = null;
        java.lang.String title = null;

        // 0x5 is the item bit 0x1 plus the initial bit 0x4; a pass with neither set skips both
        // reads and writes.
        if ((dirtyFlags & 0x5L) != 0) {
                if (threeTierChoiceItem != null) {
                    // read threeTierChoiceItem.dualChoiceMessageModel
                    dualChoiceMessageModel = threeTierChoiceItem.getDualChoiceMessageModel();
                }

                // A null item or a null message model leaves both strings null, and null is passed
                // on to the text views.
                if (dualChoiceMessageModel != null) {
                    // read threeTierChoiceItem.dualChoiceMessageModel.message
                    message = dualChoiceMessageModel.getMessage();
                    // read threeTierChoiceItem.dualChoiceMessageModel.title
                    title = dualChoiceMessageModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both texts are written together, even when only one of the strings changed.
            TextViewBindingAdapter.setText(this.threeTierChoiceDescription, message);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flag: 0x1 item, 0x2 view model, 0x4 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
