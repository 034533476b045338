/*
 * Binds the Medicaid card on the home screen. setMedicaid stores the card model under bit 0x2,
 * setViewModel stores the HomeViewModel under bit 0x1, and invalidateAll sets bit 0x4. When bit
 * 0x2 or 0x4 is set, executeBindings copies the model's texts, image URL and access labels into
 * the card's views. On full invalidation it also marks the value text as an accessibility header
 * and attaches the click listener to the subtitle. A subtitle click goes through ClickCallback
 * back to _internalCallbackOnClick, which reads the view model and the card model at click time
 * and forwards the link info.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.util.MedicaidBindingAdaptersKt;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class MedicaidBinding extends ItemMediCaidBinding implements ClickCallback.ClickHandler {

  // ClickCallback.ClickHandler

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    HomeViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // mediCaidState != null
    boolean mediCaidStateJavaLangObjectNull = false;
    // mediCaidState
    DashboardUiModel.MedicaidUiModel mediCaidState = this.mediCaidState;



    // Both fields were read into locals first, so a setter running on another thread cannot turn
    // either one null between this check and the call below.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    mediCaidStateJavaLangObjectNull = (mediCaidState) != (null);
    // If either value is missing, the click is ignored. sourceId is not inspected because this
    // binding creates only one callback.
    if (((viewModelJavaLangObjectNull)&&(mediCaidStateJavaLangObjectNull))) {



      viewModel.onMedicaidClick(mediCaidState.getLinkInfo());
    }
  }
  public static final IncludedLayouts includedLayouts;
  static {
    includedLayouts = null;
  }
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // These two views have no bound expressions but are still mapped by id to slots 5 and 6, so
    // the superclass receives them. The other five slots come from tagged views.
    viewsWithIds.put(R.id.medicaid_care_item_view_group, 5);
    viewsWithIds.put(R.id.medicaid_profile_background, 6);
  }

  public final CardView rootCardView;
  public final View.OnClickListener medicaidClickListener;
  public long dirtyFlags = -1;

  public MedicaidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are needed: the root card at 0, the tagged views at 1 to 4, and the two
    // id-mapped views at 5 and 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  public MedicaidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4]);
    rootCardView = (CardView) bindings[0];
    rootCardView.setTag(null);
    labelText.setTag(null);
    valueText.setTag(null);
    rightIcon.setTag(null);
    subtitleText.setTag(null);
    setRootTag(root);
    // The callback is created once with source id 1 and is attached to the subtitle only during a
    // full invalidation pass.
    medicaidClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 282 takes the view model and id 152 the card model. The casts throw ClassCastException if
    // a caller passes another type under one of these ids.
    if (282 == variableId) {
      setViewModel((HomeViewModel) variable);
    } else {
      if (152 != variableId) {
        return false;
      }
      setMedicaid((DashboardUiModel.MedicaidUiModel) variable);
    }
    return true;
  }

  public void setMedicaid(@Nullable DashboardUiModel.MedicaidUiModel mediCaidState) {
    this.mediCaidState = mediCaidState;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }

  public void setViewModel(@Nullable HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DashboardUiModel.MedicaidUiModel mediCaidState = this.mediCaidState;
    java.lang.String mediCaidStateAndroidLinkTitleAccessLabel = null;
    java.lang.String mediCaidStateAccessLabel = null;
    java.lang.String mediCaidStateImageUrl = null;
    java.lang.String mediCaidStateLinkTitle = null;
    java.lang.String mediCaidStateSubSectionHeader = null;
    java.lang.String mediCaidStateSubSectionSubText = null;

    // Mask 0x6 leaves out the view model bit. For example, after only setViewModel the flags are
    // 0x1, both masks give zero, and no view changes, because the view model is read only when a
    // click happens.
    if ((dirtyFlags & 0x6L) != 0) {

      // With a null model every value stays null, so the texts, image and descriptions are all
      // cleared.
      if (mediCaidState != null) {
        // read mediCaidState.androidLinkTitleAccessLabel
        mediCaidStateAndroidLinkTitleAccessLabel = mediCaidState.getAndroidLinkTitleAccessLabel();
        // read mediCaidState.accessLabel
        mediCaidStateAccessLabel = mediCaidState.getAccessLabel();
        // read mediCaidState.imageUrl
        mediCaidStateImageUrl = mediCaidState.getImageUrl();
        // read mediCaidState.linkTitle
        mediCaidStateLinkTitle = mediCaidState.getLinkTitle();
        // read mediCaidState.subSectionHeader
        mediCaidStateSubSectionHeader = mediCaidState.getSubSectionHeader();
        // read mediCaidState.subSectionSubText
        mediCaidStateSubSectionSubText = mediCaidState.getSubSectionSubText();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.labelText, mediCaidStateSubSectionSubText);
      TextViewBindingAdapter.setText(this.valueText, mediCaidStateSubSectionHeader);
      MedicaidBindingAdaptersKt.medicaidLoadImage(this.rightIcon, mediCaidStateImageUrl);
      TextViewBindingAdapter.setText(this.subtitleText, mediCaidStateLinkTitle);
      // Content descriptions are set only when the build SDK level reported by ViewDataBinding is
      // at least 4.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.rightIcon.setContentDescription(mediCaidStateAccessLabel);
        this.subtitleText.setContentDescription(mediCaidStateAndroidLinkTitleAccessLabel);
      }
    }
    // This block runs only on full invalidation, which the constructor triggers. The header flag
    // and the listener are therefore applied once per invalidateAll rather than on every model
    // change.
    if ((dirtyFlags & 0x4L) != 0) {

      ViewBindingsKt.enableAccessibilityHeader(this.valueText, true);
      this.subtitleText.setOnClickListener(medicaidClickListener);
    }
  }
}
