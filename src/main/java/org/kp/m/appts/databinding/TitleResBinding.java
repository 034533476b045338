/*
 * Binds a title row whose text comes from a string resource id. setTitleResId stores the id, sets
 * bit 0x1 and requests a rebind. executeBindings then sets the text and, on a full invalidation,
 * marks the title as an accessibility header. setViewModel only stores the list view model, and no
 * binding here reads it.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.mobile.core.ViewBindingsKt;

public class TitleResBinding extends EpicAppointmentDayTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes 	= null;
    public static final SparseIntArray sViewsWithIds    = null;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Bit 0x1 is the title id and 0x4 a full invalidation; the -1 start value is replaced by 0x4
     * in the constructor.
     */
    public long mDirtyFlags 	= -1;

    public TitleResBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the container at 0 and the title text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 2, sIncludes, sViewsWithIds));
    }

    public TitleResBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the title view goes to the superclass; the container is kept in this class's own
        // field.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.titleTextView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            // 0x4 lies in both masks below, so a full invalidation sets the text and the header
            // flag.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A titleResId value must be an Integer or null, since other types fail at the cast; an
        // unknown id returns false.
        if (AppointmentsBR.titleResId == variableId) {
            setTitleResId((Integer) variable);
        }
        else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int titleResIdInt = 0;

        Integer titleResId = this.titleResId;
        int titleResIdUnboxed = 0;
        // safeUnbox turns a null id into 0, so an unset title passes 0 to setTextResource.
        titleResIdUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(titleResId);
        titleResIdInt = titleResIdUnboxed;

        // Example: after setTitleResId the flags are 0x1. Since 0x1 & 0x5 is nonzero the text is
        // set, while 0x1 & 0x4 is zero, so the header step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextResource(this.titleTextView,
                    titleResIdInt);
        }
        // The header value is a constant, so it is applied only on a full invalidation and not on
        // each title change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingsKt.enableAccessibilityHeader(this.titleTextView,
                    true);
        }
    }

    public void setTitleResId(@Nullable  Integer TitleResId) {
        this.titleResId = TitleResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.titleResId);
        super.requestRebind();
        }
/**
 * Stores the view model without setting a dirty bit, notifying or requesting a rebind, so the
 * change affects no view.
 */
public void setViewModel(@Nullable AppointmentListViewModel ViewModel) {
    this.viewModel = ViewModel;
    }
}
