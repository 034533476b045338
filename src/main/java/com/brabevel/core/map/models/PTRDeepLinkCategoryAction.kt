/*
 * Carries a site location and a category name as one action, its reassignable type defaulting to
 * category.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle category deep links.
 *
 */
open class PTRDeepLinkCategoryAction(val site: PTRDeepLinkSiteLocation, val categoryName: String) :
    PTRDeepLinkAction() {

    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.category

}
