package epic.mychart.android.library.healthsummary

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import epic.mychart.android.library.R

class HealthSummaryHeaderViewHolder(view: View) : HealthSummaryViewHolder(view) {
    private val headerText: TextView = view.findViewById(R.id.wp_hsu_header)

    /**
     * Binds the data to this view holder
     *
     * @param textId The id of the text header to bind.
     */
    fun bind(@StringRes textId: Int) {
        headerText.setText(textId)
        // With no theme for the current organization, the layout's own text color stays.
        SessionManager.getThemeForCurrentOrganization()?.let {
            it.getBrandedColor(headerText.context, IPETheme.BrandedColor.HEADER_TEXT_COLOR).let { headerTextColor ->
                headerText.setTextColor(headerTextColor)
            }
        }
    }
}
