/*
 * Binds a MedicationDescriptionItemState to a row with a pill-bottle image and two text views, and
 * forwards string clicks from the title text to an optional Function0. The title text shows the
 * description and the description text shows the label. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * instance lock and pushes values only when the item state or a full invalidation is pending. The
 * click path reads clickListener at click time, so a listener set after binding still takes effect
 * without a rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import org.kp.m.commons.util.StringClickListener;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickStringCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationDescriptionItemState;

public class MedicationItemBindingImpl2 extends NoResultFoundBinding implements ClickStringCallback.ClickStringHandler {

    @NonNull
    public final ConstraintLayout rootLayout;
    public final StringClickListener callbackListener;
    /**
     * Dirty bits: 0x1 is the click listener, 0x2 the item state and 0x4 a full invalidation. The
     * field starts at -1 (all bits set), so the binding reports pending work until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the bindings array is the pill-bottle image, found by its id because no
        // expression binds it; mapBindings is asked for four slots so that it fits.
        sViewsWithIds.put(R.id.pill_bottle_imageview, 3);
    }

    public MedicationItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once and fills the slots: 0 is the root layout, 1 and 2 are
        // the two text views, and 3 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MedicationItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so they do not stay behind as view tags.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);

        // The string-click handler gets this binding and source id 1; _internalCallbackOnClick1
        // receives that id back and ignores it.
        callbackListener = new ClickStringCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running at the same time adds its bit to
        // the fresh value and does not have it wiped after this pass has read it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String description = null;
        java.lang.String alternateLabel = null;
        MedicationDescriptionItemState itemState = this.itemState;

        // 0x6 matches the item-state bit or the invalidation bit, so a change of only the click
        // listener (0x1) skips this block. Example: after setItemState the flags are 0x2, and 0x2
        // & 0x6 = 0x2, so the texts rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item state both strings stay null and are still pushed to the views.
            if (itemState != null) {
                // read model.description
                description = itemState.getDescription();
                // read model.label
                alternateLabel = itemState.getLabel();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(titleText, description);
            // The same description is passed to autoPhoneLink together with the string-click
            // callback, so that title text gets both its text and its link handling from one
            // value.
            PharmacyBindingAdapters.autoPhoneLink(titleText, description, false, this.callbackListener);
            PharmacyBindingAdapters.textOrContentUnavailable(this.descriptionText, alternateLabel);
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
            // This replaces the flags rather than ORing into them; 0x4 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, which tells the caller the variable
        // was not taken.
        if (BR.clickListener == variableId) {
            setClickListener((Function0) variable);
        } else if (BR.itemState == variableId) {
            setItemState((MedicationDescriptionItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable Function0 resource) {
        this.clickListener = resource;
        synchronized (this) {
            // Bit 0x1 is tested by no mask in executeBindings, so the rebind requested here
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable MedicationDescriptionItemState resource) {
        this.itemState = resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change notifications never mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId, String callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        Function0 clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // The listener was read into a local once, so a concurrent setClickListener cannot null it
        // between this check and the call. The clicked string and the source id are not used.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.invoke();
        }
    }

}
