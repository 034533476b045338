/*
 * Builds a show-more panel: an inflated accordion layout holds a content area, two dividers, a
 * translucent overlay and a clickable more/less row. When the view comes from XML, the constructor
 * only reads attributes, and onFinishInflate later moves the declared children into the content
 * area and applies the initial state. The one-argument constructor builds the layout at once with
 * no children, starting collapsed. Collapsing fixes the content height to a partial value and
 * shows the row and overlay. Expanding sets the height to wrap_content and hides the overlay, and
 * also the row and dividers unless the view is collapsible. The click handler reads the content
 * height to pick the next state, and setters for titles, borders and default height only take
 * effect on the next expand or collapse.
 */
package org.kp.m.widget.accordion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import org.kp.m.widget.R;

/**
 * Accordion layout that expands or collapses its content by pressing the more-less button,
 * starting from the initial state given by isExpanded.
 * Any child views declared inside this view are moved into its content area.
 */
public class AccordionView extends RelativeLayout {

	private boolean isExpanded;
	private boolean isCollapsible;
	private boolean mIsShowDefaultHeight;
	private float mPartialViewHeight;
	private boolean mIsTopBorderNotRequired;
	private boolean mIsBottomBorderNotRequired;
	private AccordionExpansionCollapseListener listener;
	private View mTopDivider;
	private View mBottomDivider;
	private View mTransparentView;
	private TextView mReadMoreTv;
	private RelativeLayout mAccordionLayout;
	private RelativeLayout mExpandCollapseLayout;
	private RelativeLayout mContentLayout;
	private LayoutInflater mInflater;
	private ImageButton mArrowIv;
	private View[] mChildren;
	private String mAccordionViewMoreTitle;
	private String mAccordionViewLessTitle;


	/**
	 * Attributes are never read on this path, so mPartialViewHeight stays 0 and the collapsed
	 * content height is 0.
	 */
	public AccordionView(Context context) {
		super(context);
		prepareLayoutWithoutChildren(context);
	}


