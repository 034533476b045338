/*
 * Abstract binding for the medical-record proxy list fragment layout. It holds that layout's app
 * bar, collapsing toolbar, toolbar, coordinator root and recycler view, and a subclass passes them
 * in after mapping the views. Both inflate overloads inflate
 * R.layout.fragment_medical_record_proxy_list and return the binding that data binding creates for
 * it.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.medicalrecords.R;

public abstract class MedicalRecordProxyListBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, from the mapped
   * views.
   */
  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final Toolbar toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public MedicalRecordProxyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the binding tracks. The implementation
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MedicalRecordProxyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default, which is null if none was ever
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object; passing a DataBindingComponent instance is fine.
   */
  @Deprecated
  @NonNull
  public static MedicalRecordProxyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. Following LayoutInflater's rules, a
    // non-null root with attachToRoot false only supplies layout params.
    return ViewDataBinding.<MedicalRecordProxyListBinding>inflateInternal(inflater, R.layout.fragment_medical_record_proxy_list, root, attachToRoot, component);
  }
}
