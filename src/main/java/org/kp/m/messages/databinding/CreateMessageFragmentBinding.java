/*
 * Abstract binding for the msgs_fragment_create_message layout. It holds final references to the
 * compose screen's views and sub-bindings, all set once in the constructor. It also holds view
 * model and view state slots that a concrete subclass handles through setViewModel and
 * setViewState. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result, so callers get a binding without naming the
 * concrete class.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewState;

public abstract class CreateMessageFragmentBinding extends ViewDataBinding {
    /**
     * Null until assigned; the field is public, so code holding the binding can also overwrite it
     * directly.
     */
    public CreateMessageViewModel mViewModel;

    /**
     * Same rule as mViewModel: null until assigned, and writable from outside.
     */
    public CreateMessageViewState mViewState;

    @NonNull
    public final LinearLayout attachmentsTrayContainer;
    @NonNull
    public final RelativeLayout recipientsContainer;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final EditText bodyEditText;
    @NonNull
    public final EditText subjectEditText;
    @NonNull
    public final ImageView attachIcon;
    @NonNull
    public final ImageView messageSendIcon;
    @NonNull
    public final ReplyMessageBinding3 attachmentBinding;
    /**
     * categoryBinding and subcategoryBinding share the ComposeCategoryBinding type, so one row
     * binding type serves both category levels.
     */
    @NonNull
    public final ComposeCategoryBinding categoryBinding;
    @NonNull
    public final LinearLayout categoryContainer;
    @NonNull
    public final RecommendationBindingBase recommendationBinding;
    @NonNull
    public final ComposeCategoryBinding subcategoryBinding;
    @NonNull
    public final LinearLayout subcategoryContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final EditText recipientEditText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextOnlyBindingBase attachmentInfo;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView recipientsLabel;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Arguments must arrive in exactly this order because many share a type (several EditText,
     * TextView and LinearLayout parameters); a swapped pair would still compile but wire the wrong
     * view. any and localFieldCount go straight to ViewDataBinding.
     */
    public CreateMessageFragmentBinding(Object any, View root, int localFieldCount, LinearLayout attachmentsTrayContainer, RelativeLayout recipientsContainer, TextView counterText, EditText bodyEditText, EditText subjectEditText,
                                        ImageView attachIcon, ImageView messageSendIcon, ReplyMessageBinding3 attachmentBinding, ComposeCategoryBinding categoryBinding, LinearLayout categoryContainer, RecommendationBindingBase recommendationBinding, ComposeCategoryBinding subcategoryBinding, LinearLayout subcategoryContainer, LinearLayout footerContainer,
                                        Button sendButton, TextView footerText, EditText messageInput, EditText recipientEditText, TextView helperText, View dividerView, LinearLayout bottomContainer, TextOnlyBindingBase attachmentInfo,
                                        AppCompatTextView titleTextView, TextView statusText, RecyclerView recyclerView, TextView recipientsLabel, LinearLayout rootLayout) {
        super(any, root, localFieldCount);
        this.attachmentsTrayContainer = attachmentsTrayContainer;
        this.recipientsContainer = recipientsContainer;
        this.counterText = counterText;
        this.bodyEditText = bodyEditText;
        this.subjectEditText = subjectEditText;
        this.attachIcon = attachIcon;
        this.messageSendIcon = messageSendIcon;
        this.attachmentBinding = attachmentBinding;
        this.categoryBinding = categoryBinding;
        this.categoryContainer = categoryContainer;
        this.recommendationBinding = recommendationBinding;
        this.subcategoryBinding = subcategoryBinding;
        this.subcategoryContainer = subcategoryContainer;
        this.footerContainer = footerContainer;
        this.sendButton = sendButton;
        this.footerText = footerText;
        this.messageInput = messageInput;
        this.recipientEditText = recipientEditText;
        this.helperText = helperText;
        this.dividerView = dividerView;
        this.bottomContainer = bottomContainer;
        this.attachmentInfo = attachmentInfo;
        this.titleTextView = titleTextView;
        this.statusText = statusText;
        this.recyclerView = recyclerView;
        this.recipientsLabel = recipientsLabel;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract: the concrete binding decides how a new view model, which may be null, is stored
     * and applied to the views.
     */
    public abstract void setViewModel(@Nullable CreateMessageViewModel viewModel);

    /**
     * Abstract like setViewModel; a null view state is allowed by the annotation.
     */
    public abstract void setViewState(@Nullable CreateMessageViewState viewState);

    /**
     * Convenience overload that supplies DataBindingUtil.getDefaultComponent() as the component
     * and delegates to the four-argument inflate.
     */
    @NonNull
    public static CreateMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.msgs_fragment_create_message. When attachToParent is true the root is
     * added to parent, as with LayoutInflater. The cast holds because inflateInternal returns the
     * binding registered for that layout.
     */
    @Deprecated
    @NonNull
    public static CreateMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object any) {
        return (CreateMessageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.msgs_fragment_create_message, parent, attachToParent, any);
    }
}
