package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.DisplayText;

/**
 * View model representing the button for the patient visit guide
 */
public class VisitGuideViewModel2 implements AppointmentBannerListener
{
    //region - Other interface implementations - VisitGuideListener
    public interface VisitGuideListener
    {
        /**
         * Callback for when the user requests the viewing of the patient visit guide
         **/
        void onVisitGuideClicked();
    }
    //endregion

    //region Members
    @Nullable
    private DisplayText labelText;

    /**
     * Set only by the constructor; with a null delegate, banner clicks stay no-ops for the life of
     * the object.
     */
    @Nullable
    private VisitGuideListener guideListener;
    //endregion

    //region Actions
    /**
     * Callback executed when the banner is clicked
     */
    public void onBannerClicked()
    {
        final VisitGuideListener visitGuideListener = guideListener;
        if (visitGuideListener == null) {
            return;
        }

        visitGuideListener.onVisitGuideClicked();
    }
    //endregion

    //region Accessors
    /**
     * Sets the text to be displayed in for the visit guide
     *
     * @param labelText the label text
     */
    public void setText(@NonNull DisplayText labelText) {
        this.labelText = labelText;
    }

    /**
     * Gets the visit guide text
     *
     * @param context the context used to resolve the text
     * @return the text for the visit guide
     */
    public String getText(Context context) {
        // The constructor always sets labelText, so the null branch is only a guard.
        return labelText == null ? null : labelText.getString(context);
    }
    //endregion

    public VisitGuideViewModel2(@Nullable final VisitGuideListener delegate)
    {
        guideListener = delegate;
        // Default label; setText can replace it later.
        setText(new DisplayText.FormattedResourceText(R.string.wp_appointments_list_view_visit_guide_label));
    }
}
