/*
 * Turns proxy data results into the view state for the medical record proxy list screen. The entry
 * point is toMedicalRecordProxyListViewState. A success result is split into granted and
 * restricted proxies, each is built into a row model (granted rows also get an alert badge), and
 * updateBackgroundDrawable then applies corner backgrounds to each group. An access-denied result
 * becomes a single deprecated item or a single entitlement-error item. Every resulting state
 * carries the featureId it was built for, and featureId also decides whether alert counts and
 * restricted proxies appear.
 */
package org.kp.m.mmr.proxylist.viewmodel

import androidx.annotation.ColorRes
import java.util.Locale
import org.kp.m.commons.R.drawable
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.mobile.core.DataResult
import org.kp.m.core.R.color
import org.kp.m.core.R.string
import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.mmr.R
import org.kp.m.mmr.proxylist.usecase.model.ProxyItemModel
import org.kp.m.mmr.proxylist.viewmodel.itemstates.MedicalRecordDeprecatedItemState
import org.kp.m.mmr.proxylist.viewmodel.itemstates.MedicalRecordErrorItemState
import org.kp.m.mmr.proxylist.viewmodel.itemstates.RestrictedHeaderModel
import org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel
import org.kp.m.mmr.viewmodel.VaccinationRecordActions
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel
import org.kp.m.widget.R as WidgetR

/**
 * Sums the relation's alerts across the four medical record categories and returns the total as
 * text, or null so that no badge shows. A non-empty featureId returns null straight away, so
 * badges appear only on the general list. Example: per-category counts of 2, 0, 1, 0 give "3", and
 * all zeros give null.
 */
fun getAlertCount(
    alertManager: AlertManager,
    relationshipId: String,
    featureId: String
): String? {
    if (featureId.isNotEmpty())
        return null
    val medicalRecordCategories = listOf(
        NotificationType.CategoryType.NewTestResults,
        NotificationType.CategoryType.PersonalActionPlan,
        NotificationType.CategoryType.HealthReminders,
        NotificationType.CategoryType.QuestionaireSeries
    )
    val alertCount =
        medicalRecordCategories.fold(0) { count, category ->
            val alertCountPerCategory = alertManager.getAlertCountByTypeForRelation(category, relationshipId)
            count + alertCountPerCategory
        }

    return if (alertCount > 0) alertCount.toString()
    else null
}

/**
 * Builds one list row from this proxy. The row starts with a plain white background and a divider,
 * which updateBackgroundDrawable later replaces according to the row's position. The initial is
 * the first character of name, and the content description is the name lowercased in the device's
 * default locale.
 */
fun Proxy.buildSubscriberProxyItemModel(
    initialBackground: Int,
    alertCount: String? = null,
    @ColorRes initialTextColorRes: Int,
    @ColorRes textColorRes: Int,
    feature : String
): SubscriberProxyItemModel = SubscriberProxyItemModel(
    initialText = name.first(),
    nameText = name,
    proxyRelationshipId = relationshipId,
    alertCount = alertCount,
    initialBackground = initialBackground,
    layoutBackground = R.drawable.background_white,
    isDividerVisible = true,
    contentDescription = name.lowercase(Locale.getDefault()),
    initialTextColorRes = initialTextColorRes,
    textColorRes = textColorRes,
    feature = feature
)

/**
 * Splits the proxies by access level. Only GRANTED proxies get alert counts and the regular
 * colors; every other level is styled as restricted with no badge. Within each group, rows keep
 * the order of the input list.
 */
fun List<ProxyItemModel>.buildProxyListViewState(
    alertManager: AlertManager,
    featureId: String
): MedicalRecordProxyListViewState {
    val subscriberProxyList = mutableListOf<SubscriberProxyItemModel>()
    val restrictedProxyList = mutableListOf<SubscriberProxyItemModel>()

    this.forEach {
        if (it.featureAccess.featureAccessLevel == FeatureAccessLevel.GRANTED) {
            val proxyId = it.proxy.relationshipId
            val alertCount = getAlertCount(alertManager, proxyId, featureId)
            val subscriberProxyItemModel = it.proxy.buildSubscriberProxyItemModel(
                initialBackground = R.drawable.background_subscriber_proxy_initial,
                alertCount = alertCount,
                initialTextColorRes = WidgetR.color.white,
                textColorRes = color.black,
                feature = featureId
            )
            subscriberProxyList.add(subscriberProxyItemModel)
        } else {
            val subscriberProxyItemModel = it.proxy.buildSubscriberProxyItemModel(
                initialBackground = R.drawable.background_subscriber_proxy_initial_restricted,
                alertCount = null,
                initialTextColorRes = color.black,
                textColorRes = color.grey_dark,
                feature = featureId
            )
            restrictedProxyList.add(subscriberProxyItemModel)
        }
    }

    val viewItems: MutableList<ViewTypeItem> = mutableListOf()
    // Restricted proxies are only listed when no specific feature is selected.
    val restrictedList = if(featureId.isEmpty()) updateBackgroundDrawable(restrictedProxyList) else listOf()
    // Granted rows always come first. Restricted rows follow under a RestrictedHeaderModel, and
    // the header is added only when at least one restricted row will be shown.
    viewItems.addAll(updateBackgroundDrawable(subscriberProxyList))
    if(restrictedList.isNotEmpty()){
        viewItems.add(RestrictedHeaderModel())
        viewItems.addAll(restrictedList)
    }

    return MedicalRecordProxyListViewState(viewItems, featureId)
}

