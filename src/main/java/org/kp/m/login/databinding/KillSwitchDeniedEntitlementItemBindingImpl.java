/*
 * Binds one row: the item state's kill switch type supplies string resource ids for the title and
 * subtitle, and a click on the root layout is forwarded to the view model together with the
 * current item. Setters record changes in mDirtyFlags and request a rebind; executeBindings later
 * reads and clears the flags under the lock and updates only the views those flags touch. The
 * three views arrive by position from mapBindings, root at slot 0, title at 1 and subtitle at 2.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.generated.callback.ClickCallback;
import org.kp.m.login.pemdashboard.view.viewholders.KillSwitchOrDeniedEntitlement;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.KillSwitchDeniedEntitlementItemState;

public class KillSwitchDeniedEntitlementItemBindingImpl extends KillSwitchDeniedEntitlementItemBinding implements ClickCallback.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed; mapBindings returns the three views at fixed positions.
    sViewsWithIds = null;
  }
  @Nullable
  public final android.view.View.OnClickListener mClickListener2;

  public KillSwitchDeniedEntitlementItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public KillSwitchDeniedEntitlementItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.subTitleText.setTag(null);
    this.titleText.setTag(null);
    this.PemDynamicKickOutLayout.setTag(null);
    setRootTag(root);
    // Built once with source id 1; its clicks arrive in _internalCallbackOnClick.
    mClickListener2 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4 stands for the click listener; because it also lies inside mask 0x5, it rebinds
        // both texts on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        if (BR.killSwitchItem == variableId) {
            setKillSwitchItem((KillSwitchDeniedEntitlementItemState) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((PemDashboardViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public void setKillSwitchItem(@Nullable KillSwitchDeniedEntitlementItemState KillSwitchItem) {
    this.mKillSwitchItem = KillSwitchItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.killSwitchItem);
    super.requestRebind();
  }

  public void setViewmodel(@Nullable PemDashboardViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // No branch in executeBindings checks flag 0x2: the view model is read only when a click
      // arrives, so setting it alone changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and reset under the lock so that setters running during this pass mark a new rebind
        // instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    KillSwitchDeniedEntitlementItemState killSwitchItem = mKillSwitchItem;
    KillSwitchOrDeniedEntitlement killSwitchItemKillSwitchType = null;
    int killSwitchItemKillSwitchTypeSubTitleRes = 0;
    int killSwitchItemKillSwitchTypeTitleRes = 0;

    // Mask 0x5 covers a new item (0x1) or a full invalidate (0x4); a null item or null type leaves
    // both resource ids at 0.
    if ((dirtyFlags & 0x5L) != 0) {
        // read killSwitchItem != null ? killSwitchItem.getKillSwitchType() : null
        killSwitchItemKillSwitchType = ((killSwitchItem) != null) ? killSwitchItem.getKillSwitchType() : null;


        if (killSwitchItemKillSwitchType != null) {
            // read killSwitchItem.killSwitchType.subTitleRes
            killSwitchItemKillSwitchTypeSubTitleRes = killSwitchItemKillSwitchType.getSubTitleRes();
            // read killSwitchItem.killSwitchType.titleRes
            killSwitchItemKillSwitchTypeTitleRes = killSwitchItemKillSwitchType.getTitleRes();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingsKt.setTextResource(this.subTitleText, killSwitchItemKillSwitchTypeSubTitleRes);
        ViewBindingsKt.setTextResource(this.titleText, killSwitchItemKillSwitchTypeTitleRes);
    }
    // The listener is attached only on a full invalidate, since the same ClickCallback instance
    // serves every item.
    if ((dirtyFlags & 0x4L) != 0) {
        this.PemDynamicKickOutLayout.setOnClickListener(mClickListener2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    PemDashboardViewModel viewmodel = mViewmodel;
    // killSwitchItem
    KillSwitchDeniedEntitlementItemState killSwitchItem = mKillSwitchItem;

    // Both fields are read at click time, so the latest view model and item are used; with no view
    // model the click is dropped, while a null item is still passed on.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {
        viewmodel.onDataItemClick(killSwitchItem);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): KillSwitchItem
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
