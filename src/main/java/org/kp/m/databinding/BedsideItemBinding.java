/*
 * Binds a BedsideModel's header and sub-header into two text views and sends taps on the root
 * layout to HomeViewModel.onBedSideClicked. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The view model is never pushed into a view; it is read only
 * when a click arrives, so setting it alone changes nothing on screen. Bit 0x4 marks a full rebind
 * and is the only bit that attaches the click listener.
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

import org.kp.app.R;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class BedsideItemBinding extends ItineraryBedsideBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback0;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the arrow image's id to slot 3 of the bindings array that mapBindings fills; the
        // second constructor casts that slot to ImageView.
        sViewsWithIds.put(R.id.bedside_right_arrow_imageview, 3);
    }

    public BedsideItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BedsideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]);
        // All bits start set, but invalidateAll below replaces them with 0x4 alone. The first
        // executeBindings still rebinds both texts and attaches the click listener, because 0x4
        // passes both of its masks.
        mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. 0x4 alone passes
            // the 0x5 and 0x4 masks, so nothing is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setBedside((BedsideModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBedside(@Nullable BedsideModel Bedside) {
        this.mBedside = Bedside;
        synchronized (this) {
            // Worked example: after only this setter the flags are 0x1. 0x1 & 0x5 is non-zero, so
            // both texts rebind, while 0x1 & 0x4 is zero, so the click listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x2, so this bit only makes hasPendingBindings
            // report true until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returns false for every input, since the superclass was given zero
                // observed-field slots and no field changes are handled.
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A setter that runs
        // during binding therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.itinerary.usecase.model.BedsideModel bedside = mBedside;
        java.lang.String bedsideHeader = null;
        java.lang.String bedsideSubHeader = null;

        if ((dirtyFlags & 0x5L) != 0) {



            // With a null bedside both strings stay null, and setTextOrEmpty is called with null
            // for each text view.
            if (bedside != null) {
                // read bedside.header
                bedsideHeader = bedside.getHeader();
                // read bedside.subHeader
                bedsideSubHeader = bedside.getSubHeader();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.titleText, bedsideHeader);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.detailText, bedsideSubHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = mViewModel;


        // The field is read once into a local at click time, so the most recently set view model
        // is used, and a null one makes the tap do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBedSideClicked();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): bedside
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
// flag mapping end
