/*
 * Binds the invite-guest form inside a RelativeLayout, none of whose views take bound values. The
 * form holds guest name and email fields, a guest list, several labels, and cancel and send
 * buttons. Eleven views are located by id into slots 1 to 11 and the root by tag into slot 0. The
 * constructor hands these views to the parent and schedules a bind that only clears the dirty
 * flag.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.widget.KPEditText;

public class InviteGuestBinding extends AppointmentSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static
    {
        // Each id's number is its index in the array from mapBindings, which has 12 slots: the
        // root plus these 11 views.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.invite_guest_stand_by_label, 1);
        sViewsWithIds.put(R.id.ll_label, 2);
        sViewsWithIds.put(R.id.invite_guest_label, 3);
        sViewsWithIds.put(R.id.invite_guest_layout, 4);
        sViewsWithIds.put(R.id.guestNameEdittext, 5);
        sViewsWithIds.put(R.id.guestEmailEdittext, 6);
        sViewsWithIds.put(R.id.invitee_label, 7);
        sViewsWithIds.put(R.id.invitee_guest_label, 8);
        sViewsWithIds.put(R.id.guestListview, 9);
        sViewsWithIds.put(R.id.cancelButton, 10);
        sViewsWithIds.put(R.id.sendButton, 11);
    }

    public InviteGuestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public InviteGuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Views reach the parent in the parent constructor's parameter order, not slot order; for
        // example slot 10 (cancelButton) comes first and slot 11 (sendButton) last. The two
        // KPEditText slots (6 for email, 5 for name) and the same-type buttons and LinearLayouts
        // would swap silently if reordered.
        super(bindingComponent, root, 0, (Button) bindings[10], (KPEditText) bindings[6], (ListView) bindings[9], (KPEditText) bindings[5],
                (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[8], (LinearLayout) bindings[7],
                (LinearLayout) bindings[2], (Button) bindings[11]);
        // The root has no entry in the id table, so it sits in slot 0 and is the only view whose
        // tag is cleared.
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and schedules a bind, which here only resets it to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }
}
