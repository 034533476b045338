/*
 * Binds the profile settings screen. mapBindings collects seven views, five of them by id through
 * viewIdMap, and the superclass receives them as button, app bar, collapsing toolbar, coordinator,
 * title, recycler view and toolbar. The binding declares no variables, so the only work in
 * executeBindings is one call, on a full rebind, that links the collapsing toolbar's title to the
 * title view and app bar.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.app.R;

public class ProfileSettingsBinding extends ActivityProfileSettingsBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Slots 2 to 6 are found by id. Slots 0 and 1, the coordinator root and the collapsing
    // toolbar, are located by tag, which is why only those two get setTag(null).
    viewIdMap.put(R.id.profile_settings_appbar_layout, 2);
    viewIdMap.put(R.id.profile_settings_title_textview, 3);
    viewIdMap.put(R.id.toolbar_profile, 4);
    viewIdMap.put(R.id.iv_sign_out, 5);
    viewIdMap.put(R.id.recycler_view, 6);
  }

  public ProfileSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
          ) {
    // The superclass parameter order differs from the slot order: slot 5 goes first and slot 0
    // fourth.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[5]
            , (AppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0], (TextView) bindings[3]
            , (RecyclerView) bindings[6], (Toolbar) bindings[4]
    );
    this.collapsingToolbar.setTag(null);
    this.coordinatorLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the only bit used. The constructor's call sets it, so the first executeBindings
      // runs the toolbar call.
      dirtyFlags = 0x1L;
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
    // With no observed fields, nothing marks the binding dirty except invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // After the first pass the flags are 0, so later rebinds skip this call unless invalidateAll
    // runs again.
    if ((dirtyFlags & 0x1L) != 0) {
        org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.titleView, this.appBarLayout);
    }
  }
}
