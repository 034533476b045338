/*
 * Wraps a reminder that prescriptions are due for refill. The constructor reads the day count,
 * prescription name and key from the alert's info. getDisplayString fills one of four customizable
 * templates, chosen by whether the patient's nickname is shown and whether the count is exactly
 * one, each filled from a map of named placeholders. The intent opens the medications screen with
 * the "medrefill" action. BaseAlert.isHidden hides the alert when
 * SessionUtil.isNativeMedicationsOnly is true or the count is zero.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPRxRefillsDueAlert;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.medications.MedicationsActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Alert that notifies the user that a prescription is due for refill.
 */
public class RxRefillsDueAlert extends BaseAlert implements IWPRxRefillsDueAlert
{

    private Integer numberOfDays;
    private String rxName;
    private String key;

    public RxRefillsDueAlert(@NonNull DummyAlert alert)
    {
        super(alert);
        // A missing day count stays null, which later blanks the display text. A value that is
        // present but not a number makes Integer.valueOf throw NumberFormatException out of this
        // constructor.
        if (alert.getInfo().getValue(AlertInfo.AlertInfoKey.NUMBER_OF_DAY) != null)
            numberOfDays = Integer.valueOf(alert.getInfo().getValue(AlertInfo.AlertInfoKey.NUMBER_OF_DAY));
        else
            numberOfDays = null;
        rxName = alert.getInfo().getValue(AlertInfo.AlertInfoKey.NAME);
        key = alert.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        return MedicationsActivity.createIntentForAction(context, this, "medrefill");
    }

    @Override
    @Nullable
    public Bitmap getBitmap()
    {
        return BaseFeatureType.MEDICATIONS_LIST.getBitmap();
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.branding_springboard_medications;
    }

    @Override
    public boolean isNavigable()
    {
        return  true;
    }

    @Override
    public boolean isUrgent()
    {
        return false;
    }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context context)
    {
        int count = getCount();
        // Empty text results when the day count is missing, or when a single alert lacks a
        // prescription name. Several alerts need no name, because the multiple templates use the
        // count instead.
        if (getNumberOfDays() == null || (count == 1 && TextHelper.isEmpty(getRxName())))
            return "";
        // The proxy templates get the nickname under PatientNickname, in addition to the keys the
        // patient templates use.
        if (ViewUtils.shouldShowPatientName(getPatient()))
        {
            if (count == 1)
            {
                Map<String, String> map = new HashMap<>();
                map.put("PatientNickname", getPatient().getNickname());
                map.put("PrescriptionName", getRxName());
                map.put("NumberOfDays", String.valueOf(getNumberOfDays()));
                return CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_DUE_ALERT_PROXY_SINGLE, map);
            }
            else
            {
                Map<String, String> map = new HashMap<>();
                map.put("PatientNickname", getPatient().getNickname());
                map.put("NumberOfPrescriptions", String.valueOf(count));
                map.put("NumberOfDays", String.valueOf(getNumberOfDays()));
                return CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_DUE_ALERT_PROXY_MULTIPLE, map);
            }
        }
        else
        {
            // Any count other than 1, including 0, takes the multiple branch. Count 3 with 7 days
            // gives NumberOfPrescriptions "3" and NumberOfDays "7" for
            // RX_REFILL_DUE_ALERT_PATIENT_MULTIPLE.
            if (count == 1)
            {
                Map<String, String> map = new HashMap<>();
                map.put("PrescriptionName", getRxName());
                map.put("NumberOfDays", String.valueOf(getNumberOfDays()));
                return CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_DUE_ALERT_PATIENT_SINGLE, map);
            }
            else
            {
                Map<String, String> map = new HashMap<>();
                map.put("NumberOfPrescriptions", String.valueOf(count));
                map.put("NumberOfDays", String.valueOf(getNumberOfDays()));
                return CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_DUE_ALERT_PATIENT_MULTIPLE, map);
            }
        }
    }

    @Override
    @Nullable
    public Integer getNumberOfDays()
    {
        return numberOfDays;
    }

    @Override
    @Nullable
    public String getRxName()
    {
        return rxName;
    }

    @Override
    public boolean isProxyVisible()
    {
        return SessionUtil.isNativeMedicationsOnly();
    }

    @NonNull
    public String getKey()
    {
        return key;
    }
}
