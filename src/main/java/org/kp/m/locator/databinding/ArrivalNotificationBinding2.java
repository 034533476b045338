/*
 * Binds an ArrivalPermissionCompletedViewState to a confirmation screen's texts and content
 * descriptions, and sends the done button's clicks to an ArrivalPermissionCompletedViewModel. Each
 * setter stores its variable, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views they cover. Bit 1 is the view state, bit
 * 2 the view model and bit 4 the setup bit from invalidateAll. The view model is read only when a
 * click arrives, never during binding.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewState;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

public class ArrivalNotificationBinding2 extends ArrivalNotificationBaseBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the ids of views with no binding expression to their slots in the bindings array; slots
     * 5 and 6 are the ones the second constructor casts to View and ImageView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-change bits, read and written only under this object's lock, so that setters and
     * executeBindings never see a half-updated value.
     */
    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener doneClickListener;

    // Views without bound variables, mapped to their binding indices
    static {
        viewIdMap.put(R.id.background_view, 5);
        viewIdMap.put(R.id.arrival_permission_imageview, 6);
    }

    public ArrivalNotificationBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots, 0 to 6, are mapped from the view tree, matching the highest index the other
        // constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    public ArrivalNotificationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[4], (NestedScrollView) bindings[0], (ImageView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[5]);
        // All bits set, until invalidateAll below replaces them with the setup bit alone.
        this.dirtyFlags = -1L;
        // Clears the tag each bound view carried while mapBindings located it.
        this.button.setTag(null);
        this.scrollContainer.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The 1 is this callback's source id; _internalCallbackOnClick ignores its sourceId
        // argument, since this is the only callback built here.
        this.doneClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.locator.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Local copy so the null check and the call use the same reference; a click before
        // setViewModel does nothing.
        ArrivalPermissionCompletedViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onDoneButton(true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String noteAccessLabel;
        String buttonLabel;
        String note;
        String description;
        String buttonAccessLabel;
        String title;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs after this sets new bits and
            // causes another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArrivalPermissionCompletedViewState viewState = this.viewState;
        // Mask 5 is the view-state bit plus the setup bit. With only setViewModel pending
        // (dirtyFlags 2), 2 & 5 is 0, so every string stays null and the text block below is
        // skipped.
        if ((5 & dirtyFlags) != 0 && viewState != null) {
            noteAccessLabel = viewState.getNoteAccessLabel();
            buttonLabel = viewState.getButton();
            note = viewState.getNote();
            title = viewState.getTitle();
            buttonAccessLabel = viewState.getButtonAccessLabel();
            description = viewState.getDescription();
        } else {
            noteAccessLabel = null;
            buttonLabel = null;
            note = null;
            description = null;
            buttonAccessLabel = null;
            title = null;
        }
        // Bit 4 comes only from invalidateAll, so a view-state change alone (bit 1) never
        // reattaches the listener.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.doneClickListener);
        }
        // Runs for bit 1 or 4; with a null viewState every helper receives null.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.button, buttonLabel);
            ViewBindingsKt.setVisibleWithTextOrGone(this.button, buttonLabel);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.button, (Integer) null, buttonAccessLabel, null, (Object[]) null);
            ViewBindingsKt.setTextOrEmpty(this.titleText, description);
            ViewBindingsKt.setVisibleWithTextOrGone(this.detailText, note);
            ViewBindingsKt.setClickEventOnText(this.detailText, note, null, null, false, false);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.detailText, (Integer) null, noteAccessLabel, null, (Object[]) null);
            ViewBindingsKt.setTextOrEmpty(this.subtitleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits 1 and 2; bit 4 alone still passes
            // mask 5, so the view state is reread anyway.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (count 0), so this never requests a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the viewState and viewModel ids are handled; any other id returns false.
        if (BR.viewState == variableId) {
            setViewState((ArrivalPermissionCompletedViewState) value);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((ArrivalPermissionCompletedViewModel) value);
        }
        return true;
    }

    @Override // org.kp.m.locator.databinding.ArrivalNotificationBaseBinding
    public void setViewModel(@Nullable ArrivalPermissionCompletedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings, so the rebind this requests changes no view.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // org.kp.m.locator.databinding.ArrivalNotificationBaseBinding
    public void setViewState(@Nullable ArrivalPermissionCompletedViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // Bit 1 passes mask 5, so the next pass rereads all six strings but leaves the click
            // listener as it is.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
}
