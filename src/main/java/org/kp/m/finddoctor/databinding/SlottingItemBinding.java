/*
 * Binds the footer of the appointment slot list. An item state supplies a SlottingPage with footer
 * texts and accessibility labels, plus one flag that shows or hides the divider and the footer
 * label together. The setters store their value, OR a dirty bit under the lock and request a
 * rebind. executeBindings takes and clears the bits, and refreshes the texts only for the state or
 * full-refresh bits. Taps on the start icon and the footer label reach _internalCallbackOnClick
 * through two listeners, and both call the same view model method.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.SlottingPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.FooterItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

/**
 * Binds the slotting footer item. Dirty bits: 0x1 itemState, 0x2 viewModel, 0x4 full refresh. The
 * initial -1 marks everything pending until the constructor's invalidateAll replaces it with 0x4.
 */
public class SlottingItemBinding
  extends AppointmentSlotFooterBinding
  implements ViewClickListener.ViewClickHandler
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the calendar image is looked up by id; it lands in slot 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Created once with source id 2 and attached to the start icon; the id 1 listener goes on the
   * subtitle.
   */
  public final View.OnClickListener clickListenerTwo;
  public final View.OnClickListener clickListenerOne;
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.calendar_imageview, 6);
  }

  public SlottingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, five tagged views at 1 to 5, and the calendar image at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public SlottingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[5], (ImageView)bindings[6], (TextView)bindings[2], (View)bindings[3], (TextView)bindings[1], (TextView)bindings[4]
    );
    // Clears the binding tags that mapBindings used to locate each view.
    startIcon.setTag(null);
    titleText.setTag(null);
    dividerView.setTag(null);
    rootLayout = (ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    footerText.setTag(null);
    subtitleText.setTag(null);
    setRootTag(root);

    clickListenerTwo = new ViewClickListener(this, 2);
    clickListenerOne = new ViewClickListener(this, 1);
    // Runs after both listeners exist, because the first full refresh attaches them.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Every check in executeBindings includes bit 0x4, so nothing
      // pending is skipped.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Returns true for the state and viewModel ids; any other id returns false and changes nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bool = true;
    if (BindingVariables.state == variableId) {
      setState((FooterItemState)variable);
    } else {
      if (BindingVariables.viewModel == variableId) {
        setViewModel((AppointmentSlotListViewModel)variable);
      } else {
        bool = false;
      }
    }
    return bool;
  }

  public void setState(@Nullable FooterItemState itemState) {
    // Stored before the bit is set so the rebind reads the new state.
    this.itemState = itemState;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.state);
    super.requestRebind();
  }

  public void setViewModel(@Nullable AppointmentSlotListViewModel viewModel) {
    // Read only by the click callback, so a new view model is used from the next tap without
    // reattaching listeners.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    FooterItemState footerItemState;
    boolean visibleOtherClinicianCta = false;
    SlottingPage aemSlottingPage = null;

    String pageFooter = null;
    String pageFooterLabel = null;
    String pageFooterText = null;
    String pageFooterLabelADA = null;

    synchronized (this) {
      flags = dirtyFlags;
      // Taken and cleared in one locked step, so a setter that runs during this pass sets fresh
      // bits and triggers another rebind.
      dirtyFlags = 0L;
    }
    // Read once so the null check and the getters below see the same object.
    footerItemState = itemState;
    // 0x5 means itemState changed or full refresh. A viewModel change alone (0x2) leaves the texts
    // untouched, because the view model is read only at click time.
    if ((flags & 0x5L) != 0L) {
      // A null itemState or null page leaves all texts null and the visibility flag false. The texts
      // are cleared, and the dividerView and footer label become gone.
      if (footerItemState != null) {
        visibleOtherClinicianCta = footerItemState.getVisibleOtherClinicianCta();
        aemSlottingPage = footerItemState.getAemSlottingPage();
      }

      // Example: a state with the flag true but no page gives four null strings and a true flag,
      // so the divider and label show with empty text.
      if (aemSlottingPage != null) {
        pageFooter = aemSlottingPage.getPageFooter();
        pageFooterLabel = aemSlottingPage.getPageFooterLabel();
        pageFooterText = aemSlottingPage.getPageFooterText();
        pageFooterLabelADA = aemSlottingPage.getPageFooterLabelADA();
      }
    }
    // Listeners are attached only on a full refresh and stay in place across later partial
    // rebinds.
    if ((flags & 0x4L) != 0L) {
      startIcon.setOnClickListener(clickListenerTwo);
      subtitleText.setOnClickListener(clickListenerOne);
    }
    if ((flags & 0x5L) != 0L) {
      // Below build SDK 4 the descriptions keep their previous values. titleText's description
      // equals its own text, while the subtitle gets the separate ADA label instead of its visible
      // label text.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        titleText.setContentDescription(pageFooterText);
        footerText.setContentDescription(pageFooter);
        subtitleText.setContentDescription(pageFooterLabelADA);
      }

      TextViewBindingAdapter.setText(titleText, pageFooterText);
      // The dividerView and the footer label share one visibility flag, so they always appear and
      // disappear together.
      ViewBindingsKt.setVisibleOrGone(dividerView, visibleOtherClinicianCta);
      TextViewBindingAdapter.setText(footerText, pageFooter);
      TextViewBindingAdapter.setText(subtitleText, pageFooterLabel);
      ViewBindingsKt.setVisibleOrGone(subtitleText, visibleOtherClinicianCta);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    AppointmentSlotListViewModel appointmentSlotListViewModel;
    // Ids 1 and 2 lead to the same call. Any other id does nothing, and so does a null view model.
    switch (sourceId) {
      case 1:
        appointmentSlotListViewModel = viewModel;
        if (appointmentSlotListViewModel != null) {
          appointmentSlotListViewModel.onTapOfViewOtherClinician();
        }
        return;
      case 2:
        appointmentSlotListViewModel = viewModel;
        if (appointmentSlotListViewModel != null) {
          appointmentSlotListViewModel.onTapOfViewOtherClinician();
        }
        return;
    }
  }
}
