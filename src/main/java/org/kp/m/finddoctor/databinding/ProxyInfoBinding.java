/*
 * Holds patient-name and subtitle views for a proxy's information. It declares seven nullable
 * variables: proxy, region, patient age, Medicare status, care team card, view model and patient
 * gender. Each variable has an abstract setter for the concrete binding and a getter that returns
 * the backing field as it stands.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;

public abstract class ProxyInfoBinding extends ViewDataBinding {

  /**
   * All seven variables are nullable object types, including the boxed Integer and Boolean, so an
   * unset age or Medicare status is null rather than 0 or false.
   */
  public Proxy mProxy;
  public String mRegion;
  public Integer mPatientAge;
  public Boolean mMedicareStatus;
  public CareTeamCard mCareTeamCard;
  public HowCanWeHelpYouViewModel mViewModel;
  public String mPatientGender;

  public ProxyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView patientName, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patientName = patientName;
    this.subtitle = subtitle;
  }

  /**
   * patientName and subtitle are the only views; every value from the variables must end up in one
   * of these two text views.
   */
  public final TextView patientName;

  public final TextView subtitle;

  /**
   * Abstract, so whether setting a proxy triggers a rebind depends on the concrete binding.
   */
  public abstract void setProxy(@Nullable Proxy proxy);

  @Nullable public Proxy getProxy() { return mProxy; }

  public abstract void setRegion(@Nullable String region);

  @Nullable public String getRegion() { return mRegion; }

  public abstract void setPatientAge(@Nullable Integer patientAge);

  @Nullable public Integer getPatientAge() { return mPatientAge; }

  public abstract void setMedicareStatus(@Nullable Boolean medicareStatus);

  @Nullable public Boolean getMedicareStatus() { return mMedicareStatus; }

  public abstract void setCareTeamCard(@Nullable CareTeamCard careTeamCard);

  @Nullable public CareTeamCard getCareTeamCard() { return mCareTeamCard; }

  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

  public abstract void setPatientGender(@Nullable String patientGender);

  @Nullable public String getPatientGender() { return mPatientGender; }
}
