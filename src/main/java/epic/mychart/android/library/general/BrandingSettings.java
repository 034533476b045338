/*
 * Parses a CSS response into a branding color map. fromCss builds a stylesheet that scans the text
 * line by line. A line containing #_BrandingSettings opens a named section, and lines containing
 * --WP add name/value pairs to the current section. Only the section titled Colors is kept, and
 * getColors exposes it.
 */
package epic.mychart.android.library.general;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.utilities.TextHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BrandingSettings implements Serializable {

    private BrandingStylesheet stylesheet;

    public BrandingStylesheet getStylesheet() {
        return stylesheet;
    }

    public static BrandingSettings fromCss(String cssWebResponse) {
        BrandingSettings settings = new BrandingSettings();
        settings.stylesheet = new BrandingStylesheet(cssWebResponse);
        return settings;
    }

    public static class BrandingStylesheet implements Serializable {

        private Map<String, String> colorMap;

        private BrandingStylesheet(String cssWebResponse) {
            // Null or blank input gives an empty map. Non-blank input without a Colors section
            // leaves colorMap null.
            if (StringUtils2.isNullOrWhiteSpace(cssWebResponse)) {
                colorMap = new HashMap<>();
                return;
            }
            Map<String, Map<String, String>> cssMap = new HashMap<>();
            Map<String, String> tempMap = new HashMap<>();
            String newKey = null;
            String[] lines = cssWebResponse.split("\n");
            for (String str : lines) {
                String line = TextHelper.trimToEmpty(str);
                if (line.contains("#_BrandingSettings")) {
                    // Stores the previous section before a new one starts, and a later section
                    // with the same title replaces the earlier one. Pairs seen before the first
                    // header are dropped, because newKey is still null.
                    if (!StringUtils2.isNullOrWhiteSpace(newKey)) {
                        cssMap.put(newKey, tempMap);
                    }
                    // Example: '#_BrandingSettings-Colors {' splits on '-' into
                    // '#_BrandingSettings' and 'Colors {', and removing the brace gives the title
                    // Colors.
                    String[] parts = line.split("-");
                    String title = TextHelper.trimToEmpty(parts[1].replace("{", ""));
                    newKey = title;
                    tempMap = new HashMap<>();
                } else if (line.contains("--WP")) {
                    // Example: '--WP-Primary: #102030;' gives the name WP-Primary, since every
                    // '--' is removed, and the code #102030, the text before the first ';'. A
                    // repeated name overwrites the earlier value.
                    String[] parts = line.split(":");
                    String colorName = TextHelper.trimToEmpty(parts[0].replace("--", ""));
                    String[] temp = parts[1].split(";");
                    String colorCode = TextHelper.trimToEmpty(temp[0]);
                    tempMap.put(colorName, colorCode);
                }
            }
            // The last section has no following header to flush it, so it is stored here.
            if (!StringUtils2.isNullOrWhiteSpace(newKey)) {
                cssMap.put(newKey, tempMap);
            }
            for (String key : cssMap.keySet()) {
                if (key.equals("Colors")) {
                    colorMap = cssMap.get(key);
                }
            }
        }

        public Map<String, String> getColors() {
            return colorMap;
        }
    }
}
