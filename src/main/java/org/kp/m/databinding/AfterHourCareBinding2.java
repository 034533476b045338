/*
 * Binds an after-hours care card: the title text comes from the care model inside the UI model,
 * and a tap anywhere on the root layout goes to the home view model. Each setter stores its
 * variable, sets its dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits, then updates only the views those bits select. The click listener is
 * attached once, on the pass that follows invalidateAll. It reads both variables when the tap
 * happens, so later variable changes need no listener refresh.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class AfterHourCareBinding2 extends AfterHourCareBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the icon view into slot 2 of the three-slot binding array, found by its view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.after_hour_care_icon, 2);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onClickListener;

    public AfterHourCareBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AfterHourCareBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags these views carried for mapping, now that they have been located.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        onClickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Starts the first full pass: bit 0x4 also lies inside the 0x5 mask, so both the title and
        // the listener are set on it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, so the all-ones field default becomes
                // 0x4, which still selects every view update in executeBindings.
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
            // Accepts only the two ids that the setters also pass to notifyPropertyChanged; any
            // other id returns false and changes nothing.
            if (10 == variableId) {
            setAfterHourCare((org.kp.m.dashboard.viewmodel.DashboardUiModel.AfterHourCareUiModel) variable);
        }
        else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAfterHourCare(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.AfterHourCareUiModel AfterHourCare) {
        this.uiModel = AfterHourCare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, so this rebind updates no view; the
            // view model is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running meanwhile leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelGetCareModelTitle = null;
        org.kp.m.dashboard.home.model.GetCareModel uiModelGetCareModel = null;
        org.kp.m.dashboard.viewmodel.DashboardUiModel.AfterHourCareUiModel uiModel = this.uiModel;

        // Mask 0x5 covers the UI-model bit and the invalidate bit. A null UI model or a null care
        // model leaves the title null, and the text view is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (uiModel != null) {
                    // read uiModel.getGetCareModel()
                    uiModelGetCareModel = uiModel.getGetCareModel();
                }


                if (uiModelGetCareModel != null) {
                    // read uiModel.getGetCareModel().Title
                    uiModelGetCareModelTitle = uiModelGetCareModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, uiModelGetCareModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on an invalidate pass; the ClickCallback is built with this binding as its
            // handler and source id 1, and _internalCallbackOnClick ignores the source id.
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        org.kp.m.dashboard.viewmodel.DashboardUiModel.AfterHourCareUiModel uiModel = this.uiModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        HomeViewModel viewModel = this.viewModel;



        // A tap before the view model is set does nothing; the UI model is passed on even when it
        // is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDataItemClick(uiModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
