/*
 * Abstract binding for the feature flag screen: it holds the app bar, list, reset button and
 * toolbar, plus the view model whose setter subclasses implement. getViewModel returns the
 * viewModel field as it stands.
 */
package org.kp.m.devtools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel;

public abstract class FeatureFlagTogglesBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final AppCompatButton resetButton;
    public FeatureToggleViewModel viewModel;
    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order, so subclasses must pass the app bar,
     * recycler, reset button and toolbar in exactly this sequence.
     */
    public FeatureFlagTogglesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , RecyclerView recyclerView
            , AppCompatButton resetButton
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.resetButton = resetButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FeatureToggleViewModel viewModel);

  @Nullable
  public FeatureToggleViewModel getViewModel() {
    return viewModel;
  }
}
