/*
 * Holds typed references to the views of the chat proxy picker screen and creates a binding for
 * that layout. The static inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal, which returns a concrete subclass whose constructor fills every
 * final view field. Callers then attach a ChatProxyPickerViewModel through setViewModel, whose
 * body lives in the subclass, and read it back through getViewModel. The next button is held as a
 * nested binding rather than a plain view, so its own views and rebinding are handled through that
 * object.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel;

public abstract class ActivityChatProxyPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView assignmentForTextView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView importantTextView;

  @NonNull
  public final TextView genesysTitleTextView;

  /**
   * Nested binding for the included button layout rather than a View; reach its views through its
   * own fields, because this class exposes only the binding object.
   */
  @NonNull
  public final NextProxyButtonBinding nextButton;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final RecyclerView proxyRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView urgentCareIconImageView;

  /**
   * Null until setViewModel runs; the subclass stores the value here before scheduling a rebind,
   * and getViewModel returns it unchanged.
   */
  public ChatProxyPickerViewModel mViewModel;

  /**
   * Only stores the views it is handed; the subclass resolves them from the inflated tree and
   * passes them in exactly this parameter order, so any change to the order must be mirrored
   * there. _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public ActivityChatProxyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView assignmentForTextView, TextView disclaimerTextView,
      TextView importantTextView, TextView genesysTitleTextView,
      NextProxyButtonBinding nextButton, NestedScrollView nestedScrollview, Toolbar profileToolbar,
      RecyclerView proxyRecyclerView, CollapsingToolbarLayout collapsingToolbarLayout,
      ImageView urgentCareIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.assignmentForTextView = assignmentForTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.importantTextView = importantTextView;
    this.genesysTitleTextView = genesysTitleTextView;
    this.nextButton = nextButton;
    this.nestedScrollview = nestedScrollview;
    this.profileToolbar = profileToolbar;
    this.proxyRecyclerView = proxyRecyclerView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.urgentCareIconImageView = urgentCareIconImageView;
  }

  /**
   * Abstract so the subclass decides how a new view model marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ChatProxyPickerViewModel viewModel);

    @Nullable
    public ChatProxyPickerViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ActivityChatProxyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatProxyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters, following LayoutInflater rules.
    return ViewDataBinding.<ActivityChatProxyPickerBinding>inflateInternal(inflater, R.layout.activity_chat_proxy_picker, root, attachToRoot, component);
  }
}
