package epic.mychart.android.library.general;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;

import epic.mychart.android.library.R;
import epic.mychart.android.library.prelogin.WebServer;

/**
 * The colours an organization's server sets for the library's screens: the login background and the
 * theme colour (action bar; the status bar a shade darker), and the light theme the screens use.
 */
public class ServerColors {

    /**
     * The theme the library's screens use for the server's colours.
     */
    public enum ColorScheme {
        LIGHT(R.style.MyChartTheme_Light);

        @StyleRes
        private final int themeResource;

        ColorScheme(@StyleRes int themeResource) {
            this.themeResource = themeResource;
        }

        @StyleRes
        public int getThemeResource() {
            return themeResource;
        }
    }

    @ColorInt
    private final int backgroundColor;
    @ColorInt
    private final int actionBarColor;

    public ServerColors(Context context, WebServer server) {
        backgroundColor = server.getLoginBackgroundColorValue();
        actionBarColor = server.getThemeColor();
    }

    public ColorScheme getColorScheme() {
        return ColorScheme.LIGHT;
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @ColorInt
    public int getActionBarColor() {
        return actionBarColor;
    }

    @ColorInt
    public int getStatusBarColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(actionBarColor, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(actionBarColor), hsv);
    }
}
