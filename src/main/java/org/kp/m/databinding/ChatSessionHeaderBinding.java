/*
 * Binds a chat header card to a DashboardViewModel, where the view model's dashboard view state
 * LiveData decides whether the unread-message variant is shown. setViewModel, LiveData updates and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the bits, clears them, reads the current state and updates the overlay's
 * accessibility label, the right icon's visibility and the subtitle text together. The LiveData is
 * observed as local field 0, so its changes arrive through onFieldChange and
 * onDashboardStateChanged.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardViewModel;
import org.kp.m.pharmacy.landingscreen.view.LandingScreenBindingAdapters;
import org.kp.m.presentation.viewmodel.DashboardViewState;

public class ChatSessionHeaderBinding extends HomeCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(org.kp.app.R.id.chat_imageview, 4);
        sViewsWithIds.put(org.kp.app.R.id.chat_session_header_textview, 5);
    }

    /**
     * Bit 0x1 means the LiveData value changed, 0x2 means a new view model was set and 0x4 means a
     * full rebind. The initial -1 makes hasPendingBindings true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ChatSessionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the slot array, slots 0 to 5, which the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ChatSessionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable local field, the dashboard view state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views so the views carry no
        // binding tag afterwards.
        overlayView.setTag(null);
        rightIconView.setTag(null);
        subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all views even if no variable is
        // ever set.
        invalidateAll();
    }

    /**
     * Called for the observed LiveData. Only field id 0 marks bit 0x1 and returns true, which
     * tells the base class a rebind is needed; any other id is ignored.
     */
    public final boolean onDashboardStateChanged(LiveData viewModelViewState, int fieldId) {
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
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        // The mask 0x7 covers the LiveData, view model and full-rebind bits. The 0x8 and 0x10
        // branch bits added later never count as a change.
        long changedFlags = dirtyFlags & 0x7L;
        boolean showUnReadMessageIcon = false;
        DashboardViewState viewState = null;
        String subtitleText = null;
        if (changedFlags != 0) {
            LiveData<DashboardViewState> viewModelViewState;
            if (viewModel != null) {
                // Re-read on every pass so that replacing the view model switches observation to
                // the new LiveData.
                viewModelViewState = viewModel.getDashboardViewState();
            } else {
                viewModelViewState = null;
            }
            // Ties local field 0 to this LiveData, or drops the observation when it is null, so
            // later value changes come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelViewState);
            if (viewModelViewState != null) {
                viewState = viewModelViewState.getValue();
            }
            // With no view model or no current value, the flag stays false, so the card shows the
            // plain chat-session text and hides the right icon.
            if (viewState != null) {
                showUnReadMessageIcon = viewState.getShowUnReadMessageIcon();
            }
            // Records which branch of the message text was chosen
            if (changedFlags != 0) {
                dirtyFlags |= showUnReadMessageIcon ? 0x10L : 0x8L;
            }
            // Example: true picks unread_message and shows the right icon, false picks
            // chat_session and hides it. The string is resolved from the subtitle view's own
            // resources.
            subtitleText = subtitleView.getResources().getString(
                    showUnReadMessageIcon ? org.kp.m.memberchatprovider.R.string.unread_message : org.kp.m.memberchatprovider.R.string.chat_session);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three views are driven by the same boolean, so the label, icon and text always
            // describe the same state.
            LandingScreenBindingAdapters.adaLabelForChatBanner(overlayView, showUnReadMessageIcon);
            ViewBindingsKt.setVisibleOrGone(rightIconView, showUnReadMessageIcon);
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing, leaving only the full-rebind bit;
            // executeBindings treats it like any other change under the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onDashboardStateChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 282 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (282 == variableId) {
            setViewModel((DashboardViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 forces executeBindings to fetch the new view model's LiveData and
            // re-register observation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
}
