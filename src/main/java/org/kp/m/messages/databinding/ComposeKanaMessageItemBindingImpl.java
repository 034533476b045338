/*
 * Binds one row of the Kana message reasons list. The item state supplies the subject text, the
 * enabled state, the text color, the content description and the delete button's icon. A click
 * anywhere on the row is passed to the reasons view model, together with the item state current at
 * that moment. Setters record which input changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the affected
 * values into the views. The view model is read only when a click happens, so changing it alone
 * rewrites no view.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.itemstates.KanaReasonItemState;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class ComposeKanaMessageItemBindingImpl extends KanaReasonItemBinding implements OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subjectText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;

    /**
     * mapBindings collects the inflated views into a three-slot array: slot 0 is the root layout,
     * slot 1 the delete button and slot 2 the subject text, matching the casts in the second
     * constructor.
     */
    public ComposeKanaMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ComposeKanaMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags used to find views during mapBindings are cleared once each view has been captured
        // in its field.
        this.rootLayout.setTag(null);
        this.subjectText = (TextView) bindings[2];
        this.subjectText.setTag(null);
        this.deleteDraftButton.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickCallback(this, 1);
        // Sets bit 0x4, which both the 0x5 and 0x4 checks in executeBindings accept, so the first
        // pass attaches the row listener and writes every item value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x4 alone passes every
                // check that the 0x1 or 0x2 bits would.
                mDirtyFlags = 0x4L;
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
        // Ids this layout does not declare leave the binding unchanged and return false, so the
        // caller can tell the value was not applied.
        boolean variableSet = true;
            if (BindingVariables.dataModel == variableId) {
                setDataModel((KanaReasonItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
                setViewModel((KanaMessageReasonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable KanaReasonItemState DataModel) {
        // The stored state is read both by executeBindings and by the click handler, so the row
        // always reports the most recently set item.
        this.mItemState = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.dataModel);
        // This only schedules work; views change later in executeBindings, so several setters
        // called in a row share one binding pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable KanaMessageReasonsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // No branch in executeBindings tests bit 0x2, so this pass changes no view, and the new
        // view model is used from the next click.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for another pass, instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        java.lang.String subject = null;
        int stateIcon = 0;
        KanaReasonItemState DataModel = mItemState;
        int textColor = 0;
        java.lang.String contentDescriptionText = null;
        int contentDescription = 0;

        // Example: after setDataModel alone the flags are 0x1, and 0x1 & 0x5 is non-zero, so the
        // values are read. After setViewModel alone the flags are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state the defaults stay in place: a null subject, false for
                // selected, and zero for the icon, color and description resource ids.
                if (DataModel != null) {
                    // read DataModel.getSubject()
                    subject = DataModel.getSubject();
                    // read DataModel.isSelected()
                    selected = DataModel.isSelected();
                    // read DataModel.getStateIcon()
                    stateIcon = DataModel.getStateIcon();
                    // read DataModel.getTextColor()
                    textColor = DataModel.getTextColor();
                    // read DataModel.getContentDescription()
                    contentDescription = DataModel.getContentDescription();
                }


                // read getRoot().getContext().getString(...)
                contentDescriptionText = getRoot().getContext().getString(contentDescription);
                // read getRoot().getContext().getColor(...)
                textColor = getRoot().getContext().getColor(textColor);
        }
        // The listener object never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.subjectText.setContentDescription(contentDescriptionText);
            }
            this.subjectText.setTextColor(textColor);
            // The enabled state follows the item's selected flag.
            this.subjectText.setEnabled(selected);
            ViewBindingsKt.setTextOrEmpty(this.subjectText, subject);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.subjectText, contentDescription, null, subject, null);
            ViewBindingsKt.setImageResource(this.deleteDraftButton, stateIcon);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // DataModel
        KanaReasonItemState DataModel = mItemState;
        // viewModel
        KanaMessageReasonsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local when the click arrives; if none has been set, the
        // click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the item state as of the click, which is null if no item has been bound yet.
            viewModel.onItemClick(DataModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DataModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
