/*
 * Declares two Int properties, a text appearance name and a style, for implementers to supply.
 */
package org.kp.designsystem.textappearances.view

interface TextAppearanceProvider {
    val textAppearanceName: Int

    val textAppearanceStyle: Int
}
