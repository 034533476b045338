/*
 * Binds the influenza detail screen: a coordinator layout with an app bar, a title and a scroll
 * area that holds two included child bindings, one for flu-shot details and one for the
 * about-flu-shot section. Setting the InfluenzaUiModel or the InfluenzaDetailViewModel sets a
 * dirty bit. executeBindings then sets the title and passes the values on to the children, the
 * about section getting only the model's AboutFluShot part. Every pass then runs both children's
 * bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner reach the children as
 * well. Changes reported by either child are tracked through onFieldChange.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.app.R;

public class InfluenzaLayoutBinding extends CareGapFluShotBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total. The includes are listed under parent slot 2, the inner constraint
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The two included layouts are inflated inside slot 2 and mapped to slots 3 and 4 as child
        // bindings, not plain views.
        sIncludes.setIncludes(2,
                new String[] {"include_flushot_details", "include_about_flushot"},
                new int[] {3, 4},
                new int[] {R.layout.include_flushot_details, R.layout.include_about_flushot});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.influenza_appbar_layout, 5);
        sViewsWithIds.put(R.id.influenza_collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.influenza_toolbar, 7);
        sViewsWithIds.put(R.id.nested_scrollview, 8);
        sViewsWithIds.put(R.id.vaccination_illustration_imageview, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView2;

    public InfluenzaLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0–2 are tagged views, 3–4 the includes, and 5–9 views found by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public InfluenzaLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two children observed through onFieldChange ids 0
        // and 1.
        super(bindingComponent, root, 2
            , (org.kp.m.databinding.AboutFluShotBinding) bindings[4]
            , (org.kp.m.databinding.CareGapsInfluenzaBinding) bindings[3]
            , (AppBarLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[1]
            , (Toolbar) bindings[7]
            , (NestedScrollView) bindings[8]
            , (ImageView) bindings[9]
            );
        // Registering the children ties them to this binding, so their pending work is run from
        // this binding's passes.
        setContainedBinding(this.includedAboutFluShot);
        setContainedBinding(this.includedCareGap);
        this.coordinatorLayout.setTag(null);
        this.titleView.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It reaches both the model block (0x14) and the
                // view-model block (0x18).
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so a full refresh redraws the whole screen and not just
        // the title.
        includedCareGap.invalidateAll();
        includedAboutFluShot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (includedCareGap.hasPendingBindings()) {
            return true;
        }
        if (includedAboutFluShot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            setInfluenzaUiModel((org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel) variable);
        }
        else if (287 == variableId) {
            setViewmodel((org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfluenzaUiModel(@Nullable org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel InfluenzaUiModel) {
        this.mInfluenzaUiModel = InfluenzaUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel Viewmodel) {
        this.mCareGapsViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both children observe lifecycle-aware data with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedCareGap.setLifecycleOwner(lifecycleOwner);
        includedAboutFluShot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the flu-shot details child and 1 is the about child. Other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCareGapInfluenzaUiModel((org.kp.m.databinding.CareGapsInfluenzaBinding) object, fieldId);
            case 1 :
                return onChangeAboutFluShot((org.kp.m.databinding.AboutFluShotBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCareGapInfluenzaUiModel(org.kp.m.databinding.CareGapsInfluenzaBinding CareGapInfluenzaUiModel, int fieldId) {
        // Only field id 0 of a child is tracked. It sets that child's bit (0x1 or 0x2) and returns
        // true, which marks this binding as changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAboutFluShot(org.kp.m.databinding.AboutFluShotBinding AboutFluShot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so changes that arrive during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel influenzaUiModel = this.mInfluenzaUiModel;
        org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel viewmodel = this.mCareGapsViewModel;
        // 0x14 is the model bit plus invalidate-all. A null model gives the about child a null
        // AboutFluShot and clears the title.
        if ((dirtyFlags & 0x14L) != 0) {
            includedAboutFluShot.setAboutFluShot(influenzaUiModel != null ? influenzaUiModel.getAboutFluShot() : null);
            includedCareGap.setInfluenzaUiModel(influenzaUiModel);
            TextViewBindingAdapter.setText(titleView, influenzaUiModel != null ? influenzaUiModel.getPageTitle() : null);
        }
        // 0x18 is the view-model bit plus invalidate-all. The same view model goes to both
        // children for their own click handling.
        if ((dirtyFlags & 0x18L) != 0) {
            includedAboutFluShot.setViewmodel(viewmodel);
            includedCareGap.setViewmodel(viewmodel);
        }
        // Children are run at the end of every pass, after they have received the new values, so
        // they apply them in the same pass.
        executeBindingsOn(includedCareGap);
        executeBindingsOn(includedAboutFluShot);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedCareGap
        flag 1 (0x2L): includedAboutFluShot
        flag 2 (0x4L): influenzaUiModel
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
