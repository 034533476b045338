/*
 * Base binding for a wayfinding screen. It holds a toolbar, a container, a separator and three
 * nested bindings for included content, header and footer, plus fields for the view state,
 * direction model and view model. All view references are set once in the constructor, and
 * subclasses implement the three setters.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewState;

public abstract class WayfindingActivityBinding extends ViewDataBinding {
  /**
   * Nested bindings give typed access to the views inside the included layouts.
   */
  public final WayfindingBinding includedContent;

  public final FrameLayout container;

  public final View separatorView;

  public final WayfindingDirectionBinding headerBinding;

  public final NavigationDirectionBinding footerBinding;

  public final Toolbar toolbar;

  public WayfindingEntryViewState mViewState;

  public NavigationDirectionUIModel mNavigationDirectionViewModel;

  public WayfindingEntryViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; this class only stores the six
   * references.
   */
  public WayfindingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WayfindingBinding includedContent, FrameLayout container, View separatorView,
      WayfindingDirectionBinding headerBinding, NavigationDirectionBinding footerBinding,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedContent = includedContent;
    this.container = container;
    this.separatorView = separatorView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.toolbar = toolbar;
  }

  /**
   * Only abstract setters are declared; how each variable reaches the views, including the nested
   * bindings, is left to the subclass.
   */
  public abstract void setViewState(@Nullable WayfindingEntryViewState viewState);

  public abstract void setNavigationDirectionModel(
      @Nullable NavigationDirectionUIModel navigationDirectionModel);

  public abstract void setViewModel(@Nullable WayfindingEntryViewModel viewModel);
}
