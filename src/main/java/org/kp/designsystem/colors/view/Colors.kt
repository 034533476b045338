/*
 * Lists the color resources shown on the colors screen, grouped by family. ColorsFragment passes
 * values() to the adapter, so declaration order is on-screen order and each entry becomes one row.
 * The entry itself is what the row binds, through its color variable.
 */
package org.kp.designsystem.colors.view

import androidx.annotation.ColorRes
import org.kp.m.core.R

/**
 * A reference to all of our available colors.
 */
enum class Colors(@ColorRes val colorId: Int) {

    // Misc
    Black(R.color.black),
    /**
     * White maps to the colorWhite resource.
     */
    White(R.color.colorWhite),
    Pebble(R.color.pebble),

    // Blue
    BlueDeep(R.color.blue_deep),
    BlueMildKp(R.color.blue_mild_kp),
    BlueLight(R.color.blue_light),
    /**
     * These two entries point at the blue_mild resources, whereas the other families use mid
     * resources.
     */
    BlueMid10(R.color.blue_mild_10),
    BlueMid5(R.color.blue_mild_5),
    PaleBlue(R.color.pale_blue),

    // Teal
    TealDeep(R.color.teal_deep),
    TealMid(R.color.teal_mid),
    TealLight(R.color.teal_light),
    TealMid10(R.color.teal_mid_10),
    TealMid5(R.color.teal_mid_5),

    // Green
    Green(R.color.green_deep),
    GreenMid(R.color.green_mid),
    GreenLight(R.color.green_light),
    GreenMid10(R.color.green_mid_10),
    GreenMid5(R.color.green_mid_5),

    // Orange
    Orange(R.color.orange_deep),
    OrangeMid(R.color.orange_mid),
    OrangeLight(R.color.orange_light),
    OrangeMid10(R.color.orange_mid_10),
    OrangeMid5(R.color.orange_mid_5),

    // Rose
    RoseDeep(R.color.rose_deep),
    RoseMid(R.color.rose_mid),
    RoseLight(R.color.rose_light),
    RoseMid10(R.color.rose_mid_10),
    RoseMid5(R.color.rose_mid_5),

    // Purple
    PurpleDeep(R.color.purple_deep),
    PurpleMid(R.color.purple_mid),
    PurpleLight(R.color.purple_light),
    PurpleMid10(R.color.purple_mid_10),
    PurpleMid5(R.color.purple_mid_5),

    // Red
    RedDeep(R.color.red_deep),
    RedMid(R.color.red_mid),
    RedLight(R.color.red_light),
    RedMid10(R.color.red_mid_10),
    RedMid5(R.color.red_mid_5),

    // Text
    TextInky(R.color.text_inky),
    TextDolphin(R.color.text_dolphin),
    TextDolphinLight(R.color.text_dolphin_light),
    TextGraphiteDeep(R.color.text_graphite_deep),
    TextGraphiteMid(R.color.text_graphite_mid),
    TextGraphiteLight(R.color.text_graphite_light)
}
