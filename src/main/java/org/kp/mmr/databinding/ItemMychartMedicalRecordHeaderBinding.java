/*
 * Declares the header text view of the medical record header list item and inflates its layout.
 * Both inflate overloads end in inflateInternal with R.layout.item_mychart_medical_record_header,
 * and the three-argument one supplies the default binding component. headerText is fixed in the
 * constructor and never reassigned.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

/**
 * This class is a UI binding class for the medical record header list item.
 */
public abstract class ItemMychartMedicalRecordHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  public ItemMychartMedicalRecordHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static ItemMychartMedicalRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which is marked deprecated but is the one that does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMychartMedicalRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMychartMedicalRecordHeaderBinding>inflateInternal(inflater, R.layout.item_mychart_medical_record_header, root, attachToRoot, component);
  }
}
