/*
 * Binds the proxy member row on the review-and-book screen, made of a title, a circular avatar and
 * a name, and inflates R.layout.item_review_and_book_proxy_member into this binding. A caller
 * inflates it, then passes a ReviewAndBookViewModel to the abstract setViewModel. The row's
 * EnterpriseBookingProxyMemberItemState is held in a public field.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingProxyMemberItemState;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class ReviewAndBookProxyMemberBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Typed as the app's CircleImageView rather than ImageView, so callers can use that class's own
   * methods without a cast.
   */
  public final CircleImageView avatarImage;

  public final TextView nameText;

  public ReviewAndBookViewModel mViewModel;

  /**
   * Public item state for the row; nothing declared here reads or writes it.
   */
  public EnterpriseBookingProxyMemberItemState mState;

  public ReviewAndBookProxyMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, CircleImageView avatarImage, TextView nameText) {
    // The superclass stores the component and root view; the three view references are final from
    // here on.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable ReviewAndBookViewModel viewModel);

  /**
   * Returns the field as stored, null before any view model has been set.
   */
  @Nullable public ReviewAndBookViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static ReviewAndBookProxyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is false the caller
    // must attach getRoot() to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewAndBookProxyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the proxy member row layout, attaching it to root only when
    // attachToRoot is true, binds it and returns it typed as this class.
    return ViewDataBinding.<ReviewAndBookProxyMemberBinding>inflateInternal(inflater, R.layout.item_review_and_book_proxy_member, root, attachToRoot, component);
  }
}
