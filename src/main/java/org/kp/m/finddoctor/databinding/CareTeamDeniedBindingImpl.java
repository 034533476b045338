/*
 * Binds the care-team error row from a CareTeamErrorItemState: the title, the tap-to-refresh
 * message and, through the included denied-message binding, the error data and proxy sub-text.
 * isProxyDenied drives two opposite visibility flags, one for the included layout's root and one
 * for the content group. Tapping the title text calls the view model's onRetry with the state's
 * proxy id, reading both variables at click time. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one. Its deniedMessage
 * changes reach this binding through onFieldChange.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.ErrorData;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.CareTeamErrorItemState;

public class CareTeamDeniedBindingImpl extends CareTeamListErrorViewBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root, slot 0, includes the denied-message layout, whose binding lands in slot 4 of
        // the mapBindings array.
        includes.setIncludes(0, new String[]{"include_care_team_denied_message"}, new int[]{4}, new int[]{R.layout.include_care_team_denied_message});
        viewsWithIds = new SparseIntArray();
        // The error image takes slot 5, hence six slots in mapBindings.
        viewsWithIds.put(R.id.error_image_view, 5);
    }

    @NonNull
    public final View.OnClickListener retryClickListener;
    @NonNull
    public final Group contentGroup;

    /**
     * Bits: 0x1 the included binding's deniedMessage changed, 0x2 state, 0x4 view model, 0x8 full
     * invalidation. The -1 keeps hasPendingBindings true until the constructor runs invalidateAll.
     */
    public long dirtyFlags = -1L;

    public CareTeamDeniedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public CareTeamDeniedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, local field 0, which holds the included binding and
        // is routed to onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (FeatureNotAvailableBinding) bindings[4]
                , (ConstraintLayout) bindings[0]
        );

        errorTitleTextView.setTag(null);
        errorMessageTextView.setTag(null);
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.retryLayoutBinding);
        contentGroup = ((Group) bindings[3]);
        contentGroup.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener; _internalCallbackOnClick does not branch on the
        // id, since this is the only listener.
        retryClickListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its views are also recomputed on a full
        // rebind.
        retryLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because it is executed as
        // part of this binding.
        if (retryLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.state == variableId) {
            setState((CareTeamErrorItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CareTeamViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable CareTeamViewModel ViewModel) {
        this.mCareTeamViewModel = ViewModel;
        synchronized (this) {
            // The view model is read only in the click callback, so no mask in executeBindings
            // tests bit 0x4; it only makes the binding report pending work.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setState(@Nullable CareTeamErrorItemState state) {
        this.mErrorState = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CareTeamErrorItemState state = this.mErrorState;
        String titleLabel= null;
        ErrorData errorData = null;
        String stateFeatureUnavailableMessage = null;
        String errorDataTapToRefresh = null;
        boolean stateFeatureUnavailable = false;
        boolean errorViewVisible = false;
        boolean contentGroupVisible = false;

        // Mask 0xa is true for a new state (0x2) or a full invalidation (0x8); a view model change
        // alone (0x4) skips all text and visibility work.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (state != null) {
                titleLabel= state.getRefreshTitle();
                errorData = state.getErrorData();
                stateFeatureUnavailable = state.isProxyDenied();
                stateFeatureUnavailableMessage = state.getFeatureNotAvailableSubTextForProxy();
            }

             if(errorData != null)
               errorDataTapToRefresh = errorData.getTapToRefresh();

            // Example: isProxyDenied true gives errorViewVisible true and contentGroupVisible
            // false. A null state leaves the flag false, so the values are reversed.
            errorViewVisible = stateFeatureUnavailable;
            contentGroupVisible = !stateFeatureUnavailable;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            CareTeamBindingAdapters.setErrorBindingText(this.errorTitleTextView, titleLabel);
            TextViewBindingAdapter.setText(this.errorMessageTextView, errorDataTapToRefresh);
            // The included binding's variables are set before executeBindingsOn below, so it binds
            // them in this same pass.
            this.retryLayoutBinding.setErrorData(errorData);
            this.retryLayoutBinding.setFeatureNotAvailableSubText(stateFeatureUnavailableMessage);
            ViewBindingsKt.setVisibleOrGone(this.retryLayoutBinding.getRoot(), errorViewVisible);
            ViewBindingsKt.setVisibleOrGone(this.contentGroup, contentGroupVisible);
        }
        // Only invalidateAll sets bit 0x8, so the listener is attached on the first pass and after
        // full invalidations, not on every state change.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.errorTitleTextView.setOnClickListener(this.retryClickListener);
        }
        // Runs the included binding's pending bindings after its variables were set above.
        executeBindingsOn(retryLayoutBinding);

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle as its
        // parent.
        this.retryLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDeniedMessage((FeatureNotAvailableBinding) object, fieldId);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CareTeamViewModel viewModel = this.mCareTeamViewModel;
        CareTeamErrorItemState state = this.mErrorState;

        boolean viewModelNonNull = viewModel != null;
        boolean stateNonNull = state != null;

        // Both variables must already be set; a click before setViewModel or setState does
        // nothing.
        if (viewModelNonNull && stateNonNull) {
            viewModel.onRetry(state.getProxyId());
        }
    }
    public final boolean onChangeDeniedMessage(FeatureNotAvailableBinding object, int fieldId) {
        // Returning true for deniedMessage tells the framework to schedule a rebind; any other
        // property change returns false.
        if (fieldId == BR.deniedMessage) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


}
