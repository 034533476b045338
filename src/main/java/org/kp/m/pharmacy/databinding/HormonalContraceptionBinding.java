/*
 * Fills a hormonal-contraception details bottom sheet from a single view state object, writing its
 * screen title, title, description and close label into four views. Setting the view state marks a
 * dirty bit and requests a rebind; executeBindings later clears the flags under the lock and
 * pushes the strings through PharmacyBindingAdapters. No observable fields are tracked, so data
 * changes reach the views only through the setter or invalidateAll.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.hormonalcontraception.viewmodel.HormonalContraceptionDetailsViewState;

public class HormonalContraceptionBinding extends HormonalContraceptionDetailsBottomSheetBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit set of pending work, guarded by synchronizing on this: bit 1 means the view state
     * changed, bit 2 means a full rebind was requested.
     */
    public long dirtyFlags;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no binding expression; the separator goes to slot 5 of the array
     * that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator_view, 5);
    }

    public HormonalContraceptionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots are mapped from the root view: 0 is the root layout, 1 to 4 are the bound
        // button and text views, and 5 is the separator.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public HormonalContraceptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The local field count of 0 tells the base class there are no observable fields to watch,
        // which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0, (AppCompatButton) objArr[1], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (View) objArr[5]);
        // Starts with every bit set so the first executeBindings applies all values, even before a
        // view state is supplied.
        this.dirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.bodyText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Requests the first binding pass immediately after the views are wired up.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HormonalContraceptionDetailsViewState viewState = this.viewState;
        // Masks bits 1 and 2. For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so
        // the views are written even if only a full rebind was asked for.
        long j2 = j & 3;
        if (j2 != 0 && viewState != null) {
            str3 = viewState.getDescription();
            String close = viewState.getClose();
            str4 = viewState.getScreenTitle();
            str2 = viewState.getTitle();
            str = close;
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        // Routing: the close label goes to confirmButton, the description goes to bodyText through
        // autoPhoneLink, the title goes to subtitleText and the screen title goes to titleText.
        if (j2 != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.confirmButton, str);
            PharmacyBindingAdapters.autoPhoneLink(this.bodyText, str3, false, null);
            PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, str2);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, str4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, which leaves only the full-rebind bit set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so no callback ever marks this binding dirty.
        return false;
    }

    @Override
    public void setHormonalContraceptionViewState(@Nullable HormonalContraceptionDetailsViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // OR keeps any pending full-rebind bit; notifyPropertyChanged then informs listeners
            // before the rebind is scheduled.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.hormonalContraceptionViewState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z;
        // Only the hormonalContraceptionViewState id is accepted, and a value of another type
        // fails the cast. Any other id returns false, so the caller knows the variable was not
        // taken.
        if (BR.hormonalContraceptionViewState == i) {
            setHormonalContraceptionViewState((HormonalContraceptionDetailsViewState) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
