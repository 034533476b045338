/*
 * Binds a RemindersToTakeBannerItemState to a medication-reminder banner: the title and subtitle
 * text, the banner's accessibility label and the close icon's label. Taps on the icon go to
 * MedicationListViewModel.onReminderToTakeTakeBannerCloseClicked. Dirty bit 0x1 marks a new state,
 * 0x2 a new view model and 0x4 a full rebind. Text and labels are refreshed on 0x1 or 0x4; the
 * listener is attached only on 0x4. Unlike the other banners, the tap handler needs only the view
 * model, not the item state.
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

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class ReminderBannerBindingImpl extends MedicationRemindersToTakeBannerBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The entry image view has no binding expression, so it is registered by id for slot 4.
        viewsWithIds.put(R.id.ic_pharmacy_entry_imageview, 4);
    }

    public long dirtyFlags = -1;

    public final ConstraintLayout boundView;
    public final View.OnClickListener clickCallback;

    public ReminderBannerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the root at 0, three bound views at 1 to 3, and the entry image at 4.
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    public ReminderBannerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[4]);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.boundView = (ConstraintLayout) bindings[0];
        boundView.setTag(null);
        setRootTag(view);
        // One listener with source id 1, created before invalidateAll so the first pass can attach
        // it to the icon.
        this.clickCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the full-rebind bit. It is part of the 0x5 mask and is also the only bit that
        // attaches the close listener.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState ItemState) {
        // Stored in the itemState field, which executeBindings reads.
        this.itemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel ViewModel) {
        // Marks 0x2, which no mask in executeBindings matches on its own. Only the tap handler
        // reads this field.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits from concurrent setters for the next
            // pass.
            this.dirtyFlags = 0;
        }

        org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState itemState = this.itemState;

        java.lang.String itemStateTitle = null;
        java.lang.String itemStateSubTitle = null;
        java.lang.String itemStateAccessLabel = null;
        java.lang.String itemStateCloseActionAccessLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state all four strings stay null and are passed to the adapters as
                // null.
                if (itemState != null) {
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.subTitle
                    itemStateSubTitle = itemState.getSubTitle();
                    // read itemState.accessLabel
                    itemStateAccessLabel = itemState.getAccessLabel();
                    // read itemState.closeActionAccessLabel
                    itemStateCloseActionAccessLabel = itemState.getCloseActionAccessLabel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. The listener reads the current view model at tap
            // time, so setViewModel needs no re-attach.
            this.iconImage.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon's accessibility label comes from closeActionAccessLabel, and the root
            // banner's label comes from accessLabel, both through adaOrContentUnavailable.
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.iconImage, itemStateCloseActionAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, itemStateSubTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.boundView, itemStateAccessLabel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // True when the view model is non-null. A tap before setViewModel has run does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // No item-state data is passed, so the call is the same whatever banner state is
            // bound.
            viewModel.onReminderToTakeTakeBannerCloseClicked();
        }
    }
}
