/*
 * Builds two int tables, once, in the static initializer; each turns an enum constant's ordinal
 * into a small case number starting at 1. Each table is sized from its enum's values(), so a
 * constant not assigned below keeps the default 0.
 */
package com.brabevel;

import com.brabevel.core.map.models.CameraRequestType;
import com.brabevel.core.map.views.PTRMapAnimationType;

// Ordinal-to-case lookup tables for switches over the camera animation and request types.
public abstract class CameraAnimationSwitchMaps {
    public static final int[] $SwitchMap$com$brabevel$core$map$views$PTRMapAnimationType;
    public static final int[] $SwitchMap$com$brabevel$core$map$models$CameraRequestType;

    static {
        // Case numbers follow the order of these assignments, not the enums' declaration order, so
        // reordering either enum leaves each constant's number unchanged.
        int[] animationTypes = new int[PTRMapAnimationType.values().length];
        animationTypes[PTRMapAnimationType.none.ordinal()] = 1;
        animationTypes[PTRMapAnimationType.standard.ordinal()] = 2;
        animationTypes[PTRMapAnimationType.flyOver.ordinal()] = 3;
        $SwitchMap$com$brabevel$core$map$views$PTRMapAnimationType = animationTypes;
        int[] requestTypes = new int[CameraRequestType.values().length];
        requestTypes[CameraRequestType.Ease.ordinal()] = 1;
        requestTypes[CameraRequestType.Tracking.ordinal()] = 2;
        requestTypes[CameraRequestType.Move.ordinal()] = 3;
        requestTypes[CameraRequestType.Animate.ordinal()] = 4;
        requestTypes[CameraRequestType.FlyOver.ordinal()] = 5;
        $SwitchMap$com$brabevel$core$map$models$CameraRequestType = requestTypes;
    }
}
