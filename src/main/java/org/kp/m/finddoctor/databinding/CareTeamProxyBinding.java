/*
 * Binds one proxy row of a care-team picker. The text, check icon and accessibility label come
 * from a ProxyPickerFeatureItemState, and a tap on the row is sent to
 * EnterpriseBookingViewModel.onProxyMemberClicked with that row's proxy. Setters record what
 * changed as bits in dirtyFlags and ask for a rebind. executeBindings then takes those bits and
 * rewrites only the views that depend on them. The view model is used only at click time, so
 * setting it alone changes nothing on screen.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class CareTeamProxyBinding extends EnterpriseBookingProxyNameBinding implements ViewClickListener.ViewClickHandler{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray sparseIntArray;
  static {
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.proxy_image, 3);
  }
  @NonNull
  public final View.OnClickListener proxyClickListener;
  // 0x1: viewModel, 0x2: state, 0x4: everything (listener included)
  public long dirtyFlags = -1;
  public CareTeamProxyBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Four slots are needed: 0 is the root ConstraintLayout, 1 the name text, 2 the check icon and
    // 3 the proxy image from sparseIntArray.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
  }
  public CareTeamProxyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (org.kp.m.finddoctor.presentation.view.CircleImageView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Clears the lookup tags that mapBindings used to locate these views, so the views carry no
    // binding tags after construction.
    this.nameText.setTag(null);
    this.checkIcon.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.proxyClickListener = new ViewClickListener(this, 1);
    // Runs last, after proxyClickListener is assigned, so the first executeBindings pass can
    // attach a non-null listener.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both the 0x6 and 0x4 masks in executeBindings, so a full pass rewrites
      // the name, the icon, the content description and the click listener.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * Returns false for any other variable id, so the caller can tell the variable was not consumed
   * here.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel) variable);
    }
    else if (BR.itemState == variableId) {
      setState((org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // No mask in executeBindings tests 0x1 alone, so a view-model-only change triggers a pass
      // that updates no view.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState state) {
    this.itemState = state;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock. Any setter that runs during binding then sets
    // fresh bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String adsLable = null;
    org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState state = itemState;
    java.lang.String proxyName = null;
    boolean displayCheckBoxValue = false;
    org.kp.m.domain.models.proxy.Proxy proxy = null;
    // 0x6 is state (0x2) or everything (0x4). If state is null, the name and label become null and
    // the icon is hidden.
    if ((dirtyFlags & 0x6L) != 0) {
      if (state != null) {
        adsLable = state.getAdaLabel();
        displayCheckBoxValue = state.getShowCheckBox();
        proxy = state.getProxy();
      }
      if (proxy != null) {
        proxyName = proxy.getName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, proxyName);
      ViewBindingsKt.setVisibleOrGone(this.checkIcon, displayCheckBoxValue);
      // setContentDescription exists only from API level 4, so the label is skipped on anything
      // older.
      if(ViewDataBinding.getBuildSdkInt() >= 4) {
        this.rootLayout.setContentDescription(adsLable);
      }
    }
    // Attached only on a full invalidation, because the listener object never changes after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(proxyClickListener);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel viewModel = this.viewModel;
    org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState state = itemState;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // state != null
    boolean stateJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    stateJavaLangObjectNull = (state) != (null);
    // A tap is ignored unless both the view model and the row state are set. A non-null state can
    // still pass a null proxy through.
    if (viewModelJavaLangObjectNull&&stateJavaLangObjectNull) {
      viewModel.onProxyMemberClicked(state.getProxy());
    }
  }
}
