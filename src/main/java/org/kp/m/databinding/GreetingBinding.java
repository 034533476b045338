/*
 * Binds the home greeting line. The greeting model is set through setGreeting, or through
 * setVariable with id 105, and is marked by dirty bit 0x1, while invalidateAll marks bit 0x2. On
 * each pass with either bit set, executeBindings builds the displayed text from the hi string
 * resource followed by the model's greeting. It sets that text on the GreetingTextView and hands
 * the model itself to a dashboard adapter that sets the content description.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public class GreetingBinding extends ItemHomeGreetingBinding {
  public static final IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = null;

  public long dirtyFlags = -1;

  public GreetingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  public GreetingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single mapped slot, index 0, is the root itself: a GreetingTextView passed to the
    // superclass as greetingText.
    super(bindingComponent, root, 0, (GreetingTextView) bindings[0]);
    greetingText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The model is read once into a local, so the text and the content description in this pass
    // come from the same object even if setGreeting runs meanwhile.
    DashboardUiModel.GreetingUiModel greeting = greetingState;
    java.lang.String greetingGetGreeting = null;
    java.lang.String greetingTextAndroidStringHiGreetingGetGreeting = null;
    java.lang.String androidStringHi = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (greeting != null) {
        // read greeting.getGreeting()
        greetingGetGreeting = greeting.getGreeting();
      }

      // The resource is looked up through the view's Resources on every pass, so it follows the
      // current configuration rather than a cached value.
      androidStringHi = greetingText.getResources().getString(R.string.hi);
      // The two parts are joined directly, with no separator added here.
      greetingTextAndroidStringHiGreetingGetGreeting = (androidStringHi) + (greetingGetGreeting);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.greetingText, greetingTextAndroidStringHiGreetingGetGreeting);
      // The adapter receives the model, which may be null, rather than the combined text.
      DashboardBindingAdapters.setGreetingContentDescription(this.greetingText, greeting);
    }
  }

  public void setGreeting(@Nullable DashboardUiModel.GreetingUiModel greeting) {
    this.greetingState = greeting;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (105 == variableId) {
      setGreeting((DashboardUiModel.GreetingUiModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
