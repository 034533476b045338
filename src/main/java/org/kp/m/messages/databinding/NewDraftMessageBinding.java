/*
 * Declares the abstract binding for a new draft message screen. It holds the send button, title
 * and secondary text views, the toolbar, a send include view and an included
 * DraftMessageListBinding. It also has viewModel and viewState fields, which subclasses set
 * through the two abstract setters.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewState;

public abstract class NewDraftMessageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton sendButton;

    @NonNull
    public final View sendIncludeView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final DraftMessageListBinding includeBinding;

    @Nullable
    public NewDraftMessageViewModel viewModel;

    @Nullable
    public NewDraftMessageViewState viewState;

    @NonNull
    public final TextView secondaryTextView;

    public abstract void setViewModel(@Nullable NewDraftMessageViewModel newDraftMessageViewModel);

    public abstract void setViewState(@Nullable NewDraftMessageViewState newDraftMessageViewState);

    /**
     * Parameter order differs from field order. The first TextView is the title and the second is
     * the secondary text, so passing them the other way round would swap the two views.
     */
    public NewDraftMessageBinding(Object obj, View view, int i, AppCompatButton appCompatButton, TextView textView, View view2, TextView textView2, DraftMessageListBinding draftMessageListBinding, Toolbar toolbar) {
        // i is passed to ViewDataBinding as the number of observed local fields.
        super(obj, view, i);
        this.sendButton = appCompatButton;
        this.titleTextView = textView;
        this.sendIncludeView = view2;
        this.secondaryTextView = textView2;
        this.includeBinding = draftMessageListBinding;
        this.toolbar = toolbar;
    }
}
