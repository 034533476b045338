package com.brabevel.core.geometry

/**
 * Kind of a native geometry.
 */
enum class GeometryType {
    Point,
    MultiPoint,
    LineString,
    MultiLineString,
    Polygon,
    MultiPolygon,
    Circle,
    GeometryCollection
}
