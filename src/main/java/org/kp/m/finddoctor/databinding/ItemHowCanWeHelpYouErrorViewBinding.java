/*
 * Holds the views of the error item on the how-can-we-help-you screen: a title, a message, an
 * action text and their container. It also carries the screen's view model and an error item
 * state. setViewModel is left abstract for the concrete binding to implement, and inflate creates
 * that binding from the layout through the data binding runtime.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState;

public abstract class ItemHowCanWeHelpYouErrorViewBinding extends ViewDataBinding {
    public final TextView actionText;
    public final ConstraintLayout containerLayout;
    public final TextView messageText;
    public HowCanWeHelpYouErrorItemState itemState;
    public HowCanWeHelpYouViewModel viewModel;
    public final AppCompatTextView titleText;

    /**
     * Assignment is by position in the order title, message, action, container. messageText and
     * actionText share a type, so swapping those two arguments compiles without error but shows
     * each text in the other's place.
     */
    public ItemHowCanWeHelpYouErrorViewBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.messageText = textView;
        this.actionText = textView2;
        this.containerLayout = constraintLayout;
    }

    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel howCanWeHelpYouViewModel);

    @NonNull
    public static ItemHowCanWeHelpYouErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default component registered on DataBindingUtil, which is null if
        // none was set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHowCanWeHelpYouErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemHowCanWeHelpYouErrorViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_how_can_we_help_you_error_view, viewGroup, z, obj);
    }
}
