/*
 * Binds the chart info card. The heading string fills the title text and, through a formatted
 * accessibility string, the title's content description, and a click on the button invokes the
 * supplied no-argument callback. Each setter ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings clears the bits under the lock, rebuilds the title text and description only for
 * a new heading or a full rebind, and installs the listener only on a full rebind.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class MyChartInfoBinding extends MyChartInfoCardBinding implements OnClickCallback.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The layout, member-service title and subtitle views are looked up by id into slots 3, 4 and
    // 5; none of them gets bound values.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.my_chart_info_layout, 3);
    sViewsWithIds.put(R.id.title_member_service_textview, 4);
    sViewsWithIds.put(R.id.sub_title_textview, 5);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener headingClickListener;

  /**
   * Bit 0x1 marks a new heading, 0x2 a new click callback and 0x4 a full rebind.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  public MyChartInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public MyChartInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.button.setTag(null);
    this.titleTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    headingClickListener = new OnClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.heading == variableId) {
      setHeading((java.lang.String) variable);
    }
    else if (BindingVariables.onGotoMyChartMessageClick == variableId) {
      // Unknown ids return false. The callback is stored as a raw Function0.
      setOnGotoMyChartMessageClick((Function0) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeading(@Nullable java.lang.String Heading) {
    this.mHeading = Heading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.heading);
    super.requestRebind();
  }
  /**
   * A new callback only sets 0x2, which matches neither the 0x5 nor the 0x4 mask, so nothing is
   * redrawn. The click handler reads the field when the button is tapped.
   */
  public void setOnGotoMyChartMessageClick(@Nullable Function0 OnGotoMyChartMessageClick) {
    this.mOnGotoMyChartMessageClick = OnGotoMyChartMessageClick;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.onGotoMyChartMessageClick);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // mHeading is read once, so the text and the description written in one pass agree.
    java.lang.String heading = this.mHeading;
    java.lang.String headingContentDescription = null;


    // The heading is substituted into the regular_heading_access_label resource with
    // String.format, using the title view's resources.
    if ((dirtyFlags & 0x5L) != 0) {
        // accessibility label built from the heading text
        headingContentDescription = java.lang.String.format(this.titleTextView.getResources().getString(R.string.regular_heading_access_label), heading);
    }
    // The button, not the title, gets the click listener.
    if ((dirtyFlags & 0x4L) != 0) {

        this.button.setOnClickListener(headingClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(headingContentDescription);
            }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, heading);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickAction
    Function0 clickAction = this.mOnGotoMyChartMessageClick;
    // clickAction != null
    boolean clickActionJavaLangObjectNull = false;



    // A tap with no callback set does nothing, and the callback's return value is discarded.
    clickActionJavaLangObjectNull = (clickAction) != (null);
    if (clickActionJavaLangObjectNull) {


      clickAction.invoke();
    }
  }
  /* flag mapping
      flag 0 (0x1L): heading
      flag 1 (0x2L): onGotoMyChartMessageClick
      flag 2 (0x4L): null
    flag mapping end*/
}
