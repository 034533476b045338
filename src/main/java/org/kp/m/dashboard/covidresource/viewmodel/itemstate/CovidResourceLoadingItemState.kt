/*
 * Placeholder row whose view type defaults to LOADING; getLoadingViewState wraps one as the whole
 * list.
 */
package org.kp.m.dashboard.covidresource.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.covidresource.view.viewholder.CovidResourceItemViewType

data class CovidResourceLoadingItemState(override val viewType: CovidResourceItemViewType = CovidResourceItemViewType.LOADING) :
    ViewTypeItem
