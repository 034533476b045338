/*
 * Declares the views of the Kana reason bottom sheet, which are a close button, a title, a reasons
 * RecyclerView and two guidelines, plus the reasonsViewModel variable. It also inflates the
 * layout: the three-argument inflate supplies the default binding component and hands off to the
 * four-argument form, which inflates fragment_message_kana_reason_bottomsheet.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel;

public abstract class KanaReasonBottomSheetBinding extends ViewDataBinding {
  public final AppCompatButton closeButton;

  /**
   * The guideline views hold no content. Both are kept as fields so code can reach them by name.
   */
  public final Guideline endGuideline;

  public final RecyclerView messageKanaReasonsRecyclerview;

  public final Guideline startGuideline;

  public final TextView titleTextview;

  /**
   * Holds the view model that the close button's click handler reads. It is set through
   * setReasonsViewModel.
   */
  public KanaMessageReasonsViewModel mReasonsViewModel;

  public KanaReasonBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, Guideline endGuideline, RecyclerView messageKanaReasonsRecyclerview,
      Guideline startGuideline, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.messageKanaReasonsRecyclerview = messageKanaReasonsRecyclerview;
    this.startGuideline = startGuideline;
    this.titleTextview = titleTextview;
  }

  @NonNull
  public static KanaReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit binding component. Both overloads end here.
    return ViewDataBinding.<KanaReasonBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_message_kana_reason_bottomsheet, root, attachToRoot, component);
  }
}
