/*
 * Binds a dashboard card for a kill switch or a denied entitlement. executeBindings reads
 * drawable, color and background resources plus a KillSwitchOrDeniedEntitlement from the bound
 * KillSwitchDeniedEntitlementUiModel. It resolves that entry's title resource to the message text
 * and uses its footer resource for the divider and the retry button. Three ClickCallback listeners
 * with ids 1, 2 and 3 all lead into _internalCallbackOnClick, which reads the current state and
 * HomeViewModel at click time. The root and retry listeners are attached on the full-rebind pass,
 * while the get-advice listener is handed to DashboardBindingAdapters together with the state on
 * every state pass.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.mobile.core.ViewBindingsKt;

public class KillSwitchDeniedEntitlementBinding extends HomeKillswitchDeniedBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no views are mapped by id alone; mapBindings fills the five slots that the
     * superclass receives.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // Bit 1: title state changed, bit 2: view model changed, bit 4: full rebind
    public long mDirtyFlags;
    /**
     * Id 2. It is not attached to a view here; it is passed to the adapter that sets up the title
     * text.
     */
    public final View.OnClickListener getAdviceClickListener;
    /**
     * Id 3, attached to the retry button.
     */
    public final View.OnClickListener viewMoreClickListener;
    /**
     * Id 1, attached to the root layout.
     */
    public final View.OnClickListener deniedEntitlementClickListener;

    public KillSwitchDeniedEntitlementBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public KillSwitchDeniedEntitlementBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (ConstraintLayout) objArr[0], (View) objArr[3], (AppCompatButton) objArr[4], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Creation order is irrelevant; only the ids must match the branches of
        // _internalCallbackOnClick.
        this.getAdviceClickListener = new ClickCallback(this, 2);
        this.viewMoreClickListener = new ClickCallback(this, 3);
        this.deniedEntitlementClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Dispatch order is id 1 in the final else, id 2 in the middle else, and id 3 in the
        // innermost branch. Other ids are ignored.
        if (i != 1) {
            if (i != 2) {
                // Retry needs both a view model and a state. It passes the state's view-more type
                // with 0 as the second argument.
                if (i == 3) {
                    DashboardUiModel.KillSwitchDeniedEntitlementUiModel killSwitchDeniedEntitlementUiModel = this.state;
                    HomeViewModel homeViewModel = this.homeViewModel;
                    boolean hasState = false;
                    boolean hasViewModel = homeViewModel != null;
                    if (killSwitchDeniedEntitlementUiModel != null) {
                        hasState = true;
                    }
                    if (hasViewModel && hasState) {
                        homeViewModel.onClick(killSwitchDeniedEntitlementUiModel.getViewMoreType(), 0);
                    }
                }
            } else {
                // The get-advice link needs only the view model, and does nothing while it is
                // null.
                HomeViewModel homeViewModel = this.homeViewModel;
                if (homeViewModel != null ? true : false) {
                    homeViewModel.onGetAdviceClick();
                }
            }
        } else {
            // A root tap calls onGetAdviceClick only when the state reports a get-care denied
            // entitlement; in every other case it does nothing.
            DashboardUiModel.KillSwitchDeniedEntitlementUiModel killSwitchDeniedEntitlementUiModel = this.state;
            HomeViewModel homeViewModel = this.homeViewModel;
            if (killSwitchDeniedEntitlementUiModel != null ? true : false) {
                if (killSwitchDeniedEntitlementUiModel.isGetCareDeniedEntitlement() && (homeViewModel != null ? true : false)) {
                    homeViewModel.onGetAdviceClick();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int textColorRes;
        int drawableEndRes;
        int backgroundDrawableRes;
        String title;
        Integer footerRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardUiModel.KillSwitchDeniedEntitlementUiModel killSwitchDeniedEntitlementUiModel = this.state;
        int titleRes = 0;
        // Only a state change or a full rebind resolves resources. A view-model-only mask of 2
        // skips both this block and the view updates below.
        if ((dirtyFlags & 5) != 0) {
            KillSwitchOrDeniedEntitlement killSwitchOrDeniedEntitlement;
            if (killSwitchDeniedEntitlementUiModel != null) {
                drawableEndRes = killSwitchDeniedEntitlementUiModel.getDrawableEndRes();
                textColorRes = killSwitchDeniedEntitlementUiModel.getTextColorRes();
                killSwitchOrDeniedEntitlement = killSwitchDeniedEntitlementUiModel.getKillSwitchOrDeniedEntitlement();
                backgroundDrawableRes = killSwitchDeniedEntitlementUiModel.getBackgroundDrawableRes();
            } else {
                killSwitchOrDeniedEntitlement = null;
                backgroundDrawableRes = 0;
                drawableEndRes = 0;
                textColorRes = 0;
            }
            // Without an entry, titleRes stays 0 and footerRes stays null, and that null is what
            // the divider and retry adapters receive.
            if (killSwitchOrDeniedEntitlement != null) {
                titleRes = killSwitchOrDeniedEntitlement.getTitleRes();
                footerRes = killSwitchOrDeniedEntitlement.getFooterRes();
            } else {
                footerRes = null;
            }
            // The title is resolved through the root view's context, so it follows that context's
            // resources.
            title = getRoot().getContext().getString(titleRes);
        } else {
            title = null;
            backgroundDrawableRes = 0;
            textColorRes = 0;
            drawableEndRes = 0;
            footerRes = null;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.messageText, title);
            ViewBindingsKt.setBackgroundDrawable(this.rootLayout, backgroundDrawableRes);
            // The divider and the retry button get the same visibility input, and the retry text
            // comes from the same footer resource.
            ViewBindingsKt.setVisibleOrGone(this.divider, footerRes);
            ViewBindingsKt.setTextOrEmpty(this.retryButton, footerRes);
            ViewBindingsKt.setVisibleOrGone(this.retryButton, footerRes);
            ViewBindingsKt.setDrawableEnd(this.titleText, drawableEndRes);
            // The title's text and its click handling are given the whole state. The get-advice
            // listener passed here is how clicks on that text reach id 2.
            DashboardBindingAdapters.setDeniedEntitlementText(this.titleText, killSwitchDeniedEntitlementUiModel);
            ViewBindingsKt.setTextColor(this.titleText, textColorRes);
            DashboardBindingAdapters.setDeniedEntitlementTextClickListener(this.titleText, killSwitchDeniedEntitlementUiModel, this.getAdviceClickListener);
        }
        // The header flag and the two listeners never change with the state, so they are set only
        // on a full-rebind pass.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingsKt.enableAccessibilityHeader(this.messageText, true);
            this.rootLayout.setOnClickListener(this.deniedEntitlementClickListener);
            this.retryButton.setOnClickListener(this.viewMoreClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A mask of 4 passes both the mask-5 and mask-4 checks, rebinding every view and
            // attaching the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    public void setKillSwitchDeniedEntitlementTitle(@Nullable DashboardUiModel.KillSwitchDeniedEntitlementUiModel killSwitchDeniedEntitlementUiModel) {
        this.state = killSwitchDeniedEntitlementUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 139 is the one setVariable routes to this setter.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // The view-model id here is 287, not the 282 used by the care-team and permission
        // bindings. Any other id returns false.
        if (139 == i) {
            setKillSwitchDeniedEntitlementTitle((DashboardUiModel.KillSwitchDeniedEntitlementUiModel) obj);
        } else if (287 != i) {
            return false;
        } else {
            setViewmodel((HomeViewModel) obj);
        }
        return true;
    }

    public void setViewmodel(@Nullable HomeViewModel homeViewModel) {
        // Bit 2 alone makes executeBindings skip every view update; the click paths read this
        // field when a click happens.
        this.homeViewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }
}
