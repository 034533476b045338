/*
 * Holds one organization's branding (asset locations, imported settings and parsed stylesheet
 * colors) and resolves every themed color the app asks for. A color request runs through
 * getColor2, which first tries an app color resource and then a stylesheet color key via
 * getBrandedColor, then any tone derived by applyBaseColor, then a per-color default from the
 * BrandedColorsMap table, and finally black. Several table defaults call back into this object, so
 * one color can be built from another: for example, person text colors darken person colors. The
 * URL and stylesheet lookups answer only once isValid holds, which needs the four core fields set
 * by the full constructor.
 */
package epic.mychart.android.library.general;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.color.ColorConversion;
import com.brivitra.patientengagement.core.utilities.color.ColorHelper;
import com.brivitra.patientengagement.core.utilities.color.HuslColor;
import com.google.gson.annotations.SerializedName;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.io.Serializable;

/**
 * Object representing a configuration of branding for a particular organization.
 */

public class MyChartBrandingConfiguration implements Serializable {

    /**
     * Prefix put in front of every URL this class builds; it must be non-blank for isValid to
     * pass.
     */
    private String baseUrl;
    private String brandingPath;
    private BrandingSettings brandingSettings;
    /**
     * Parsed stylesheet; stays null when the styles text is blank or fails to parse, which keeps
     * isValid false and turns off stylesheet color lookups.
     */
    private BrandingStyles brandingStyles;
    /**
     * These four tones stay null until applyBaseColor sets them, and getColor2 reads them only
     * after the resource and stylesheet lookups both come back null.
     */
    @ColorInt private Integer backgroundColor;
    @ColorInt private Integer barTintColor;
    @ColorInt private Integer headerTextColor;
    @ColorInt private Integer tintColor;

