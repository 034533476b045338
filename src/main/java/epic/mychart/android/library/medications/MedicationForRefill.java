package epic.mychart.android.library.medications;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A model for representing a medication that the user wants to refill a prescription for.
 */

public class MedicationForRefill implements Parcelable
{

    /* Medication this object represents. */
    private Medication medication;

    /* The name of this medication for a more user-friendly display. */
    private String commonName;

    /* The refill text for the medication. */
    private String refillText;

    /* The note the user put in for the medication. */
    private String note;

    /* If this medication has been selected to be refilled. */
    private boolean selected;

    /**
     * Constructor using a medication and the context.
     */
    public MedicationForRefill(Medication medication, Context context)
    {
        this.medication = medication;
        // The common name is the same subtext the detail screen shows under the product name.
        setCommonName(MedicationDisplayUtil.getSubtext(medication, context));
        setRefillText(MedicationDisplayUtil.getRefillRemainingText(medication, context));
        // The note starts as an empty string rather than null.
        setNote("");
    }

    /**
     * @return the common name of this meds to be displayed for the user.
     */
    public String getCommonName()
    {
        return commonName;
    }

    /**
     * Sets the note field to a new value.
     */
    public void setNote(String note)
    {
        this.note = note;
    }

    /**
     * Sets the refill text field to a new value.
     */
    public void setRefillText(String refillText)
    {
        this.refillText = refillText;
    }

    /**
     * Sets the common name field to a new value.
     */
    public void setCommonName(String commonName)
    {
        this.commonName = commonName;
    }

    /**
     * @return The pharmacy information for the medication this object represents.
     */
    public Pharmacy getPharmacy()
    {
        // Delegates to the wrapped medication, so an instance built with a null Medication throws
        // here and in getMedicationId.
        return medication.getPharmacy();
    }

    /**
     * @return the medication id
     */
    public String getMedicationId()
    {
        return medication.getId();
    }

    /**
     * Set whether or not this medication has been selected to be refilled.
     *
     * @param isSelected whether or not this has been selected.
     */
    public void setSelected(boolean isSelected)
    {
        this.selected = isSelected;
    }

    /**
     * @return the product name of this medication for a more user-friendly display.
     */
    public String getProductName(Context context)
    {
        return MedicationDisplayUtil.getDisplayName(medication, context);
    }

    //region Parcelable

    public MedicationForRefill(Parcel in)
    {
        // Fields are read in the exact order writeToParcel writes them. selected is not part of
        // the parcel, so a recreated instance starts unselected.
        commonName = in.readString();
        refillText = in.readString();
        // This class's loader is used to resolve Medication's Creator.
        medication = in.readParcelable(getClass().getClassLoader());
        note = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Keep this order in step with the Parcel constructor: common name, refill text,
        // medication, note.
        dest.writeString(commonName);
        dest.writeString(refillText);
        dest.writeParcelable(medication, flags);
        dest.writeString(note);
    }

    public static final Creator<MedicationForRefill> CREATOR = new Creator<MedicationForRefill>()
    {
        @Override
        public MedicationForRefill createFromParcel(Parcel in)
        {
            return new MedicationForRefill(in);
        }

        @Override
        public MedicationForRefill[] newArray(int size)
        {
            return new MedicationForRefill[size];
        }
    };

    //endregion

    /**
     * @return the note assigned to this medication to refill.
     */
    public String getNote()
    {
        return note;
    }

    /**
     * @return the refill text for this medication.
     */
    public String getRefillText()
    {
        return refillText;
    }

    /**
     * @return the selected
     */
    public boolean isSelected()
    {
        return selected;
    }
}
