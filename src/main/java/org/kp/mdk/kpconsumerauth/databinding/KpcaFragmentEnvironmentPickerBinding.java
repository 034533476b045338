/*
 * Wraps the environment-picker layout in typed, non-null references to its toolbar, app bar,
 * current-environment label, the URL text views, their container and the list. Callers either
 * inflate the layout through an inflate overload or pass an existing view to bind, and both paths
 * end in bind. bind looks up each required child by ID and builds the instance only when all ten
 * are found. The fields are final, so a caller can keep the object for as long as the view lives
 * and reach children without repeated lookups.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentEnvironmentPickerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kpcaApiUrl;

  @NonNull
  public final AppBarLayout kpcaAppBarLayoutEnv;

  @NonNull
  public final TextView kpcaCurrentEnvText;

  @NonNull
  public final TextView kpcaEnglishWebUrl;

  @NonNull
  public final RecyclerView kpcaEnvPickerRecyclerView;

  @NonNull
  public final LinearLayout kpcaEnvUrls;

  @NonNull
  public final TextView kpcaInterruptUrl;

  @NonNull
  public final TextView kpcaOauthBaseUrl;

  @NonNull
  public final TextView kpcaSpanishWebUrl;

  @NonNull
  public final MaterialToolbar kpcaTopAppBarEnv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the view tree.
   */
  private KpcaFragmentEnvironmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kpcaApiUrl, @NonNull AppBarLayout kpcaAppBarLayoutEnv,
      @NonNull TextView kpcaCurrentEnvText, @NonNull TextView kpcaEnglishWebUrl,
      @NonNull RecyclerView kpcaEnvPickerRecyclerView, @NonNull LinearLayout kpcaEnvUrls,
      @NonNull TextView kpcaInterruptUrl, @NonNull TextView kpcaOauthBaseUrl,
      @NonNull TextView kpcaSpanishWebUrl, @NonNull MaterialToolbar kpcaTopAppBarEnv) {
    this.rootView = rootView;
    this.kpcaApiUrl = kpcaApiUrl;
    this.kpcaAppBarLayoutEnv = kpcaAppBarLayoutEnv;
    this.kpcaCurrentEnvText = kpcaCurrentEnvText;
    this.kpcaEnglishWebUrl = kpcaEnglishWebUrl;
    this.kpcaEnvPickerRecyclerView = kpcaEnvPickerRecyclerView;
    this.kpcaEnvUrls = kpcaEnvUrls;
    this.kpcaInterruptUrl = kpcaInterruptUrl;
    this.kpcaOauthBaseUrl = kpcaOauthBaseUrl;
    this.kpcaSpanishWebUrl = kpcaSpanishWebUrl;
    this.kpcaTopAppBarEnv = kpcaTopAppBarEnv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to inflate so the root's layout parameters are built from it, while
    // attaching is done separately below. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.kpca_fragment_environment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    // Each lookup breaks out of this labeled block at the first null result, which skips the
    // constructor and falls through to the throw. For example, if the first five views are found
    // but kpca_env_urls is absent, id still holds R.id.kpca_env_urls at the break, and that is the
    // name reported.
    missingId: {
      id = R.id.kpca_api_url;
      TextView kpcaApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaApiUrl == null) {
        break missingId;
      }

      id = R.id.kpca_app_bar_layout_env;
      AppBarLayout kpcaAppBarLayoutEnv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaAppBarLayoutEnv == null) {
        break missingId;
      }

      id = R.id.kpca_current_env_text;
      TextView kpcaCurrentEnvText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentEnvText == null) {
        break missingId;
      }

      id = R.id.kpca_english_web_url;
      TextView kpcaEnglishWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnglishWebUrl == null) {
        break missingId;
      }

      id = R.id.kpca_env_picker_recycler_view;
      RecyclerView kpcaEnvPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.kpca_env_urls;
      LinearLayout kpcaEnvUrls = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvUrls == null) {
        break missingId;
      }

      id = R.id.kpca_interrupt_url;
      TextView kpcaInterruptUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaInterruptUrl == null) {
        break missingId;
      }

      id = R.id.kpca_oauth_base_url;
      TextView kpcaOauthBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOauthBaseUrl == null) {
        break missingId;
      }

      id = R.id.kpca_spanish_web_url;
      TextView kpcaSpanishWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSpanishWebUrl == null) {
        break missingId;
      }

      id = R.id.kpca_top_app_bar_env;
      MaterialToolbar kpcaTopAppBarEnv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaTopAppBarEnv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, so any other root type fails here with a ClassCastException.
      return new KpcaFragmentEnvironmentPickerBinding((ConstraintLayout) rootView, kpcaApiUrl,
          kpcaAppBarLayoutEnv, kpcaCurrentEnvText, kpcaEnglishWebUrl, kpcaEnvPickerRecyclerView,
          kpcaEnvUrls, kpcaInterruptUrl, kpcaOauthBaseUrl, kpcaSpanishWebUrl, kpcaTopAppBarEnv);
    }
    // Turns the numeric ID into its resource name so the message is readable; the
    // NullPointerException signals that the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
