/*
 * Binds a prescription detail screen to PrescriptionDetailViewModel and passes the model on to an
 * included header binding. It observes the model's view-state LiveData and fills the banner texts,
 * content descriptions and visibility from it. Taps on two banner views go through
 * _internalCallbackOnClick, which uses the source id to call navigateToNotification or
 * onBannerDismiss. Changes arrive as dirty bits: bit 4 for setViewModel, bit 1 for a LiveData
 * change, bit 2 for a header change and bit 8 for invalidateAll. executeBindings chooses which
 * views to update by mask, and the lifecycle owner is forwarded to the header as well.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewState;

public class PrescriptionDetailsBinding extends PharmacyPrescriptionDetailBinding implements ClickCallback.ClickHandler {
  /**
   * There are nine view slots in total, and the include list below places the header's binding in
   * slot 7.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
  public static final SparseIntArray sViewsWithIds;

  @Nullable
  public final View.OnClickListener bannerDismissListener;

  @Nullable
  public final View.OnClickListener notificationListener;
  public long mDirtyFlags;

  static {
    // The include under the root view (index 0) uses include_pharmacy_cart_layout, and its binding
    // lands in slot 7.
    sIncludes.setIncludes(0, new String[] {"include_pharmacy_cart_layout"}, new int[] {7}, new int[] {R.layout.include_pharmacy_cart_layout});
    sViewsWithIds = new SparseIntArray();
    // The recycler view has an id but no bound expression, so it is mapped to slot 8.
    sViewsWithIds.put(R.id.prescription_detail_recyclerview, 8);
  }

  public PrescriptionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public PrescriptionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two local fields, matching onFieldChange's branches: id 0 is the view-state
    // LiveData registered in executeBindings, and id 1 is the included header.
    super(bindingComponent, root, 2, (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (IncludedPrescriptionHeaderBinding) bindings[7], (ImageView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[2], (View) bindings[5], (View) bindings[6]);
    this.mDirtyFlags = -1L;
    this.titleText.setTag((Object) null);
    this.statusText.setTag((Object) null);
    this.contentLayout.setTag((Object) null);
    // This links the header to this binding as its contained child.
    this.setContainedBinding(this.includedHeader);
    this.iconView.setTag((Object) null);
    this.detailText.setTag((Object) null);
    this.topSpacer.setTag((Object) null);
    this.bottomSpacer.setTag((Object) null);
    this.setRootTag(root);
    // Source ids 1 and 2 select the branch taken in _internalCallbackOnClick.
    this.bannerDismissListener = new ClickCallback(this, 1);
    this.notificationListener = new ClickCallback(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    PrescriptionDetailViewModel viewModel;
    // Any other source id is ignored. When no view model is set, a tap does nothing.
    if (sourceId != 1) {
      if (sourceId != 2) {
        return;
      }

      viewModel = this.mViewModel;
      if (viewModel != null) {
        viewModel.navigateToNotification();
      }

    } else {
      viewModel = this.mViewModel;
      if (viewModel != null) {
        viewModel.onBannerDismiss();
      }

    }
  }

  public final boolean onCartLayoutChange(IncludedPrescriptionHeaderBinding cartLayout, int fieldId) {
    // Only a whole-object change (BR._all) is tracked. It sets bit 2, which no mask in
    // executeBindings tests. The header's own pass still runs at the end of every executeBindings.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }

      return true;
    } else {
      return false;
    }
  }

  public final boolean onViewStateChange(LiveData viewState, int fieldId) {
    // A new LiveData value arrives as BR._all and sets bit 1. That bit is in mask 13, so the
    // banner views refresh on the next pass.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    PrescriptionDetailViewModel viewModel = this.mViewModel;
    // Mask 13 is bit 1 (LiveData value) plus bit 4 (setViewModel) plus bit 8 (invalidateAll). For
    // example, a value change alone gives 1 & 13 = 1, which refreshes the texts, while 1 & 8 = 0
    // and 1 & 12 = 0 leave the listeners and the header alone.
    long viewStateDirty = dirtyFlags & 13L;
    boolean bannerVisible = false;
    String bannerGoToButtonAda = null;
    String bannerMessage = null;
    String bannerGoToButton = null;
    String notNowTitle = null;
    String bannerMessageAda = null;
    String notNowTitleAda = null;
    if (viewStateDirty != 0L) {
      LiveData viewState;
      if (viewModel != null) {
        viewState = viewModel.getViewState();
      } else {
        viewState = null;
      }

      // Local field 0 is pointed at the current LiveData, replacing any earlier registration when
      // the model has changed.
      this.updateLiveDataRegistration(0, viewState);
      PrescriptionDetailsViewState viewStateValue;
      if (viewState != null) {
        viewStateValue = (PrescriptionDetailsViewState) viewState.getValue();
      } else {
        viewStateValue = null;
      }

      PrescriptionDetailsContentModel contentItemState;
      // With no state value, bannerVisible stays false, so every banner view is hidden below.
      if (viewStateValue != null) {
        contentItemState = viewStateValue.getContentItemState();
        bannerVisible = viewStateValue.isBannerVisible();
      } else {
        contentItemState = null;
        bannerVisible = false;
      }

      if (contentItemState != null) {
        bannerGoToButton = contentItemState.getBannerGoToButton();
        bannerGoToButtonAda = contentItemState.getBannerGoToButtonAda();
        bannerMessage = contentItemState.getBannerMessage();
        notNowTitle = contentItemState.getNotNowTitle();
        bannerMessageAda = contentItemState.getBannerMessageAda();
        notNowTitleAda = contentItemState.getNotNowTitleADA();
      }
    }

    long clickDirty = dirtyFlags & 8L;
    if (viewStateDirty != 0L) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.titleText.setContentDescription(bannerGoToButtonAda);
        this.statusText.setContentDescription(notNowTitleAda);
        this.detailText.setContentDescription(bannerMessageAda);
      }

      TextViewBindingAdapter.setText(this.titleText, bannerGoToButton);
      // Every banner view receives the same bannerVisible value, so the texts, the icon and the
      // spacers show or hide together.
      ViewBindingsKt.setVisibleOrGone(this.titleText, bannerVisible);
      TextViewBindingAdapter.setText(this.statusText, notNowTitle);
      ViewBindingsKt.setVisibleOrGone(this.statusText, bannerVisible);
      ViewBindingsKt.setVisibleOrGone(this.iconView, bannerVisible);
      TextViewBindingAdapter.setText(this.detailText, bannerMessage);
      ViewBindingsKt.setVisibleOrGone(this.detailText, bannerVisible);
      ViewBindingsKt.setVisibleOrGone(this.topSpacer, bannerVisible);
      ViewBindingsKt.setVisibleOrGone(this.bottomSpacer, bannerVisible);
    }

    // Listeners are attached only on invalidateAll (bit 8). They read mViewModel when a tap
    // arrives, so a later setViewModel needs no re-attach.
    if (clickDirty != 0L) {
      this.titleText.setOnClickListener(this.notificationListener);
      this.statusText.setOnClickListener(this.bannerDismissListener);
    }

    if ((dirtyFlags & 12L) != 0L) {
      // Mask 12 means setViewModel or invalidateAll. The header receives the same model, possibly
      // null.
      this.includedHeader.setViewModel(viewModel);
    }

    // The header's pending bindings run on every pass, after its view model has been updated.
    executeBindingsOn(this.includedHeader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // The binding also counts as pending when only the header has bits waiting.
    if (this.includedHeader.hasPendingBindings()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 8 lies in every mask used here. The header is invalidated too, so it refreshes fully.
      this.mDirtyFlags = 8L;
    }

    this.includedHeader.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      } else {
        return this.onCartLayoutChange((IncludedPrescriptionHeaderBinding) object, fieldId);
      }
    } else {
      return this.onViewStateChange((LiveData) object, fieldId);
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on so the header observes with the same lifecycle as this binding.
    this.includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted. A value of another type throws ClassCastException.
    if (BR.viewModel == variableId) {
      this.setViewModel((PrescriptionDetailViewModel) variable);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setViewModel(@Nullable PrescriptionDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 4 lies in masks 13 and 12, so the next pass re-registers the LiveData, rewrites the
      // banner and updates the header.
      this.mDirtyFlags |= 4L;
    }

    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
