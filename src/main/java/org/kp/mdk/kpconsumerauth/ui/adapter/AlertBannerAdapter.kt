/*
 * Fills a RecyclerView with alert banners, one row per Alert in `alertList`. Each bind copies and
 * restyles the row background, with a colour tint and a corner radius. It then fills title and
 * message in the app's language, shows or hides the image, and wires a tap that opens the alert's
 * URL in a browser and records an analytics event. Each helper sets both the present and absent
 * cases, so a recycled row never keeps values from an earlier alert. The constructor's `view`
 * supplies the resources used for corner radii.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.util.regex.Pattern
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AccessibleImage
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.LocalizableString
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class AlertBannerAdapter constructor(
        internal val alertList: List<Alert>,
        val context: Context,
        val view: View
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = AlertBannerAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.kpca_frontdoor_alert, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return alertList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alert = alertList[position]

        // Give each item its own mutable copy of the background so tinting doesn't affect other items
        holder.itemView.background.constantState?.newDrawable()?.mutate()?.also { holder.itemView.background = it }

        // A null colour resource falls back to the default alert background colour.
        setDrawableBackgroundColor(holder.itemView, holder.itemView.background, alert.backgroundColorRes)

        // Must run after the copy above, so that the radius change lands on this row's own
        // drawable.
        setDrawableCornerRadius(view, holder.itemView.background, alert.cornerRadiusRes)

        val alertTitle : TextView = holder.itemView.findViewById(R.id.alert_title) as TextView
        setText(alertTitle, alert.title)

        val alertMessage : TextView = holder.itemView.findViewById(R.id.alert_message) as TextView
        setText(alertMessage, alert.message)

        val alertImage : ImageView = holder.itemView.findViewById(R.id.alert_image) as ImageView
        setImage(alertImage, alert.image)

        setOnClick(holder.itemView, alert)

        // Forces the row visible whatever its inflated or recycled state was.
        holder.itemView.visibility = View.VISIBLE
    }

    internal fun setText(textView: TextView, localizableText: LocalizableString?) {
        if(localizableText !=null){
            textView.text =  when{
                // The language code is compared ignoring case, so "ES" also selects Spanish. Every
                // other language gets the English string.
                LocaleUtils.getAppLanguage().equals("es", true) -> localizableText.spanishString
                else -> localizableText.englishString
            }
            textView.visibility = View.VISIBLE
        }else{
            // Text is cleared as well as hidden, so a recycled view holds no stale message.
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    internal fun setDrawableBackgroundColor(view: View, background: Drawable, colorInt : Int?){
        colorInt?.let {
            background.setTint(ContextCompat.getColor(view.context, colorInt))
        } ?: run {
            background.setTint(ContextCompat.getColor(view.context, R.color.kpca_alert_background)) // default
        }
    }

    internal fun setDrawableCornerRadius(view: View, background: Drawable, cornerRadius : Int?){
        cornerRadius?.let{
            // The row's background must be a GradientDrawable, or this cast throws
            // ClassCastException. The same holds for the default branch below.
            val shapeDrawable = background as GradientDrawable
            shapeDrawable.cornerRadius = view.resources.getDimension(cornerRadius)
        } ?: run {
            val shapeDrawable = background as GradientDrawable
            shapeDrawable.cornerRadius = view.resources.getDimension(R.dimen.kpca_layout_dimen_16) // default
        }
    }

    internal fun setImage(imageView: ImageView, image: AccessibleImage?){
        image?.also {
            imageView.setImageResource(it.imageRes)
            imageView.visibility = View.VISIBLE
            imageView.contentDescription = it.imageDescription
        } ?: run {
            imageView.visibility = View.GONE
            // Clearing the description stops accessibility services from announcing a hidden
            // image.
            imageView.contentDescription = null
        }
    }

    /**
     * Both branches set the chevron and the listener, because a recycled row may still have a
     * listener from an alert with a URL.
     */
    internal fun setOnClick(itemView: View, alert: Alert){
        alert.url?.let {
            // Inside the listener, `it` is the tapped view, not the URL. The analytics event is
            // recorded on every tap, even when the URL is then rejected.
            itemView.setOnClickListener {
                alertUrlHandler(it, alert)
                DaggerWrapper.getComponent(context).getKPAnalytics().recordEvent("Banner Alert Opened")
            }
            val chevron : ImageView = itemView.findViewById(R.id.alert_chevron) as ImageView
            chevron.visibility = View.VISIBLE
        } ?: run {
            val chevron : ImageView = itemView.findViewById(R.id.alert_chevron) as ImageView
            chevron.visibility = View.GONE
            itemView.setOnClickListener(null)
        }
    }

    internal fun alertUrlHandler(view: View, alert: Alert) {
        alert.url?.also { url ->
            if (urlValid(url)) {
                openUrlInBrowser(view, url)
            }
        }
    }

    internal fun openUrlInBrowser(view: View, url: URL){
        val webpage: Uri = Uri.parse(url.toString())
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        ContextCompat.startActivity(view.context, intent, null)
    }

    internal fun urlValid(url: URL): Boolean{
        val regex = "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"
        return Pattern.matches(regex, url.toString())
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
