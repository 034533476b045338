/*
 * Binds a care-team proxy row to a HowCanWeHelpYouChooseProxyItemState and a
 * HowCanWeHelpYouViewModel. The state supplies the proxy name for titleText, the chooseMember text
 * for subtitleText, the title's content description and a flag that both hides the title's right
 * drawable and sets the subtitle to visible or invisible. The view model is not read while
 * binding: the click handler reads it together with the state when titleText is clicked and passes
 * the state's proxy to onProxyNameClick. Dirty bits are 0x1 for the view model, 0x2 for the state
 * and 0x4 for invalidation.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouChooseProxyItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class CareTeamProxyItemBinding extends ItemChooseMemberCareOptionsBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CareTeamProxyItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @androidx.annotation.NonNull View root) {
        // Three slots: index 0 is the root, index 1 the title text and index 2 the subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CareTeamProxyItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
         );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which passes both masks in executeBindings, so all
                // text and the click listener are bound again.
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
        // The view model id is checked first and the state id second; an unknown id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        else if (BindingVariables.state == variableId) {
            setState((HowCanWeHelpYouChooseProxyItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so setting only the view model updates no
            // view; the new value takes effect when the next click reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setState(@Nullable HowCanWeHelpYouChooseProxyItemState State) {
        // The 0x2 bit passes the 0x6 mask, so every state-driven view is refreshed on the next
        // pass.
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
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
        org.kp.mobile.core.aem.CareTeamCard stateCareTeamCard = null;
        java.lang.String stateCareTeamCardChooseMember = null;
        boolean stateChooseMemberVisible = false;
        java.lang.String stateProxyName = null;
        java.lang.String stateProxyNameAndStateCareTeamCardChooseMember = null;
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouChooseProxyItemState state = itemState;
        org.kp.m.domain.models.proxy.Proxy stateProxy = null;

        // 0x6 covers the state bit and the invalidate bit. Each getter is guarded by a null check
        // on its parent, so a null state leaves the name and chooseMember null and
        // chooseMemberVisible false.
        if ((dirtyFlags & 0x6L) != 0) {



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
                    stateProxyName = stateProxy.getName();
                }


                // read (state.careTeamCard.chooseMember) + (state.proxy.name)
                stateProxyNameAndStateCareTeamCardChooseMember = (stateCareTeamCardChooseMember) + (stateProxyName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setContentDescription exists from API level 4, so older builds skip it.
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(stateProxyNameAndStateCareTeamCardChooseMember);
            }
            TextViewBindingAdapter.setText(this.titleText, stateProxyName);
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.onHideDrawableRightIcon(this.titleText, stateChooseMemberVisible);
            TextViewBindingAdapter.setText(this.subtitleText, stateCareTeamCardChooseMember);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrInvisible(this.subtitleText, stateChooseMemberVisible);
        }
        // The listener depends only on the invalidate bit, so state and view model changes do not
        // set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = this.viewModel;
        // Both fields are copied to locals first, so a value set while the click is handled cannot
        // change between the null check and the call.
        boolean viewModelJavaLangObjectNull = false;
        // state
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouChooseProxyItemState state = itemState;
        boolean stateJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        stateJavaLangObjectNull = (state) != (null);
        // The view model is called only when both values are present; the proxy itself may still
        // be null and is passed as it is. sourceId is not consulted.
        if (viewModelJavaLangObjectNull && stateJavaLangObjectNull) {




            viewModel.onProxyNameClick(state.getProxy());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
