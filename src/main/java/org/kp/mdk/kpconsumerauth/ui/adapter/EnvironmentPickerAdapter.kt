/*
 * Lists environment configurations in a RecyclerView. Tapping a row turns that row's five URL
 * strings into an EnvironmentConfig, passes it to SessionController, and rewrites the
 * current-environment label and URL list in the separate host `view`. Binding a row also fills
 * those same header views, but only when that row's apiURL matches the session's current config,
 * so the header shows the active environment without a tap. All rows write to the single shared
 * `view` through the shared `context`, and each header TextView is looked up by id every time it
 * is written.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

/**
 * The order of `environments` sets each row's position, and `view` must contain every header
 * TextView that setCurrentEnvView and setEnvUrlList look up by id.
 */
internal class EnvironmentPickerAdapter(
    val environments: Array<EnvironmentConfig.Companion.Environment>,
    val context: Context,
    val view: View
)
    : RecyclerView.Adapter<EnvironmentPickerViewHolder>() {

    override fun getItemCount() = environments.size

    override fun onBindViewHolder(holder: EnvironmentPickerViewHolder, position: Int) {
        // This runs on every bind, so the header can be rewritten again as rows scroll into view;
        // only a matching row writes anything.
        setCurrentEnvView(position)
        holder.environmentName.text = environments[position].title
        holder.itemView.findViewById<LinearLayout>(R.id.kpca_environment_picker_item)
            .setOnClickListener {
                // `position` is the bind-time index held by the listener, and the URL constructor
                // throws MalformedURLException on a malformed string, so updateEnvironment is then
                // never reached.
                val environmentConfig = EnvironmentConfig(
                    URL(environments[position].apiURL),
                    URL(environments[position].englishWebURL),
                    URL(environments[position].spanishWebURL),
                    URL(environments[position].oauthBaseUrl),
                    URL(environments[position].interruptURL)
                )
                SessionController.updateEnvironment(environmentConfig)

                // The title is uppercased before formatting, so a title of "dev" is shown as
                // "DEV".
                val currentEnvTextView = view.findViewById<TextView>(R.id.kpca_current_env_text)
                currentEnvTextView.text =
                    context.getString(
                        R.string.kpca_current_environment,
                        environments[position].title.uppercase()
                    )

                setEnvUrlList(position)
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EnvironmentPickerViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.kpca_environment_picker_item,
            parent,
            false
        )
        return EnvironmentPickerViewHolder(view)
    }

    internal fun setCurrentEnvView(position: Int) {
        // Only apiURL is compared; if several rows share one apiURL, each of them rewrites the
        // header and the last one bound wins.
        if (SessionController.mEnvironmentConfig.apiURL == environments[position].apiURL) {
            val currentEnvTextView = view.findViewById<TextView>(R.id.kpca_current_env_text)
            currentEnvTextView.text =
                context.getString(
                    R.string.kpca_current_environment,
                    environments[position].title.uppercase()
                )

            setEnvUrlList(position)
        }
    }

    /**
     * The five header TextViews get the row's raw strings, not the parsed URL objects, each
     * formatted through its own string resource.
     */
    internal fun setEnvUrlList(position: Int) {
        val apiUrlTextView = view.findViewById<TextView>(R.id.kpca_api_url)
        apiUrlTextView.text =
            context.getString(
                R.string.kpca_api_url,
                environments[position].apiURL
            )

        val engWebUrlTextView = view.findViewById<TextView>(R.id.kpca_english_web_url)
        engWebUrlTextView.text =
            context.getString(
                R.string.kpca_eng_web_url,
                environments[position].englishWebURL
            )

        val spanWebUrlTextView = view.findViewById<TextView>(R.id.kpca_spanish_web_url)
        spanWebUrlTextView.text =
            context.getString(
                R.string.kpca_span_web_url,
                environments[position].spanishWebURL
            )

        val oauthBaseUrlTextView = view.findViewById<TextView>(R.id.kpca_oauth_base_url)
        oauthBaseUrlTextView.text =
            context.getString(
                R.string.kpca_oauth_url,
                environments[position].oauthBaseUrl
            )

        val interruptWebTextView = view.findViewById<TextView>(R.id.kpca_interrupt_url)
        interruptWebTextView.text =
            context.getString(
                R.string.kpca_interrupt_url,
                environments[position].interruptURL
            )

    }
}
