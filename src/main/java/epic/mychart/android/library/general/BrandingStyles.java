package epic.mychart.android.library.general;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The organization's web branding stylesheet: the colours its CSS declares (custom properties
 * such as "--primary-color: #0a5;" or plain "name: value;" declarations), by name.
 */
public class BrandingStyles {

    private static final Pattern DECLARATION = Pattern.compile("(?:--)?([A-Za-z0-9_-]+)\\s*:\\s*([^;{}]+);");

    private final Stylesheet stylesheet;

    private BrandingStyles(Stylesheet stylesheet) {
        this.stylesheet = stylesheet;
    }

    /** Reads the declarations of the CSS text. */
    public static BrandingStyles fromCss(String css) {
        Map<String, String> colors = new HashMap<>();
        Matcher matcher = DECLARATION.matcher(css);
        while (matcher.find()) {
            colors.put(matcher.group(1), matcher.group(2).trim());
        }
        return new BrandingStyles(new Stylesheet(colors));
    }

    @Nullable
    public Stylesheet getStylesheet() {
        return stylesheet;
    }

    public static class Stylesheet {
        private final Map<String, String> colors;

        Stylesheet(Map<String, String> colors) {
            this.colors = colors;
        }

        public Map<String, String> getColors() {
            return colors;
        }
    }
}
