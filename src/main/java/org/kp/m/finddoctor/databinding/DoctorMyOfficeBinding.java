/*
 * Holds the views of the office contact block on the provider detail screen: title, subtitle,
 * address, phone, fax, email and website text, plus dividers after the phone and email rows. The
 * static inflate overloads build the binding from R.layout.item_doctor_my_office. A
 * ProviderDetailViewModel and a MyOfficeItemState are kept in public fields, and this class
 * declares no accessors for them.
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
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyOfficeItemState;

public abstract class DoctorMyOfficeBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView phoneText;

  /**
   * Divider views are exposed alongside the text views, so callers can reach each separator
   * directly rather than through the root view.
   */
  public final View phoneDivider;

  public final AppCompatTextView faxText;

  public final AppCompatTextView emailText;

  public final View emailDivider;

  public final AppCompatTextView websiteText;

  /**
   * Both bound values are plain public fields; anything that reads them sees null until a value is
   * assigned.
   */
  public ProviderDetailViewModel mViewModel;

  public MyOfficeItemState mState;

  public DoctorMyOfficeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView addressText, AppCompatTextView phoneText, View phoneDivider,
      AppCompatTextView faxText, AppCompatTextView emailText, View emailDivider,
      AppCompatTextView websiteText) {
    // Passes the component, root view and listener count to the superclass before storing the nine
    // view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.phoneDivider = phoneDivider;
    this.faxText = faxText;
    this.emailText = emailText;
    this.emailDivider = emailDivider;
    this.websiteText = websiteText;
  }

  @NonNull
  public static DoctorMyOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default entry point; it uses DataBindingUtil's default component, and with attachToRoot
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoctorMyOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the office contact layout into root when attachToRoot is true,
    // binds it and returns it typed as this class.
    return ViewDataBinding.<DoctorMyOfficeBinding>inflateInternal(inflater, R.layout.item_doctor_my_office, root, attachToRoot, component);
  }
}