	/**
	 * Views are not built until onFinishInflate, so expand, collapse and the other view methods
	 * need inflation to have finished first, or they dereference null fields.
	 */
	public AccordionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handleAttributeSet(context, attrs);
	}

	public AccordionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handleAttributeSet(context, attrs);
	}

	private void handleAttributeSet(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.accordion);
		isExpanded = typedArray.getBoolean(R.styleable.accordion_isExpanded, false);
		isCollapsible = typedArray.getBoolean(R.styleable.accordion_isCollapsible, false);
		// getDimension returns pixels, and the fallback comes from a dimension resource when the
		// attribute is absent.
		mPartialViewHeight = typedArray.getDimension(R.styleable.accordion_partialContentViewHeight, getResources().getDimension(R.dimen.accordion_partial_content_display_height));
		typedArray.recycle();
	}


	/**
	 * Initializes all the components and views of the accordion.
	 */
	private void initializeViewWithoutChildren(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout has no parent here; it is attached later with addView, so it receives this
		// view's default layout params.
		mAccordionLayout = (RelativeLayout) mInflater.inflate(R.layout.accordion, null);
		mTransparentView = mAccordionLayout.findViewById(R.id.transparent_view);
		mExpandCollapseLayout = mAccordionLayout.findViewById(R.id.expand_collapse_layout);
		mReadMoreTv = mExpandCollapseLayout.findViewById(R.id.more_tv);
		mArrowIv = mExpandCollapseLayout.findViewById(R.id.arrow_iv);
		mTopDivider = mAccordionLayout.findViewById(R.id.divider_button_top);
		mContentLayout = mAccordionLayout.findViewById(R.id.content_layout);
		mBottomDivider = mAccordionLayout.findViewById(R.id.divider_button_bottom);
		// The content area is emptied of anything the layout file put there, and this view is
		// cleared so the accordion layout becomes its only child.
		mContentLayout.removeAllViews();
		removeAllViews();
		addView(mAccordionLayout);
	}

	/**
	 * Initializes all the components and views of the accordion and moves the declared
	 * children into the content layout.
	 */
	private void initializeViews(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAccordionLayout = (RelativeLayout) mInflater.inflate(R.layout.accordion, null);
		mTransparentView = mAccordionLayout.findViewById(R.id.transparent_view);
		mTopDivider = mAccordionLayout.findViewById(R.id.divider_button_top);
		mBottomDivider = mAccordionLayout.findViewById(R.id.divider_button_bottom);
		mContentLayout = mAccordionLayout.findViewById(R.id.content_layout);
		mExpandCollapseLayout = mAccordionLayout.findViewById(R.id.expand_collapse_layout);
		mReadMoreTv = mExpandCollapseLayout.findViewById(R.id.more_tv);
		mArrowIv = mExpandCollapseLayout.findViewById(R.id.arrow_iv);
		mContentLayout.removeAllViews();
		// Children are copied out before removeAllViews, because a view still attached to a parent
		// cannot be added to another; they are re-added in their original order.
		mChildren = new View[getChildCount()];
		for (int i = 0; i < getChildCount(); i++) {
			mChildren[i] = getChildAt(i);
		}
		removeAllViews();
		for (int i = 0; i < mChildren.length; i++) {
			mContentLayout.addView(mChildren[i]);
		}
		addView(mAccordionLayout);
	}

	/**
	 * Calls other methods which may initialize the view.
	 */
	private void prepareLayout(Context context) {
		initializeViews(context);
		// Applies the state read from the isExpanded attribute, which defaults to collapsed.
		if (isExpanded)
			expand();
		else
			collapse();
		setOnClickListenerOnButton();
	}

	/**
	 * Calls other methods which may initialize the view.
	 */
	private void prepareLayoutWithoutChildren(Context context) {
		initializeViewWithoutChildren(context);
		if (isExpanded)
			expand();
		else
			collapse();
		setOnClickListenerOnButton();
	}

	/**
	 * Sets up the OnClickListener for the more-less button.
	 */
	private void setOnClickListenerOnButton() {
		mExpandCollapseLayout.setOnClickListener(contentLayoutOnClickListener);
	}

	View.OnClickListener contentLayoutOnClickListener = new View.OnClickListener() {

		// collapse sets a fixed pixel height, while expand and showFullContent set WRAP_CONTENT,
		// so after showFullContent the next click collapses.
		@Override
		public void onClick(View v) {
			// Content at full height means expanded, so toggle to the other state
			if (mContentLayout.getLayoutParams().height == LayoutParams.WRAP_CONTENT){
				collapse();}
			else
				expand();
		}
	};

	public void collapse() {
		// A title from setAccordionViewTitle wins; null falls back to the string resource.
		if (mAccordionViewMoreTitle!= null){
			mReadMoreTv.setText(mAccordionViewMoreTitle);}
		else
			mReadMoreTv.setText(getResources().getString(R.string.accordion_read_more));
		mArrowIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.down_chevron_kpblue_selector, null));

		// The float is truncated to whole pixels, e.g. 120.7 becomes 120, and mIsShowDefaultHeight
		// forces 0, hiding the content entirely.
		int height = (int) mPartialViewHeight;
		if (mIsShowDefaultHeight) {
			height = 0;
		}
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
		mContentLayout.setLayoutParams(layoutParams);
		// Dividers are shown first and hidden again below when a border flag is set, so the flags
		// override this step.
		mTopDivider.setVisibility(View.VISIBLE);
		mBottomDivider.setVisibility(View.VISIBLE);
		mExpandCollapseLayout.setVisibility(VISIBLE);
		mTransparentView.setVisibility(VISIBLE);

		// The listener runs before the border flags are applied, so it can still see both dividers
		// visible.
		if (listener != null) {
			listener.onCollapsed(this);
		}
		if (mIsTopBorderNotRequired) {
			mTopDivider.setVisibility(GONE);
		}
		if (mIsBottomBorderNotRequired) {
			mBottomDivider.setVisibility(GONE);
		}
	}

	public void expand() {
		if (mAccordionViewLessTitle!= null)
			mReadMoreTv.setText(mAccordionViewLessTitle);
		else
			mReadMoreTv.setText(getResources().getString(R.string.accordion_read_less));
		mArrowIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.up_chevron_kpblue_selector, null));

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mContentLayout.setLayoutParams(layoutParams);
		// When the view is not collapsible, an expand removes the toggle row, so the user cannot
		// collapse it again; a later collapse call shows the row again.
		if (!isCollapsible) {
			mTopDivider.setVisibility(View.GONE);
			mBottomDivider.setVisibility(View.GONE);
			mExpandCollapseLayout.setVisibility(GONE);
		}
		mTransparentView.setVisibility(View.GONE);

		if (listener != null) {
			listener.onExpanded(this);
		}
		if (mIsTopBorderNotRequired) {
			mTopDivider.setVisibility(View.GONE);
		}
		if (mIsBottomBorderNotRequired) {
			mBottomDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * @return {@link ViewGroup}.
	 */
	public ViewGroup getContentLayout() {
		return mContentLayout;
	}

	/**
	 * Sets up Listener for on expand and collapse of accordion.
	 *
	 * @param listener
	 */
	public void setOnExpandCollapseListener(AccordionExpansionCollapseListener listener) {
		this.listener = listener;
	}

	/**
	 * Sums the measured heights of every non-GONE leaf view, recursing into nested groups.
	 * Padding, margins and side-by-side layout are not considered, so two 40 px and 60 px labels
	 * plus a group holding a 30 px label give 130 even if they share a row. The class itself never
	 * calls this method.
	 */
	public int getFullHeight(ViewGroup contentLayout) {
		int totalHeight = 0;
		contentLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			View childView = contentLayout.getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				if (childView instanceof ViewGroup) {
					totalHeight += getFullHeight((ViewGroup) childView);
				} else {
					// Width is capped at the parent's current width, which is 0 before the first
					// layout pass.
					childView.measure(MeasureSpec.makeMeasureSpec(contentLayout.getWidth(), MeasureSpec.AT_MOST),
							MeasureSpec.UNSPECIFIED);
					totalHeight += childView.getMeasuredHeight();
				}
			}
		}
		return totalHeight;
	}


	/**
	 * Sets the button titles shown in collapsed and expanded state.
	 */
	public void setAccordionViewTitle(String title1, String title2) {
		// title1 is shown while collapsed and title2 while expanded; passing null restores the
		// default strings.
		mAccordionViewMoreTitle = title1;
		mAccordionViewLessTitle = title2;
	}

	/**
	 * Sets the boolean value for Accordion View.
	 */
	public void isShowDefaultHeight(boolean isShowDefaultHeight) {
		// When true, collapse uses a height of 0 instead of the partial height.
		mIsShowDefaultHeight = isShowDefaultHeight;
	}

	/**
	 * Sets the boolean value for Top and Bottom border for Accordion view.
	 */
	public void isTopOrBottomBorderNotRequired(boolean topBorderRequired, boolean bottomBorderRequired) {
		// Passing true for either argument hides that divider on every later expand or collapse.
		this.mIsTopBorderNotRequired = topBorderRequired;
		this.mIsBottomBorderNotRequired = bottomBorderRequired;
	}

	public void notImportantForAccessibility() {
		// Hides the toggle row, its label and its arrow from accessibility services.
		mExpandCollapseLayout.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
		mReadMoreTv.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
		mArrowIv.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
	}

	@Override
	public void onFinishInflate() {
		// Runs before super, once the XML children have been added, so they can be moved into the
		// content area.
		prepareLayout(getContext());
		super.onFinishInflate();
	}

	public void removeExpandContractSection() {
		// Only the controls are hidden; the content height stays as it is, and a later expand or
		// collapse shows them again.
		mTopDivider.setVisibility(View.GONE);
		mTransparentView.setVisibility(View.GONE);
		mExpandCollapseLayout.setVisibility(View.GONE);
		mBottomDivider.setVisibility(View.GONE);
	}

	public void showFullContent() {
		// Changes only the height, not the label, the arrow or the overlay, and the listener is
		// not notified.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mContentLayout.setLayoutParams(layoutParams);
	}
}
