/*
 * Data binding for the arrival notification setup-complete screen. It maps six views out of the
 * inflated layout, keeps dirty bits, and copies texts from an ArrivalNotificationCompleteViewState
 * into those views when bindings run. setViewState and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the bits under the object lock, then writes the title,
 * subtitle, close button title and Bluetooth note. The image view is located but never bound.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationCompleteViewState;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.view.LocatorBindingAdapters;

public class ArrivalNotificationBindingImpl2 extends ArrivalNotificationSetupCompleteBinding {
    /**
     * Maps the image view's id to slot 5 of the bindings array, so that view is found by id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new view state and 0x2 a full invalidate. executeBindings rebinds the texts
     * when either bit is set.
     */
    public long dirtyFlags;

    public ArrivalNotificationBindingImpl2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 6 is the number of view slots: 0 root, 1 title, 2 note, 3 subtitle, 4 close button, 5
        // image.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, ArrivalNotificationBindingImpl2.INCLUDES, ArrivalNotificationBindingImpl2.VIEWS_WITH_IDS));
    }

    public ArrivalNotificationBindingImpl2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (TextView)array[1], (TextView)array[3], (TextView)array[2], (Button)array[4], (ImageView)array[5]);
        // -1 marks everything dirty until invalidateAll at the end of the constructor replaces it
        // with 2.
        this.dirtyFlags = -1L;
        // The tags are cleared once the views are mapped, so they no longer hold a value.
        this.successTitleText.setTag((Object)null);
        this.bluetoothNoteText.setTag((Object)null);
        this.successSubTitleText.setTag((Object)null);
        this.closeButton.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        ArrivalNotificationBindingImpl2.VIEWS_WITH_IDS.put(R.id.setup_complete_imageview, 5);
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // The bits are read and reset together under the lock. A setViewState that arrives after
        // this point sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String successSubTitle = null;
        String successTitle = null;
        String closeButtonTitle = null;
        String bluetoothNoteMessage = null;
        final ArrivalNotificationCompleteViewState mViewState = this.mViewState;
        // With a null view state, all four strings stay null and are passed to the views as null.
        // Example: after setViewState, dirtyFlags is 1, and 1 & 3 is nonzero, so the texts are
        // rebound.
        if ((dirtyFlags & 0x3L) != 0x0L && mViewState != null) {
            successSubTitle = mViewState.getSuccessSubTitle();
            successTitle = mViewState.getSuccessTitle();
            closeButtonTitle = mViewState.getCloseButtonTitle();
            bluetoothNoteMessage = mViewState.getBluetoothNoteMessage();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.successTitleText.setText(successTitle);
            LocatorBindingAdapters.setBluetoothNoteMessage(this.bluetoothNoteText, bluetoothNoteMessage);
            this.successSubTitleText.setText(successSubTitle);
            this.closeButton.setText(closeButtonTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing them, but 2 & 3 is still nonzero, so the
            // next pass rebinds everything.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only the viewState id is accepted. The return value tells the caller whether the id was
        // handled.
        if (BR.viewState == n) {
            this.setViewState((ArrivalNotificationCompleteViewState)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewState(@Nullable final ArrivalNotificationCompleteViewState mViewState) {
        // The field is written before the bit is set, so the pass that sees the bit also sees this
        // state.
        this.mViewState = mViewState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Property listeners are told first, then a rebind is scheduled.
        this.notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
}
