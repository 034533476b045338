package com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.UiHelpers
import com.brivitra.patientengagement.core.utilities.color.ColorHelper
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.FeedCell2
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import kotlin.math.max

/**
 * An abstract header cell that contains a title, icon and scrollable list that contains subclasses of [PagerItem]
 */
abstract class PagerFeedCell : FeedCell2 {

    /**
     * -1 means no page is selected, so any real index counts as a change.
     */
    var selectedPageIndex = -1
    var cellWidth = 0
    var layoutChangeListener: View.OnLayoutChangeListener? = null
    lateinit var _title: TextView
    lateinit var _pageIndicator: LinearLayout
    lateinit var _titleImage: ImageLoaderImageView
    lateinit var _recyclerView: RecyclerView
    lateinit var _containerLayout: LinearLayout

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bind(item: AbstractFeedItem) {
        super.bind(item)

        _title.text = getTitle(item)

        // Set the title color to match the item style
        getContainerViewHolder()?.getStyle()?.getTextColor(context)?.let { color ->
            _title.setTextColor(color)
        }
        _title.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        // Set the title image, and colorize it
        _titleImage.setImage(getImage(item), null, null, null) { drawable ->
            applyColorToImage(drawable)
        }


        // Whenever the cell size is changed, we need to rebuild the pager items.
        cellWidth = 0
        // Bind runs again on recycled cells, so the previous listener, which holds the old item,
        // is removed first; otherwise an old item could be laid out over the new one.
        layoutChangeListener?.let { removeOnLayoutChangeListener(it) }
        layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(item, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        addOnLayoutChangeListener(layoutChangeListener)

        // Width is 0 until the view has been laid out; in that case the layout listener does the
        // first layout instead.
        if (width > 0) {
            layoutPages(item, width)
        }

        // Business as usual on the pager side of things.
        _pageIndicator.removeAllViews()

        if (getPageCount(item) <= 1) {
            _pageIndicator.visibility = View.GONE
            selectedPageIndex = -1
        } else {
            // The reset is needed because setPageIndicatorColor skips the update when the index is
            // unchanged; without it, page 0 might never be painted.
            selectedPageIndex = -1
            _pageIndicator.visibility = View.VISIBLE

            val pageIndicatorSize: Int = resources.getDimensionPixelOffset(R.dimen.wp_explore_more_page_indicator_size)
            val pageIndicatorMargin: Int = resources.getDimensionPixelSize(R.dimen.wp_general_margin_half)
            val lp = LinearLayout.LayoutParams(pageIndicatorSize, pageIndicatorSize)
            lp.marginStart = pageIndicatorMargin
            lp.marginEnd = pageIndicatorMargin
            for (i in 0 until getPageCount(item)) {
                val imageView = ImageView(context)
                _pageIndicator.addView(imageView, lp)
            }
            setPageIndicatorColor(0)
        }

        getContainerViewHolder()?.getStyle()?.getColor(context)?.let { styleColor ->
            val backgroundColor = ColorHelper.applyTransparency(styleColor, Color.WHITE, 0.1f)
            val shape = GradientDrawable()
            shape.setColor(backgroundColor)
            shape.setStroke(2, styleColor)
            shape.shape = GradientDrawable.RECTANGLE
            _containerLayout.background = shape
        }
    }

    override fun findViews() {
        _title = findViewById(R.id.wp_pager_title)
        _recyclerView = findViewById(R.id.wp_pager_recyclerview)
        _pageIndicator = findViewById(R.id.wp_pager_page_indicator)
        _titleImage = findViewById(R.id.wp_pager_image)
        _containerLayout = findViewById(R.id.wp_container_layout)
    }

    /**
     * Returns a list of PagerItems to display
     */
    abstract fun getItems(item: AbstractFeedItem?): List<PagerItem>

    /**
     * Inflates the view for each page item
     */
    @LayoutRes
    abstract fun getItemLayoutId(): Int

    /**
     * Configures a [ItemViewHolder] with the context of a [PagerItem]
     */
    abstract fun bindPageItem(holder: ItemViewHolder, item: PagerItem)

    /**
     * Gets the title of the feed item
     */
    abstract fun getTitle(item: AbstractFeedItem?): String

    /**
     * Gets the image of the feed image
     */
    abstract fun getImage(item: AbstractFeedItem?): ImageSource?

    /**
     * Gets the number of pages to display
     */
    abstract fun getPageCount(item: AbstractFeedItem?): Int


    /**
     * Creates a ItemViewHolder for a particular layout
     */
    abstract fun createViewHolder(view: View): ItemViewHolder

    /**
     * Applies the container view holder style to the given drawable
     */
    private fun applyColorToImage(drawable: BitmapDrawable): Drawable {
        getContainerViewHolder()?.getStyle()?.let { style ->
            UiHelpers.colorifyDrawable(drawable, style.getColor(context))
        }
        return drawable
    }

    private fun updatePageIndicatorColor(selectedPage: Int) {
        setPageIndicatorColor(selectedPage)
    }

    private fun relayoutPages(item: AbstractFeedItem, targetWidth: Int) {
        layoutPages(item, targetWidth)
    }

    private fun onLayoutChanged(item: AbstractFeedItem, v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // layoutPages stores the width it used in cellWidth, so a pass at an unchanged width does
        // not rebuild the pages. Bind resets cellWidth to 0, so the first real layout always
        // triggers a rebuild.
        if (v.width != cellWidth) {
            val targetWidth = v.width
            val listener = layoutChangeListener
            cellWidth = v.width
            // layoutPages changes the RecyclerView's layout params, so it is posted to run after
            // this layout callback returns. The width is captured now so a later size change
            // cannot alter it.
            postDelayed({ if (layoutChangeListener === listener) relayoutPages(item, targetWidth) }, 10L)
        }
    }

    private fun setPageIndicatorColor(selectedProgress: Int) {
        // Indicators are repainted only when the selection actually changes.
        if (selectedProgress != selectedPageIndex) {
            selectedPageIndex = selectedProgress
            for (i in 0 until _pageIndicator.childCount) {
                val selectedDrawable: Drawable = _recyclerView.resources.getDrawable(R.drawable.wp_tutorial_page_indicator_selected, null)
                // The drawable is mutated so that setColor does not change the state it shares
                // with other drawables loaded from the same resource.
                selectedDrawable.mutate()
                (selectedDrawable as GradientDrawable).setColor(getContainerViewHolder()!!.getStyle()!!.getColor(context))
                _pageIndicator.getChildAt(i).background = selectedDrawable
                _pageIndicator.getChildAt(i).alpha = if (selectedProgress == i) 1.0f else 0.5f
            }
        }
    }

    private fun setScroll(width: Int) {
        val listener = PageSelectionListener { selectedPage ->
            updatePageIndicatorColor(selectedPage)
        }
        val scrollListener: RecyclerView.OnScrollListener = ViewPagerScrollListener(_recyclerView, listener, width)

        // Listeners are cleared first so repeated relayouts leave exactly one pager listener,
        // sized to the current page width.
        _recyclerView.clearOnScrollListeners()
        _recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Layout the items in the pager. The heights of all the pages is normalized to the largest height of any page.
     */
    fun layoutPages(item: AbstractFeedItem, targetWidth: Int) {
        cellWidth = targetWidth

        // If there are multiple pages, we want the next page to bleed over basically,
        // so cap this width at 87.5%, this says that the next item will peek 1/8 of the way out.
        var pagerItemWidth = targetWidth
        if (getPageCount(item) > 1) {
            // For example, a 400 px cell gives 350 px pages, leaving 50 px for the next page to
            // peek in. A single page keeps the full width.
            pagerItemWidth = (pagerItemWidth * 0.875f).toInt()
        }

        val layoutId = getItemLayoutId()
        // This holder is inflated without a parent and only measured, never shown. Every item is
        // bound into it in turn to find the tallest page.
        val dummyViewHolder = createViewHolder(LayoutInflater.from(context).inflate(layoutId, null, false))

        // Determine the max height of the views based on the width we have.
        var maxHeight = 0
        for (pagerItem in getItems(item)) {
            bindPageItem(dummyViewHolder, pagerItem)
            // A height spec of 0 is UNSPECIFIED with size 0, so each page takes its natural height
            // at the fixed width.
            dummyViewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(pagerItemWidth, View.MeasureSpec.EXACTLY), 0)
            maxHeight = max(dummyViewHolder.itemView.measuredHeight, maxHeight)
        }

        // Apply the max height to the adapter items and the viewport.
        val horizontalLayoutManager = LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManager.HORIZONTAL, false)
        horizontalLayoutManager.isSmoothScrollbarEnabled = true
        _recyclerView.layoutManager = horizontalLayoutManager

        val adapter: PagerAdapter = PagerAdapter(getItems(item), pagerItemWidth, maxHeight, this)
        _recyclerView.adapter = adapter

        // Add the vertical margins to the max height.
        val pagerLayoutParams: LinearLayout.LayoutParams = _recyclerView.layoutParams as LinearLayout.LayoutParams
        // For example, a 200 px tallest page with an 8 px half margin gives a 216 px pager.
        pagerLayoutParams.height = maxHeight + resources.getDimensionPixelSize(R.dimen.wp_general_margin_half) * 2
        _recyclerView.layoutParams = pagerLayoutParams

        if (getPageCount(item) > 1) {
            setScroll(pagerItemWidth)
        }
    }

    /**
     * Holds references to views within pager pages
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Represents an item in the [PagerFeedCell]
     */
    interface PagerItem

    /**
     * Binds data to the each horizontally scrolling item in the pager
     */
    class PagerAdapter(private val items: List<PagerItem>, private val itemWidth: Int, private val itemHeight: Int, private val feedCell: PagerFeedCell) :
        RecyclerView.Adapter<ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(feedCell.getItemLayoutId(), parent, false)
            val layoutParams = v.layoutParams
            // Every page gets the same fixed width and the measured maximum height, so pages never
            // differ in size.
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            v.layoutParams = layoutParams
            return feedCell.createViewHolder(v)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            feedCell.bindPageItem(holder, items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

}
