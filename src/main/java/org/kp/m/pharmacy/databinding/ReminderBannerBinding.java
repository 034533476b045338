/*
 * Binds a reminder banner: an AvailableToRemindersToTakeBannerItemState supplies the title,
 * subtitle, button text and accessibility labels, and a LandingScreenViewModel receives taps on
 * the icon and the action button. Each setter ORs its bit into mDirtyFlags (0x1 for the item
 * state, 0x2 for the view model) and requests a rebind; invalidateAll sets 0x4. executeBindings
 * rewrites the texts when 0x1 or 0x4 is pending and attaches both click listeners only on 0x4. The
 * view model is read only when a tap arrives, and _internalCallbackOnClick picks the action from
 * the callback's source id.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

@SuppressWarnings("all")
public class ReminderBannerBinding extends ItemReminderBannerRowBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ic_pharmacy_entry_imageview is found by its id and placed in slot 5. It is passed last
        // to the base class and is not tag-cleared below.
        sViewsWithIds.put(R.id.ic_pharmacy_entry_imageview, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 is attached to iconImage and mCallback2 to actionButton; their ids 1 and 2 choose
     * the case in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback2;
    // stateful
    public long mDirtyFlags = -1L;

    public ReminderBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, four tagged children at 1 to 4, and the id-mapped image at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReminderBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Indexes are passed in the base constructor's parameter order, not in array order; each
        // cast throws if the layout holds a different view type there.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        // The second constructor argument is the source id that reaches _internalCallbackOnClick,
        // so changing it breaks the switch mapping.
        mCallback2 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);

        // Replaces the -1 initial flags with 0x4, so the first pass writes all texts and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment folds any pending bits into the full refresh, which re-reads every input.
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
        // Only itemState and viewModel are accepted; any other id returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // The OR keeps other pending bits; setting both variables before a pass leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is outside both masks in executeBindings, so a new view model alone rewrites no
            // view. The listeners pick it up at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the item state show only after
        // setItemState is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock ensures a setter racing with this pass lands
            // either in this snapshot or in the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState.subTitle
        java.lang.String itemStateSubTitle = null;
        java.lang.String itemStateAccessLabel = null;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateCloseActionAccessLabel = null;
        org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState ItemState = this.itemState;
        // itemState.buttonTextToEnRollRefill
        java.lang.String itemStateButtonTextToEnRollRefill = null;

        // 0x5 is a new item state (0x1) or a full refresh (0x4). For example, after setViewModel
        // alone the flags are 0x2, and 0x2 & 0x5 = 0, so this block and the text block are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item state all five strings stay null and are still written below.
            if (ItemState != null) {
                // read itemState.subTitle
                itemStateSubTitle = ItemState.getSubTitle();
                // read itemState.accessLabel
                itemStateAccessLabel = ItemState.getAccessLabel();
                // read itemState.title
                itemStateTitle = ItemState.getTitle();
                // read itemState.closeActionAccessLabel
                itemStateCloseActionAccessLabel = ItemState.getCloseActionAccessLabel();
                // read itemState.buttonTextToEnRollRefill
                itemStateButtonTextToEnRollRefill = ItemState.getButtonTextToEnRollRefill();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full refresh; each one reads this.viewModel when
            // fired, so none needs reattaching.
            this.actionButton.setOnClickListener(mCallback2);
            this.iconImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The action button receives the same string twice, first through
            // textOrContentUnavailable and then through the plain setText call that follows.
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.actionButton, itemStateButtonTextToEnRollRefill);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemStateButtonTextToEnRollRefill);
            // The icon, whose tap closes the banner, gets the close-action label as its
            // accessibility text.
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.iconImage, itemStateCloseActionAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, itemStateSubTitle);
            // The root layout carries the banner-wide access label.
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.mboundView0, itemStateAccessLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 is the icon and id 2 the action button; any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The view model is read when the tap arrives; if it is null, the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A tap on the icon closes the banner through the view model.
                    viewModel.onReminderToTakeTakeBannerCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The same null guard applies: without a view model the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A tap on the action button opens the medication screen.
                    viewModel.openMedicationScreen();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
