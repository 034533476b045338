/*
 * Default theme with no background image and no to-do theme override. Branded colors come from a
 * default-constructed branding configuration through getColor2. getInstance returns one shared
 * instance, but the constructor is public.
 */
package epic.mychart.android.library.general;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPETheme;

public class MyChartTheme implements IPETheme {

    private static MyChartTheme instance = new MyChartTheme();
    public static MyChartTheme getInstance() {
        return instance;
    }

    private MyChartBrandingConfiguration brandingConfiguration;

    public MyChartTheme() {
        this.brandingConfiguration = new MyChartBrandingConfiguration();
    }

    @Override
    public String getBackgroundImageUrl() {
        return null;
    }

    @Override
    public int getBrandedColor(Context context, BrandedColor brandedColor) {
        return brandingConfiguration.getColor2(context, brandedColor);
    }

    @Override
    public boolean shouldTurnOffToDoTheme(Context context) {
        return false;
    }
}
