/*
 * Base binding for the medical record info item. Inflating R.layout.item_my_medical_record_info
 * returns a subclass that receives the title, icon, expand button, summary and line views when it
 * is constructed. The list view model and the item state are plain fields for a subclass to fill
 * and bind. The view fields are final, so none of them can be replaced after construction.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordItemState;

public abstract class MyMedicalRecordInfoItemBinding extends ViewDataBinding {
  public final ImageButton expandButton;
  public final ImageView icon;
  public final View line;
  public final TextView summary;

  /**
   * No setter for this field or for mItemState is declared in this class.
   */
  public MedicalRecordItemsListViewModel mViewmodel;

  public final TextView title;

  public MedicalRecordItemState mItemState;

  public MyMedicalRecordInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, ImageView icon, ImageButton expandButton,
      TextView summary, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.expandButton = expandButton;
    this.summary = summary;
    this.line = line;
  }

  @NonNull
  public static MyMedicalRecordInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. root supplies the layout parameters, and when
    // attachToRoot is true it also becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMedicalRecordInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyMedicalRecordInfoItemBinding>inflateInternal(inflater, R.layout.item_my_medical_record_info, root, attachToRoot, component);
  }
}
