/*
 * Binds a notification banner card to a banner item state and to an appointment list view model.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and copies the banner's strings into the views' text and
 * content descriptions. The two buttons get click callbacks that come back through
 * _internalCallbackOnClick by source id, and the view model is read only at that moment. Bit 0x4
 * is set only by invalidateAll, which the constructor calls, so the first pass both fills the text
 * and attaches the listeners.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;

public class AppointmentNotificationBannerBindingImpl extends AppointmentNotificationBannerBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts in this banner, so the mapping step gets null here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback42;
    @Nullable
    public final View.OnClickListener mCallback43;
    /**
     * Bit set of pending changes, guarded by synchronized (this). The starting value of -1 is
     * replaced by 0x4 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the constraint layout is found by its id, in slot 6. The views that take bindings
        // are found by their layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.notification_banner_constraintlayout, 6);
    }

    public AppointmentNotificationBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The number 7 is the size of the slot array, so indices 0 to 6 are read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AppointmentNotificationBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange is never used to schedule
        // work in this binding.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[5]
        );
        // Clears the lookup tags set in the layout so they are not left on the views after
        // mapping.
        this.bannerIcon.setTag(null);
        this.bannerMessage.setTag(null);
        this.dismissButton.setTag(null);
        this.bannerCard.setTag(null);
        this.bannerTitle.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new ClickCallback(this, 1);
        // Ids 1 and 2 come back as sourceId. In executeBindings, 1 is attached to dismissButton
        // and 2 to actionButton.
        mCallback43 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits inside one lock means a setter racing with this pass
            // leaves its bit for the next pass, and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so a setter running mid-pass cannot mix two states
        // in one update.
        org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentUpdateNotificationBannerItemState bannerViewState = this.bannerItemState;
        java.lang.String bannerViewStateUpdateNotificationButton = null;
        java.lang.String bannerViewStateDismissButton = null;
        java.lang.String bannerViewStateUpdateNotificationButtonDescription = null;
        java.lang.String bannerViewStateSubHeader = null;
        java.lang.String bannerViewStateDismissButtonDescription = null;
        java.lang.String bannerViewStateHeader = null;
        java.lang.String bannerViewStateContentDescription = null;

        // 0x5 is the banner state bit (0x1) or the full bit (0x4). With a null state every string
        // stays null, so the views below are cleared. For example, after only setViewModel the
        // flags are 0x2, 0x2 & 0x5 is 0, and nothing here runs.
        if ((dirtyFlags & 0x5L) != 0 && bannerViewState != null) {
            bannerViewStateUpdateNotificationButton = bannerViewState.getUpdateNotificationButton();
            bannerViewStateDismissButton = bannerViewState.getDismissButton();
            bannerViewStateUpdateNotificationButtonDescription = bannerViewState.getUpdateNotificationButtonDescription();
            bannerViewStateSubHeader = bannerViewState.getSubHeader();
            bannerViewStateDismissButtonDescription = bannerViewState.getDismissButtonDescription();
            bannerViewStateHeader = bannerViewState.getHeader();
            bannerViewStateContentDescription = bannerViewState.getContentDescription();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // View.setContentDescription exists from API level 4 onward, which is why this check
            // comes first.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.bannerIcon.setContentDescription(bannerViewStateContentDescription);
                this.dismissButton.setContentDescription(bannerViewStateDismissButtonDescription);
                this.actionButton.setContentDescription(bannerViewStateUpdateNotificationButtonDescription);
            }
            TextViewBindingAdapter.setText(this.bannerMessage, bannerViewStateHeader);
            TextViewBindingAdapter.setText(this.dismissButton, bannerViewStateDismissButton);
            TextViewBindingAdapter.setText(this.bannerTitle, bannerViewStateSubHeader);
            TextViewBindingAdapter.setText(this.actionButton, bannerViewStateUpdateNotificationButton);
        }
        // The listener objects are final and never change, so they are attached only on a full
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.dismissButton.setOnClickListener(mCallback42);
            this.actionButton.setOnClickListener(mCallback43);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller this layout has no such variable.
        if (org.kp.m.appts.AppointmentsBR.bannerViewState == variableId) {
            setBannerViewState((org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentUpdateNotificationBannerItemState) variable);
        } else if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is fine here. 0x4 passes every mask in
            // executeBindings, so any bits it replaces are covered.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            // Clicks on actionButton land here. With no view model set, the click is ignored.
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToAppointmentNotificationPreferences(true);
                }
                break;
            }
            // Clicks on dismissButton land here, and they are also ignored while the view model is
            // null.
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNotificationBannerDismissed();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setBannerViewState(@Nullable org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentUpdateNotificationBannerItemState BannerViewState) {
        // The value is stored in bannerItemState, the field that executeBindings reads.
        this.bannerItemState = BannerViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.bannerViewState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel ViewModel) {
        // Bit 0x2 is tested by no mask in executeBindings. The view model matters only to the
        // click handlers, which read the field directly.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): bannerViewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
