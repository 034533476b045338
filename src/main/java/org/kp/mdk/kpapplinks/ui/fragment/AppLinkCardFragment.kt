/*
 * Shows one app link as a card with its rounded icon, name, description and a button that reads
 * either download or open. An instance from make holds its AppLink. Each time onResume runs, the
 * card is filled in again, the label is checked again and the click listeners are set again. A tap
 * on the button or the icon disables both and calls openApp. openApp either launches the installed
 * app or opens its store page.
 */
package org.kp.mdk.kpapplinks.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.kp.mdk.kpapplinks.R
import org.kp.mdk.kpapplinks.model.AppLink
import org.kp.mdk.kpapplinks.model.AppStatus
import org.kp.mdk.kpapplinks.repository.AvailableApps
import org.kp.mdk.kpapplinks.utilities.AppInstallChecker
import org.kp.mdk.kpapplinks.utilities.ImageRounder

class AppLinkCardFragment : Fragment() {
  lateinit var application: AppLink

  companion object {

    /**
     * The AppLink is assigned straight to the field and is not put in the arguments Bundle, so an
     * instance built any other way has it unset.
     */
    fun make(app: AvailableApps): AppLinkCardFragment {
      val appLinkCard: AppLinkCardFragment = AppLinkCardFragment()
      appLinkCard.application = app.value

      return appLinkCard
    }
  }

  fun openApp()
  {
   // Chooses the branch by the stored appStatus, not by AppInstallChecker. The else branch sets
   // the status to NOTINSTALLED before going to the store.
   if (application.appStatus == AppStatus.INSTALLED) {
      application.appStatus = AppStatus.INSTALLED
      // getLaunchIntentForPackage returns null when the package has no launch activity. In that
      // case no activity is started.
      val intent = context?.packageManager?.getLaunchIntentForPackage(this.application.id.toString())
      context?.let { if (intent != null) {
        ContextCompat.startActivity(it, intent, null)
      } }
    }else
   {
     application.appStatus = AppStatus.NOTINSTALLED
     // The market scheme opens the store app. If no activity handles it, the catch block below
     // opens the same details page as a web URL.
     val link = Uri.parse("market://details?id="+this.application.id)
     val intent = Intent(Intent.ACTION_VIEW,link)
     try {
       context?.let {
         ContextCompat.startActivity(it, intent, null)
       }

     } catch (anfe: ActivityNotFoundException) {
       context?.let {
         val googlePlay = Uri.parse("https://play.google.com/store/apps/details?id="+this.application.id)
         val intent = Intent(Intent.ACTION_VIEW,googlePlay)
         ContextCompat.startActivity(it, intent, null)
       }
     }

    }
  }

  fun updateButtonLabel(appLink: AppLink)
  {
    val checker = AppInstallChecker()
   // The label follows the result of this check each time it is called. For example, after an
   // install finished in the store, the next resume shows open instead of download.
   val installed =  checker.checkAppInstalled(appLink, context)
    if (!installed)
    {
      requireView().findViewById<Button>(R.id.cardButton)!!.text = getString(R.string.download)
    }else
    {
      requireView().findViewById<Button>(R.id.cardButton)!!.text = getString(R.string.open)
    }
  }

  fun bindCard() {
    // If the fragment was not built by make, the card is left empty.
    if (this::application.isInitialized) {
      val applicationCard = requireView().findViewById<CardView>(R.id.appLinkCardView)!!
      val imageRounder = ImageRounder()
      // This is the corner radius passed to ImageRounder for the app icon.
      val round: Float = 70.0f
      val image: Bitmap =
        (ContextCompat.getDrawable(applicationCard.context, this.application.appIcon) as BitmapDrawable).bitmap
      val roundedImage = imageRounder.roundCornerImage(image, round)
      val resources: Resources = this.resources
      val drawable = BitmapDrawable(resources, roundedImage)
      requireView().findViewById<TextView>(R.id.cardTitle)!!.text = this.application.appName
      requireView().findViewById<TextView>(R.id.cardDescription)!!.text = this.application.appDescription
      val appButton = requireView().findViewById<ImageButton>(R.id.applicationCardIcon)!!
      appButton.setImageDrawable(drawable)
      updateButtonLabel(this.application)
    }
  }

  fun setupClickListeners() {
    val linkButton = requireView().findViewById<Button>(R.id.cardButton)!!
    linkButton.isEnabled = true
    val imageButton = requireView().findViewById<ImageButton>(R.id.applicationCardIcon)!!
    imageButton.isEnabled = true
    linkButton.setOnClickListener {
      // Both buttons are disabled so that repeated taps cannot start more launches. They are
      // enabled again only on the next onResume.
      requireView().findViewById<Button>(R.id.cardButton)!!.isEnabled  = false
      requireView().findViewById<ImageButton>(R.id.applicationCardIcon)!!.isEnabled  = false
      openApp()
    }

    imageButton.setOnClickListener {
      requireView().findViewById<Button>(R.id.cardButton)!!.isEnabled  = false
      requireView().findViewById<ImageButton>(R.id.applicationCardIcon)!!.isEnabled  = false
      openApp()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.app_link_card, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Runs binding and listener setup on every resume, not only once, so the button label and
   * enabled state are reset after the user comes back from the launched app or the store.
   */
  override fun onResume() {
    super.onResume()
    bindCard()
    setupClickListeners()
  }

}
