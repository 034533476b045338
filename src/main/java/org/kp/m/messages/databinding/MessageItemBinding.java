/*
 * Binds one selectable subject row: a text view showing the subject and an image button showing
 * its state icon, inside a clickable root layout. The dataModel variable supplies the subject
 * text, colour, enabled state, icon and content description. viewModel is read only when the row
 * is tapped, and the tap passes the current dataModel to onItemClick. Setters mark dirty bits and
 * request a rebind, and executeBindings resolves the item's resource ids through the root view's
 * context before writing them into the views. Dirty bits are read and cleared under a lock on this
 * instance.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel;
import org.kp.m.messages.createmessage.viewmodel.itemstates.SubjectItemState;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class MessageItemBinding extends ItemMessagesSubjectBinding implements OnClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, because all three views are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is dataModel, bit 0x2 is viewModel and bit 0x4 is a full refresh. The call to
     * invalidateAll in the constructor replaces the starting value of -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView subjectView;
    public final View.OnClickListener mCallback;

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The parent class takes only the image button. The root layout and the subject view are
        // fields of this class, so they are assigned after super.
        super(bindingComponent, root, 0,
            (ImageButton) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subjectView = (TextView) bindings[2];
        subjectView.setTag(null);
        subjectButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach.
        mCallback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BindingVariables.dataModel == variableId) {
            setDataModel((SubjectItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((SubjectSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataModel(@Nullable final SubjectItemState DataModel) {
        this.dataModel = DataModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.dataModel);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final SubjectSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Changing viewModel alone updates no views. The bit only schedules a pass, because
            // the click handler reads the field when the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectItemState dataModel = this.dataModel;
        String javaLangStringDataModelGetSubject = null;
        String contextGetStringSubjectItemStateGetSubject = null;
        boolean itemStateIsSelected = false;
        int itemStateGetContentDescription = 0;
        int itemStateGetStateIcon = 0;
        int contextGetColorItemStateGetTextColor0 = 0;

        // The mask 0x5 means dataModel changed or a full refresh is due. With a null dataModel,
        // the ids, the flag and the subject keep their defaults of 0, false and null.
        if ((dirtyFlags & 0x5L) != 0) {
            // The colour local first holds the colour resource id returned by getTextColor.
            // getColor later overwrites it with the resolved value, so a resource id becomes the
            // ARGB int passed to setTextColor.
            if (dataModel != null) {
                // read dataModel.getContentDescription()
                itemStateGetContentDescription = dataModel.getContentDescription();
                // read dataModel.getSubject()
                javaLangStringDataModelGetSubject = dataModel.getSubject();
                // read dataModel.isSelected()
                itemStateIsSelected = dataModel.isSelected();
                // read dataModel.getStateIcon()
                itemStateGetStateIcon = dataModel.getStateIcon();
                // read dataModel.getTextColor()
                contextGetColorItemStateGetTextColor0 = dataModel.getTextColor();
            }

            // read context#getString(dataModel.getContentDescription())
            contextGetStringSubjectItemStateGetSubject = getRoot().getContext().getString(itemStateGetContentDescription);
            // read context#getColor(dataModel.getTextColor())
            contextGetColorItemStateGetTextColor0 = getRoot().getContext().getColor(contextGetColorItemStateGetTextColor0);
        }
        // Attached only on a full refresh. The click handler reads the variables at tap time, so
        // changing them needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription exists from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.subjectView.setContentDescription(contextGetStringSubjectItemStateGetSubject);
            }
            this.subjectView.setTextColor(contextGetColorItemStateGetTextColor0);
            // The subject view is enabled only while the item is selected.
            this.subjectView.setEnabled(itemStateIsSelected);
            ViewBindingsKt.setTextOrEmpty(this.subjectView, javaLangStringDataModelGetSubject);
            // Applied after the plain content description, with the description resource id boxed
            // and the subject passed as its argument.
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.subjectView, Integer.valueOf(itemStateGetContentDescription), null, javaLangStringDataModelGetSubject, null);
            ViewBindingsKt.setImageResource(this.subjectButton, itemStateGetStateIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SubjectItemState dataModel = this.dataModel;
        SubjectSelectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only viewModel is checked, so dataModel is passed on even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(dataModel);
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it. Because 0x4 falls inside the 0x5 mask, a full
            // refresh also rewrites all the item views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
