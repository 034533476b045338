/*
 * Binds the notification-permission card in the dynamic care gaps list. executeBindings copies a
 * description, a button label and two accessibility labels from a
 * DynamicCareGapsPermissionItemState onto the title text, the permission button, the close button
 * and the root layout. The visibility of the button and of the whole card is set from the button
 * and description strings. The two click listeners are ClickCallback instances with ids 1 and 2
 * that call back into _internalCallbackOnClick, which forwards each click to the view model read
 * at that moment. Setting the view model only sets bit 2, which executeBindings never tests, so
 * clicks use the new view model without any view being rebound.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsPermissionItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class DynamicCareGapsPermissionBinding2 extends DynamicCareGapsPermissionBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 1: item state changed, bit 2: view model changed, bit 4: full rebind
    public long mDirtyFlags;
    public final View.OnClickListener enablePermissionListener;
    public final View.OnClickListener dismissPermissionListener;
    /**
     * The root layout is held here instead of in the superclass, and its visibility follows the
     * description string.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Puts the bell image in slot 4, which the superclass receives as its first view.
        sViewsWithIds.put(R.id.dynamic_care_gaps_bell_image_view, 4);
    }

    public DynamicCareGapsPermissionBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Gathers 5 views into slots 0 to 4, with the root layout in slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public DynamicCareGapsPermissionBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[4], (AppCompatButton) objArr[2], (AppCompatImageButton) objArr[3], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.permissionButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 must match the branches in _internalCallbackOnClick. These listeners are
        // created once and attached only on a full-rebind pass.
        this.enablePermissionListener = new ClickCallback(this, 1);
        this.dismissPermissionListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 enables the permission and id 2 dismisses the card, and any other id is ignored.
        // With a null view model, either click does nothing.
        if (i != 1) {
            if (i == 2) {
                DynamicCareGapsListViewModel dynamicCareGapsListViewModel = this.viewModel;
                if (dynamicCareGapsListViewModel != null ? true : false) {
                    dynamicCareGapsListViewModel.onDismissPermissionClick();
                }
            }
        } else {
            DynamicCareGapsListViewModel dynamicCareGapsListViewModel = this.viewModel;
            if (dynamicCareGapsListViewModel != null ? true : false) {
                dynamicCareGapsListViewModel.onEnablePermissionClick();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String closeButtonAccessLabel;
        String button;
        String enableButtonAccessLabel;
        String description;
        DynamicCareGapsPermissionItemState permissionItemState = this.state;
        // The strings are read only when bit 1 or bit 4 is set and a state exists. Otherwise all
        // four stay null, and null is still applied below whenever the mask has bit 1 or 4.
        if ((dirtyFlags & 5) == 0 || permissionItemState == null) {
            enableButtonAccessLabel = null;
            closeButtonAccessLabel = null;
            button = null;
            description = null;
        } else {
            description = permissionItemState.getDescription();
            button = permissionItemState.getButton();
            enableButtonAccessLabel = permissionItemState.getEnableButtonAccessLabel();
            closeButtonAccessLabel = permissionItemState.getCloseButtonAccessLabel();
        }
        if ((dirtyFlags & 5) != 0) {
            // On SDK levels below this check, the two content descriptions are left unchanged
            // while text and visibility still update.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.permissionButton.setContentDescription(enableButtonAccessLabel);
                this.closeButton.setContentDescription(closeButtonAccessLabel);
            }
            // The button's text and visibility both come from one string. Example: a state with a
            // description but a null button label sets the card's visibility from the description,
            // while the button's text and visibility are set from null.
            ViewBindingsKt.setTextOrEmpty(this.permissionButton, button);
            ViewBindingsKt.setVisibleOrGone(this.permissionButton, button);
            ViewBindingsKt.setTextOrEmpty(this.titleText, description);
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, description);
        }
        // Listeners are attached only on the mask-4 pass from invalidateAll, because the same two
        // instances serve every state and later updates leave them in place.
        if ((dirtyFlags & 4) != 0) {
            this.permissionButton.setOnClickListener(this.enablePermissionListener);
            this.closeButton.setOnClickListener(this.dismissPermissionListener);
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
            // Bit 4 alone passes both the mask-5 and mask-4 checks, so a full pass rebinds all
            // text and also attaches the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    public void setItemState(@Nullable DynamicCareGapsPermissionItemState permissionItemState) {
        this.state = permissionItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 136 is the one setVariable routes to this setter.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 136 goes to the item state, id 282 goes to the view model, and anything else returns
        // false.
        if (136 == i) {
            setItemState((DynamicCareGapsPermissionItemState) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((DynamicCareGapsListViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable DynamicCareGapsListViewModel dynamicCareGapsListViewModel) {
        // Bit 2 schedules a pass, but executeBindings tests only masks 5 and 4, so no view
        // changes. Clicks read this field directly when they happen.
        this.viewModel = dynamicCareGapsListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
}
