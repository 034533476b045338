/*
 * Custom rounded banner that inflates its data-bound layout into itself, sets its own background
 * and padding, and turns a tap anywhere on it into a listener call. The host must call both
 * setters. The tap is forwarded only while a listener and a content model are both set, and the
 * same two values are also handed to the binding for the layout's own use.
 */
package org.kp.m.sharedfeatures.permissionbanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.kp.m.sharedfeatures.databinding.PermissionBannerCustomViewBinding
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel
import org.kp.m.sharedfeatures.R.drawable
import org.kp.mobile.core.R.dimen

class PermissionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: PermissionBannerCustomViewBinding
    private var clickListener: PermissionBannerListener? = null
    private var contentModel: PermissionContentModel? = null

    init {
        binding = PermissionBannerCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
        initView()
    }

    private fun initView() {
        setBackgroundResource(drawable.background_rounded_rectangle_blue_light)
        val padding = resources.getDimension(dimen.m_surrounding_spacing).toInt()
        setPadding(padding, padding, padding, padding)
        // Passes the model stored by setPermissionContentModel, so the listener sees whatever that
        // setter last received. A null listener or a null model makes the tap do nothing.
        setOnClickListener { view ->
            clickListener?.let { it -> contentModel?.let { it -> it.let { clickListener?.onBannerClick(it) } } }
        }
    }

    fun setPermissionBannerClickListener(clickListener: PermissionBannerListener?) {
        this.clickListener = clickListener
        binding.setClickListener(clickListener)
    }

    fun setPermissionContentModel(model: PermissionContentModel?) {
        this.contentModel = model
        binding.setModel(model)
    }
}
