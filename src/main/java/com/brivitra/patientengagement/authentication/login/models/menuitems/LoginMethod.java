/*
 * A login method menu item built from a config Feature. Its icon falls back to a bundled
 * white-tinted question-mark drawable when the base class yields no image from the icon URL.
 */
package com.brivitra.patientengagement.authentication.login.models.menuitems;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

public class LoginMethod extends LoginMenuItem {

    /**
     * The constructor.
     * @param feature The feature to create a menu item off of.
     * @param language The language string.
     */
    public LoginMethod(Feature feature, String language) {
        super(feature, language);
    }

    @Override
    public ImageSource getIcon(Context context) {
        ImageSource image = super.getIcon(context);
        // A null from the base class means no image could be made from the icon URL. The bundled
        // drawable is then converted to a bitmap and tinted white, the same color the base class
        // passes for its image.
        if (image == null) {
            BitmapDrawable localImage = UiHelpers.drawableToBitmapDrawable(context, R.drawable.wp_circle_with_question_mark);
            UiHelpers.colorifyDrawable(localImage, context.getResources().getColor(R.color.wp_White));
            return new LocalDrawableImage(localImage);
        }
        return image;
    }
}
