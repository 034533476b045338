/*
 * Pushes the remind-me button's text, background and content description onto a single
 * AppCompatButton and routes its clicks to the notification takeover view model. Setters and
 * LiveData changes each set a bit in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the attributes whose inputs changed. The view model's
 * view state LiveData is registered as local field 0, so its changes come back through
 * onFieldChange and onViewStateChanged.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewState;
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverRemindMeItemState;
import org.kp.m.generated.callback.ClickCallback;

public class NotificationButtonBinding extends NotificationTakeOverRemindBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @Nullable
    public final View.OnClickListener clickCallback;
    /**
     * Bit 0x1 marks a view state change, 0x2 the view model, 0x4 the item state and 0x8 a full
     * rebind; the constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1L;

    public NotificationButtonBinding(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 1,
                NotificationButtonBinding.includedLayouts, NotificationButtonBinding.viewsWithIds));
    }

    public NotificationButtonBinding(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that updateLiveDataRegistration uses for the view
        // state; the single mapped view is the button.
        super(rootBindingComponent, root, 1, (AppCompatButton) bindings[0]);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, yet it belongs to every mask in executeBindings, so the next pass
            // rewrites all attributes and the click listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnCondition = true;
        if (282 == variableId) {
            setViewModel((NotificationTakeOverViewModel) variable);
        } else if (138 == variableId) {
            setItemstate((NotificationTakeOverRemindMeItemState) variable);
        } else {
            returnCondition = false;
        }
        return returnCondition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData viewState, int fieldId) {
        boolean returnCondition = false;
        // Only fieldId 0 sets bit 0x1; any other id leaves the flags alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            returnCondition = true;
        }
        return returnCondition;
    }

    @Override
    public void setViewModel(@Nullable NotificationTakeOverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setItemstate(@Nullable NotificationTakeOverRemindMeItemState itemstate) {
        this.itemstate = itemstate;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a bit set by another thread after this point
        // survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BaseViewModel2 viewModel = this.viewModel;
        int remindMeText = 0;
        final NotificationTakeOverRemindMeItemState itemState = this.itemstate;
        int background = 0, remindMeContentDescription = 0;
        // 0xb is 0x8 | 0x2 | 0x1, so a new view model, a new view state value or a full rebind all
        // lead to re-reading the view state.
        long dirtyFlagsAndFlags = dirtyFlags & 0xbL;
        if (dirtyFlagsAndFlags != 0) {
            LiveData viewState = viewModel != null ? viewModel.getViewState() : null;
            // Registration follows the current model's LiveData; when there is no model, null is
            // passed and the previous observer is dropped.
            updateLiveDataRegistration(0, viewState);
            NotificationTakeOverViewState viewStateValue = viewState != null ? (NotificationTakeOverViewState) viewState.getValue() : null;
            // safeUnbox turns a missing view state or button text into 0.
            remindMeText = safeUnbox(viewStateValue != null ? viewStateValue.getButtonText() : null);
        }
        // 0xc is the item state plus a full rebind; with a null item state, background and
        // description stay 0.
        if ((dirtyFlags & 0xcL) != 0 && itemState != null) {
            background = itemState.getBackground();
            remindMeContentDescription = itemState.getButtonTextADA();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsKt.setBackgroundDrawable(this.actionButton, background);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.actionButton, remindMeContentDescription);
        }
        if (dirtyFlagsAndFlags != 0) {
            ViewBindingsKt.setTextResource(this.actionButton, remindMeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        final NotificationTakeOverViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            // The model is read when the click happens, so a model set after binding still
            // receives it; with no model the click does nothing.
            viewModel.onRemindMeButtonClicked();
        }
    }

}
