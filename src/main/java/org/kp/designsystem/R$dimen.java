/*
 * Eight non-final static int fields for dimension ids, covering color items, horizontal and
 * vertical blocks and the landing page grid; because they are non-final, their values are read at
 * runtime.
 */
package org.kp.designsystem;

public final class R$dimen {


    public static int color_item_height = 2131165334;


    public static int horizontal_block_height = 2131165543;


    public static int horizontal_block_width = 2131165544;


    public static int landing_page_grid_column_width = 2131165613;


    public static int landing_page_item_height = 2131165614;


    public static int landing_page_item_width = 2131165615;


    public static int vertical_block_height = 2131166505;


    public static int vertical_block_width = 2131166506;
}
