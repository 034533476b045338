package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNHeadingItemState;

/**
 * Binds an InstantMRNHeadingItemState into three text views; the view model is stored but never
 * read while binding.
 */
public class InstantMrnSuccessBindingImpl2 extends ItemMrnConfirmationImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the seven-entry view array; slots 1 to 3 are found through
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mrn_image, 4);
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
    }

    public InstantMrnSuccessBindingImpl2(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 3 the text views, and 4 to 6 the ids mapped
        // above.
        this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }

    public InstantMrnSuccessBindingImpl2(DataBindingComponent bindings, View root, Object[] bindings1) {
        super(bindings, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings1[6]
                , (androidx.constraintlayout.widget.Guideline) bindings1[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings1[4]
                , (android.widget.TextView) bindings1[3]
                , (android.widget.TextView) bindings1[2]
                , (android.widget.TextView) bindings1[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings1[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and it falls inside the 0x5 mask, so a full
                // bind also reads the item state.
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
        if (SettingsBR.itemState == variableId) {
            setItemState((InstantMRNHeadingItemState) variable);
        }
        else if (SettingsBR.viewModelInstantMrn == variableId) {
            setViewmodelinstantmrn((InstantMRNSuccessViewModel) variable);
        }
        else {
            // Unknown variable ids are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable InstantMRNHeadingItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewmodelinstantmrn(@Nullable InstantMRNSuccessViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads
        // this.viewmodelinstantmrn.
        this.viewmodelinstantmrn = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemTitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemSubTitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemNewMrnCode = null;
        InstantMRNHeadingItemState itemState = this.itemState;

        // 0x5 covers a new item state (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves all three strings null, which clears the texts and the
                // content descriptions.
                if (itemState != null) {
                    // read itemState.newMrnCode
                    androidXDatabindingViewDataBindingSafeUnboxItemNewMrnCode = itemState.getNewMrnCode();
                    // read itemState.title
                    androidXDatabindingViewDataBindingSafeUnboxItemTitle = itemState.getTitle();
                    // read itemState.subTitle
                    androidXDatabindingViewDataBindingSafeUnboxItemSubTitle = itemState.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // The title view shows the new MRN code and the footer shows the title; each
                // view's content description matches its text.
                this.titleText.setContentDescription(androidXDatabindingViewDataBindingSafeUnboxItemNewMrnCode);
                this.subtitleText.setContentDescription(androidXDatabindingViewDataBindingSafeUnboxItemSubTitle);
                this.footerText.setContentDescription(androidXDatabindingViewDataBindingSafeUnboxItemTitle);
            }
            TextViewBindingAdapter.setText(this.titleText, androidXDatabindingViewDataBindingSafeUnboxItemNewMrnCode);
            TextViewBindingAdapter.setText(this.subtitleText, androidXDatabindingViewDataBindingSafeUnboxItemSubTitle);
            TextViewBindingAdapter.setText(this.footerText, androidXDatabindingViewDataBindingSafeUnboxItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
}
