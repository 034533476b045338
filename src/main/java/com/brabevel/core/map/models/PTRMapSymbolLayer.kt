package com.brabevel.core.map.models

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.Source
import com.brabevel.MapExpressions
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.PointrExecutor
import java.util.UUID
import java.util.concurrent.FutureTask

/**
 * Symbol (icon and label) layer. Its styling fields stay the single source of values: they are
 * read when the Mapbox layer is created and kept in step with it afterwards.
 */
class PTRMapSymbolLayer @JvmOverloads constructor(identifier : String = UUID.randomUUID().toString()) : PTRMapLayer(identifier) {
    private var mapboxLayer : SymbolLayer? = null

    /* Mapbox symbol properties */
    private var iconAllowOverlap : Boolean = false
    private var iconAnchor : PTRMapLayerItemAnchorType = PTRMapLayerItemAnchorType.center

    /** Constants for the icon allow overlap, value is a Boolean, default value = false
     * @param value
     */
    fun setIconAllowOverlap(value : Boolean) {
        // Each setter works the same way. If the Mapbox layer already exists, the change is pushed
        // to it at once. Otherwise only the field is stored, and getMapboxLayer applies it when
        // the layer is built.
        mapboxLayer?.setProperties(PropertyFactory.iconAllowOverlap(value))

        iconAllowOverlap = value
    }

    fun getIconAllowOverlap(): Boolean {
        return iconAllowOverlap
    }

    /** Constants for the icon anchor position type, value is a PTRMapLayerItemAnchorType, default value = {@link PTRMapLayerItemAnchorType#center}
     * @param value
     */
    fun setIconAnchor(value : PTRMapLayerItemAnchorType) {
        // toString on the enum gives the constant name, and that name is sent as the anchor
        // string.
        mapboxLayer?.setProperties(PropertyFactory.iconAnchor(value.toString()))

        iconAnchor = value
    }

    fun getIconAnchor(): PTRMapLayerItemAnchorType {
        return iconAnchor
    }

    private var iconIgnorePlacement : Boolean = false

    /** Constants for the icon ignore placement, value is a boolean, if true, other symbols can be visible even if they collide with the icon, default value = false
     * @param value
     */
    fun setIconIgnorePlacement(value : Boolean) {
        mapboxLayer?.setProperties(PropertyFactory.iconIgnorePlacement(value))

        iconIgnorePlacement = value
    }

    fun getIconIgnorePlacement(): Boolean {
        return iconIgnorePlacement
    }

    internal var iconImageIdentifier : String = ""

    /** Constants for the icon image identifier, value is a string, default value = ""
     * @param value
     */
    fun setIconImageIdentifier(value : String) {
        mapboxLayer?.setProperties(PropertyFactory.iconImage(value))

        iconImageIdentifier = value
    }

    fun getIconImageIdentifier(): String {
        return iconImageIdentifier
    }

    var iconImage : Drawable? = null

    private var iconOffset : Array<Float> = arrayOf<Float>(0f, 0f)

    /** Constants for the icon offset, value is array of floats, default value = [0f, 0f]
     * @param value
     */
    fun setIconOffset(value : Array<Float>) {
        // The array is kept by reference. Changing its elements later alters what the getter
        // returns but does not reach the Mapbox layer; call the setter again instead.
        mapboxLayer?.setProperties(PropertyFactory.iconOffset(value))

        iconOffset = value
    }

    fun getIconOffset(): Array<Float> {
        return iconOffset
    }

    private var iconOptional : Boolean = false

    /** Constants for the icon optional property, value is a Boolean, default value = false
     * @param value
     */
    fun setIconOptional(value : Boolean) {
        mapboxLayer?.setProperties(PropertyFactory.iconOptional(value))

        iconOptional = value
    }

    fun getIconOptional(): Boolean {
        return iconOptional
    }

    private var iconPadding : Float = 2f

    /** Constants for the icon padding, value is a float, default value = 2
     * @param value
     */
    fun setIconPadding(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.iconPadding(value))

