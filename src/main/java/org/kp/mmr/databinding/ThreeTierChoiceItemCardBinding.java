/*
 * Binds a three-tier choice plan card. The header and disclaimer take their text from the item
 * state, and the disclaimer's visibility is driven by the negated collapse flag. The more/less
 * button is bound through MmrBindingAdapters with the disclaimer, the view model and the collapse
 * flag. Each setter ORs a dirty bit (0x1 for the state, 0x2 for the view model) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock,
 * so text and visibility are rewritten only on a state change or full refresh, whereas the button
 * is rebound after any change.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BindingVariables;
import org.kp.m.medicalrecords.R;

public class ThreeTierChoiceItemCardBinding extends ThreeTierChoiceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id, in slot 4. Slots 0 to 3 hold the card root, the header,
        // the more/less button and the disclaimer.
        sViewsWithIds.put(R.id.three_tier_choice_icon_imageview, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ThreeTierChoiceItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, one for each view in the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ThreeTierChoiceItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These tags are cleared because mapBindings has already used them to find the views.
        this.moreLessButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.header.setTag(null);
        this.disclaimer.setTag(null);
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
        if (BindingVariables.threeTierItemState == variableId) {
            // The cast throws ClassCastException if an object of a different type is passed for
            // this id.
            setThreeTierItemState((org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState) variable);
        }
        else if (BindingVariables.viewmodel == variableId) {
            setViewmodel((org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThreeTierItemState(@Nullable org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState ThreeTierItemState) {
        this.mThreeTierItemState = ThreeTierItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.threeTierItemState);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewmodel);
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
            // Copying and zeroing under the lock means that a setter running during this pass sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String threeTierItemStateDisclaimerContent = null;
        // These defaults remain in use when the state is null.
        boolean threeTierItemStateCollapse = false;
        org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState threeTierItemState = mThreeTierItemState;
        java.lang.String threeTierItemStateHeader = null;
        org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel viewmodel = mViewmodel;
        boolean threeTierItemStateCollapseViewmodelGetIsVisionErrorViewmodelGetIsHearingError = false;

        // Mask 0x7 covers any change. The inner 0x5 tests pick out the state and refresh bits,
        // which are the ones that require reading text from the state.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (threeTierItemState != null) {
                        // read threeTierItemState.disclaimerContent
                        threeTierItemStateDisclaimerContent = threeTierItemState.getDisclaimerContent();
                        // read threeTierItemState.header
                        threeTierItemStateHeader = threeTierItemState.getHeader();
                    }
            }

                    // Collapse is read even when only the view model changed (bit 0x2), because
                    // the rebound button needs the current value. With a null state it stays
                    // false.
                    if (threeTierItemState != null) {
                        // read threeTierItemState.collapse
                        threeTierItemStateCollapse = threeTierItemState.getCollapse();
                    }

            // The visibility argument is the negation of collapse. For example, collapse true
            // passes false, and a null state passes true.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read !threeTierItemState.collapse
                    threeTierItemStateCollapseViewmodelGetIsVisionErrorViewmodelGetIsHearingError = !threeTierItemStateCollapse;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The view model may be null here, and it is passed on as it is.
            org.kp.m.medicalrecords.MmrBindingAdapters.setClickListenerForMoreLessButton(this.moreLessButton, this.disclaimer, viewmodel, threeTierItemStateCollapse);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null state passes null for both the header and the disclaimer text.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.header, threeTierItemStateHeader);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.disclaimer, threeTierItemStateDisclaimerContent);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.disclaimer, threeTierItemStateCollapseViewmodelGetIsVisionErrorViewmodelGetIsHearingError);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
