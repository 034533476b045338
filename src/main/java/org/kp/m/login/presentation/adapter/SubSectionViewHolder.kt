package org.kp.m.login.presentation.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.domain.isKpBlank
import org.kp.m.login.R
import org.kp.m.login.data.model.getImageResourceId
import org.kp.m.login.data.model.SubSection
import org.kp.m.login.presentation.presenter.SubSectionPresenter2

class SubSectionViewHolder(view: View, private val presenter: SubSectionPresenter2)
    : RecyclerView.ViewHolder(view), View.OnClickListener, SubSectionAdapter.SubSectionBinder {
    private val icon = view.findViewById<ImageView>(R.id.subsection_icon)
    private val titleView: TextView = view.findViewById(R.id.subsection_title)
    private val descriptionView: TextView = view.findViewById(R.id.subsection_description)
    private val defaultTitleColors = titleView.textColors
    private val defaultTitleTypeface = titleView.typeface
    private val defaultTitleSize = titleView.textSize

    private fun applyLinkStyle(view: TextView) {
        view.setTextAppearance(org.kp.m.commons.R.style.body_link_medium)
    }

    private fun disableLink() {
        titleView.setTextColor(defaultTitleColors)
        titleView.typeface = defaultTitleTypeface
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize)
        itemView.setOnClickListener(null)
        itemView.isClickable = false
    }

    override fun bind(subSection: SubSection) {
        titleView.text = subSection.subSectionHeader
        descriptionView.text = subSection.subSectionDescription
        val resId = getImageResourceId(subSection.imageId)
        // When getImageResourceId returns -100, the icon is cleared so a recycled holder does not
        // keep the icon from the row it held before.
        if (resId != -100) {
            icon.setImageResource(resId)
        } else {
            icon.setImageDrawable(null)
        }
        val target = subSection.target
        // Link styling and the click listener are applied only when there is a target with
        // non-blank meta. Otherwise both are removed.
        if (target != null && !target.meta.isKpBlank()) {
            //Enable
            applyLinkStyle(titleView)
            itemView.setOnClickListener(this)
        } else {
            //Disable
            disableLink()
        }
    }

    override fun onClick(view: View) {
        // The adapter position indexes the presenter's list, so the click resolves to the
        // sub-section bound to this holder.
        presenter.onClickSubSection(adapterPosition)
    }


}
