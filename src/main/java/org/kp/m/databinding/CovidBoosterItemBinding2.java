/*
 * Binds a list row to four variables: an access label, an item type, a header string and a
 * CovidBoosterViewModel. Each setter stores its value, sets one bit in dirtyFlags, notifies its
 * property id and requests a rebind. executeBindings then takes and clears those bits and touches
 * only the views whose bits, or the full-rebind bit, are set. The header fills the label, and the
 * access label becomes the action button's content description. A button click comes back through
 * a ClickCallback into _internalCallbackOnClick, which passes the current item type to the view
 * model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterItemType;
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class CovidBoosterItemBinding2 extends CovidBoosterItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Lists views that have an id but no binding expression, so mapBindings still places the
     * separator in slot 3 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Created once in the constructor with callback id 1 and attached to the action button only on
     * a full rebind, because it never changes afterwards.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit layout: 1 access label, 2 item type, 4 header, 8 view model, 16 full rebind; the
     * constructor starts it at -1.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public CovidBoosterItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a four-slot array: 0 root layout, 1 action button, 2 label, 3
        // separator.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        // Fields are read when the click happens, so the latest item type and view model set
        // before the click are used; the callback id is ignored because only one callback exists.
        CovidBoosterItemType covidBoosterItemType = this.mItemType;
        CovidBoosterViewModel covidBoosterViewModel = this.mViewModel;
        // With no view model set, the click does nothing.
        boolean hasViewModel = covidBoosterViewModel != null;
        if (hasViewModel) {
            covidBoosterViewModel.onCovidBoosterItemClick(covidBoosterItemType);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but because both masks in executeBindings include 16, every
            // bound view is refreshed on the next pass.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false because no variable here is observable, so no field change can request a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Maps property ids 3, 137, 109 and 282 to their setters; any other id returns false so
        // the caller knows it was not handled, and a value of the wrong type fails its cast.
        if (3 == i) {
            setAccessLabel((String) obj);
        } else if (137 == i) {
            setItemType((CovidBoosterItemType) obj);
        } else if (109 == i) {
            setHeader((String) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((CovidBoosterViewModel) obj);
        }
        return true;
    }

    @Override // org.kp.m.databinding.CovidBoosterItemBinding
    public void setAccessLabel(@Nullable String accessLabel) {
        this.mAccessLabel = accessLabel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // org.kp.m.databinding.CovidBoosterItemBinding
    public void setHeader(@Nullable String header) {
        this.mHeader = header;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override // org.kp.m.databinding.CovidBoosterItemBinding
    public void setItemType(@Nullable CovidBoosterItemType covidBoosterItemType) {
        // Bit 2 is not tested in executeBindings because the item type is only read at click time.
        this.mItemType = covidBoosterItemType;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override // org.kp.m.databinding.CovidBoosterItemBinding
    public void setViewModel(@Nullable CovidBoosterViewModel covidBoosterViewModel) {
        // Bit 8 is likewise never tested when binding; the view model is only read by the click
        // handler.
        this.mViewModel = covidBoosterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String accessLabel = this.mAccessLabel;
        String header = this.mHeader;
        // Mask 17 is bit 1 or 16, and mask 20 is bit 4 or 16. For example, setAccessLabel alone
        // leaves flags at 1: 1 & 17 = 1 updates the content description, while 1 & 20 = 0 leaves
        // the label text untouched.
        long accessLabelDirty = dirtyFlags & 17;
        long headerDirty = dirtyFlags & 20;
        if (headerDirty != 0) {
            TextViewBindingAdapter.setText(this.label, header);
        }
        // The content description is applied only when getBuildSdkInt reports at least 4.
        if (accessLabelDirty != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.actionButton.setContentDescription(accessLabel);
        }
        if ((dirtyFlags & 16) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator, 3);
    }

    public CovidBoosterItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed as the label, slot 1 as the action button and slot 3 as the separator;
        // the 0 means no local observable fields.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (AppCompatImageButton) bindings[1], (View) bindings[3]);
        // All bits start set, but invalidateAll at the end of the constructor replaces them with
        // 16.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.label.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.actionButton.setTag(null);
        // Links this binding to its root view so it can be looked up from the view.
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
