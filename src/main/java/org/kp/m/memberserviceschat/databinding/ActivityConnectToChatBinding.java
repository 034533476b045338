/*
 * Abstract binding for the connect-to-chat screen. It holds typed references to the views and
 * included bindings of activity_connect_to_chat, plus the current ConnectViewModel, and leaves
 * setting the view model to a subclass. The inflate methods inflate that layout and cast the
 * result, so they rely on the layout being bound to a subclass of this type. The constructor only
 * stores the references it is given.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel;

public abstract class ActivityConnectToChatBinding extends ViewDataBinding {
    /**
     * The current view model; written by the subclass's setViewModel, read by getViewModel, and
     * may be null.
     */
    public ConnectViewModel mViewModel;
    /**
     * Binding of the included start-chat button layout.
     */
    public final ChatButtonBinding startChatButton;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView languageHelpFooter;
    public final RecyclerView chatRecyclerView;
    public final TextView titleTextView;
    public final Toolbar toolbar;
    public final TextView emergencyWarningTextView;
    public final TextView riskMitigationTextView;
    public final NestedScrollView nestedScrollview;
    /**
     * Binding of the included notification-preference card.
     */
    public final CardWithClickHandlerBinding notificationPreference;
    public final TextView questionTextView;
    public final ImageView urgentCareIcon;

    @NonNull
    public static ActivityConnectToChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the process.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectToChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast needs activity_connect_to_chat to be inflated into a subclass of this binding;
        // the component may be null.
        return (ActivityConnectToChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_connect_to_chat, root, attachToRoot, component);
    }

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
     * already resolved and are stored unchanged.
     */
    public ActivityConnectToChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ChatButtonBinding startChatButton
            , AppBarLayout appBarLayout
            , CollapsingToolbarLayout collapsingToolbar
            , CoordinatorLayout coordinatorLayout
            , TextView languageHelpFooter
            , RecyclerView chatRecyclerView
            , TextView titleTextView
            , Toolbar toolbar
            , TextView emergencyWarningTextView
            , TextView riskMitigationTextView
            , NestedScrollView nestedScrollview
            , CardWithClickHandlerBinding notificationPreference
            , TextView questionTextView
            , ImageView urgentCareIcon
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startChatButton = startChatButton;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.languageHelpFooter = languageHelpFooter;
        this.chatRecyclerView = chatRecyclerView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.emergencyWarningTextView = emergencyWarningTextView;
        this.riskMitigationTextView = riskMitigationTextView;
        this.nestedScrollview = nestedScrollview;
        this.notificationPreference = notificationPreference;
        this.questionTextView = questionTextView;
        this.urgentCareIcon = urgentCareIcon;
    }

    /**
     * ActivityConnectToChatBindingImpl stores the model, raises flag 0x8 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ConnectViewModel ViewModel);

    @Nullable
    public ConnectViewModel getViewModel() {
        return mViewModel;
    }
}
