/*
 * Binds the booster screen. A CovidBoosterUiModel and a CovidBoosterViewModel arrive through their
 * setters or setVariable (ids 55 and 282), and each raises its own dirty bit before requesting a
 * rebind. executeBindings copies the page title and the about-booster header, button text and
 * access label into the views. It forwards both objects to the included details layout
 * (contentLayout) and executes that layout last. Invalidation, pending checks and the lifecycle
 * owner are passed on to contentLayout too. A tap on the action button returns through
 * _internalCallbackOnClick, which hands the about-booster URL to the view model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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
import org.kp.mobile.core.aem.AboutBooster;
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel;
import org.kp.m.generated.callback.ClickCallback;

public class CovidBoosterBinding extends CareGapsBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 the included layout reported a change, 0x2 new UI model, 0x4 new view model, 0x8
     * full invalidation.
     */
    public long mDirtyFlags;

    static {
        // Eleven binding slots. The ConstraintLayout at index 2 hosts
        // include_covid_booster_details, whose binding lands in slot 5. Slots 6 to 10 are the
        // views listed in VIEW_IDS, found by id because no expression binds them.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(2, new String[]{"include_covid_booster_details"}, new int[]{5}, new int[]{R.layout.include_covid_booster_details});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.covid_booster_appbar_layout, 6);
        VIEW_IDS.put(R.id.covid_booster_collapsing_toolbar, 7);
        VIEW_IDS.put(R.id.covid_booster_toolbar, 8);
        VIEW_IDS.put(R.id.nested_scrollview, 9);
        VIEW_IDS.put(R.id.booster_illustration_imageview, 10);
    }

    public CovidBoosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    public CovidBoosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields; local field 0 is the included
        // details binding, handled in onFieldChange.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[4], (TextView) bindings[3], (ImageView) bindings[10], (AppBarLayout) bindings[6], (CollapsingToolbarLayout) bindings[7], (CoordinatorLayout) bindings[0], (TextView) bindings[1], (Toolbar) bindings[8], (CovidBoosterBinding2) bindings[5], (NestedScrollView) bindings[9]);
        mDirtyFlags = -1;
        actionButton.setTag(null);
        subtitleView.setTag(null);
        coordinatorLayout.setTag(null);
        titleView.setTag(null);
        setContainedBinding(contentLayout);
        mboundView0 = (ConstraintLayout) bindings[2];
        mboundView0.setTag(null);

        setRootTag(root);
        // Source id 1 is the only click source, so _internalCallbackOnClick does not switch on
        // sourceId.
        mCallback4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 matches every mask in executeBindings (0x8, 0xa, 0xc), so the listener, all
            // texts and both values pushed into contentLayout are rewritten.
            mDirtyFlags = 8L;
        }
        // The included layout keeps its own dirty state, so it is invalidated separately, and
        // hasPendingBindings also asks it.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setCovidBoosterUiModel((CovidBoosterUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((CovidBoosterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCovidBoosterUiModel(@Nullable CovidBoosterUiModel covidBoosterUiModel) {
        this.mCovidBoosterUiModel = covidBoosterUiModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CovidBoosterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBoosterStateChanged((CovidBoosterBinding2) object, fieldId);
        }
        return false;
    }

    public final boolean onBoosterStateChanged(CovidBoosterBinding2 booster, int fieldId) {
        // Only fieldId 0 raises bit 0x1; returning true tells the base class that a rebind is
        // needed, and any other fieldId is ignored.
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
        java.lang.String boosterUiModelAboutBoosterButtonAccessLabel = null;
        java.lang.String boosterUiModelPageTitle = null;
        AboutBooster boosterUiModelAboutBooster = null;
        java.lang.String boosterUiModelAboutBoosterHeader = null;
        java.lang.String boosterUiModelAboutBoosterAboutBoosterButton = null;
        java.lang.String boosterUiModelAboutBoosterAboutBoosterButtonAccessLabel = null;
        CovidBoosterUiModel boosterUiModel = this.mCovidBoosterUiModel;
        CovidBoosterViewModel boosterViewModel = this.mViewModel;

        // 0xa is bits 0x2 and 0x8. After setCovidBoosterUiModel alone the flags are 2: 2 & 0xa = 2
        // runs this block, 2 & 0xc = 0 skips re-pushing the view model, and 2 & 0x8 = 0 leaves the
        // listener alone.
        if ((dirtyFlags & 0xaL) != 0) {

            if (boosterUiModel != null) {
                // read BoosterUiModel.pageTitle
                boosterUiModelPageTitle = boosterUiModel.getPageTitle();
                // read BoosterUiModel.aboutBooster
                boosterUiModelAboutBooster = boosterUiModel.getAboutBooster();
            }

            // A null UI model or a null aboutBooster leaves the header, button text and access
            // label null, and those nulls are then written to the views.
            if (boosterUiModelAboutBooster != null) {
                // read BoosterUiModel.aboutBooster.header
                boosterUiModelAboutBoosterHeader = boosterUiModelAboutBooster.getHeader();
                // read BoosterUiModel.aboutBooster.aboutBoosterButtonAccessLabel
                boosterUiModelAboutBoosterAboutBoosterButtonAccessLabel = boosterUiModelAboutBooster.getAboutBoosterButtonAccessLabel();
                // read BoosterUiModel.aboutBooster.aboutBoosterButton
                boosterUiModelAboutBoosterAboutBoosterButton = boosterUiModelAboutBooster.getAboutBoosterButton();
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on full invalidation; mCallback4 reads the current
            // fields at click time, so it need not change when they do.
            this.actionButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Content description is written only when the base class reports a build SDK of at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(boosterUiModelAboutBoosterAboutBoosterButtonAccessLabel);
            }
            this.actionButton.setText(boosterUiModelAboutBoosterAboutBoosterButton);
            this.subtitleView.setText(boosterUiModelAboutBoosterHeader);
            TextViewBindingAdapter.setText(this.titleView, boosterUiModelPageTitle);
            this.contentLayout.setCovidBoosterUiModel(boosterUiModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentLayout.setViewModel(boosterViewModel);
        }
        // Runs after both values have been pushed, so the included layout binds the new model and
        // view model in the same pass.
        executeBindingsOn(contentLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // covidBoosterUiModel
        CovidBoosterUiModel boosterUiModel = mCovidBoosterUiModel;
        // viewModel != null
        boolean boosterViewModelJavaLangObjectNull = false;
        // viewModel
        CovidBoosterViewModel boosterViewModel = mViewModel;

        boosterViewModelJavaLangObjectNull = (boosterViewModel) != (null);
        // Both the view model and the UI model must be non-null, and the tap is dropped when
        // aboutBooster is null; a null URL is still passed on.
        if (boosterViewModelJavaLangObjectNull && boosterUiModel != null) {

            // read BoosterUiModel.aboutBooster.url
            java.lang.String boosterUiModelAboutBoosterUrl = null;
            // read BoosterUiModel.aboutBooster != null
            boolean boosterUiModelAboutBoosterJavaLangObjectNull = false;
            // read BoosterUiModel.aboutBooster
            AboutBooster boosterUiModelAboutBooster = null;

            boosterUiModelAboutBooster = boosterUiModel.getAboutBooster();

            boosterUiModelAboutBoosterJavaLangObjectNull = (boosterUiModelAboutBooster) != (null);
            if (boosterUiModelAboutBoosterJavaLangObjectNull) {

                boosterUiModelAboutBoosterUrl = boosterUiModelAboutBooster.getUrl();

                boosterViewModel.onAboutBoosterClick(boosterUiModelAboutBoosterUrl);
            }
        }
    }
}
