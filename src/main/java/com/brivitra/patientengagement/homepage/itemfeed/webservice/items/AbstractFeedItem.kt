package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

/**
 * An entry of the home page feed. Each kind names the layout of the cell that shows it (0: no
 * cell) and whether the person's side bar is drawn beside it. The adapter builds an instance of
 * each kind through its no-argument constructor to read the layout.
 */
abstract class AbstractFeedItem {
    abstract val viewHolderLayoutId: Int

    abstract fun shouldShowSideBar(): Boolean
}
