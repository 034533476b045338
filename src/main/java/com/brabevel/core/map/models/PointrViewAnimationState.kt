package com.brabevel.core.map.models

/**
 * Animation state of a widget view that slides in and out.
 */
enum class PointrViewAnimationState {
    UNDEFINED, ANIM_STATE_SHOWING, ANIM_STATE_HIDING
}
