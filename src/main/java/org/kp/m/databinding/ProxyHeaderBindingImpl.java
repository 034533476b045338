/*
 * Binds the enterprise-booking home header: a HeaderEnterpriseBookingUiModel supplies the detail
 * text, the action text and the drop-down state, while the HomeViewModel supplies a LiveData of
 * the selected proxy whose name becomes the title. That LiveData is observed in slot 0, so a new
 * proxy value raises bit 0x1 and rebinds the title without any setter being called. The other bits
 * are 0x2 for the item, 0x4 for the view model and 0x8 for a full refresh. executeBindings updates
 * each group of views only under the mask that covers that group's inputs. A click on the title
 * calls the view model's proxy-name handler.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.generated.callback.ClickCallback;

public class ProxyHeaderBindingImpl extends EnterpriseBookingHomeHeaderBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x8. Bit 0x8
     * falls inside every mask tested (0xf, 0xd, 0x8 and 0xa), so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public ProxyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views, indices 0 to 3. Index 0 is the root layout, which this class keeps
        // itself, and the other three go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProxyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, which is used for the selected-proxy LiveData.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (74 == variableId) {
            setEpbookingheaderItem((org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderEnterpriseBookingUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEpbookingheaderItem(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderEnterpriseBookingUiModel EpbookingheaderItem) {
        this.itemState = EpbookingheaderItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel viewModel) {
        this.homeViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever receives the LiveData that executeBindings registers, which is
                // what this cast depends on.
                return onChangeCareTeamSelectedProxy((androidx.lifecycle.LiveData<org.kp.m.domain.models.proxy.Proxy>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCareTeamSelectedProxy(androidx.lifecycle.LiveData<org.kp.m.domain.models.proxy.Proxy> CareTeamSelectedProxy, int fieldId) {
        // Only field id 0 raises 0x1, and that bit leads the next pass to reread the proxy name.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        DashboardUiModel.HeaderEnterpriseBookingUiModel epbookingheaderItem = this.itemState;
        HomeViewModel viewModel = this.homeViewModel;
        java.lang.String epbookingheaderItemTitleTextAndroidVie = null;
        java.lang.Boolean epbookingheaderItemHasPCPMembers = null;
        CareTeamCard epbookingheaderItemCareTeamCard = null;
        java.lang.String epbookingheaderItemCareTeamCardChooseMember = null;
        java.lang.String epbookingheaderItemCareTeamCardChooseMemberCareTeamSelectValue = null;
        boolean EpbookingheaderItemShowOrHideProxyDropDownIcon = false;
        boolean epbookingheaderItemHasPCPMembersBooleanValue = false;

        LiveData<Proxy> careTeamSelectedProxy = null;
        Proxy careTeamSelectedProxyProxy = null;
        java.lang.String careTeamSelectedProxyProxyName = null;

        // Mask 0xf matches any bit, so the proxy lookup and the combined description run on every
        // pass that has work.
        if ((dirtyFlags & 0xfL) != 0) {
            // Item values are reread only for an item change (0x2) or a full refresh (0x8); a
            // proxy change alone (0x1) skips them.
            if ((dirtyFlags & 0xaL) != 0) {
                if (epbookingheaderItem != null) {
                    // read epbookingheaderItem.titleTextOrTitleRes(root context)
                    epbookingheaderItemTitleTextAndroidVie = epbookingheaderItem.getTitleTextOrTitleRes(getRoot().getContext());
                    // read epbookingheaderItem.hasPCPMembers
                    epbookingheaderItemHasPCPMembers = epbookingheaderItem.getHasPCPMembers();
                    // read epbookingheaderItem.showOrHideProxyDropDownIcon()
                    EpbookingheaderItemShowOrHideProxyDropDownIcon = epbookingheaderItem.showOrHideProxyDropDownIcon();
                }
                // read ViewDataBinding.safeUnbox(epbookingheaderItemHasPCPMembers)
                epbookingheaderItemHasPCPMembersBooleanValue = ViewDataBinding.safeUnbox(epbookingheaderItemHasPCPMembers);
            }
            if (epbookingheaderItem != null) {
                // read epbookingheaderItem.careTeamCard
                epbookingheaderItemCareTeamCard = epbookingheaderItem.getCareTeamCard();
            }
            // The LiveData is fetched from the current view model on every pass, so replacing the
            // view model moves the observation to the new view model's LiveData.
            if (viewModel != null) {
                // read viewModel.careTeamSelectedProxy
                careTeamSelectedProxy = viewModel.getCareTeamSelectedProxy();
            }

            // Registering on each pass keeps slot 0 pointed at the current LiveData, so later
            // values reach onChangeCareTeamSelectedProxy.
            updateLiveDataRegistration(0, careTeamSelectedProxy);

            if (epbookingheaderItemCareTeamCard != null) {
                // read epbookingheaderItemCareTeamCard.chooseMember
                epbookingheaderItemCareTeamCardChooseMember = epbookingheaderItemCareTeamCard.getChooseMember();
            }
            if (careTeamSelectedProxy != null) {
                // read careTeamSelectedProxy.proxy
                careTeamSelectedProxyProxy = careTeamSelectedProxy.getValue();
            }
            // The name stays null when there is no view model, no LiveData or no current value.
            if (careTeamSelectedProxyProxy != null) {
                careTeamSelectedProxyProxyName = careTeamSelectedProxyProxy.getName();
            }
            // read epbookingheaderItem.careTeamCard.chooseMember + careTeamSelectedProxy.proxy.name
            epbookingheaderItemCareTeamCardChooseMemberCareTeamSelectValue = epbookingheaderItemCareTeamCardChooseMember + careTeamSelectedProxyProxyName;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The description joins the choose-member prompt and the proxy name with no
                // separator: a prompt P and a name N give PN. It is applied only when the build
                // SDK level is at least 4.
                this.titleView.setContentDescription(epbookingheaderItemCareTeamCardChooseMemberCareTeamSelectValue);
            }
        }
        // Mask 0xd covers a proxy change (0x1), a new view model (0x4) or a full refresh (0x8),
        // which are the events that can change the name. An item change alone leaves the title
        // text as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, careTeamSelectedProxyProxyName);
        }
        // The listener and the detail view's header setting never vary, so they are applied only
        // on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleView.setOnClickListener(mCallback);
            ViewBindingsKt.enableAccessibilityHeader(this.detailView, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same flag controls both the title's drop-down drawable and the action view's
            // visibility.
            DashboardBindingAdapters.onHideDrawableRightIcon(this.titleView, EpbookingheaderItemShowOrHideProxyDropDownIcon);
            ViewBindingsKt.setVisibleOrGone(this.actionView, EpbookingheaderItemShowOrHideProxyDropDownIcon);
            TextViewBindingAdapter.setText(this.actionView, epbookingheaderItemCareTeamCardChooseMember);
            // safeUnbox turns a null Boolean into false, so a missing item or a missing value
            // passes false to the visibility adapter.
            ViewBindingsKt.setVisibleOrGone(this.detailView, epbookingheaderItemHasPCPMembersBooleanValue);
            TextViewBindingAdapter.setText(this.detailView, epbookingheaderItemTitleTextAndroidVie);
        }
    }

    /**
     * The click reads homeViewModel when it happens, so a view model set after binding is the one
     * used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeViewModel
        org.kp.m.dashboard.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;



        // If no view model is set, the click does nothing.
        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        if (homeViewModelJavaLangObjectNull) {




            homeViewModel.onProxyNameClick();
        }
    }
}
