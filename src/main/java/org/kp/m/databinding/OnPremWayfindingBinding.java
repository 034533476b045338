/*
 * Binds the on-premises wayfinding card on the home screen, which includes a call-to-action layout
 * bound through a nested CtaTextBinding. The wayfinding model (bit 0x2) supplies the greeting and
 * welcome texts. Through its wayfinding model it also supplies the call-to-action text, font size,
 * visibility and access label, which executeBindings pushes into the nested binding before running
 * that binding's own pass at the end. The view model (bit 0x4) is read only when the
 * call-to-action root is clicked. invalidateAll (bit 0x8) also invalidates the nested binding and
 * leads to the click listener being attached, and bit 0x1 records a change reported by the nested
 * binding.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithWayfinding;
import org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class OnPremWayfindingBinding extends ItemHomeOnPremWayfindingBinding implements ClickCallback.ClickHandler {

  // ClickCallback.ClickHandler

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // wayfindingState
    DashboardUiModel.OnPremWayfindingUiModel wayfindingState = this.wayfindingState;
    // viewModel
    HomeViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // wayfindingState.onPremWayfinding
    OnPremWithWayfinding wayfindingStateOnPremWayfinding = null;
    // wayfindingState != null
    boolean wayfindingStateJavaLangObjectNull = false;
    // wayfindingState.onPremWayfinding.wayfindingModel
    WayfindingModel wayfindingStateOnPremWayfindingWayfindingModel = null;
    // wayfindingState.onPremWayfinding.wayfindingModel != null
    boolean wayfindingStateOnPremWayfindingWayfindingModelJavaLangObjectNu = false;
    // wayfindingState.onPremWayfinding != null
    boolean wayfindingStateOnPremWayfindingJavaLangObjectNull = false;
    // Both fields were taken into locals first, so the checks and the call below use one
    // consistent snapshot.
    wayfindingStateJavaLangObjectNull = (wayfindingState) != (null);
    viewModelJavaLangObjectNull = (viewModel) != (null);


    if (((viewModelJavaLangObjectNull)&&(wayfindingStateJavaLangObjectNull))) {
      {
                    wayfindingStateOnPremWayfinding = wayfindingState.getOnPremWayfinding();
      }

                    wayfindingStateOnPremWayfindingJavaLangObjectNull = (wayfindingStateOnPremWayfinding) != (null);
      // Each level of the chain is checked for null. If the wayfinding state, its on-prem part or
      // its wayfinding model is missing, the click does nothing.
      if (wayfindingStateOnPremWayfindingJavaLangObjectNull) {
        {
                            wayfindingStateOnPremWayfindingWayfindingModel = wayfindingStateOnPremWayfinding.getWayfindingModel();
        }

                    wayfindingStateOnPremWayfindingWayfindingModelJavaLangObjectNu = (wayfindingStateOnPremWayfindingWayfindingModel) != (null);
        if (wayfindingStateOnPremWayfindingWayfindingModelJavaLangObjectNu) {
          {
                                    // The facility ID is an Integer and is passed on as is,
                                    // including when it is null.
                                    java.lang.Integer wayfindingStateOnPremWayfindingWayfindingModelGetFacilityID = wayfindingStateOnPremWayfindingWayfindingModel.getFacilityID();

            // The first argument is always true at this call site.
            viewModel.onWayFindingClick(true, wayfindingStateOnPremWayfindingWayfindingModelGetFacilityID);
          }
        }
      }
    }
  }
  public static final IncludedLayouts includedLayouts;
  static {
    // Five slots exist in total. Slot 0, the root, declares one include, the
    // item_include_way_finding_on_prem layout, whose binding is placed at index 3.
    includedLayouts = new IncludedLayouts(5);
    includedLayouts.setIncludes(0, 
            new String[] {"item_include_way_finding_on_prem"},
            new int[] {3},
            new int[] {R.layout.item_include_way_finding_on_prem});
  }
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // The background image has no bound expression, so it is mapped by id to slot 4 in order to
    // reach the superclass.
    viewsWithIds.put(R.id.background_image, 4);
  }

  public final ConstraintLayout rootLayout;
  public final View.OnClickListener wayfindingClickListener;
  public long dirtyFlags = -1;

  public OnPremWayfindingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  public OnPremWayfindingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, reserves one local field, which onFieldChange handles as id 0. The
    // slots passed are the background image, the greeting text, the included binding and the title
    // text.
    super(bindingComponent, root, 1, (ImageView) bindings[4], (GreetingTextView) bindings[1], (CtaTextBinding) bindings[3], (TextView) bindings[2]);
    greetingText.setTag(null);
    // This binding becomes the container of the included one, so rebind requests from the included
    // binding are forwarded here.
    setContainedBinding(includedStatus);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    titleText.setTag(null);
    setRootTag(root);
    wayfindingClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, because its values come only from this binding's
    // pass.
    includedStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included binding's pending work counts as pending here, because executeBindings runs it.
    if (includedStatus.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (185 == variableId) {
      setOnPremWayfindingModel((DashboardUiModel.OnPremWayfindingUiModel) variable);
    } else {
      if (282 != variableId) {
        return false;
      }
      setViewModel((HomeViewModel) variable);
    }
    return true;
  }

  public void setOnPremWayfindingModel(@Nullable DashboardUiModel.OnPremWayfindingUiModel wayfindingState) {
    this.wayfindingState = wayfindingState;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  public void setViewModel(@Nullable HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the included binding observes the same lifecycle as this one.
    includedStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedBindingChange(((CtaTextBinding) object), fieldId);
    }
    return false;
  }

  // Marks the included layout dirty when it reports a change of all its properties.
  public final boolean onIncludedBindingChange(CtaTextBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Setting bit 0x1 records the change, but neither mask in executeBindings tests that bit.
        // Its only effect is that hasPendingBindings reports true until the next pass.
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DashboardUiModel.OnPremWayfindingUiModel wayfindingState = this.wayfindingState;
    java.lang.String wayfindingStateOnPremWayfindingWelcomeText = null;
    java.lang.String wayfindingStateCtaText = null;
    boolean wayfindingStateIsVisible = false;
    float wayfindingStateCurrentFontSize = 0f;
    OnPremWithWayfinding wayfindingStateOnPremWayfinding = null;
    java.lang.String wayfindingStateOnPremWayfindingGreeting = null;
    WayfindingModel wayfindingStateOnPremWayfindingWayfindingModel = null;
    java.lang.String accessLabelValue = null;

    // Mask 0xa is 0x2 | 0x8. A new wayfinding model or a full invalidation rebinds the texts,
    // while a view model change alone (0x4) does not.
    if ((dirtyFlags & 0xaL) != 0) {

      if (wayfindingState != null) {
        // read wayfindingState.onPremWayfinding
        wayfindingStateOnPremWayfinding = wayfindingState.getOnPremWayfinding();
      }


      if (wayfindingStateOnPremWayfinding != null) {
        // read wayfindingState.onPremWayfinding.welcomeText
        wayfindingStateOnPremWayfindingWelcomeText = wayfindingStateOnPremWayfinding.getWelcomeText();
        // read wayfindingState.onPremWayfinding.wayfindingModel
        wayfindingStateOnPremWayfindingWayfindingModel = wayfindingStateOnPremWayfinding.getWayfindingModel();
        // read wayfindingState.onPremWayfinding.greeting
        wayfindingStateOnPremWayfindingGreeting = wayfindingStateOnPremWayfinding.getGreeting();
      }


      // When any link in the chain is null, the defaults stay: null texts and label, font size 0,
      // and visibility false, which hides the call-to-action root.
      if (wayfindingStateOnPremWayfindingWayfindingModel != null) {
        // read wayfindingState.onPremWayfinding.wayfindingModel.ctaText
        wayfindingStateCtaText = wayfindingStateOnPremWayfindingWayfindingModel.getCtaText();
        // read wayfindingState.onPremWayfinding.wayfindingModel.visible
        wayfindingStateIsVisible = wayfindingStateOnPremWayfindingWayfindingModel.isVisible();
        // read wayfindingState.onPremWayfinding.wayfindingModel.currentFontSize
        wayfindingStateCurrentFontSize = wayfindingStateOnPremWayfindingWayfindingModel.getCurrentFontSize();
        // read wayfindingState.onPremWayfinding.wayfindingModel.accessLabel
        accessLabelValue = wayfindingStateOnPremWayfindingWayfindingModel.getAccessLabel();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      TextViewBindingAdapter.setText(this.greetingText, wayfindingStateOnPremWayfindingGreeting);
      // The included binding's setters are called before the executeBindingsOn call at the end, so
      // its pass in this same round sees these values.
      this.includedStatus.setCtaText(wayfindingStateCtaText);
      this.includedStatus.setCurrentFontSize(wayfindingStateCurrentFontSize);
      ViewBindingsKt.setVisibleOrGone(this.includedStatus.getRoot(), wayfindingStateIsVisible);
      TextViewBindingAdapter.setText(this.titleText, wayfindingStateOnPremWayfindingWelcomeText);
      // The access label is applied only when the build SDK level reported by ViewDataBinding is
      // at least 4.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.includedStatus.getRoot().setContentDescription(accessLabelValue);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener goes on the included layout's root view, so a click anywhere on the
      // call-to-action area reaches _internalCallbackOnClick.
      this.includedStatus.getRoot().setOnClickListener(wayfindingClickListener);
    }
    // This call runs on every pass, even when none of this binding's bits were set, so changes
    // queued on the included binding are applied here.
    ViewDataBinding.executeBindingsOn(includedStatus);
  }
}
