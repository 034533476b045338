/*
 * Abstract binding for the message category bottom sheet, holding its close button, its category
 * list and the category view model as a mutable field. The static inflate methods build the bottom
 * sheet layout through the data binding library, and the three-argument form uses the default
 * binding component. setViewModel is implemented by the generated subclass, which also marks the
 * binding dirty.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.messages.categories.viewmodel.CategoryViewModel;

public abstract class FragmentMessageCategoryBottomsheetBinding extends ViewDataBinding {

    public final AppCompatButton closeButton;

    public final RecyclerView messageCategoryRecyclerview;

    /**
     * This field is written by setViewModel and read by getViewModel and by the subclass's click
     * handler; it is null until a view model is set.
     */
    public CategoryViewModel mViewModel;

    public FragmentMessageCategoryBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton closeButton, RecyclerView messageCategoryRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.messageCategoryRecyclerview = messageCategoryRecyclerview;
    }

    public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

    @Nullable
    public CategoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMessageCategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever default component DataBindingUtil
        // currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessageCategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding generated for this layout resource, which is then
        // cast to this abstract type.
        return (FragmentMessageCategoryBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, org.kp.app.messages.R.layout.fragment_message_category_bottomsheet, root, attachToRoot, component);
    }
}
