/*
 * Binds a region-switcher card in which three text views show a button text, a title and a header
 * built from a dynamic UI model. Two views also take click listeners, and taps become view-model
 * onClick calls that carry the model's alert type. The title and header also depend on an integer
 * that the view model returns from getRegionNameFromRegionCode, so they rebind when either
 * variable changes. The button text rebinds only when the model changes. Setters flag dirty bits
 * and request a rebind, and executeBindings reads those bits once and updates the matching views.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class RegionSwitcherBinding extends HomeRegionChangeBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public RegionSwitcherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped. Slots 5 and 6 come from the ids in sViewsWithIds and are passed
        // to the parent without having their tags cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RegionSwitcherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries a source id back to _internalCallbackOnClick: 1 for the info
        // listener and 2 for the retry listener. They are built before invalidateAll so that the
        // first binding pass can attach them.
        infoClickListener = new ClickCallback(this, 1);
        retryClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_tip, 5);
        sViewsWithIds.put(R.id.tv_pin, 6);
    }

    /**
     * Bit 0x1 marks the dynamic model, 0x2 the view model and 0x4 a full rebind; 0x7 means any of
     * them.
     */
    public long mDirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (229 == variableId) {
            setRegionSwitcherDynamic((DashboardUiModel.RegionSwitcherDynamicUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    public void setRegionSwitcherDynamic(@Nullable DashboardUiModel.RegionSwitcherDynamicUiModel RegionSwitcherDynamic) {
        this.itemState = RegionSwitcherDynamic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleViewAndroidStringRegionSwitcherDynamicTitleTextOrTitleResGetRootContext = null;
        final DashboardUiModel.RegionSwitcherDynamicUiModel RegionSwitcherDynamic = this.itemState;
        String actionViewAndroidStringRegionSwitcherDynamicHeaderTextOrHeaderResGetRootContext = null;
        final HomeViewModel ViewModel = this.viewModel;
        String titleViewAndroidStringRegionSwitcherDynamicButtonTextOrButtonResGetRootContext = null;
        int ViewModelGetRegionNameFromRegionCode = 0;

        // Any dirty bit recomputes the strings. The button text needs a model change or full
        // rebind (0x5) plus a non-null model. The region value stays 0 when the view model is
        // null, and the title and header stay null when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && RegionSwitcherDynamic != null) {
                titleViewAndroidStringRegionSwitcherDynamicButtonTextOrButtonResGetRootContext = RegionSwitcherDynamic.getButtonTextOrButtonRes(getRoot().getContext());
            }
            if (ViewModel != null) {
                ViewModelGetRegionNameFromRegionCode = ViewModel.getRegionNameFromRegionCode();
            }

            if (RegionSwitcherDynamic != null) {
                // For example, a new view model alone gives flags 0x2. The region value is read
                // again and the title and header are rebuilt with it, but the button text is not
                // recomputed and its view is not touched.
                titleViewAndroidStringRegionSwitcherDynamicTitleTextOrTitleResGetRootContext = RegionSwitcherDynamic.getTitleTextOrTitleRes(getRoot().getContext(), ViewModelGetRegionNameFromRegionCode);
                actionViewAndroidStringRegionSwitcherDynamicHeaderTextOrHeaderResGetRootContext = RegionSwitcherDynamic.getHeaderTextOrHeaderRes(getRoot().getContext(), ViewModelGetRegionNameFromRegionCode);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4, while the
            // text is set in every case.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(titleViewAndroidStringRegionSwitcherDynamicButtonTextOrButtonResGetRootContext);
            }
            // titleView shows the button string, which is also used as its content description.
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringRegionSwitcherDynamicButtonTextOrButtonResGetRootContext);
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(this.retryClickListener);
            this.subtitleView.setOnClickListener(this.infoClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.timeView.setContentDescription(titleViewAndroidStringRegionSwitcherDynamicTitleTextOrTitleResGetRootContext);
                this.actionView.setContentDescription(actionViewAndroidStringRegionSwitcherDynamicHeaderTextOrHeaderResGetRootContext);
            }
            // timeView shows the title string and actionView the header string, and each string
            // also serves as its view's content description.
            TextViewBindingAdapter.setText(this.timeView, titleViewAndroidStringRegionSwitcherDynamicTitleTextOrTitleResGetRootContext);
            TextViewBindingAdapter.setText(this.actionView, actionViewAndroidStringRegionSwitcherDynamicHeaderTextOrHeaderResGetRootContext);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Source 2 is the retry listener on titleView and calls onClick with 0. Source 1 is
            // the info listener on subtitleView and calls onClick with 1. A tap does nothing
            // unless both the view model and the dynamic model are non-null when it happens.
            case 2: {

                DashboardUiModel.RegionSwitcherDynamicUiModel RegionSwitcherDynamic = this.itemState;
                HomeViewModel ViewModel = this.viewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {


                    boolean RegionSwitcherDynamicNull = (RegionSwitcherDynamic) != (null);
                    if (RegionSwitcherDynamicNull) {

                        ViewModel.onClick(RegionSwitcherDynamic.getAlertType(), 0);
                    }
                }
                break;
            }
            case 1: {

                DashboardUiModel.RegionSwitcherDynamicUiModel RegionSwitcherDynamic = this.itemState;
                HomeViewModel ViewModel = this.viewModel;
                boolean ViewModelNull = (ViewModel) != (null);
                if (ViewModelNull) {


                    boolean RegionSwitcherDynamicNull = (RegionSwitcherDynamic) != (null);
                    if (RegionSwitcherDynamicNull) {

                        ViewModel.onClick(RegionSwitcherDynamic.getAlertType(), 1);
                    }
                }
                break;
            }
        }
    }

    public final ConstraintLayout rootLayout;
    /**
     * Both listeners are created once in the constructor and reused by every rebind.
     */
    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener retryClickListener;
}
