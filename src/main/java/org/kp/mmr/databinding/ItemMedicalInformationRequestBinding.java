/*
 * Declares the views and variables of the medical information request list item and inflates its
 * layout. Both static inflate overloads end in inflateInternal with
 * R.layout.item_medical_information_request, so callers receive the concrete subclass typed as
 * this class. The three-argument form supplies the default binding component. The variable fields
 * are public and non-final, and they are set through the subclass setters.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRequestInfoItemState;

/**
 * This class is a UI binding class for the medical information request list item.
 */
public abstract class ItemMedicalInformationRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView remoteTitleText;
  @NonNull
  public final ImageButton infoButton;
  /**
   * Both variables start null and stay null until the subclass setters assign them, so any reader
   * must check them before use.
   */
  public MedicalRecordItemsListViewModel mMedicalRecordItemsListViewModel;
  public MedicalRequestInfoItemState mMedicalRequestInfoItemState;

  public ItemMedicalInformationRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView remoteTitleText, ImageButton infoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.remoteTitleText = remoteTitleText;
    this.infoButton = infoButton;
  }

  @NonNull
  public static ItemMedicalInformationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicalInformationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning: when attachToRoot is true,
    // the inflated item is added to root.
    return ViewDataBinding.<ItemMedicalInformationRequestBinding>inflateInternal(inflater, R.layout.item_medical_information_request, root, attachToRoot, component);
  }
}
