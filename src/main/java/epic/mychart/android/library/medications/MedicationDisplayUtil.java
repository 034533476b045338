/*
 * Turns a Medication into the strings and button state shown on medication screens. getDisplayName
 * and getSubtext both use getPatientFriendlyName when the friendly-name feature is on: entry 0
 * becomes the title and entry 1 the subtext. Each falls back to the medication's own fields when
 * that gives blank text. bindRefillButton picks one refill state in priority order, and the
 * private getRefillInfoTextRes and getRefillTextColor map the refill status to a string and a
 * color. getRefillRemainingText and isZeroRefills both parse the refills-remaining string and
 * treat only an all-digit value as a count; all methods are static and keep no state.
 */
package epic.mychart.android.library.medications;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper methods for displaying medication information
 */

public final class MedicationDisplayUtil
{
    /**
     * Parses a Medication and returns appropriate text to describe the medication
     * The displayed string is decided from the following descending priority:
     * patientFriendlyName[0].value
     * Name
     * Description
     * @param medication
     * @return The description of the medication
     */
    public static String getDisplayName(Medication medication, Context context)
    {
        // Starts empty so that, with the feature off or no friendly names, the blank check below
        // goes straight to the name.
        String title = "";
        if (SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PATIENT_FRIENDLY_NAME))
        {
            // A friendly name is used whenever the list holds at least one entry.
            if (medication.getPatientFriendlyNames().size() > 0)
            {
                // Example: a single entry of type "2" gives the generic-name format applied to its
                // value, and an entry of any type other than "1" or "2" gives its raw value.
                title = getPatientFriendlyName(medication.getPatientFriendlyNames(), 0, context);
            }
        }
        // A friendly name that is null or only whitespace falls through to the name, and a blank
        // name falls through to the description, which is returned as is even when it is also
        // blank.
        if (StringUtils2.isNullOrWhiteSpace(title))
        {
            title = medication.getName();
        }
        if (StringUtils2.isNullOrWhiteSpace(title))
        {
            title = medication.getDescription();
        }
        return title;
    }

    /**
     * Converts the refill info for the medication to a string resource.
     * @param med The medication we need refill info for.
     * @return A string resource to get text from.
     */
    private static int getRefillInfoTextRes(Medication med)
    {
        // Sent maps to the waiting-for-approval text, and both pickup states share the
        // ready-for-pickup text; any other status gets the fill-in-progress text.
        switch (med.getRefillStatus())
        {
            case kWPMedRefillSent:
                return R.string.wp_medicationrefill_refillInfoTextWaitForApproval;
            case kWPMedRefillReadyForDispense:
            case kWPMedRefillDispensed:
                return R.string.wp_medicationrefill_refillInfoTextReadyForPickup;
            default:
                return R.string.wp_medicationrefill_refillInfoTextFillInProgress;
        }
    }

    /**
     * Builds the line under the title from friendly name entry 1, or else from the common name and
     * dosage, and returns "" when the medication or context is null or nothing is available.
     * Example: common name "X" with dosage "10 mg" uses the two-argument format, while a blank
     * common name with dosage "10 mg" returns just "10 mg".
     */
    public static String getSubtext(Medication currentMedication, Context context)
    {
        String returnString = "";
        if(currentMedication != null && context != null)
        {
            if (SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PATIENT_FRIENDLY_NAME))
            {
                // With fewer than two friendly names this returns null, which the blank check
                // below treats like an empty string.
                returnString = getPatientFriendlyName(currentMedication.getPatientFriendlyNames(), 1, context);
            }
            if (StringUtils2.isNullOrWhiteSpace(returnString))
            {
                String commonName = currentMedication.getCommonName();
                String dosage = currentMedication.getDosage();
                if (!StringUtils2.isNullOrWhiteSpace(commonName))
                {
                    if(!StringUtils2.isNullOrWhiteSpace(dosage))
                    {
                        returnString = String.format(context.getString(R.string.wp_medications_subtext_commonnamewithdosage), commonName, dosage);
                    }
                    else
                    {
                        returnString = String.format(context.getString(R.string.wp_medications_subtext_commonname), commonName);

                    }
                }
                else
                {
                    if (!StringUtils2.isNullOrWhiteSpace(dosage))
                    {
                        returnString = dosage;
                    }
                }
            }
        }


        return returnString;
    }

    /**
     * Returns "" for a null medication or empty instructions; anticoagulation orders wrap the
     * instructions in their own format string instead of returning them raw.
     */
    public static String getInstructions(Medication currentMedication, Context context)
    {
        String instructions ="";
        if (currentMedication != null && !TextHelper.isEmpty(currentMedication.getInstructions()))
        {
            if (currentMedication.isAnticoagulation())
            {
                instructions = context.getString(R.string.wp_medications_anticoagulation_order_instructions, currentMedication.getInstructions());
            }
            else
            {
                instructions = currentMedication.getInstructions();
            }
        }
        return instructions;
    }

    /**
     * Sets up a refill button with appropriate colors and text
     *
     * @param refillButton     The refill button that needs to be configured
     * @param currentMedication The medication for which the refill button needs to be configured
     * @param bindListener     Whether the button should offer a refill request
     * @param displayAdmittedError        Whether we want to display the admitted message.
     * @return Whether any text was set on the button
     */
    public static boolean bindRefillButton(TextView refillButton, Medication currentMedication, boolean bindListener, Context context, boolean displayAdmittedError)
    {
        String buttonText = "";
        // Default color, kept for the pending-authorization and enabled-refill text; the other
        // branches replace it.
        int color = R.color.wp_general_dark_text_color;

        // Clears text, padding and drawable first, so the button keeps nothing from an earlier
        // binding when the chosen branch sets less.
        refillButton.setText("");
        refillButton.setCompoundDrawablePadding(0);
        refillButton.setCompoundDrawablesRelative(null, null, null, null);
        boolean isPatientAdmitted = false;
        // With no current patient access the patient is treated as not admitted.
        PatientAccess patAccess = SessionUtil.getCurrentPatientAccess();
        if (patAccess != null)
        {
            isPatientAdmitted = patAccess.isAdmitted();
        }

        // The admitted message wins over every other state, but only for a non-external pharmacy;
        // an admitted patient with an external pharmacy goes on to the checks below.
        if ((isPatientAdmitted || displayAdmittedError) && !currentMedication.getPharmacy().isExternal())
        {
            buttonText = CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_ERROR_ADMITTED);
            color = R.color.wp_DisabledButtonColor;
        }
        else if (currentMedication.isPendingAuthorization())
        {
            buttonText = context.getString(R.string.wp_medicationbody_pendAuthorizationStatus);
        }
        else if (currentMedication.hasRefillRequest())
        {
            if (currentMedication.getRefillStatus() == Medication.WPMedicationRefillStatus.kWPMedRefillReadyForDispense
                    || currentMedication.getRefillStatus() == Medication.WPMedicationRefillStatus.kWPMedRefillDispensed)
            {
                // Both the checkmark size and the padding come from dimension resources rounded to
                // whole pixels; setBounds is needed because setCompoundDrawablesRelative uses the
                // bounds the drawable already has.
                final float checkSize = context.getResources().getDimension(R.dimen.wp_med_pickup_checkmark_size);
                Drawable checkMarkDrawable = ColorUtil.getDrawable(context,
                        R.drawable.wp_messagetask_complete);
                checkMarkDrawable.setBounds(0, 0, Math.round(checkSize), Math.round(checkSize));
                float padSize = context.getResources().getDimension(R.dimen.wp_general_padding_half);
                refillButton.setCompoundDrawablePadding(Math.round(padSize));
                refillButton.setCompoundDrawablesRelative(checkMarkDrawable, null, null, null);
            }
            buttonText = context.getString(getRefillInfoTextRes(currentMedication));
            color = getRefillTextColor(currentMedication);
        }
        else if (bindListener && currentMedication.canRequestRefill() &&
                !currentMedication.getPharmacy().isExternal())
        {
            buttonText = CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_BUTTON_TEXT_ENABLED);
        }
        // When a listener is wanted, blank text or a blocked refill replaces whatever was chosen
        // above with the disabled text and color, so even a pending or ready-for-pickup label is
        // overridden for a blocked refill.
        if (bindListener)
        {
            if (StringUtils2.isNullOrWhiteSpace(buttonText) || currentMedication.isRefillBlocked())
            {
                buttonText = CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_BUTTON_TEXT_DISABLED);
                color = R.color.wp_DisabledButtonColor;
            }
        }
        if (!StringUtils2.isNullOrWhiteSpace(buttonText))
        {
            refillButton.setText(buttonText);
            refillButton.setTextColor(ColorUtil.getColor(context, color));
        }
        // True exactly when non-blank text was set; false leaves the button with the empty text
        // set at the start.
        return !StringUtils2.isNullOrWhiteSpace(buttonText);
    }

    /**
     * Static helper. Should a medication be treated as having zero refills?
     *
     * @param med
     * @return True if refill count should be treated as "zero" for appearance and behavior
     */
    public static boolean isZeroRefills(Medication med)
    {
        // Only an all-digit string can count as zero, so null, blank or mixed text such as "0
        // refills" returns false; "000" parses to 0 and returns true.
        String remaining = med.getRefillsRemaining();
        if (StringUtils2.isNullOrWhiteSpace(remaining))
        {
            return false;
        }
        else if (TextUtils.isDigitsOnly(remaining))
        {
            // A digit string too long for int, such as "99999999999", makes parseInt throw and is
            // then treated as non-zero.
            try
            {
                int refillCount = Integer.parseInt(remaining);
                return (refillCount == 0);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the appropriate text color for the status of the refill
     *
     * @return The text color resource ID of the text description
     */
    private static int getRefillTextColor(Medication med)
    {
        // Ready-for-dispense and dispensed use the refill color, the same statuses that get the
        // checkmark in bindRefillButton; every other status uses the dark text color.
        switch (med.getRefillStatus())
        {
            case kWPMedRefillReadyForDispense:
            case kWPMedRefillDispensed:
                return R.color.wp_refilltextcolor;
            default:
                return R.color.wp_general_dark_text_color;
        }
    }

    /**
     * Maps each delivery type to its label; any other type gives "" rather than null.
     */
    public static String getDeliveryMethodName(Context context, DeliveryMethod.DeliveryMethodType methodType)
    {
        String deliveryMethodName;
        switch (methodType)
        {
            case Pickup:
                deliveryMethodName = context.getResources().getString(R.string.wp_medicationrefill_deliveryMethodPickUp);
                break;

            case Mail:
                deliveryMethodName = context.getResources().getString(R.string.wp_medicationrefill_deliveryMethodMailOrder);
                break;
            case Courier:
                deliveryMethodName = context.getResources().getString(R.string.wp_medicationrefill_deliveryMethodCourier);
                break;
            default:
                deliveryMethodName = "";
        }
        return deliveryMethodName;
    }

    /**
     * Returns the patient friendly name at the given index, formatted by its type
     *
     * @param friendlyNames the list of names to be parsed.
     * @param indexToReturn the index to get the name of (0 is display name, 1 is subtext).
     * @return the friendly name, or null if there is none at that index.
     */
    public static String getPatientFriendlyName(ArrayList<PatientFriendlyName> friendlyNames, int indexToReturn, Context context)
    {
        String result = null;
        // An index at or past the list size returns null instead of throwing. Types "1" and "2"
        // wrap the value in the common-name and generic-name formats, and any other type returns
        // the value unchanged.
        if (indexToReturn < friendlyNames.size())
        {
            PatientFriendlyName name = friendlyNames.get(indexToReturn);
            if (name.getType().equals("1"))
            {
                result = context.getString(R.string.wp_medications_common_name, name.getValue());
            }
            else if (name.getType().equals("2"))
            {
                result = context.getString(R.string.wp_medications_generic_name, name.getValue());
            }
            else
            {
                result = name.getValue();
            }
        }
        return result;
    }

    /**
     * Returns the appropriate refill remaining text
     *
     * @param medication
     * @param context
     * @return The refill remaining text
     */
    public static String getRefillRemainingText(Medication medication, Context context)
    {
        // Returns "" when the medication or context is null.
        String result = "";
        if (medication != null && context != null)
        {
            String remaining = medication.getRefillsRemaining();
            // An expired prescription with a known expiration date takes precedence over any
            // refill count; an expired one with no date falls through to the count.
            if (medication.isPrescriptionExpired() && medication.getExpirationDate() != null)
            {
                String formattedDate = DateUtil.formatDate(context, medication.getExpirationDate(), DateUtil.DateFormatType.LONG);
                result = context.getString(R.string.wp_medicationbody_prescription_expired, formattedDate);
            }
            else if (StringUtils2.isNullOrWhiteSpace(remaining))
            {
                result = "";
            }
            else if (TextUtils.isDigitsOnly(remaining))
            {
                try
                {
                    // Example: "0" gives the no-refills text, "1" the one-refill text, and "3" the
                    // multiple-refills text with NumberOfRefills set to "3".
                    int refillCount = Integer.parseInt(remaining);
                    if (refillCount == 0)
                    {
                        result = CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_BODY_NO_REFILLS_REMAINING);
                    }
                    else if (refillCount == 1)
                    {
                        result = CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_BODY_ONE_REFILL_REMAINING);
                    }
                    else
                    {
                        Map<String, String> param = new HashMap<>();
                        param.put("NumberOfRefills", String.valueOf(refillCount));
                        result = CustomStrings.getString(context, CustomStrings.StringType.RX_REFILL_BODY_MULTIPLE_REFILL_REMAINING, param);
                    }
                }
                catch (NumberFormatException e)
                {
                    // Reached when a digit-only string is too large for int, such as
                    // "99999999999"; that text contains digits, so it is shown through the
                    // free-text refills format.
                    Map<String, String> param = new HashMap<>();
                    param.put("RefillText", remaining);
                    if (remaining.matches(".*\\d+.*"))
                    {
                        result = context.getString(R.string.wp_medicationbody_freetext_refills, remaining);
                    }
                    else
                    {
                        result = TextHelper.getCustomStringBidi(context, CustomStrings.StringType.RX_REFILL_BODY_REFILL_PREFIX, param);
                    }
                }
            }
            else
            {
                //Remaining text is not just numbers: ex. "5 refills"
                Map<String, String> param = new HashMap<>();
                // Text that mixes letters and digits is passed whole as RefillText to the prefix
                // custom string through the bidi-aware helper.
                param.put("RefillText", remaining);
                result = TextHelper.getCustomStringBidi(context, CustomStrings.StringType.RX_REFILL_BODY_REFILL_PREFIX, param);
            }

        }
        return result;
    }
}