        iconPadding = value
    }

    fun getIconPadding(): Float {
        return iconPadding
    }

    private var iconSize : Float = 1f

    /** Constants for the icon size, value is a float, default value = 1
     * @param value
     */
    fun setIconSize(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.iconSize(value))

        iconSize = value
    }

    fun getIconSize(): Float {
        return iconSize
    }

    private var iconTextFitPadding : Array<Float> = arrayOf<Float>(0f, 0f, 0f, 0f)

    /** Constants for the icon text fit padding, value is an array of float, default value = [0f, 0f, 0f, 0f]
     * @param value
     */
    fun setIconTextFitPadding(value : Array<Float>) {
        mapboxLayer?.setProperties(PropertyFactory.iconTextFitPadding(value))

        iconTextFitPadding = value
    }

    fun getIconTextFitPadding(): Array<Float> {
        return iconTextFitPadding
    }

    private var iconOpacity : Float = 1f

    /** Constants for the opacity at which the icon will be drawn, value is float, default value = 1f
     * @param value
     */
    fun setIconOpacity(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.iconOpacity(value))

        iconOpacity = value
    }

    fun getIconOpacity(): Float {
        return iconOpacity
    }

    private var textMaxWidth : Float = 10f

    /** Constants for the text max width, value is a float, default = 10
     * @param value
     */
    fun setTextMaxWidth(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.textMaxWidth(value))

        textMaxWidth = value
    }

    fun getTextMaxWidth(): Float {
        return textMaxWidth
    }

    private var textField : String = "name"

    /** Constants for the text field, value is a string, default = "name"
     * @param value
     */
    fun setTextField(value : String) {
        // The value is a feature property name, not literal text. Each label shows that property
        // of its feature, so with the default "name" it shows the feature's "name" value.
        mapboxLayer?.setProperties(PropertyFactory.textField(Expression.get(value)))

        textField = value
    }

    fun getTextField(): String {
        return textField
    }

    private var textColor : Int = Color.BLACK

    /** Constants for the text color, value is a color int, default = Color.BLACK
     * @param value
     */
    fun setTextColor(value : Int) {
        mapboxLayer?.setProperties(PropertyFactory.textColor(value))

        textColor = value
    }

    fun getTextColor(): Int {
        return textColor
    }

    private var textSize : Float = 16f

    /** Constants for the text size, value is a float, default = 16
     * @param value
     */
    fun setTextSize(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.textSize(value))

        textSize = value
    }

    fun getTextSize(): Float {
        return textSize
    }

    private var textAnchor : PTRMapLayerItemAnchorType = PTRMapLayerItemAnchorType.center

    /** Constants for the text anchor, value is a PTRMapLayerItemAnchorType, default = {@link PTRMapLayerItemAnchorType#center}
     * @param value
     */
    fun setTextAnchor(value : PTRMapLayerItemAnchorType) {
        mapboxLayer?.setProperties(PropertyFactory.textAnchor(value.toString()))

        textAnchor = value
    }

    fun getTextAnchor(): PTRMapLayerItemAnchorType {
        return textAnchor
    }

    private var textAllowOverlap : Boolean = false

    /** Constants for the text allow overlap, value is a boolean, default = false
     * @param value
     */
    fun setTextAllowOverlap(value : Boolean) {
        mapboxLayer?.setProperties(PropertyFactory.textAllowOverlap(value))

        textAllowOverlap = value
    }

    private var textOffset : Array<Float> = arrayOf<Float>(0f, 0f)

    /** Constants for the text offset, value is an array of floats, default = [0f, 0f]
     * @param value
     */
    fun setTextOffset(value : Array<Float>) {
        mapboxLayer?.setProperties(PropertyFactory.textOffset(value))

        textOffset = value
    }

    fun getTextOffset(): Array<Float> {
        return textOffset
    }

    private var textOptional : Boolean = false

    /** Constants for the text optional, value is a boolean, default = false
     * @param value
     */
    fun setTextOptional(value : Boolean) {
        mapboxLayer?.setProperties(PropertyFactory.textOptional(value))

        textOptional = value
    }

    fun getTextOptional(): Boolean {
        return textOptional
    }

    private var textPadding : Float = 2f

    /** Constants for the text padding, value is a float, default = 2
     * @param value
     */
    fun setTextPadding(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.textPadding(value))

        textPadding = value
    }

    fun getTextPadding(): Float {
        return textPadding
    }

    private var textOpacity : Float = 1f

    /** Constants for the text opacity, value is a float, default = 1
     * @param value
     */
    fun setTextOpacity(value : Float) {
        mapboxLayer?.setProperties(PropertyFactory.textOpacity(value))

        textOpacity = value
    }

    fun getTextOpacity(): Float {
        return textOpacity
    }

    fun getTextAllowOverlap(): Boolean {
        return textAllowOverlap
    }

    private var textIgnorePlacement : Boolean = false

    /** Constants for the text ignore placement, value is a boolean, default = false
     * @param value
     */
    fun setTextIgnorePlacement(value : Boolean) {
        mapboxLayer?.setProperties(PropertyFactory.textIgnorePlacement(value))

        textIgnorePlacement = value
    }

    fun getTextIgnorePlacement(): Boolean {
        return textIgnorePlacement
    }

    /** This enum class defines all the possible types for the anchor of an icon
     */
    enum class PTRMapLayerItemAnchorType {
        center,     /* Anchor property value for the center anchor */
        left,       /* Anchor property value for the left anchor */
        right,      /* Anchor property value for the right anchor */
        top,        /* Anchor property value for the top anchor */
        bottom,     /* Anchor property value for the bottom anchor */
        topLeft,    /* Anchor property value for the top left anchor */
        topRight,   /* Anchor property value for the top right anchor */
        bottomLeft, /* Anchor property value for the bottom left anchor */
        bottomRight /* Anchor property value for the bottom right anchor */
    }

    /**
     * The 0f initial value never lasts, because init always assigns both zoom limits.
     */
    override var maxZoom : Float = 0f
        set(value) {
            mapboxLayer?.setMaxZoom(value)

            field = value
        }

    override var minZoom : Float = 0f
        set(value) {
            mapboxLayer?.setMinZoom(value)

            field = value
        }

    /** This is the identifier of the current layer. It must be unique to avoid overlapping two layers on the map.
     */
    override val identifier : String = identifier

    /**
     * The zoom range is set here and then set again by applyDefaultsFromLayer, so a
     * selection-layer zoom range wins over the fragment defaults. Defaults must be read on the
     * main thread. When the constructor runs on another thread, that thread waits until the main
     * thread has run the copy.
     */
    init {
        minZoom = PTRMapFragment.defaultMinimumZoomLevel.toFloat()
        maxZoom = PTRMapFragment.defaultMaximumZoomLevel.toFloat()
        if(PointrExecutor.isUiThread()) {
            // We are on the main thread, so we are good
            applyDefaultsFromLayer()
        } else {
            // We are NOT on the main thread, so post to the main thread and wait for the result
            val future = FutureTask {
                applyDefaultsFromLayer()
            }

            val handler = Handler(Looper.getMainLooper())
            handler.post(future)

            // Blocks the constructing thread until the posted task has run on the main looper. If
            // applyDefaultsFromLayer throws, get() rethrows it wrapped in an ExecutionException.
            future.get()
        }
    }

    /**
     * Copies styling from PTRMapFragment.defaultLayerForSelection. When that layer is null or a
     * property has no value, the hard-coded default is used instead. iconOpacity, textOpacity and
     * textField are not copied, so they keep their field initialisers. Each "as" cast throws a
     * ClassCastException if the stored value has a different type.
     */
    private fun applyDefaultsFromLayer() {
        // Get the default layer for selection
        val layer = PTRMapFragment.defaultLayerForSelection

        iconAllowOverlap = layer?.iconAllowOverlap?.value as Boolean? ?: false
        // valueOf needs the exact enum constant name, such as "topLeft". Any other string throws
        // an IllegalArgumentException and fails construction.
        iconAnchor = PTRMapLayerItemAnchorType.valueOf(layer?.iconAnchor?.value as String? ?: PTRMapLayerItemAnchorType.center.name)
        iconIgnorePlacement = layer?.iconIgnorePlacement?.value as Boolean? ?: false
        iconImageIdentifier = layer?.iconImage?.value as String? ?: ""
        iconOffset = layer?.iconOffset?.value as Array<Float>? ?: arrayOf<Float>(0f, 0f)
        iconOptional = layer?.iconOptional?.value as Boolean? ?: false
        iconPadding = layer?.iconPadding?.value as Float? ?: 2f
        iconSize = layer?.iconSize?.value as Float? ?: 1f
        iconTextFitPadding = layer?.iconTextFitPadding?.value as Array<Float>? ?: arrayOf<Float>(0f, 0f, 0f, 0f)
        textMaxWidth = layer?.textMaxWidth?.value as Float? ?: 10f
        textColor = layer?.textColor?.colorInt ?: Color.BLACK
        textSize = layer?.textSize?.value as Float? ?: 16f
        textAnchor = PTRMapLayerItemAnchorType.valueOf(layer?.textAnchor?.value as String? ?: PTRMapLayerItemAnchorType.center.name)
        textAllowOverlap = layer?.textAllowOverlap?.value as Boolean? ?: false
        textOffset = layer?.textOffset?.value as Array<Float>? ?: arrayOf<Float>(0f, 0f)
        textOptional = layer?.textOptional?.value as Boolean? ?: false
        textPadding = layer?.textPadding?.value as Float? ?: 2f
        textIgnorePlacement = layer?.textIgnorePlacement?.value as Boolean? ?: false
        // mapboxLayer is still null while the constructor runs, so these zoom setters only update
        // their backing fields.
        maxZoom = layer?.maxZoom ?: PTRMapFragment.defaultMaximumZoomLevel.toFloat()
        minZoom = layer?.minZoom ?: PTRMapFragment.defaultMinimumZoomLevel.toFloat()
    }

    /** Function return the mapbox layer for the given source
     * @param source
     * @return Layer
     */
    @UiThread
    override fun getMapboxLayer(source: Source): Layer {
        // The Mapbox layer is built only once. Later calls return that same layer, and the source
        // passed to them is ignored.
        if(mapboxLayer == null) {
            // Built from the current field values, so setters called before this point still take
            // effect.
            mapboxLayer = SymbolLayer(internalIdentifier, source.id)
                    .withProperties(
                            PropertyFactory.iconAllowOverlap(iconAllowOverlap),
                            PropertyFactory.iconAnchor(iconAnchor.toString()),
                            PropertyFactory.iconIgnorePlacement(iconIgnorePlacement),
                            PropertyFactory.iconImage(iconImageIdentifier.toString()),
                            PropertyFactory.iconOffset(iconOffset),
                            PropertyFactory.iconOptional(iconOptional),
                            PropertyFactory.iconPadding(iconPadding),
                            PropertyFactory.iconSize(iconSize),
                            PropertyFactory.iconTextFitPadding(iconTextFitPadding),
                            PropertyFactory.iconOpacity(iconOpacity),
                            PropertyFactory.textMaxWidth(textMaxWidth),
                            PropertyFactory.textColor(textColor),
                            PropertyFactory.textSize(textSize),
                            PropertyFactory.textAnchor(textAnchor.toString()),
                            PropertyFactory.textAllowOverlap(textAllowOverlap),
                            PropertyFactory.textOffset(textOffset),
                            PropertyFactory.textOptional(textOptional),
                            PropertyFactory.textPadding(textPadding),
                            PropertyFactory.textOpacity(textOpacity),
                            PropertyFactory.textIgnorePlacement(textIgnorePlacement),
                            PropertyFactory.textField(Expression.get(textField))
                    )

            // The zoom range is not a style property, so it is set separately after the layer is
            // built.
            mapboxLayer?.setMaxZoom(maxZoom)
            mapboxLayer?.setMinZoom(minZoom)
        }

        // Never null here, because the branch above always assigns it.
        return mapboxLayer as Layer
    }

    /*
    =====================
    Symbols Related Logic
    =====================
     */

    @UiThread
    override fun updateLevel(level: Level?) {
        // Filter the floors
        mapboxLayer?.setFilter(Expression.all(
                MapExpressions.buildBuildingIdMatchExpression(listOf(level?.building?.internalIdentifier ?: PositioningTypes.INVALID_INTEGER)),
                MapExpressions.buildLevelIndexExpression(level?.index ?: PositioningTypes.INVALID_INTEGER)
        ))
    }
}
