/*
 * Enumerates positioning sources, each paired with an integer code: Unknown takes
 * PositioningTypes.INVALID_INTEGER, and the others use 0 through 8 in declaration order.
 */
package com.brabevel;

import com.brabevel.core.positioning.model.PositioningTypes;

public enum PositioningType {

    Unknown(PositioningTypes.INVALID_INTEGER),

    None(0),

    Poi(1),

    Geofence(2),

    Graph(3),

    Beacon(4),

    Portal(5),

    Kiosk(6),

    Custom(7),

    Sniffer(8);

    private final int value;

    PositioningType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