    /**
     * @param baseUrl         The base URL to use when resolving stylesheet and other relative resources.
     * @param brandingPath    The path for custom assets which may be found for this configuration.
     * @param settings        The settings imported from the branding feed.
     * @param brandingStyles  The raw data retrieved from the branding feed.
     */
    public MyChartBrandingConfiguration(final String baseUrl, final String brandingPath, final BrandingSettings settings, final String brandingStyles) {
        // Blank styles text leaves every field null, so the object acts like one made with the
        // no-argument constructor and isValid stays false.
        if (StringUtils2.isNullOrWhiteSpace(brandingStyles)) {
            return;
        }
        try {
            this.baseUrl = baseUrl;
            this.brandingPath = brandingPath;
            this.brandingSettings = settings;
            // The earlier check already returned on blank text, so this only stops the parse for
            // input that TextHelper alone counts as empty.
            if (TextHelper.isEmpty(brandingStyles)) {
                return;
            }
            // A parse exception lands in the catch below, so brandingStyles stays null while the
            // other three fields stay set, and isValid still reports false.
            this.brandingStyles = BrandingStyles.fromCss(brandingStyles);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needed for serialization; an instance built this way is invalid, but getColor2 still
     * resolves colors from app resources, table defaults and black.
     */
    public MyChartBrandingConfiguration() {

    }

    public boolean hasAcordexLicense() {
        // An invalid configuration reports no license.
        if (!isValid()) {
            return false;
        }
        return brandingSettings.hasAcordexLicense();
    }

    @Nullable
    public String getBackgroundImageUrl() {
        if (!isValid()) {
            return null;
        }
        // Joined with no separator, so the settings value has to carry any slash between the two
        // parts.
        return baseUrl + brandingSettings.getBackgroundImageUrl();
    }

    @Nullable
    public String getImageDirectory() {
        if (!isValid()) {
            return null;
        }
        String imageDir;
        // A non-blank directory from the settings wins; otherwise the path is built from
        // brandingPath, e.g. base "root/" with path "brand" gives "root/brand/images/".
        if (!StringUtils2.isNullOrWhiteSpace(brandingSettings.getBaseImageDirectory())) {
            imageDir = brandingSettings.getBaseImageDirectory();
        } else {
            imageDir = brandingPath + "/images/";
        }
        return baseUrl + imageDir;
    }

    @ColorInt
    public int getColor2(Context context, IPETheme.BrandedColor color) {
        // Steps run from most specific to least: app resource or stylesheet first, then
        // applyBaseColor tones, then the table default, then black, so a resolved resource always
        // beats a derived tone.
        Integer usedColor = getBrandedColor(context, color);
        if (usedColor == null) {
            // Only five colors have derived tones; both TINT_COLOR and TAB_BAR_SELECTED_ITEM_COLOR
            // use the tint tone, and every other color moves straight on to the table default.
            switch (color) {
                case BACKGROUND_COLOR:
                    usedColor = backgroundColor;
                    break;
                case TAB_BAR_SELECTED_ITEM_COLOR:
                case TINT_COLOR:
                    usedColor = tintColor;
                    break;
                case BAR_TINT_COLOR:
                    usedColor = barTintColor;
                    break;
                case HEADER_TEXT_COLOR:
                    usedColor = headerTextColor;
                    break;
                default:
                    break;
            }
        }

        final BrandedColorsMap mapping = BrandedColorsMap.getMapping(color);
        if (usedColor == null && mapping != null) {
            // A default provider can call getColor2 again for another color, e.g.
            // HEADER_BACKGROUND_COLOR falls back to LEGACY_HEADER_BACKGROUND_COLOR.
            usedColor = mapping.getDefaultColor(context, this);
        }
        if (usedColor != null) {
            return usedColor;
        } else {
            // Reached only when the color has no mapping, or when getDefaultColor returned null.
            return context.getResources().getColor(R.color.wp_Black);
        }
    }

    @ColorInt
    public int getDarkenedColor(IPETheme.BrandedColor color, Context context) {
        // Runs the full getColor2 chain first, then caps the HUSL lightness of the result.
        return darken(getColor2(context, color));
    }

    /**
     * Either retrieve a branded color in the form of an Android app color resource or as a color found in the WebCSS
     * object model.
     */
    @Nullable
    public Integer getBrandedColor(Context context, IPETheme.BrandedColor color) {
        // A color missing from the table yields null here, which getColor2 then handles with
        // derived tones or black.
        BrandedColorsMap mapping = BrandedColorsMap.getMapping(color);
        if (mapping == null) {
            return null;
        }

        Integer appColor = mapping.getBrandedAppColorRes();
        if (appColor != null) {
            try {
                // A resource that fails to resolve throws; the exception is swallowed so the
                // lookup moves on to the stylesheet key.
                return context.getResources().getColor(appColor);
            } catch (Exception ignored) {

            }
        }
        String webCssKey = mapping.getWebCSSColorKey();
        // Stylesheet lookup also returns null when the configuration is invalid or the key is
        // absent.
        return (webCssKey != null) ? getWebCssColor(webCssKey) : null;
    }

    public int[] getPersonColors(@NonNull Context context) {
        // Array slot i holds PERSON_COLOR_(i+1), and each slot is fully resolved through
        // getColor2.
        return new int[]{
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_1),
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_2),
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_3),
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_4),
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_5),
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_6),
                getColor2(context, IPETheme.BrandedColor.PERSON_COLOR_7),
        };
    }

    @ColorInt
    public int getPersonColorFor(@NonNull Context context, Person person) {
        int[] colors = this.getPersonColors(context);
        // Uses the person's position in the current session's person list, so a session context
        // for the current server and user has to exist.
        int index = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()).getPersonList().indexOf(person);
        // The position wraps around the seven colors: position 9 gives 9 % 7 = 2, the third color.
        return colors[index % colors.length];
    }

    @ColorInt
    public int getPersonColorAt(@NonNull Context context, int index) {
        // Positions are 1-based, so 1 maps to array slot 0; anything outside 1..7 returns 0
        // instead of a color.
        return (1 <= index && index <= 7) ? getPersonColors(context)[index - 1] : 0;
    }

    /**
     * Reverse lookup for getPersonColorAt, returning a 1-based position, or 0 when no person color
     * matches.
     */
    public int getPersonColorIndex(@NonNull Context context, @ColorInt int color) {
        for (int i = 1; i <= 7; i++) {
            // If two positions share a color, the lowest one is returned; each probe rebuilds all
            // seven colors.
            if (getPersonColorAt(context, i) == color) {
                return i;
            }
        }
        return 0;
    }

    public int[] getPersonTextColors(@NonNull Context context) {
        // Laid out like getPersonColors; each text color falls back to a darkened copy of the
        // matching person color.
        return new int[]{
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_1),
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_2),
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_3),
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_4),
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_5),
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_6),
                getColor2(context, IPETheme.BrandedColor.PERSON_TEXT_COLOR_7),
        };
    }

    @ColorInt
    public int getPersonTextColorFor(@NonNull Context context, Person person) {
        int[] colors = this.getPersonTextColors(context);
        // Same session lookup and wrap-around as getPersonColorFor, so a person gets the text
        // color that matches their fill color.
        int index = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser()).getPersonList().indexOf(person);
        return colors[index % colors.length];
    }

    @ColorInt
    public int getPersonTextColorAt(@NonNull Context context, int index) {
        // Same 1..7 range rule as getPersonColorAt; other values give 0.
        return (1 <= index && index <= 7) ? getPersonTextColors(context)[index - 1] : 0;
    }

    public void applyBaseColor(@ColorInt int baseColor) {
        // White is skipped, so fields set by an earlier call stay as they were.
        if (baseColor != Color.WHITE) {
            // All four tones keep the base hue and change only saturation and lightness.
            HuslColor assumedLightBase = ColorConversion.convertColorToHUSLColor(baseColor);

            // Pale tone
            backgroundColor = toPaleColor(assumedLightBase);

            // Light-Medium tone
            barTintColor = toLightColor(assumedLightBase);

            // Dark tone
            headerTextColor = toDarkAccentColor(assumedLightBase);

            // Medium tone
            tintColor = toTintColor(assumedLightBase);
        }
    }

    /**
     * All four parts are needed; brandingPath may be empty but not null, while baseUrl must
     * contain non-whitespace text.
     */
    public boolean isValid() {
        return !StringUtils2.isNullOrWhiteSpace(baseUrl) && brandingPath != null && brandingSettings != null && brandingStyles != null;
    }

    // Darker shade of the base color
    @ColorInt
    private static int toBackgroundColor(HuslColor baseColor) {
        double newHue = baseColor.getHue();
        double newSaturation = baseColor.getSaturation();
        // Lightness drops by 15 and is capped at 61, e.g. 50 becomes 35, and 90 becomes 75, which
        // is capped to 61.
        double newLightness = Math.min(baseColor.getLightness() - 15.0, 61);
        HuslColor suggestedPaleColor = new HuslColor(newHue, newSaturation, newLightness);
        return ColorConversion.convertHUSLColorToColor(suggestedPaleColor);
    }

    // Same tone as the background color
    @ColorInt
    public static int toSharedBackgroundColor(HuslColor baseColor) {
        // The status bar default uses this to derive its color from the bar tint color.
        return toBackgroundColor(baseColor);
    }

    // Unbranded light tone
    @ColorInt
    private static int toLightColor(HuslColor baseColor) {
        double newHue = baseColor.getHue();
        double newSaturation = baseColor.getSaturation();
        // Only caps lightness: a base at 90 comes out at 76, and a base at 50 keeps 50.
        double newLightness = Math.min(baseColor.getLightness(), 76);
        HuslColor suggestedColor = new HuslColor(newHue, newSaturation, newLightness);
        return ColorConversion.convertHUSLColorToColor(suggestedColor);
    }

    // Unbranded pale tone.
    @ColorInt
    private static int toPaleColor(HuslColor baseColor) {
        double newHue = baseColor.getHue();
        double newSaturation = baseColor.getSaturation();
        // Saturation is raised to at least 75, and lightness is fixed at 96 whatever the base, so
        // every pale tone is nearly white.
        if (newSaturation < 75.0) {
            newSaturation = 75.0;
        }

        double newLightness = 96.0;
        HuslColor suggestedPaleColor = new HuslColor(newHue, newSaturation, newLightness);
        // Uses the HUSLp conversion, unlike the other tone builders, which use HUSL.
        return ColorConversion.convertHUSLpColorToColor(suggestedPaleColor);
    }

    // Generates a reasonably dark accent color with limited saturation.
    @ColorInt
    private static int toDarkAccentColor(HuslColor baseColor) {
        double newHue = baseColor.getHue();
        double newSaturation = baseColor.getSaturation();
        double saturationLimit = 60.0;
        // Saturation is capped at 60 here, whereas the tint and pale tones have saturation raised
        // to at least 75.
        newSaturation = Math.min(newSaturation, saturationLimit);

        // Now, clamp and limit the lightness
        double newLightness = baseColor.getLightness() - 10.0;

        double lightnessLimit = 20.0;
        newLightness = Math.max(newLightness, lightnessLimit);
        double minLightness = 45.0;
        // Lightness ends in the range 20..45: base 80 gives 70, which becomes 45; base 25 gives
        // 15, which becomes 20; base 40 gives 30 and stays.
        newLightness = Math.min(newLightness, minLightness);

        // Make a color.
        HuslColor suggestedColor = new HuslColor(newHue, newSaturation, newLightness);
        return ColorConversion.convertHUSLColorToColor(suggestedColor);
    }

    // Returns the color we should use for buttons and other interactable affordances.
    @ColorInt
    private static int toTintColor(HuslColor baseColor) {
        double newHue = baseColor.getHue();
        double newSaturation = baseColor.getSaturation();
        // Saturation is raised to at least 75 so the tint stays vivid.
        newSaturation = Math.max(newSaturation, 75.0);
        // Lightness drops by 10 and is clamped to 30..60: base 80 gives 60, base 35 gives 30, and
        // base 50 gives 40.
        double newLightness = Math.min(Math.max(baseColor.getLightness() - 10.0, 30.0), 60.0);
        HuslColor tintColor = new HuslColor(newHue, newSaturation, newLightness);
        return ColorConversion.convertHUSLColorToColor(tintColor);
    }

    @ColorInt
    private Integer getWebCssColor(String key) {
        // An invalid configuration has no parsed stylesheet, so no key can resolve.
        if (!isValid()) {
            return null;
        }

        // Each link in the chain is checked, so a stylesheet without a color table yields null
        // instead of throwing.
        if (brandingStyles.getStylesheet() != null && brandingStyles.getStylesheet().getColors() != null && brandingStyles.getStylesheet().getColors().containsKey(key)) {
            String colorName = brandingStyles.getStylesheet().getColors().get(key);
            // The stored value is text and is parsed as an RGBA string.
            return ColorHelper.parseRGBAString(colorName);
        }
        return null;
    }

    @ColorInt
    public static int darken(@ColorInt int color) {
        // Hue and saturation are kept, so a color already at lightness 35 or below keeps its
        // lightness, while one at 70 drops to 35.
        HuslColor hslColor = ColorConversion.convertColorToHUSLColor(color);
        double hue = hslColor.getHue();
        double sat = hslColor.getSaturation();
        double lig = hslColor.getLightness();
        lig = Math.min(lig, 35); // Cap lightness at 35
        HuslColor hueHoles = new HuslColor(hue, sat, lig);
        return ColorConversion.convertHUSLColorToColor(hueHoles);
    }


    /**
     * Each entry ties a branded color to an optional app color resource, an optional stylesheet
     * key and a default provider, and getColor2 tries them in that order.
     */
    public enum BrandedColorsMap {
        // Maps each branded color to an optional app color resource, an optional WebCSS color key and a default color provider.
        UNKNOWN(IPETheme.BrandedColor.UNKNOWN, null, null, (context, config) -> {
            // Black here matches the final fallback in getColor2.
            return context.getResources().getColor(R.color.wp_Black);
        }),
        PERSON_COLOR_1(IPETheme.BrandedColor.PERSON_COLOR_1, null, "WPColor-ProxyIndicator1", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_1);
        }),
        PERSON_COLOR_2(IPETheme.BrandedColor.PERSON_COLOR_2, null, "WPColor-ProxyIndicator2", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_2);
        }),
        PERSON_COLOR_3(IPETheme.BrandedColor.PERSON_COLOR_3, null, "WPColor-ProxyIndicator3", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_3);
        }),
        PERSON_COLOR_4(IPETheme.BrandedColor.PERSON_COLOR_4, null, "WPColor-ProxyIndicator4", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_4);
        }),
        PERSON_COLOR_5(IPETheme.BrandedColor.PERSON_COLOR_5, null, "WPColor-ProxyIndicator5", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_5);
        }),
        PERSON_COLOR_6(IPETheme.BrandedColor.PERSON_COLOR_6, null, "WPColor-ProxyIndicator6", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_6);
        }),
        PERSON_COLOR_7(IPETheme.BrandedColor.PERSON_COLOR_7, null, "WPColor-ProxyIndicator7", (context, config) -> {
            return context.getResources().getColor(R.color.wp_default_person_color_7);
        }),
        PERSON_TEXT_COLOR_1(IPETheme.BrandedColor.PERSON_TEXT_COLOR_1, null, "WPColor-ProxyTextIndicator1", (context, config) -> {
            // The default text color is the matching person color, fully resolved and then
            // darkened, so a branded person color also changes its text color.
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_1, context);
        }),
        PERSON_TEXT_COLOR_2(IPETheme.BrandedColor.PERSON_TEXT_COLOR_2, null, "WPColor-ProxyTextIndicator2", (context, config) -> {
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_2, context);
        }),
        PERSON_TEXT_COLOR_3(IPETheme.BrandedColor.PERSON_TEXT_COLOR_3, null, "WPColor-ProxyTextIndicator3", (context, config) -> {
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_3, context);
        }),
        PERSON_TEXT_COLOR_4(IPETheme.BrandedColor.PERSON_TEXT_COLOR_4, null, "WPColor-ProxyTextIndicator4", (context, config) -> {
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_4, context);
        }),
        PERSON_TEXT_COLOR_5(IPETheme.BrandedColor.PERSON_TEXT_COLOR_5, null, "WPColor-ProxyTextIndicator5", (context, config) -> {
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_5, context);
        }),
        PERSON_TEXT_COLOR_6(IPETheme.BrandedColor.PERSON_TEXT_COLOR_6, null, "WPColor-ProxyTextIndicator6", (context, config) -> {
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_6, context);
        }),
        PERSON_TEXT_COLOR_7(IPETheme.BrandedColor.PERSON_TEXT_COLOR_7, null, "WPColor-ProxyTextIndicator7", (context, config) -> {
            return config.getDarkenedColor(IPETheme.BrandedColor.PERSON_COLOR_7, context);
        }),
        BACKGROUND_COLOR(IPETheme.BrandedColor.BACKGROUND_COLOR, R.color.Branding_BackgroundColor, "WPColor-ThemedFadedContainerBack", (context, config) -> {
            // A fixed color, used when neither the resource, the stylesheet nor applyBaseColor
            // gives one.
            return Color.parseColor("#edf3f9");
        }),
        BAR_BUTTON_COLOR(IPETheme.BrandedColor.BAR_BUTTON_COLOR, R.color.Branding_BarButtonColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_White);
        }),
        BAR_TEXT_COLOR(IPETheme.BrandedColor.BAR_TEXT_COLOR, R.color.Branding_BarTextColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_White);
        }),
        BAR_TINT_COLOR(IPETheme.BrandedColor.BAR_TINT_COLOR, R.color.Branding_BarTintColor, "WPColor-BrandPrimary", (context, config) -> {
            return Color.parseColor("#246fb5");
        }),
        // Falls back to the legacy header background color
        HEADER_BACKGROUND_COLOR(IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR, R.color.Branding_HeaderBackgroundColor, "WPColor-BrandMobileBackground", (context, config) -> {
            // Resolves the legacy entry through getColor2, so the legacy resource and stylesheet
            // key also apply before its own fixed default.
            return config.getColor2(context, IPETheme.BrandedColor.LEGACY_HEADER_BACKGROUND_COLOR);
        }),
        LEGACY_HEADER_BACKGROUND_COLOR(IPETheme.BrandedColor.LEGACY_HEADER_BACKGROUND_COLOR, R.color.Branding_HeaderBackgroundColor, "WPColor-BrandBackground", (context, config) -> {
            return Color.parseColor("#246fb5");
        }),
        HEADER_TEXT_COLOR(IPETheme.BrandedColor.HEADER_TEXT_COLOR, R.color.Branding_HeaderTextColor, "WPColor-ThemedHeader", (context, config) -> {
            return Color.parseColor("#246fb5");
        }),
        INCONCLUSIVE_BUTTON_COLOR(IPETheme.BrandedColor.INCONCLUSIVE_BUTTON_COLOR, R.color.Branding_InconclusiveButtonColor, "WPColor-ActionButtonInconclusiveBack", (context, config) -> {
            return Color.parseColor("#a67cde");
        }),
        INFORMATIONAL_BACKGROUND_COLOR(IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR, null, "WPColor-InformationalWarningBack", (context, config) -> {
            return Color.parseColor("#e0f1ff");
        }),
        LINK_COLOR(IPETheme.BrandedColor.LINK_COLOR, R.color.Branding_LinkColor, "WPColor-BrandTertiary", (context, config) -> {
            return Color.parseColor("#00a1db");
        }),
        LOGIN_BUTTON_COLOR(IPETheme.BrandedColor.LOGIN_BUTTON_COLOR, R.color.Branding_LoginButtonColor, "WPColor-ActionButtonPositiveBack", (context, config) -> {
            return Color.parseColor("#09aa71");
        }),
        LOGIN_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.LOGIN_BUTTON_TEXT_COLOR, R.color.Branding_LoginButtonTextColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_White);
        }),
        NEGATIVE_BACKGROUND_COLOR(IPETheme.BrandedColor.NEGATIVE_BACKGROUND_COLOR, null, "WPColor-NegativeFaint", (context, config) -> {
            return Color.parseColor("#ffe8e8");
        }),
        NEGATIVE_BUTTON_COLOR(IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR, R.color.Branding_NegativeButtonColor, "WPColor-ActionButtonNegativeBack", (context, config) -> {
            return Color.parseColor("#d75e56");
        }),
        NEGATIVE_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR, R.color.Branding_NegativeButtonTextColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_White);
        }),
        NEGATIVE_TEXT_COLOR(IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR, null, "WPColor-NegativeBright", (context, config) -> {
            return Color.parseColor("#d80000");
        }),
        NEUTRAL_BUTTON_COLOR(IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR, R.color.Branding_NeutralButtonColor, "WPColor-ActionButtonDefaultBack", (context, config) -> {
            return Color.parseColor("#0091ea");
        }),
        NEUTRAL_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR, R.color.Branding_NeutralButtonTextColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_White);
        }),
        POSITIVE_BACKGROUND_COLOR(IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR, null, "WPColor-PositiveFaint", (context, config) -> {
            return Color.parseColor("#ccffd8");
        }),
        POSITIVE_BUTTON_COLOR(IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR, R.color.Branding_PositiveButtonColor, "WPColor-ActionButtonPositiveBack", (context, config) -> {
            return Color.parseColor("#09aa71");
        }),
        POSITIVE_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR, R.color.Branding_PositiveButtonTextColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_White);
        }),
        POSITIVE_TEXT_COLOR(IPETheme.BrandedColor.POSITIVE_TEXT_COLOR, null, "WPColor-PositiveDim", (context, config) -> {
            return Color.parseColor("#0f784a");
        }),
        SIGNUP_BUTTON_COLOR(IPETheme.BrandedColor.SIGNUP_BUTTON_COLOR, R.color.Branding_SignUpButtonColor, null, (context, config) -> {
            return Color.parseColor("#eeeeee");
        }),
        SIGNUP_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.SIGNUP_BUTTON_TEXT_COLOR, R.color.Branding_SignUpButtonTextColor, null, (context, config) -> {
            return context.getResources().getColor(R.color.wp_Black);
        }),
        STATUS_BAR_TINT_COLOR(IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR, R.color.Branding_StatusBarTintColor, null, (context, config) -> {
            // Resolves the bar tint color, then builds a tone 15 lightness points darker, capped
            // at 61.
            return MyChartBrandingConfiguration.toSharedBackgroundColor(ColorConversion.convertColorToHUSLColor(config.getColor2(context, IPETheme.BrandedColor.BAR_TINT_COLOR)));
        }),
        TAB_BAR_SELECTED_ITEM_COLOR(IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR, R.color.Branding_TabBarSelectedItemColor, "WPColor-BrandPrimary", (context, config) -> {
            return Color.parseColor("#246fb5");
        }),
        TINT_COLOR(IPETheme.BrandedColor.TINT_COLOR, R.color.Branding_TintColor, "WPColor-BrandPrimary", (context, config) -> {
            return Color.parseColor("#246fb5");
        }),
        UNREAD_INDICATOR_COLOR(IPETheme.BrandedColor.UNREAD_INDICATOR_COLOR, R.color.Branding_UnreadIndicatorColor, "WPColor-BrandPrimary", (context, config) -> {
            return Color.parseColor("#246fb5");
        }),
        UNREAD_INDICATOR_DOT_COLOR(IPETheme.BrandedColor.UNREAD_INDICATOR_DOT_COLOR, null, "WPColor-UnviewedIndicatorBack", (context, config) -> {
            return Color.parseColor("#41a0ff");
        }),
        WARNING_BACKGROUND_COLOR(IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR, null, "WPColor-VerySoftWarningBack", (context, config) -> {
            return Color.parseColor("#ffffd0");
        });

        /**
         * Key used by getMapping; each entry holds a different branded color.
         */
        private final IPETheme.BrandedColor _brandedColor;
        @ColorRes
        private final Integer _brandedAppColorRes;
        /**
         * Null when the color has no stylesheet entry.
         */
        private final String _webCSSColorKey;
        private final DefaultColorProvider _defaultColorProvider;

        BrandedColorsMap(IPETheme.BrandedColor brandedColor, @ColorRes Integer brandedAppColorRes, String webCSSColorKey, DefaultColorProvider defaultColorProvider) {
            _brandedColor = brandedColor;
            _brandedAppColorRes = brandedAppColorRes;
            _webCSSColorKey = webCSSColorKey;
            _defaultColorProvider = defaultColorProvider;
        }

        /**
         * Linear scan over all entries; returns the first match, or null when the branded color
         * has no entry.
         */
        public static BrandedColorsMap getMapping(IPETheme.BrandedColor brandedColor) {
            for (BrandedColorsMap value : values()) {
                if (value._brandedColor.equals(brandedColor)) {
                    return value;
                }
            }
            return null;
        }

        @ColorRes
        public Integer getBrandedAppColorRes() {
            return _brandedAppColorRes;
        }

        @ColorInt
        public Integer getDefaultColor(Context context, MyChartBrandingConfiguration brandingConfig) {
            // Returns null without a context, since every provider reads resources or calls back
            // into getColor2.
            if (_defaultColorProvider != null && context != null) {
                return _defaultColorProvider.provideDefaultColor(context, brandingConfig);
            } else {
                return null;
            }
        }

        public String getWebCSSColorKey() {
            return _webCSSColorKey;
        }

        /**
         * Builds a fallback color; a provider may call back into the configuration to base its
         * result on other resolved colors.
         */
        public interface DefaultColorProvider {
            @ColorInt
            int provideDefaultColor(Context context, MyChartBrandingConfiguration config);
        }
    }

    public static class BrandingSettings implements Serializable {
        /**
         * Each field takes either a lowerCamel or an UpperCamel key, so Gson reads both spellings.
         */
        @SerializedName(value = "brandingSettings", alternate = {"BrandingSettings"})
        private String brandingSettingsUrl;
        // BackgroundImageUrl
        @SerializedName(value = "backgroundImage", alternate = {"BackgroundImage"})
        private String backgroundImageUrl;
        // BaseImageDirectoryUrl
        @SerializedName(value = "baseImageDirectory", alternate = {"BaseImageDirectory"})
        private String baseImageDirectory;
        // Bool on if we've got an acordex license
        @SerializedName(value = "hasAcordexLicense", alternate = {"HasAcordexLicense"})
        private boolean acordexLicense;

        public static String getMobileAssetsUrl(String baseUrl, String extension) {
            // Joined with no separator, so baseUrl supplies its own trailing slash before "api".
            return baseUrl + "api/MobileAssets/LoadMobileAssets?lang=" + extension;
        }

        public String getBrandingSettingsUrl() {
            return brandingSettingsUrl;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public String getBaseImageDirectory() {
            return baseImageDirectory;
        }

        public boolean hasAcordexLicense() {
            return acordexLicense;
        }

        public BrandingSettings(final String baseUrl) {
            // Builds default locations under baseUrl; the license flag keeps its default of false.
            this.brandingSettingsUrl = baseUrl + "/styles/brandingsettings.css";
            this.backgroundImageUrl = baseUrl + "/images/background_mobile.png";
            this.baseImageDirectory = baseUrl + "/images/";
        }
    }
}
