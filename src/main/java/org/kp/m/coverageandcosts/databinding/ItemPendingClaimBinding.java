/*
 * Holds the views of one pending-claim list entry: a card with a clickable container, two images,
 * and text views for benefit type, label, amount, number and date, status and details. It also
 * holds the ClaimItemState and PendingClaimsViewModel2 bound to the entry. The inflate methods
 * build it from item_pending_claim_list. A concrete subclass implements the two setters and
 * updates the views from these values.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.pendingclaims.viewmodel.ClaimItemState;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2;

public abstract class ItemPendingClaimBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView benefitTypeTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cvClaimItem;

  /**
   * The claim shown in this entry; it is null until setClaimItem assigns it.
   */
  public ClaimItemState mClaimItem;

  /**
   * The pending claims view model; it is null until setViewModel assigns it.
   */
  public PendingClaimsViewModel2 mViewModel;

  @NonNull
  public final ImageView pendingClaimImageView;

  @NonNull
  public final TextView pendingClaimTextView;

  @NonNull
  public final TextView tvClaimAmount;

  @NonNull
  public final TextView tvClaimDetails;

  @NonNull
  public final TextView tvClaimNumberAndDate;

  @NonNull
  public final TextView tvClaimStatus;

  /**
   * Ten view references are stored unchanged, each in the field of the same name, whatever their
   * order in the parameter list.
   */
  public ItemPendingClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, TextView benefitTypeTextView, ConstraintLayout cvClaimItem,
      TextView pendingClaimTextView, TextView tvClaimAmount, ImageView pendingClaimImageView,
      TextView tvClaimNumberAndDate, TextView tvClaimStatus, CardView cardView,
      TextView tvClaimDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.benefitTypeTextView = benefitTypeTextView;
    this.cardView = cardView;
    this.cvClaimItem = cvClaimItem;
    this.pendingClaimImageView = pendingClaimImageView;
    this.pendingClaimTextView = pendingClaimTextView;
    this.tvClaimAmount = tvClaimAmount;
    this.tvClaimDetails = tvClaimDetails;
    this.tvClaimNumberAndDate = tvClaimNumberAndDate;
    this.tvClaimStatus = tvClaimStatus;
  }

  /**
   * Implementations store the claim and schedule a rebind. Null is allowed.
   */
  public abstract void setClaimItem(@Nullable ClaimItemState claimItem);

  /**
   * Implementations store the view model. Null is allowed.
   */
  public abstract void setViewModel(@Nullable PendingClaimsViewModel2 viewModel);

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload. root may
   * be null if the entry is not attached right away.
   */
  @NonNull
  public static ItemPendingClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ItemPendingClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pending_claim_list and returns its binding, cast to this class.
    return ViewDataBinding.<ItemPendingClaimBinding>inflateInternal(inflater, R.layout.item_pending_claim_list, root, attachToRoot, component);
  }
}
