/*
 * Binds the member services block of a message center mailbox: a heading view found by id and a
 * description view whose link text comes from a string resource. invalidateAll sets bit 1. When
 * that bit is present, executeBindings passes the description view and the resource text to
 * MyChartLinkBindingAdapter. setViewModel stores the MessageCenterMailboxViewModel, but no binding
 * reads it.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.messagecentermailbox.view.MyChartLinkBindingAdapter;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public class MemberServicesBinding extends MailboxItemBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 2 holds the heading view; slot 1, the description, is found by its binding tag.
        sViewsWithIds.put(R.id.member_services_textview, 2);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MemberServicesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MemberServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the heading first and the description second, so slots 2 and
        // 1 are passed in that order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the description view is tagged, so its tag and the root's are the only ones
        // cleared.
        this.memberServicesDescriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MessageCenterMailboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageCenterMailboxViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since the only binding does not depend on the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the link is applied after construction and again
        // after any later invalidateAll; its text comes from resources, not from a variable.
        if ((dirtyFlags & 0x2L) != 0) {
            MyChartLinkBindingAdapter.goToMyChartTextLinkClick(this.memberServicesDescriptionView, this.memberServicesDescriptionView.getResources().getString(R.string.my_chart_member_service_description));
        }
    }
}
