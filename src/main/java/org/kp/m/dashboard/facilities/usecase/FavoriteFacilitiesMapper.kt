/*
 * Turns favorite facilities into the dashboard section's row models. The rows are a header, up to
 * three facility rows, and then either a no-data row or an optional view-all row plus a
 * view-detail row. The result is returned as a success for the favorite-facilities section.
 */
package org.kp.m.dashboard.facilities.usecase

import org.kp.m.appts.R
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.facilities.model.FavoriteFacilities
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel.FavoriteFacilitiesUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.NoDataUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewDetailUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewMoreUiModel
import org.kp.m.locationsprovider.locator.model.FavoriteFacility

class FavoriteFacilitiesMapper private constructor() : Transformer2<List<FavoriteFacility>, DataResult<Pair<Section, List<Any>>>> {
  companion object {
    fun create(): Transformer2<List<FavoriteFacility>, DataResult<Pair<Section, List<Any>>>> = FavoriteFacilitiesMapper()
  }

  override fun transform(from: List<FavoriteFacility>): DataResult<Pair<Section, List<Any>>> {
    val items = ArrayList<Any>()
    items.add(HeaderUiModel(HeaderType.FACILITIES))

    // Five facilities give a header, three facility rows, view-all and view-detail; no facilities
    // give a header and a no-data row.
    from.take(3).map {
      // When a department name is present, the subtitle puts it above the location name on two
      // lines.
      val departmentName = if (!it.departmentName.isNullOrEmpty()) {
        "${it.departmentName}\n${it.locationName}"
      } else {
        it.locationName
      }

      val facility = FavoriteFacilities(it.facilityName, departmentName, R.drawable.ic_facility_icon, it)
      items.add(FavoriteFacilitiesUiModel(facility))
      items
    }.let {
      // The mapped list is empty only when the input list is empty.
      if (it.isEmpty()) {
        items.add(NoDataUiModel(NoDataType.FACILITIES, true))
      } else {
        if (from.size > 3) {
          items.add(ViewMoreUiModel(ViewMoreType.VIEW_ALL_FACILITIES))
        }
        items.add(ViewDetailUiModel(ViewMoreType.FACILITIES, false))
      }
    }

    return DataResult.Success(Pair(Section.FAVORITE_FACILITIES, items))
  }

}
