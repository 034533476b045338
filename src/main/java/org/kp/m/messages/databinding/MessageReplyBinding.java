/*
 * Declares the abstract binding for the reply-message screen. It holds one final field for each
 * bound view or included binding, plus the two view model variables the layout uses. Concrete
 * subclasses pass the views positionally into the constructor and implement the two setters.
 * Callers get an instance through inflate, which inflates R.layout.msgs_activity_reply and lets
 * the data binding library pick the concrete class.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;

public abstract class MessageReplyBinding extends ViewDataBinding {
    public final EditText bodyInput;
    public final LinearLayout attachmentsLayout;
    public final ScrollView scrollView;
    public final TextView footerText;
    public final LinearLayout footerLayout;
    /**
     * These variables are written through the subclass setters declared below and stay null until
     * set.
     */
    public CreateMessageViewModel mCreateMessageViewModel;
    public ReplyMessageViewModel mReplyMessageViewModel;
    public final EditText messageInput;
    public final ImageView attachmentIcon;
    public final RecyclerView messageList;
    public final TextView counterText;
    public final TextView recipientText;
    public final TextView headerText;
    public final View headerDivider;
    /**
     * These two are bindings of included layouts rather than plain views.
     */
    public final TextOnlyBindingBase attachmentsInclude;
    public final ReplyMessageBinding3 toolbarInclude;
    public final TextView statusText;
    public final EditText replyInput;
    public final EditText subjectInput;
    public final TextView sendLabel;
    public final WebView webView;
    public final View dividerView;

    /**
     * Parameters are positional and do not follow field order: the LinearLayouts become
     * footerLayout then attachmentsLayout; the plain Views become headerDivider then dividerView;
     * the EditTexts become messageInput, subjectInput, bodyInput, replyInput; the TextViews become
     * headerText, recipientText, sendLabel, counterText, statusText, footerText. i is the observed
     * local field count handed to ViewDataBinding.
     */
    public MessageReplyBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, View view2, View view3, LinearLayout linearLayout2, TextOnlyBindingBase textOnlyBindingBase, ScrollView scrollView2, TextView textView2, EditText editText, WebView webView2, EditText editText2, ImageView imageView, TextView textView3, ReplyMessageBinding3 replyMessageBinding3, EditText editText3, TextView textView4, EditText editText4, TextView textView5, RecyclerView recyclerView, TextView textView6) {
        super(obj, view, i);

        this.headerText = textView;
        this.headerDivider = view2;
        this.dividerView = view3;
        this.attachmentsLayout = linearLayout2;
        this.attachmentsInclude = textOnlyBindingBase;
        this.scrollView = scrollView2;
        this.recipientText = textView2;
        this.messageInput = editText;
        this.webView = webView2;
        this.subjectInput = editText2;
        this.attachmentIcon = imageView;
        this.sendLabel = textView3;
        this.toolbarInclude = replyMessageBinding3;
        this.bodyInput = editText3;
        this.counterText = textView4;
        this.replyInput = editText4;
        this.statusText = textView5;
        this.messageList = recyclerView;
        this.footerText = textView6;
        this.footerLayout = linearLayout;
    }

    @NonNull
    public static MessageReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one
        // was set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     *
     * @param layoutInflater  The LayoutInflater used to inflate the view.
     * @param viewGroup       The parent view.
     * @param z               Whether the newly created view should be attached to the parent.
     * @param component       The DataBindingComponent instance to bind with (can be null).
     * @return The inflated binding.
     */
    @Deprecated
    @NonNull
    public static MessageReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // z means attach to parent; the cast assumes the binding class registered for this layout
        // extends MessageReplyBinding.
        return (MessageReplyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.msgs_activity_reply, viewGroup, z, component);
    }

    /**
     * The two setters take different view model types, create and reply, and both accept null.
     */
    public abstract void setViewModel(@Nullable CreateMessageViewModel viewModel);

    public abstract void setViewModelReply(@Nullable ReplyMessageViewModel replyMessageViewModel);
}
