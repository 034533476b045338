package com.brivitra.patientengagement.core.utilities.color;

/**
 * This class defines a color organized in Hue, Saturation, then Lightness.
 * All values are expected to be between 0 and 100 (or otherwise they all have the same scale). The hue is constrained between 0 and 360.
 *
 * Note: It is considered best practice to access only the {@link HuslColor#getHue()}, {@link HuslColor#getSaturation()}, and {@link HuslColor#getLightness()},
 * and set the values by initialization of the object (via the constructor) or by the various methods present in {@link ColorConversion}.
 * This way, the constraints of the values in the color are properly applied.
 */
public class HuslColor {

    public double hue;
    public double saturation;
    public double lightness;


    /**
     * Creates an {@link HuslColor} instance.
     */
    public HuslColor(double hue, double saturation, double lightness) {
        // The setters are final, so these calls always clamp. The public fields can still be
        // written directly without clamping.
        this.setHue(hue);
        this.setSaturation(saturation);
        this.setLightness(lightness);
    }

    public double getHue() {
        return hue;
    }

    public final void setHue(double d) {
        // Out-of-range hue is clamped, not wrapped: 400 becomes 360 and -20 becomes 0.
        hue = Math.min(Math.max(d, 0), 360);
    }

    public double getLightness() {
        return lightness;
    }

    public final void setLightness(double d) {
        lightness = Math.min(Math.max(d, 0), 100);
    }

    public double getSaturation() {
        return saturation;
    }

    public final void setSaturation(double d) {
        saturation = Math.min(Math.max(d, 0), 100);
    }
}
