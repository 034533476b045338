/*
 * Binds one mailbox-type row. setItemState and setViewModel store their variable, set a dirty bit
 * and request a rebind. executeBindings later copies the item state's name, description, inbox
 * count and visibility flags onto the row's views. Dirty bits are 1 for item state, 2 for view
 * model and 4 for a full rebind; a synchronized block reads and clears them so a setter on another
 * thread is not lost. The view model is never written into views; the click handler reads it at
 * click time, and one OnClickCallback on the inner ConstraintLayout forwards taps to it.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.itemstates.MessageMailboxTypeItemState;

public class MessageMailboxItemBinding2 extends MessageMailboxItemBinding implements OnClickCallback.ClickHandler {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the chevron image id at slot 7 of the eight-slot bindings array, which the
        // constructor passes to the superclass as its ImageView.
        sViewsWithIds.put(R.id.ic_chevron_next_imageview, 7);
    }

    /**
     * Inner layout at slot 1, not exposed by the superclass; it carries the row click listener.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Created once in the constructor with source id 1, so executeBindings attaches it only on a
     * full rebind.
     */
    public final View.OnClickListener mCallback1;
    /**
     * Pending-change bits: -1 during construction, then 4 after invalidateAll, cleared to 0 by
     * each executeBindings.
     */
    public long mDirtyFlags;

    public MessageMailboxItemBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks root and fills an eight-slot array with the tagged views and the
        // id-mapped chevron, which the other constructor unpacks by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    public MessageMailboxItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched, which matches onFieldChange
        // returning false.
        super(component, root, 0, (View) bindings[6], (ImageView) bindings[7], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (CardView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the data binding markers once each view has been captured.
        this.itemView.setTag(null);
        this.subjectText.setTag(null);
        this.itemLayout.setTag(null);
        this.receiverText.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timeText.setTag(null);
        this.cardView.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        this.mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 4 alone passes both the 5 & dirtyFlags test and the
            // listener test, so everything is reapplied.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the itemState and viewModel ids are accepted; any other id returns false. A value
        // of the wrong type throws ClassCastException from the cast.
        if (BindingVariables.itemState == variableId) {
            setItemState((MessageMailboxTypeItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((MessageCenterMailboxViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Observers of this binding hear about the new viewModel before the rebind is requested.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setItemState(@Nullable MessageMailboxTypeItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            // Bit 1 feeds the 5 & dirtyFlags test, so a new item state refreshes all texts and
            // visibilities without re-adding the click listener.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MessageMailboxTypeItemState itemState = this.mItemState;
        // bit 1: item state changed, bit 4: full rebind
        long itemStateDirty = 5L & dirtyFlags;
        // Defaults used when itemState is null: texts null, count 0 and every visibility flag
        // false, so divider, count and card are all hidden.
        TextResource mailboxTypeName = null;
        TextResource mailboxTypeDescription = null;
        int inBoxCount = 0;
        boolean messageCountVisible = false;
        boolean newFeatureVisible = false;
        boolean bottomDividerVisible = false;
        String inBoxCountText = null;
        if (itemStateDirty != 0L) {
            if (itemState != null) {
                messageCountVisible = itemState.isMessageCountVisible();
                mailboxTypeName = itemState.getMailboxTypeName();
                newFeatureVisible = itemState.isNewFeatureVisible();
                inBoxCount = itemState.getInBoxCount();
                mailboxTypeDescription = itemState.getMailboxTypeDescription();
                bottomDividerVisible = itemState.isBottomDividerVisible();
            }
            // Computed even for a null item state: an inbox count of 12 gives "12", a missing
            // state gives "0".
            inBoxCountText = String.valueOf(inBoxCount);
        }
        if (itemStateDirty != 0L) {
            // The superclass field itemView is shown or gone according to isBottomDividerVisible.
            ViewBindingsKt.setVisibleOrGone(this.itemView, bottomDividerVisible);
            TextResourceBindingsKt.setTextResource(this.subjectText, mailboxTypeDescription);
            TextResourceBindingsKt.setTextResource(this.receiverText, mailboxTypeName);
            // The count text is always written; the next line's visibility flag decides whether it
            // shows.
            TextViewBindingAdapter.setText(this.timeText, inBoxCountText);
            ViewBindingsKt.setVisibleOrGone(this.timeText, messageCountVisible);
            ViewBindingsKt.setVisibleOrGone(this.cardView, newFeatureVisible);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The listener is attached only in a full rebind because mCallback1 never changes.
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    @Override // org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored since this binding has one callback. Nothing happens unless both
        // variables are set, and the view model receives only the mailbox type name, not the whole
        // state.
        MessageMailboxTypeItemState itemState = this.mItemState;
        MessageCenterMailboxViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        boolean itemStateJavaLangObjectNull = (itemState != null);
        if (viewModelJavaLangObjectNull && itemStateJavaLangObjectNull) {
            viewModel.onMessageTypeClicked(itemState.getMailboxTypeName());
        }
    }
}
