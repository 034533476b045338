/*
 * Abstract binding for a message subject list item, exposing its subject button and public fields
 * for the subject item state and the subject selection view model. The static inflate methods
 * build the item layout through the data binding library, defaulting to the default binding
 * component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel;
import org.kp.m.messages.createmessage.viewmodel.itemstates.SubjectItemState;

public abstract class ItemMessagesSubjectBinding extends ViewDataBinding {

    public final ImageButton subjectButton;

    /**
     * Writing these fields directly sets no dirty flag and schedules no rebind.
     */
    public SubjectItemState dataModel;

    public SubjectSelectionViewModel viewModel;

    public ItemMessagesSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton subjectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectButton = subjectButton;
    }

    @NonNull
    public static ItemMessagesSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMessagesSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessagesSubjectBinding) ViewDataBinding.inflateInternal(inflater, org.kp.app.messages.R.layout.item_messages_subject, root, attachToRoot, component);
    }
}
