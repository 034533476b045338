/*
 * Abstract binding for the item_message_subcategory row. It exposes the delete button and label,
 * and holds item state and view model slots. The inflate overloads create it from that layout.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel;
import org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState;

public abstract class MessageSubcategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton deleteImageButton;
    @NonNull
    public final TextView subCatLabelTextView;

    /**
     * Null until assigned; no setter is declared here, so whoever holds the binding sets it.
     */
    public SubCategoryItemState mItemState;

    public SubCategoryViewModel mViewModel;

    public MessageSubcategoryItemBinding(Object any, View root, int localFieldCount,
                                         ImageButton imageButton, TextView textView) {
        super(any, root, localFieldCount);
        this.deleteImageButton = imageButton;
        this.subCatLabelTextView = textView;
    }

    @NonNull
    public static MessageSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object any) {
        // Casts to this abstract type; the instance is whatever binding inflateInternal maps to
        // item_message_subcategory.
        return (MessageSubcategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_subcategory, parent, attachToParent, any);
    }
}
