/*
 * Binds the resource footer. The CovidResourceViewModel set via setFooterviewModel, or via
 * setVariable under id 94, exposes a LiveData view state. executeBindings walks viewState, its
 * value, the GetCareModel and actionButtonTitle to fill the primary button and to drive visibility
 * of the button and the footer text. The LiveData is observed as local field 0, so each new value
 * comes back through onFieldChange, raises a dirty bit and triggers a rebind. A tap on the primary
 * button walks the same chain at click time and passes the GetCareModel to the view model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.app.R;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceItemsViewState;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;
import org.kp.m.dashboard.home.model.GetCareModel;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.mdk.kpmario.library.core.views.BindingAdapters;

public class CovidResourceFooterBinding2 extends CovidResourceFooterBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback8;
    /**
     * Bits: 0x1 the observed view state emitted, 0x2 new view model, 0x4 full invalidation; the
     * constructor's invalidateAll call replaces -1 with 4.
     */
    public long mDirtyFlags = -1;

    static {

        VIEW_IDS = new SparseIntArray();
        // Four binding slots: 0 the root, 1 the footer text, 2 the primary button and 3 the bottom
        // image, which is found only through this id.
        VIEW_IDS.put(R.id.bottom_imageview, 3);
    }

    public CovidResourceFooterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    public CovidResourceFooterBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 passed up is the count of observed local fields, used for the view-state LiveData.
        super(bindingComponent, view, 1, (AppCompatButton) bindings[2], (AppCompatImageView) bindings[3], (TextView) bindings[1]);
        mDirtyFlags = -1;
        primaryButton.setTag(null);
        footerText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        mCallback8 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (94 == variableId) {
            setFooterviewModel((CovidResourceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFooterviewModel(@Nullable CovidResourceViewModel footerViewModel) {
        this.mFooterviewModel = footerViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view-state LiveData registered in executeBindings.
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<CovidResourceItemsViewState> viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actionButtonTitle = null;

        GetCareModel getCareModel = null;
        LiveData<CovidResourceItemsViewState> viewState = null;
        CovidResourceItemsViewState covidResourceItemsViewState = null;
        CovidResourceViewModel covidResourceViewModel = this.mFooterviewModel;


        // 0x7 covers all three bits, so a new view model, a new view-state value or an
        // invalidation all recompute the title.
        if ((dirtyFlags & 0x7L) != 0) {

            if (covidResourceViewModel != null) {
                // read FooterviewModel.viewState
                viewState = covidResourceViewModel.getViewState();
            }
            // Called even when viewState is null, which drops any earlier registration; swapping
            // view models moves observation to the new LiveData.
            updateLiveDataRegistration(0, viewState);

            // Any null step leaves actionButtonTitle null. For example, a view state whose
            // GetCareModel is null still binds, but with a null title.
            if (viewState != null) {
                // read FooterviewModel.viewState.getValue()
                covidResourceItemsViewState = viewState.getValue();
            }


            if (covidResourceItemsViewState != null) {
                // read FooterviewModel.viewState.getValue().getGetCareModel()
                getCareModel = covidResourceItemsViewState.getGetCareModel();
            }


            if (getCareModel != null) {
                // read FooterviewModel.viewState.getValue().getGetCareModel().getActionButtonTitle()
                actionButtonTitle = getCareModel.getActionButtonTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, actionButtonTitle);
            // The footer text's visibility follows the button title rather than its own text, so
            // both views share one condition.
            BindingAdapters.setVisibilityIfNotEmpty(this.primaryButton, actionButtonTitle);
            BindingAdapters.setVisibilityIfNotEmpty(this.footerText, actionButtonTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full invalidation; mCallback8 reads
            // mFooterviewModel when tapped.
            this.primaryButton.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        // FooterviewModel
        CovidResourceViewModel covidResourceViewModel = this.mFooterviewModel;
        // FooterviewModel.viewState.getValue() != null
        boolean covidResourceViewModelViewStateValueJavaLangObjectNull = false;
        // FooterviewModel.viewState.getValue().getGetCareModel()
        GetCareModel covidResourceViewModelViewStateValueGetCareModel = null;
        // FooterviewModel != null
        boolean covidResourceViewModelJavaLangObjectNull1 = false;
        // FooterviewModel.viewState
        LiveData<CovidResourceItemsViewState> covidResourceViewModelViewState1 = null;
        // FooterviewModel.viewState != null
        boolean covidResourceViewModelViewStateJavaLangObjectNull = false;
        // FooterviewModel.viewState.getValue()
        CovidResourceItemsViewState covidResourceViewModelViewStateValue = null;


        // The tap does nothing if the view model, its viewState or the current value is null.
        covidResourceViewModelJavaLangObjectNull1 = (covidResourceViewModel) != null;

        if (covidResourceViewModelJavaLangObjectNull1) {


            // read FooterviewModel.viewState
            covidResourceViewModelViewState1 = covidResourceViewModel.getViewState();

            covidResourceViewModelViewStateJavaLangObjectNull = (covidResourceViewModelViewState1) != null;

            if (covidResourceViewModelViewStateJavaLangObjectNull) {


                // read FooterviewModel.viewState.getValue()
                covidResourceViewModelViewStateValue = covidResourceViewModelViewState1.getValue();

                covidResourceViewModelViewStateValueJavaLangObjectNull = (covidResourceViewModelViewStateValue) != null;

                if (covidResourceViewModelViewStateValueJavaLangObjectNull) {


                    // read FooterviewModel.viewState.getValue().getGetCareModel()
                    covidResourceViewModelViewStateValueGetCareModel = covidResourceViewModelViewStateValue.getGetCareModel();
                    // The GetCareModel passed here may itself be null; only the view-state value
                    // is checked.
                    covidResourceViewModel.onAboutCovidFooterButtonClick(covidResourceViewModelViewStateValueGetCareModel);
                }
            }
        }
    }
}
