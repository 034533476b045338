/*
 * Binds one care-team row. The item state supplies the proxy's name, a choose-member caption and a
 * visibility flag, and the view model receives taps on the name. setState and setViewModel record
 * dirty bits and request a rebind. executeBindings then pushes texts, visibility and a content
 * description to the two text views, and attaches the click listener only on a full rebind. Clicks
 * arrive through mCallback, which calls _internalCallbackOnClick. That method reads the view model
 * and item at tap time, so a tap uses whatever pair is set at that moment.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

/**
 * Shows one proxy row from a EnterpriseBookingChooseMemberFeatureItemState and sends a tap on the title to the
 * CareTeamViewModel. Dirty bits are 0x1 for state, 0x2 for viewModel and 0x4 for a full rebind.
 */
public class CareTeamMemberBinding extends ItemChooseMemberCareTeamCardBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means no view is looked up by id. Index 0 of the three-entry bindings array is
     * the root layout and indexes 1 and 2 are the two text views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback;

    public CareTeamMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CareTeamMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both 0x5 and 0x4, so a full rebind rewrites the texts and
                // also attaches the click listener.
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
        if (BR.state == variableId) {
            // A non-null value of the wrong type under the state id fails this cast with
            // ClassCastException; null is accepted and clears the item.
            setState((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState State) {
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set here, and no mask in executeBindings includes 0x2. A new view model
     * therefore rewrites no view and takes effect at the next click, when the handler reads the
     * field.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateContentDescription = null;
        org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState state = itemState;
        java.lang.String stateCareTeamCardChooseMember = null;
        java.lang.String stateProxyNameJavaLangString = null;
        org.kp.mobile.core.aem.CareTeamCard stateCareTeamCard = null;
        boolean stateChooseMemberVisible = false;
        org.kp.m.domain.models.proxy.Proxy stateProxy = null;

        // Mask 0x5 covers the state bit and the full-rebind bit. Flags 0x1 after setState give 1
        // and recompute every value, while flags 0x2 after setViewModel give 0 and skip the block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (state != null) {
                    // read state.careTeamCard
                    stateCareTeamCard = state.getCareTeamCard();
                    // read state.proxy
                    stateProxy = state.getProxy();
                    // read state.chooseMemberVisible
                    stateChooseMemberVisible = state.getChooseMemberVisible();
                }


                if (stateCareTeamCard != null) {
                    // read state.careTeamCard.chooseMember
                    stateCareTeamCardChooseMember = stateCareTeamCard.getChooseMember();
                }
                if (stateProxy != null) {
                    // read state.proxy.name
                    stateProxyNameJavaLangString = stateProxy.getName();
                }


                // read state.careTeamCard.chooseMember + state.proxy.name
                stateContentDescription = (stateCareTeamCardChooseMember) + (stateProxyNameJavaLangString);
        }
        // The content description is the caption and the name joined by plain string
        // concatenation; for example, caption "A" and name "B" give "AB". It is applied only when
        // getBuildSdkInt is at least 4.
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(stateContentDescription);
            }
            // The icon adapter on titleText and the subtitle's visibility both follow the same
            // chooseMemberVisible flag, which stays false when state is null.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.onHideDrawableRightIcon(this.titleText, stateChooseMemberVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateProxyNameJavaLangString);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleText, stateChooseMemberVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stateCareTeamCardChooseMember);
        }
        // mCallback is final and never changes, so it is attached only on a full rebind and a
        // state update leaves it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel viewModel = this.viewModel;
                // itemState
                org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState itemState = this.itemState;
                // itemState != null
                boolean itemStateJavaLangObjectNull = false;



                // sourceId is not checked because this row has only the one callback. A tap before
                // both the view model and the item are set does nothing; otherwise the item's
                // current proxy goes to onProxyNameClick.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull = (itemState) != (null);
            if ((viewModelJavaLangObjectNull)&&(itemStateJavaLangObjectNull)) {


                viewModel.onProxyNameClick(itemState.getProxy());
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
