/*
 * Holds one building filter choice; id may be null and isSelected is mutable.
 */
package com.brabevel.core.map.viewmodels.search

data class BuildingFilterViewModel(val id: Int?,
                                   val name: String,
                                   val isUserPositionBuilding: Boolean,
                                   var isSelected: Boolean)
