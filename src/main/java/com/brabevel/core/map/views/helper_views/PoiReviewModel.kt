/*
 * Holds a review count and a star rating with its maximum.
 */
package com.brabevel.core.map.views.helper_views

data class PoiReviewModel(val reviewCount: Int, val maxStarCount: Float, val starCount: Float)
