package com.brabevel.core.map.models

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import java.util.UUID

/** <p>
 *     Utility class to provide information for the marker Object
 *</p>
 *
 * @param identifier default is UUID.randomUUID().toString()
 *
 * @param color int default is Color.BLACK
 *
 * @param text String is optional
 *
 * @param icon is optional
 *
 */
class PTRMapViewAnnotationLayer(internal val identifier : String = UUID.randomUUID().toString(), @ColorInt internal val color : Int = Color.BLACK, internal val text : String? = null, var icon: Drawable? = null) {
    /** This is the identifier of the current layer
     * @return identifier
     */
    fun getIdentifier(): String {
        return identifier
    }

    /** This is the text of the current layer
     * @return text (optional)
     */
    fun getText(): String? {
        return text
    }

    /** This is the color of the current layer
     * @return color
     */
    fun getColor(): Int {
        return color;
    }

    /** Two annotations are equal if their identifiers are equal
     *  Test of equality uses the structural equality == operator (calling equals() under the hood)
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so an instance of a subclass is never equal to this class.
        if (PTRMapViewAnnotationLayer::class.java != other?.javaClass) return false

        other as PTRMapViewAnnotationLayer

        // Only the identifier decides equality. Color, text and icon are ignored, so two
        // annotations with the same identifier are treated as the same annotation.
        if (this.identifier != other.identifier) return false

        return true
    }

    /** This method returns a hash code based on the identifier
     */
    override fun hashCode(): Int {
        // Hashes only the identifier, which keeps it consistent with equals when annotations are
        // used in sets or as map keys.
        return identifier.hashCode()
    }

}
