package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Base binding for R.layout.activity_pem. It exposes the thirteen id'd views and the root
 * ScrollView as final fields and has no bound variables.
 */
public abstract class ActivityPemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView coverageContent;

  @NonNull
  public final TextView coverageHeader;

  @NonNull
  public final ImageView coverageIcon;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView kpLogo;

  @NonNull
  public final Group pemContentCoverageGroup;

  @NonNull
  public final Group pemContentGroup;

  @NonNull
  public final Group pemErrorContentGroup;

  @NonNull
  public final RecyclerView pemSectionList;

  @NonNull
  public final TextView preferredName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView welcome;

  /**
   * The view arguments must come in the same order as the fields they fill. Callers pass views
   * taken from the bindings array by slot, so a reordering here must be matched in every subclass
   * constructor.
   */
  public ActivityPemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView coverageContent, TextView coverageHeader,
      ImageView coverageIcon, TextView errorDescription, TextView errorTitle, ImageView kpLogo,
      Group pemContentCoverageGroup, Group pemContentGroup, Group pemErrorContentGroup,
      RecyclerView pemSectionList, TextView preferredName, ScrollView scrollView, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverageContent = coverageContent;
    this.coverageHeader = coverageHeader;
    this.coverageIcon = coverageIcon;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.kpLogo = kpLogo;
    this.pemContentCoverageGroup = pemContentCoverageGroup;
    this.pemContentGroup = pemContentGroup;
    this.pemErrorContentGroup = pemErrorContentGroup;
    this.pemSectionList = pemSectionList;
    this.preferredName = preferredName;
    this.scrollView = scrollView;
    this.welcome = welcome;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. Prefer this overload over the
   * deprecated one.
   */
  @NonNull
  public static ActivityPemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid a compile time dependency on DataBindingComponent
   * when there are no variables.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_pem and returns the binding typed as ActivityPemBinding. With a
    // null root, attachToRoot has no effect, as with LayoutInflater.
    return ViewDataBinding.<ActivityPemBinding>inflateInternal(inflater, R.layout.activity_pem, root, attachToRoot, component);
  }
}
