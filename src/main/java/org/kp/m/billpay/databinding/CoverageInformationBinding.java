/*
 * Abstract binding for the activity_coverage_information layout. It exposes the layout's recycler
 * view, dual-choice views and scroll view, and holds the coverage view model. The static inflate
 * methods create a binding from that layout. The three-argument form supplies the default binding
 * component and delegates to the four-argument form.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel;

public abstract class CoverageInformationBinding extends ViewDataBinding {
  public CoverageInfoViewModel mViewModel;

  public CoverageInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView coverageInfoRecyclerView, View dividerDualChoice, View layoutDualChoice,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverageInfoRecyclerView = coverageInfoRecyclerView;
    this.dividerDualChoice = dividerDualChoice;
    this.layoutDualChoice = layoutDualChoice;
    this.scrollView = scrollView;
  }

  @NonNull
  public final RecyclerView coverageInfoRecyclerView;

  @NonNull
  public final View dividerDualChoice;

  @NonNull
  public final View layoutDualChoice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public static CoverageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<CoverageInformationBinding>inflateInternal(inflater, org.kp.m.billpay.R.layout.activity_coverage_information, root, attachToRoot, component);
  }
}
