/*
 * Holds the display values for one surgical procedure: the procedure name as title and, when the
 * primary surgeon has a non-blank name, a formatted label, the surgeon name and possibly the
 * surgeon as an image source. Text is kept as DisplayText and resolved with a Context on each
 * read; getters return null for values that were never set.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.SurgicalProcedure;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.sharedmodel.Provider;

public class SurgicalProcedureViewModel {
    @Nullable private DisplayText label;
    @Nullable private DisplayText title;
    @Nullable private DisplayText surgeonName;

    @Nullable
    public String getLabel(Context context) {
        return label == null ? null : label.getString(context);
    }

    @Nullable
    public String getTitle(Context context) {
        return title == null ? null : title.getString(context);
    }

    @Nullable
    public String getSurgeonName(Context context) {
        return surgeonName == null ? null : surgeonName.getString(context);
    }

    @Nullable
    public ImageSource2 getProviderImage() {
        return providerImage;
    }

    /**
     * Set only when ProviderImageView.canDisplay accepts the surgeon, in which case the Provider
     * itself is stored as the image source.
     */
    @Nullable private ImageSource2 providerImage;

    public void setLabel(@Nullable DisplayText newLabel) {
        label = newLabel;
    }

    public void setTitle(@Nullable DisplayText newTitle){
        title = newTitle;
    }

    public void setSurgeonName(@Nullable DisplayText newSurgeonName) { surgeonName = newSurgeonName; }

    public void setProviderImage(@Nullable ImageSource2 image) {
        providerImage = image;
    }

    public SurgicalProcedureViewModel(@NonNull SurgicalProcedure procedure) {
        // The title is always set, even when the name is null, in which case it wraps null.
        setTitle(new DisplayText.LiteralText(procedure.getName()));

        Provider primarySurgeon = procedure.getPrimarySurgeon();
        // A missing surgeon or a blank name leaves label, surgeon name and image all null.
        String surgeonName = primarySurgeon == null ? null : primarySurgeon.getName();
        if (!StringUtils2.isNullOrWhiteSpace(surgeonName)) {
            setLabel(new DisplayText.FormattedResourceText(R.string.wp_appointment_primary_surgeon_for_procedure, surgeonName));
            setSurgeonName(new DisplayText.LiteralText(surgeonName));
            // The image is gated separately, so a named surgeon may still have no image.
            if (ProviderImageView.canDisplay(primarySurgeon)) {
                setProviderImage(primarySurgeon);
            }
        }
    }
}
