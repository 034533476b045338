/*
 * Turns screen text for a prescription appearance view into an RxAppearanceContentModel for
 * display. The constructor fields arrive from JSON through Gson under their @SerializedName keys.
 * getRxAppearanceContentModelData pairs each visible label with an accessibility string. It fills
 * the form, color, coating, imprint and shape accessibility strings from the prescription's last
 * dispensed record, and leaves each one empty when that record has no value for it.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.rxappearance.viewmodel.model.RxAppearanceContentModel

/**
 * Holds pairs of label and accessibility template strings; the fields are private, and within this
 * class only getRxAppearanceContentModelData reads them.
 */
data class PharmacyRxAppearanceScreenResponse(
    @SerializedName("screenTitle")
    private val screenTitle: String,
    @SerializedName("screenTitleADA")
    private val screenTitleADA: String,
    @SerializedName("closeTitle")
    private val closeTitle: String,
    @SerializedName("closeTitleADA")
    private val closeTitleADA: String,
    @SerializedName("form")
    private val form: String,
    @SerializedName("formADA")
    private val formADA: String,
    @SerializedName("color")
    private val color: String,
    @SerializedName("colorADA")
    private val colorADA: String,
    @SerializedName("coating")
    private val coating: String,
    @SerializedName("coatingADA")
    private val coatingADA: String,
    @SerializedName("imprintSide1")
    private val imprintSide1: String,
    @SerializedName("imprintSide1ADA")
    private val imprintSide1ADA: String,
    @SerializedName("imprintSide2")
    private val imprintSide2: String,
    @SerializedName("imprintSide2ADA")
    private val imprintSide2ADA: String,
    @SerializedName("shape")
    private val shape: String,
    @SerializedName("shapeADA")
    private val shapeADA: String,
    @SerializedName("disclaimerText")
    private val disclaimerText: String,
    @SerializedName("disclaimerTextADA")
    private val disclaimerTextADA: String
) {
    /**
     * The visible labels, both titles and both disclaimer strings go through
     * AemContentHelper.getValidAemContent with no check on details. Each remaining ADA field is
     * built by AemContentHelper.getAemFormatData from its template and a one-element list holding
     * the matching prescription value. That happens only when isNotKpBlank reports true for the
     * value; otherwise the field is the empty string.
     */
    fun getRxAppearanceContentModelData(details: PrescriptionDetails): RxAppearanceContentModel {
        // Read once, so every conditional below draws from the same record.
        val lastDispensedRxInfo = details.lastDispensedRxInfo

        // Colors differ from the other attributes: the list must be non-null and non-empty, and
        // its entries are joined into a single argument. For example, ["white", "blue"] becomes
        // "white, blue".
        return RxAppearanceContentModel(
            closeTitle = AemContentHelper.getValidAemContent(closeTitle),
            closeTitleADA = AemContentHelper.getValidAemContent(closeTitleADA),
            screenTitle = AemContentHelper.getValidAemContent(screenTitle),
            screenTitleADA = AemContentHelper.getValidAemContent(screenTitleADA),
            form = AemContentHelper.getValidAemContent(form),
            formADA = if (lastDispensedRxInfo.imprintDoseFormDesc.isNotKpBlank()) AemContentHelper.getAemFormatData(formADA, listOf(lastDispensedRxInfo.imprintDoseFormDesc)) else "",
            color = AemContentHelper.getValidAemContent(color),
            colorADA = if (!lastDispensedRxInfo.imprintColors.isNullOrEmpty()) AemContentHelper.getAemFormatData(colorADA, listOf(lastDispensedRxInfo.imprintColors.joinToString(", "))) else "",
            coating = AemContentHelper.getValidAemContent(coating),
            coatingADA = if (lastDispensedRxInfo.imprintCoatingDesc.isNotKpBlank()) AemContentHelper.getAemFormatData(coatingADA, listOf(lastDispensedRxInfo.imprintCoatingDesc)) else "",
            imprintOne = AemContentHelper.getValidAemContent(imprintSide1),
            imprintTwo = AemContentHelper.getValidAemContent(imprintSide2),
            imprintOneADA = if (lastDispensedRxInfo.imprintSide1.isNotKpBlank()) AemContentHelper.getAemFormatData(imprintSide1ADA, listOf(lastDispensedRxInfo.imprintSide1)) else "",
            imprintTwoADA = if (lastDispensedRxInfo.imprintSide2.isNotKpBlank()) AemContentHelper.getAemFormatData(imprintSide2ADA, listOf(lastDispensedRxInfo.imprintSide2)) else "",
            shape = AemContentHelper.getValidAemContent(shape),
            shapeADA = if (lastDispensedRxInfo.imprintShapeDesc.isNotKpBlank()) AemContentHelper.getAemFormatData(shapeADA, listOf(lastDispensedRxInfo.imprintShapeDesc)) else "",
            disclaimerText = AemContentHelper.getValidAemContent(disclaimerText),
            disclaimerTextADA = AemContentHelper.getValidAemContent(disclaimerTextADA)
        )
    }
}