/**
 * Styles a group of rows as one card. A single row gets all corners rounded and no divider. With
 * more rows, the first gets top corners, the last gets bottom corners and loses its divider, and
 * the middle rows keep the plain white background with a divider. Example: three rows come out as
 * top, plain, bottom. With two or more rows the passed list is changed in place and returned; with
 * one row a new list is returned; an empty list comes back unchanged.
 */
internal fun updateBackgroundDrawable(
    subscriberProxyList: MutableList<SubscriberProxyItemModel>
): List<ViewTypeItem> {
    val lastIndex = subscriberProxyList.lastIndex

    return if (subscriberProxyList.isNotEmpty()) {
        if (lastIndex == 0) //only one subscriber item, show rounded corner
            subscriberProxyList.map { item ->
                item.copy(
                    layoutBackground = R.drawable.background_white_rounded_corner,
                    isDividerVisible = false
                )
            }
        else {
            subscriberProxyList[0] =
                subscriberProxyList[0].copy(
                    layoutBackground = R.drawable.background_white_top_rounded_corner
                )
            subscriberProxyList[lastIndex] = subscriberProxyList[lastIndex].copy(
                layoutBackground = R.drawable.background_white_bottom_rounded_corner,
                isDividerVisible = false
            )
            subscriberProxyList
        }
    } else {
        subscriberProxyList
    }
}

/**
 * When no copy is available, this falls back to a model that sets only the action listener,
 * leaving every other field at its default.
 */
fun getDeprecateFeatureModel(
    featureAccessCopy: FeatureAccessCopy?,
    deprecatedActionListener: VaccinationRecordActions
): MedicalRecordDeprecatedItemState {
    return MedicalRecordDeprecatedItemState(
        medicalRecordDeprecatedModel =
        featureAccessCopy?.let {
            MedicalRecordDeprecatedModel(
                R.drawable.ic_error_illustrative,
                string.content_description_attention_image,
                featureAccessCopy.header,
                featureAccessCopy.deprecatedMessage,
                featureAccessCopy.goToStoreButton,
                storeUrl = featureAccessCopy.storeUrl,
                deprecatedActionListener = deprecatedActionListener
            )
        } ?: MedicalRecordDeprecatedModel(
            deprecatedActionListener = deprecatedActionListener
        )
    )
}

/**
 * Wraps the deprecated item as the screen's only view item.
 */
fun buildDeprecatedState(
    featureAccess: FeatureAccess?,
    medicalRecordActionListener: VaccinationRecordActions,
    featureId: String
): MedicalRecordProxyListViewState {
    val viewItem =
        getDeprecateFeatureModel(featureAccess?.featureAccessCopy, medicalRecordActionListener)
    return MedicalRecordProxyListViewState(listOf(viewItem), featureId)
}

/**
 * Builds a single error item from fixed resources, passing the given listener as its
 * call-for-assistance action listener.
 */
fun buildEntitlementErrorState(
    medicalRecordActionListener: VaccinationRecordActions,
    featureId: String
): MedicalRecordProxyListViewState {
    val medicalRecordErrorItemModel = MedicalRecordErrorModel(
        icon = drawable.ic_error,
        title = string.access_denied_title,
        description = R.string.denied_entitlement_description,
        buttonTitle = string.call_for_assistance,
        callForAssistanceNumber = R.string.no_entitlement_call_phone_number,
        isVisible = true,
        callForAssistanceActionListener = medicalRecordActionListener
    )

    return MedicalRecordProxyListViewState(
        listOf(MedicalRecordErrorItemState(medicalRecordErrorItemModel)), featureId
    )
}

/**
 * Maps a repository result to the screen state. A Success is cast without a type check to a list
 * of ProxyItemModel, so its data must have that type. An AccessDenied is handled only for the
 * DEPRECATED and NOT_ENTITLED levels. Any other level, a null featureAccess, or any other result
 * type throws IllegalArgumentException.
 */
fun DataResult<*>.toMedicalRecordProxyListViewState(
    alertManager: AlertManager,
    medicalRecordActionListener: VaccinationRecordActions,
    featureId: String
): MedicalRecordProxyListViewState {
    return when (this) {
        is DataResult.Success -> {
            val dataList = (this as DataResult.Success<List<ProxyItemModel>>).data
            dataList.buildProxyListViewState(alertManager, featureId)
        }

        is DataResult.AccessDenied -> when (featureAccess?.featureAccessLevel) {
            FeatureAccessLevel.DEPRECATED -> buildDeprecatedState(featureAccess, medicalRecordActionListener, featureId)
            FeatureAccessLevel.NOT_ENTITLED -> buildEntitlementErrorState(medicalRecordActionListener, featureId)
            else -> throw IllegalArgumentException("This should not be the case")
        }

        else -> throw IllegalArgumentException("This should not be the case")
    }
}
