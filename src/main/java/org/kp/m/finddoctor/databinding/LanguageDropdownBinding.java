/*
 * Binds one entry of the language dropdown in the slotting page filter: a single text view, backed
 * by a SlottingPageFilterViewModel and a LanguageItemState. The static inflate overloads build it
 * from R.layout.item_language_dropdown. After that, a caller sets the view model through the
 * abstract setter, which a concrete subclass implements.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageItemState;

public abstract class LanguageDropdownBinding extends ViewDataBinding {
  public final AppCompatTextView languageText;

  /**
   * getViewModel returns this field directly, so it reads null until setViewModel has stored a
   * value.
   */
  public SlottingPageFilterViewModel mViewModel;

  /**
   * Item state for this entry, kept as a public field with no accessor declared here.
   */
  public LanguageItemState mState;

  public LanguageDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView languageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageText = languageText;
  }

  public abstract void setViewModel(@Nullable SlottingPageFilterViewModel viewModel);

  @Nullable public SlottingPageFilterViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static LanguageDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point, using DataBindingUtil's default component; with attachToRoot false the
    // entry is not yet added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the language entry layout, attaches it to root when attachToRoot is
    // true, and returns it typed as this class.
    return ViewDataBinding.<LanguageDropdownBinding>inflateInternal(inflater, R.layout.item_language_dropdown, root, attachToRoot, component);
  }
}
