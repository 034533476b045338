/*
 * Binds one checkout cart row to a CartItemItemState and routes three of the row's clicks to a
 * CheckoutFlowViewModel. Setting either variable records a dirty bit and requests a rebind.
 * executeBindings then takes a snapshot of the bits, reads every itemState getter once into
 * locals, and pushes those values into text, visibility, image and content-description setters.
 * Click listeners are attached only on a full invalidation, and each click reads the current
 * viewModel and itemState when it happens rather than when the row was bound. Because of this, a
 * viewModel change alone never touches the views.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;

/**
 * Implements ClickHandler so the three ClickCallback listeners built in the constructor can
 * dispatch into _internalCallbackOnClick by their numeric id.
 */
public class CheckoutItemBindingImpl extends ItemCheckoutScreenRxDetailsBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

  /**
   * No included sub-layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding slots for views that have no expressions of their own and so are
   * found by id alone. They fill the top slots, 20 to 24, of the 25-slot array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.kp.m.pharmacy.R.id.cart_item_view, 20);
    sViewsWithIds.put(org.kp.m.pharmacy.R.id.barrier, 21);
    sViewsWithIds.put(org.kp.m.pharmacy.R.id.info_imageView, 22);
    sViewsWithIds.put(org.kp.m.pharmacy.R.id.outofstock_imageview, 23);
    sViewsWithIds.put(org.kp.m.pharmacy.R.id.outofstock_msg_textview, 24);
  }
  /**
   * Bit 0x1 means itemState changed, bit 0x2 means viewModel changed, and bit 0x4 means a full
   * invalidation that also attaches listeners. Starting at -1 sets every bit, but the
   * constructor's invalidateAll call replaces that with 0x4.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
  // listeners
  public final android.view.View.OnClickListener mCallback4;
  /**
   * These listeners are final and created once per binding, so rebinding only re-attaches the same
   * objects. Note that the number in each field name does not match its callback id; see the
   * constructor.
   */
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback5;

  /**
   * Asks mapBindings to collect the root and its tagged or id-listed views into a 25-slot array
   * (indices 0 to 24). That array is then handed to the array constructor.
   */
  public CheckoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast picks a fixed slot from the mapped array and passes it to the superclass fields in
   * declaration order. Reordering these arguments would bind views to the wrong fields without a
   * compile error whenever the types match.
   */
  public CheckoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.Barrier) bindings[21]
        , (android.view.View) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tag that mapBindings used to locate each bound view, so the tag is no longer
    // attached to the view after mapping.
    this.iconView.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.amountView.setTag(null);
    this.dateView.setTag(null);
    this.quantityView.setTag(null);
    this.noteView.setTag(null);
    // The root layout at slot 0 is not passed to the superclass, so it is kept in this class's own
    // field.
    this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    this.discountView.setTag(null);
    this.totalView.setTag(null);
    this.taxView.setTag(null);
    this.shippingView.setTag(null);
    this.detailsContainer.setTag(null);
    this.tagView.setTag(null);
    this.closeIcon.setTag(null);
    this.labelView.setTag(null);
    this.actionIcon.setTag(null);
    this.footerView.setTag(null);
    this.footerNoteView.setTag(null);
    // Tags the root view with this binding so the binding can later be retrieved from the view.
    setRootTag(root);
    // listeners
    mCallback4 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
    mCallback6 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
    mCallback5 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 3);
    // Forces the first executeBindings to both fill the views and attach the click listeners.
    invalidateAll();
  }

  /**
   * Sets only bit 0x4, but that is enough for a full pass. In executeBindings, 0x4 & 0x5 = 0x4 is
   * non-zero, so the view-update block runs, and 0x4 & 0x4 is non-zero, so the listener block runs
   * too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Reports true while any dirty bit is still waiting for executeBindings to clear it. The read is
   * synchronized with the setters that write the same field.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only the itemState and viewModel variable ids. For any other id it stores nothing and
   * returns false. A value of the wrong type for a known id fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.itemState == variableId) {
      setItemState((org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the state before marking bit 0x1, so a rebind triggered by this call reads the new
   * value. Null is allowed and makes every bound value fall back to its default.
   */
  public void setItemState(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  /**
   * Marks bit 0x2, which neither view-update mask (0x5) nor the listener mask (0x4) includes. As a
   * result, the rebind this call requests updates no views, since viewModel is read only inside
   * click handling.
   */
  public void setViewModel(@Nullable org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Always returns false because this binding observes no fields; the superclass is given a local
   * field count of 0.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Snapshots and clears the dirty bits, reads the item state into locals, then applies values
   * only for the parts whose bits were set.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one synchronized step means a setter that runs during binding
    // sets fresh bits and requests another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults (null strings, 0 for ints, false for booleans) are what the views receive
    // when itemState is null.
    java.lang.String itemStateLastCopayAda = null;
    java.lang.String itemStateQuantityLabel = null;
    boolean itemStateLastRefillDateVisibility = false;
    int itemStateBoldTextColor = 0;
    int itemStateRxShippingInstructionIcon = 0;
    java.lang.String itemStateSaveCostBannerText = null;
    java.lang.String itemStateRemoveButton = null;
    java.lang.String itemStateQuantity = null;
    java.lang.String itemStateLastRefillDate = null;
    java.lang.String itemStateRxShippingInstructionTextAda = null;
    java.lang.String itemStateLastCopayTitle = null;
    java.lang.String itemStateProxyNameLabel = null;
    java.lang.String itemStateRxShippingErrorStatusText = null;
    java.lang.String itemStateDaysOfSupplyAda = null;
    java.lang.String itemStateProxyName = null;
    boolean itemStateRxShippingInstructionVisibility = false;
    int itemStateRxErrorStatusIcon = 0;
    java.lang.String itemStateDaysOfSupply = null;
    java.lang.String itemStateSaveCostBannerTitleAda = null;
    boolean itemStateUnableToRetrieveLinkVisibility = false;
    java.lang.String itemStateDaysOfSupplyLabel = null;
    java.lang.String itemStatePdbDeniedErrorMessageAda = null;
    java.lang.String itemStateLastCopay = null;
    java.lang.String itemStatePdbDeniedErrorMessage = null;
    java.lang.String itemStateRxShippingErrorStatusTextAda = null;
    boolean itemStateShouldShowSaveCostBanner = false;
    java.lang.String itemStateEditDaysOfSupplyLinkText = null;
    boolean itemStateRxShippingErrorStatusTextVisibility = false;
    java.lang.String itemStateRxShippingInstructionText = null;
    boolean itemStateEditDaysOfSupplyLinkVisibility = false;
    java.lang.String itemStateUnableToRetrieveLinkText = null;
    java.lang.String itemStateMedicationName = null;
    java.lang.String itemStateLastRefillDateLabel = null;
    // itemState.quantity == null || !itemState.quantity.isEmpty()
    boolean itemStateQuantityJavaLangObjectNullJavaLangStringIsEmpty = false;
    // itemState.daysOfSupply == null || !itemState.daysOfSupply.isEmpty()
    boolean itemStateDaysOfSupplyJavaLangObjectNullJavaLangStringIsEmpty = false;
    // Reads the field once so the whole pass uses one consistent state object, even if
    // setItemState is called concurrently.
    org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemItemState itemState = mItemState;

    // Mask 0x5 combines the itemState bit 0x1 with the full-invalidation bit 0x4, so either one
    // causes the state to be re-read.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null itemState none of the getters run, and every local keeps its default
                // from above.
                if (itemState != null) {
                    // read itemState.lastCopayADA
                    itemStateLastCopayAda = itemState.getLastCopayADA();
                    // read itemState.quantityLabel
                    itemStateQuantityLabel = itemState.getQuantityLabel();
                    // read itemState.lastRefillDateVisibility
                    itemStateLastRefillDateVisibility = itemState.getLastRefillDateVisibility();
                    // read itemState.boldTextColor
                    itemStateBoldTextColor = itemState.getBoldTextColor();
                    // read itemState.rxShippingInstructionIcon
                    itemStateRxShippingInstructionIcon = itemState.getRxShippingInstructionIcon();
                    // read itemState.saveCostBannerText
                    itemStateSaveCostBannerText = itemState.getSaveCostBannerText();
                    // read itemState.removeButton
                    itemStateRemoveButton = itemState.getRemoveButton();
                    // read itemState.quantity
                    itemStateQuantity = itemState.getQuantity();
                    // read itemState.lastRefillDate
                    itemStateLastRefillDate = itemState.getLastRefillDate();
                    // read itemState.rxShippingInstructionTextAda
                    itemStateRxShippingInstructionTextAda = itemState.getRxShippingInstructionTextAda();
                    // read itemState.lastCopayTitle
                    itemStateLastCopayTitle = itemState.getLastCopayTitle();
                    // read itemState.proxyNameLabel
                    itemStateProxyNameLabel = itemState.getProxyNameLabel();
                    // read itemState.rxShippingErrorStatusText
                    itemStateRxShippingErrorStatusText = itemState.getRxShippingErrorStatusText();
                    // read itemState.daysOfSupplyADA
                    itemStateDaysOfSupplyAda = itemState.getDaysOfSupplyADA();
                    // read itemState.proxyName
                    itemStateProxyName = itemState.getProxyName();
                    // read itemState.rxShippingInstructionVisibility
                    itemStateRxShippingInstructionVisibility = itemState.getRxShippingInstructionVisibility();
                    // read itemState.rxErrorStatusIcon
                    itemStateRxErrorStatusIcon = itemState.getRxErrorStatusIcon();
                    // read itemState.daysOfSupply
                    itemStateDaysOfSupply = itemState.getDaysOfSupply();
                    // read itemState.saveCostBannerTitleADA
                    itemStateSaveCostBannerTitleAda = itemState.getSaveCostBannerTitleADA();
                    // read itemState.unableToRetrieveLinkVisibility
                    itemStateUnableToRetrieveLinkVisibility = itemState.getUnableToRetrieveLinkVisibility();
                    // read itemState.daysOfSupplyLabel
                    itemStateDaysOfSupplyLabel = itemState.getDaysOfSupplyLabel();
                    // read itemState.pdbDeniedErrorMessageADA
                    itemStatePdbDeniedErrorMessageAda = itemState.getPdbDeniedErrorMessageADA();
                    // read itemState.lastCopay
                    itemStateLastCopay = itemState.getLastCopay();
                    // read itemState.pdbDeniedErrorMessage
                    itemStatePdbDeniedErrorMessage = itemState.getPdbDeniedErrorMessage();
                    // read itemState.rxShippingErrorStatusTextAda
                    itemStateRxShippingErrorStatusTextAda = itemState.getRxShippingErrorStatusTextAda();
                    // read itemState.shouldShowSaveCostBanner
                    itemStateShouldShowSaveCostBanner = itemState.getShouldShowSaveCostBanner();
                    // read itemState.editDaysOfSupplyLinkText
                    itemStateEditDaysOfSupplyLinkText = itemState.getEditDaysOfSupplyLinkText();
                    // read itemState.rxShippingErrorStatusTextVisibility
                    itemStateRxShippingErrorStatusTextVisibility = itemState.getRxShippingErrorStatusTextVisibility();
                    // read itemState.rxShippingInstructionText
                    itemStateRxShippingInstructionText = itemState.getRxShippingInstructionText();
                    // read itemState.editDaysOfSupplyLinkVisibility
                    itemStateEditDaysOfSupplyLinkVisibility = itemState.getEditDaysOfSupplyLinkVisibility();
                    // read itemState.unableToRetrieveLinkText
                    itemStateUnableToRetrieveLinkText = itemState.getUnableToRetrieveLinkText();
                    // read itemState.medicationName
                    itemStateMedicationName = itemState.getMedicationName();
                    // read itemState.lastRefillDateLabel
                    itemStateLastRefillDateLabel = itemState.getLastRefillDateLabel();
                }
                    // itemState.quantity == null
                    boolean itemStateQuantityJavaLangObjectNull = false;
                    // itemState.daysOfSupply == null
                    boolean itemStateDaysOfSupplyJavaLangObjectNull = false;

                    // Computes whether quantity is empty: null counts as not empty, otherwise
                    // String.isEmpty decides. Examples: null gives false, "" gives true, "30"
                    // gives false.
                    itemStateQuantityJavaLangObjectNull = (itemStateQuantity) == (null);
                if (itemStateQuantityJavaLangObjectNull) {
                    itemStateQuantityJavaLangObjectNullJavaLangStringIsEmpty = false;
                }
                else {
                    itemStateQuantityJavaLangObjectNullJavaLangStringIsEmpty = itemStateQuantity.isEmpty();
                }
                    // Applies the same null-or-isEmpty test to daysOfSupply, which controls
                    // titleView's visibility.
                    itemStateDaysOfSupplyJavaLangObjectNull = (itemStateDaysOfSupply) == (null);
                if (itemStateDaysOfSupplyJavaLangObjectNull) {
                    itemStateDaysOfSupplyJavaLangObjectNullJavaLangStringIsEmpty = false;
                }
                else {
                    itemStateDaysOfSupplyJavaLangObjectNullJavaLangStringIsEmpty = itemStateDaysOfSupply.isEmpty();
                }


                // Inverts both results into "show" flags. Null gives true, "" gives false, "30"
                // gives true. A null itemState leaves both strings null, so taxView and titleView
                // are still passed true.
                itemStateQuantityJavaLangObjectNullJavaLangStringIsEmpty = !itemStateQuantityJavaLangObjectNullJavaLangStringIsEmpty;
                itemStateDaysOfSupplyJavaLangObjectNullJavaLangStringIsEmpty = !itemStateDaysOfSupplyJavaLangObjectNullJavaLangStringIsEmpty;
    }
    // Applies all item-state values under the same 0x5 mask used for reading them, so views are
    // never updated from the unread defaults on a viewModel-only pass.
    if ((dirtyFlags & 0x5L) != 0) {

        // iconView and discountView are both driven by the same pdbDeniedErrorMessage string,
        // passed here to setVisibleOrGone and below to setVisibleWithTextOrGone.
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.iconView, itemStatePdbDeniedErrorMessage);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleView, itemStateDaysOfSupplyJavaLangObjectNullJavaLangStringIsEmpty);
        // Each setPartialBoldText call pairs a label with its value and shares the single
        // boldTextColor read from the state. The same pattern is used for amountView, noteView and
        // taxView.
        org.kp.m.pharmacy.PharmacyBindingAdapters.setPartialBoldText(this.titleView, itemStateDaysOfSupplyLabel, itemStateDaysOfSupply, itemStateBoldTextColor);
        org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleView, itemStateEditDaysOfSupplyLinkText);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleView, itemStateEditDaysOfSupplyLinkVisibility);
        org.kp.m.pharmacy.PharmacyBindingAdapters.setPartialBoldText(this.amountView, itemStateProxyNameLabel, itemStateProxyName, itemStateBoldTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemStateLastCopay);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, itemStateLastCopayTitle);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.noteView, itemStateLastRefillDateVisibility);
        org.kp.m.pharmacy.PharmacyBindingAdapters.setPartialBoldText(this.noteView, itemStateLastRefillDateLabel, itemStateLastRefillDate, itemStateBoldTextColor);
        org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.discountView, itemStatePdbDeniedErrorMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, itemStateMedicationName);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.taxView, itemStateQuantityJavaLangObjectNullJavaLangStringIsEmpty);
        org.kp.m.pharmacy.PharmacyBindingAdapters.setPartialBoldText(this.taxView, itemStateQuantityLabel, itemStateQuantity, itemStateBoldTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingView, itemStateRemoveButton);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.detailsContainer, itemStateShouldShowSaveCostBanner);
        org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.tagView, itemStateSaveCostBannerText);
        org.kp.mobile.core.ViewBindingsKt.setImageResource(this.closeIcon, itemStateRxErrorStatusIcon);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.closeIcon, itemStateRxShippingErrorStatusTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemStateRxShippingErrorStatusText);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.labelView, itemStateRxShippingErrorStatusTextVisibility);
        org.kp.mobile.core.ViewBindingsKt.setImageResource(this.actionIcon, itemStateRxShippingInstructionIcon);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.actionIcon, itemStateRxShippingInstructionVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, itemStateRxShippingInstructionText);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.footerView, itemStateRxShippingInstructionVisibility);
        org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.footerNoteView, itemStateUnableToRetrieveLinkText);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.footerNoteView, itemStateUnableToRetrieveLinkVisibility);
        // Content descriptions are applied only when getBuildSdkInt reports a build SDK of at
        // least 4. The six accessibility strings are applied in this one guarded block.
        if (getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(itemStateLastCopayAda);
            this.titleView.setContentDescription(itemStateDaysOfSupplyAda);
            this.discountView.setContentDescription(itemStatePdbDeniedErrorMessageAda);
            this.tagView.setContentDescription(itemStateSaveCostBannerTitleAda);
            this.labelView.setContentDescription(itemStateRxShippingErrorStatusTextAda);
            this.footerView.setContentDescription(itemStateRxShippingInstructionTextAda);
        }
    }
    // Listeners are attached only on a full invalidation. Later itemState or viewModel changes
    // leave the same listener objects in place.
    if ((dirtyFlags & 0x4L) != 0) {

        this.subtitleView.setOnClickListener(mCallback6);
        this.shippingView.setOnClickListener(mCallback5);
        this.footerNoteView.setOnClickListener(mCallback4);
    }
  }
  /**
   * Dispatches on the id the listener was built with. An id outside 1 to 3 matches no case and
   * does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Id 1 is the footerNoteView listener.
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel viewModel = mViewModel;



        // This case needs only viewModel, so it still runs when itemState is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onUnableToEstimateLinkAction();
        }
        break;
      }
      // Id 2 is the subtitleView listener.
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemItemState itemState = mItemState;
        // viewModel
        org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel viewModel = mViewModel;



        // Both objects must be non-null because the handler passes the item's shopping-cart item
        // to the view model. If either is missing, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if ((viewModelJavaLangObjectNull) && (itemStateJavaLangObjectNull)) {


            // read viewModel.onEditOfDaysSupplyLinkAction(itemState.getShoppingCartItem())
            viewModel.onEditOfDaysSupplyLinkAction(itemState.getShoppingCartItem());
        }
        break;
      }
      // Id 3 is the shippingView listener.
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel viewModel = mViewModel;
        // itemState
        org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartItemItemState itemState = mItemState;



        // Same both-non-null rule as case 2, but this case passes the item's Rx number to
        // onRemoveButtonClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if ((viewModelJavaLangObjectNull) && (itemStateJavaLangObjectNull)) {



            // read viewModel.onRemoveButtonClick(itemState.getRxNumber())
            viewModel.onRemoveButtonClick(itemState.getRxNumber());
        }
        break;
      }
    }
  }
}
