/*
 * Shows or hides the take-over screen's container according to the view model's view state, and
 * closes the screen when the background image is tapped. The view model's LiveData view state is
 * observed as local field 0. Each emission sets bit 1 in mDirtyFlags, setting the view model sets
 * bit 2 and invalidateAll sets bit 4. executeBindings reads and clears those bits, then
 * re-registers the LiveData and recomputes visibility whenever any of the three is set.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewState;
import org.kp.m.generated.callback.ClickCallback;

public class NotificationTakeOverBinding extends NotificationTakeoverBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final View.OnClickListener mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The recycler view has no binding tag, so its id places it in slot 2 of the bindings
        // array.
        sparseIntArray.put(R.id.notification_take_over_recyclerview, 2);
    }

    public NotificationTakeOverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NotificationTakeOverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field, the view state LiveData, is
        // tracked. Slot 1 is the background image, 0 the container and 2 the list.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.backgroundImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.mboundView1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes the next pass attach the tap listener and compute visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 282, the view model, is accepted; any other id returns false.
        if (282 == variableId) {
            setViewModel((NotificationTakeOverViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // org.kp.m.databinding.NotificationTakeoverBinding
    public void setViewModel(@Nullable NotificationTakeOverViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view state LiveData, is registered, so any other id is not
        // handled here.
        if (localFieldId != 0) {
            return false;
        }
        return onStateFieldChanged((LiveData) object, fieldId);
    }

    public final boolean onStateFieldChanged(LiveData state, int fieldId) {
        // Field id 0 stands for a change to the whole value; returning true makes the base class
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean showScreen;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel2 viewModel = this.mViewModel;
        if ((7 & dirtyFlags) != 0) {
            // Re-registering on each pass moves observation to the current view model's LiveData,
            // or drops it when the view model or its state is null.
            LiveData<Object> viewState = viewModel != null ? viewModel.getViewState() : null;
            updateLiveDataRegistration(0, viewState);
            NotificationTakeOverViewState notificationTakeViewState = viewState != null ? (NotificationTakeOverViewState) viewState.getValue() : null;
            // With no view model or no state yet, showScreen stays false and the container is
            // hidden. For example, when a new state arrives bit 1 is set and 1 & 7 is non-zero, so
            // the value is read again; bit 4 is clear, so the listener is not reattached.
            showScreen = notificationTakeViewState != null ? notificationTakeViewState.getShowScreen() : false;
        } else {
            showScreen = false;
        }
        if ((4 & dirtyFlags) != 0) {
            // Only the full refresh from invalidateAll attaches the tap listener.
            this.backgroundImage.setOnClickListener(this.mboundView1);
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.container, showScreen);
        }
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one callback, id 1, exists, so the source id is not checked. With no view model,
        // the tap does nothing.
        NotificationTakeOverViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.saveDateAndCloseTakeOverScreen();
        }
    }
}
