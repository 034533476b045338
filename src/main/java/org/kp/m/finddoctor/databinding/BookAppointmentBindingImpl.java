/*
 * Binds a card offering the soonest appointment or a service type: the item state gives the title,
 * icon, optional description and accessibility label, and a tap sends the item's type id and
 * patient data to the view model. Setters flag changes in mDirtyFlags and request a rebind.
 * executeBindings reads the item state only when its bit or the full-refresh bit is set, and
 * attaches the click listener only on a full refresh. The click handler reads the item state and
 * view model at tap time, so it uses whatever was last set, even if no bind has run since.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.BookAppointmentOrServiceType;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouBookSoonestItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class BookAppointmentBindingImpl extends BookSoonestAvailableCareOptionsBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view here is found by its binding tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 item state, 0x2 view model, 0x4 full refresh; the constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback1;

    public BookAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 icon, 2 title, 3 subtitle, matching the casts in the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BookAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 stands for the root layout's click; the handler does not check it.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which passes both the 0x5 and
            // 0x4 checks in executeBindings.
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
        if (BR.itemState == variableId) {
            setState((HowCanWeHelpYouBookSoonestItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable HowCanWeHelpYouBookSoonestItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String stateAccessLabel = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets setters that run during this pass
            // queue another pass instead of being cleared here.
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        int stateBookAppointmentOrServiceTypeTypeIconId = 0;
        boolean stateDescriptionIsEmpty = false;
        String stateDescription = null;
        // A local copy keeps the whole pass on one item state even if setState runs meanwhile.
        HowCanWeHelpYouBookSoonestItemState ItemState = itemState;
        boolean doubleCheckLazyNull = false;
        BookAppointmentOrServiceType stateBookAppointmentOrServiceType = null;

        // 0x5 means item state changed or full refresh; a view-model-only change (0x2) skips all
        // view updates.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item state the title, description and label stay null and the icon id
            // stays 0.
            if (ItemState != null) {
                // read itemState.getAccessLabel()
                stateAccessLabel = ItemState.getAccessLabel();
                // read itemState.getTitle()
                stateTitle = ItemState.getTitle();
                // read itemState.getBookAppointmentOrServiceType()
                stateBookAppointmentOrServiceType = ItemState.getBookAppointmentOrServiceType();
                // read itemState.getDescription()
                stateDescription = ItemState.getDescription();
            }


            // A missing type leaves the icon id at 0, and that 0 is what setImageResource
            // receives.
            if (stateBookAppointmentOrServiceType != null) {
                // read itemState.getBookAppointmentOrServiceType().getTypeIconId()
                stateBookAppointmentOrServiceTypeTypeIconId = stateBookAppointmentOrServiceType.getTypeIconId();
            }


            // Subtitle visibility: a null description leaves stateDescriptionIsEmpty false, so
            // doubleCheckLazyNull is true and the subtitle shows with null text; "" gives isEmpty
            // true, so it is gone; "Video visit" gives false, so it shows.
            if (stateDescription != null) {
                // read itemState.getDescription().isEmpty()
                stateDescriptionIsEmpty = stateDescription.isEmpty();
            }


            // read !itemState.getDescription().isEmpty()
            doubleCheckLazyNull = !stateDescriptionIsEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stateTitle);
            ViewBindingsKt.setImageResource(this.iconImage, stateBookAppointmentOrServiceTypeTypeIconId);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, doubleCheckLazyNull);
            TextViewBindingAdapter.setText(this.subtitleText, stateDescription);

            // The build SDK check guards the content-description call; a null label clears any
            // earlier description.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(stateAccessLabel);
            }
        }
        // The listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        HowCanWeHelpYouBookSoonestItemState ItemState = itemState;
        HowCanWeHelpYouViewModel viewModel = this.viewModel;

        // A tap is ignored when the view model, the item state or its type is null; every other
        // argument is read from the item state at the moment of the tap.
        if (viewModel != null && ItemState != null) {
            BookAppointmentOrServiceType bookAppointmentOrServiceType = ItemState.getBookAppointmentOrServiceType();
            if (bookAppointmentOrServiceType != null) {
                viewModel.onBookSoonestOrServiceClickHandling(bookAppointmentOrServiceType.getTypeId(), ItemState.getAppliedClinicians(), ItemState.getProxy(), ItemState.getPatientGender(), ItemState.getPatientAge(), ItemState.getPtPrimaryFacilityData(), ItemState.getTitle());
            }
        }
    }
}
