/*
 * Converts Android color ints to and from HUSL colors by chaining through linear RGB, CIE XYZ, CIE
 * Luv and LCh forms. Each form is held in a nested mutable class with a conversion method and a
 * static wrapper. Forward conversion runs RgbColor, XyzColor, LuvColor, LchColor and then
 * HuslColor, and the reverse runs back the same way, with huslpToLch as a pastel variant. HUSL
 * saturation is chroma expressed as a percentage of the largest in-gamut chroma for the hue and
 * lightness, found by casting a ray at that hue against the six boundary lines from getBounds. The
 * constants and matrices are public static state read through getters.
 */
package com.brivitra.patientengagement.core.utilities.color;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class used to convert RGB colors to HUSL (Hue, Saturation, Lightness) colors and back.
 */
public abstract class ColorConversion {
    /**
     * Used by XyzColor.toRgb and getBounds to turn XYZ into linear red, green and blue, one row
     * per channel.
     */
    public static double[][] rgbToXyzMatrix = {
            {3.2406, -1.5372, -0.4986},
            {-0.9689, 1.8758, 0.0415},
            {0.0557, -0.2040, 1.0570}
    };
    /**
     * Used by RgbColor.toXyz, through getXyzToRgbMatrixInverse, to turn linear RGB into X, Y and
     * Z, one row per output.
     */
    public static double[][] xyzToRgbMatrix = {
            {0.4124, 0.3576, 0.1805},
            {0.2126, 0.7152, 0.0722},
            {0.0193, 0.1192, 0.9505}
    };
    /**
     * Luminance of the reference white, which scales Y in both lightness conversions.
     */
    public static double whiteY = 1.0;
    /**
     * Reference white chromaticity: it is subtracted in XyzColor.toLuv and added back in
     * LuvColor.toXyz, so the two conversions rely on the same values.
     */
    public static double refU = 0.19783000664283;
    public static double refV = 0.46831999493879;
    /**
     * Luminance threshold between the linear and cube-root branches. At lightness 8, 8 /
     * 903.2962962 ≈ 0.0088565 matches ((8 + 16) / 116)³ ≈ 0.0088565, so both branches meet here.
     */
    public static double epsilon = 0.0088564516;
    /**
     * Slope of the linear lightness branch: below epsilon, lightness = luminance × kappa, and for
     * lightness 8 or less, luminance = lightness / kappa.
     */
    public static double kappa = 903.2962962;

    public static double getEpsilon() {
        return epsilon;
    }

    public static double getKappa() {
        return kappa;
    }

    public static double[][] getXyzToRgbMatrixInverse() {
        return xyzToRgbMatrix;
    }


    /**
     * Moves HUSL lightness toward 100 by the given fraction of the remaining gap while keeping hue
     * and saturation. Lightness 40 with multiplier 0.5 gives 40 + 60 × 0.5 = 70, multiplier 1
     * gives 100, and 0 leaves it unchanged. HuslColor clamps the result to 0..100, and alpha is
     * dropped because RgbColor reads only red, green and blue and Color.rgb builds an opaque
     * color.
     */
    @ColorInt
    public static int colorWithLightnessMultiplied(@ColorInt int color, float multiplier) {
        HuslColor hsl = convertColorToHUSLColor(color);
        double diff = 100f - hsl.getLightness();
        double multipliedHsl = hsl.getLightness() + (diff * multiplier);
        return convertHUSLColorToColor(new HuslColor(hsl.getHue(), hsl.getSaturation(), multipliedHsl));
    }

    public static HuslColor convertColorToHUSLColor(@ColorInt int color) {
        return (LchColor.huslOf(rgbToLch(new RgbColor(color))));
    }

    @ColorInt
    public static int convertHUSLColorToColor(HuslColor hsl) {
        return RgbColor.colorIntOf(lchToRgb(huslToLch(hsl)));
    }

    /**
     * Same as convertHUSLColorToColor, except saturation is scaled against the pastel limit from
     * huslpToLch.
     */
    @ColorInt
    public static int convertHUSLpColorToColor(HuslColor hsl) {
        return RgbColor.colorIntOf(lchToRgb(huslpToLch(hsl)));
    }

    public static double[][] getRgbToXyzMatrix() {
        return rgbToXyzMatrix;
    }

    public static double getRefU() {
        return refU;
    }

    public static double getRefV() {
        return refV;
    }

    public static double getWhiteY() {
        return whiteY;
    }

    public static double dotRow(double[] row, double[] tuple) {
        return dotProduct(row, tuple);
    }

    public static double gammaEncode(double x) {
        return srgbGammaEncode(x);
    }

    public static double gammaDecode(double x) {
        return srgbGammaDecode(x);
    }

    public static double maxChroma(double ll, double hh) {
        return maxChromaForHue(ll, hh);
    }

    public static double roundTo(double x, int n) {
        return roundToDecimals(x, n);
    }

    /**
     * Inverse of LchColor.toHusl: chroma = limit × saturation / 100, so a limit of 80 with
     * saturation 50 gives chroma 40.
     */
    public static LchColor huslToLch(HuslColor hsl) {
        double h = hsl.getHue();
        double s = hsl.getSaturation();
        double l = hsl.getLightness();

        double c;
        // Lightness above 99.9999999 or below 1e-8 yields pure white or black with chroma 0
        // regardless of saturation, and the hue is kept.
        if (l > 99.9999999) {
            return new LchColor(100.0, 0.0, h);
        }

        if (l < 1e-08) {
            return new LchColor(0.0, 0.0, h);
        }

        final double max = maxChromaForHue(l, h);
        c = max / 100.0 * s;

        return new LchColor(l, c, h);
    }

    public static LchColor huslpToLch(HuslColor hsl) {
        // Saturation is measured against minBoundDistance, the largest chroma inside every bound
        // at any hue for this lightness. Lightness is read back from huslToLch, so the near-white
        // and near-black cutoffs yield 100 or 0.
        final double maxChromaPastel = minBoundDistance(LchColor.lightnessOf(huslToLch(hsl))) / 100.0;
        final double c = maxChromaPastel * hsl.getSaturation();

        return new LchColor(hsl.getLightness(), c, hsl.getHue());
    }

    public static RgbColor lchToRgb(LchColor lch) {
        return XyzColor.rgbOf(LuvColor.xyzOf(LchColor.luvOf(lch)));
    }

    public static LchColor rgbToLch(RgbColor rgb) {
        return LuvColor.lchOf(XyzColor.luvOfXyz(RgbColor.xyzOfRgb(rgb)));
    }

    /**
     * Uses only the first two elements, as a 2D length.
     */
    public static double euclideanNorm(double[] array) {
        return Math.sqrt(Math.pow(array[0], 2) + Math.pow(array[1], 2));
    }

    /**
     * Iterates over the length of a, so b must be at least that long.
     */
    public static double dotProduct(double[] a, double[] b) {
        double sum = 0.0;

        for (int i = 0; i < a.length; ++i) {
            sum += a[i] * b[i];
        }

        return sum;
    }

    /**
     * Small values take the linear segment, so 0.002 becomes 0.02584; above the threshold the
     * power curve applies.
     */
    public static double srgbGammaEncode(double x) {
        if (x <= 0.0031308) {
            return x * 12.92;
        } else {
            return 1.055 * Math.pow(x, 1.0 / 2.4) - 0.055;
        }
    }

    /**
     * Inverse of srgbGammaEncode: 0.04 is at or below 0.04045, so it maps to 0.04 / 12.92 ≈
     * 0.0030960.
     */
    public static double srgbGammaDecode(double x) {
        if (x > 0.04045) {
            return Math.pow((x + 0.055) / 1.055, 2.4);
        } else {
            return x / 12.92;
        }
    }

    /**
     * Returns six lines as {slope, intercept}, two per row of rgbToXyzMatrix (j = 0 and j = 1).
     * maxChromaForHue and minBoundDistance treat each one as v = slope × u + intercept in the Luv
     * u-v plane, casting the raw List elements back to double[].
     */
    public static List getBounds(double lightness) {
        final List ret = new ArrayList();

        // 1560896 is 116³, so sub1 = ((lightness + 16) / 116)³, the cube-branch luminance. At or
        // below epsilon, the linear lightness / kappa is used instead.
        double sub1 = Math.pow(lightness + 16.0, 3) / 1560896.0;
        double sub2 = sub1 > getEpsilon() ? sub1 : (lightness / getKappa());

        for (int i = 0; i < 3; ++i) {
            double[] row = getRgbToXyzMatrix()[i];

            double m1 = row[0];
            double m2 = row[1];
            double m3 = row[2];

            for (int j = 0; j < 2; ++j) {
                double top1 = (284517.0 * m1 - 94839.0 * m3) * sub2;
                double top2 = (838422.0 * m3 + 769860.0 * m2 + 731718.0 * m1)
                        * lightness * sub2 - 769860.0 * j * lightness;
                double bottom = (632260.0 * m3 - 126452.0 * m2) * sub2 + 126452.0 * j;

                ret.add(new double[]{top1 / bottom, top2 / bottom});
            }
        }

        return ret;
    }

    /**
     * Returns the x where lines a and b cross, solved from a[0]·x + a[1] = b[0]·x + b[1].
     */
    public static double intersectX(double[] a, double[] b) {
        return (a[1] - b[1]) / (b[0] - a[0]);
    }

    /**
     * Distance from the origin along the ray at angle theta to the line v = line[0]·u + line[1],
     * found by solving r·sinθ = line[0]·r·cosθ + line[1]. A negative result means the line lies
     * behind the ray.
     */
    public static double rayLengthToLine(double theta, double[] line) {
        return line[1] / (Math.sin(theta) - line[0] * Math.cos(theta));
    }

    /**
     * Keeps the nearest boundary the hue ray actually hits, skipping lines behind it; if none is
     * hit, Double.MAX_VALUE is returned. For example, hue 90 becomes π/2 radians.
     */
    public static double maxChromaForHue(double lightness, double hue) {
        double hueRadians = hue / 360.0 * Math.PI * 2;
        double minLength = Double.MAX_VALUE;

        Iterator bounds = getBounds(lightness).iterator();
        while (bounds.hasNext()) {
            double[] line = (double[]) bounds.next();

            double len = rayLengthToLine(hueRadians, line);
            if (len >= 0) {
                minLength = Math.min(minLength, len);
            }
        }
        return minLength;
    }

    /**
     * Intersects each bound with its perpendicular through the origin (slope −1/m, intercept 0) to
     * get its closest point, and keeps the smallest such distance.
     */
    public static double minBoundDistance(double lightness) {
        double quality = Double.MAX_VALUE;
        List bounds = getBounds(lightness);

        for (int i = 0; i < bounds.size(); ++i) {
            double m1 = ((double[]) bounds.get(i))[0];
            double b1 = ((double[]) bounds.get(i))[1];
            double[] lineA = new double[]{m1, b1};
            double xi = intersectX(lineA, new double[]{-1.0 / m1, 0.0});
            double yi = b1 + xi * m1;
            double di = euclideanNorm(new double[]{xi, yi});
            quality = Math.min(quality, di);
        }

        return quality;
    }

    /**
     * Rounds through Math.round: x = 0.12345 with n = 3 gives round(123.45) = 123, which divided
     * by 1000 is 0.123.
     */
    public static double roundToDecimals(double x, int n) {
        double exp = Math.pow(10, n);
        return Math.round(x * exp) / exp;
    }

    /**
     * Hue is in degrees, and chroma is the radius in the Luv u-v plane.
     */
    public static class LchColor {

        public double lightness;
        public double chroma;
        public double hue;


        public LchColor(double lightness, double chroma, double hue) {
            this.lightness = lightness;
            this.chroma = chroma;
            this.hue = hue;
        }

        public static double lightnessOf(LchColor lch) {
            return lch.lightness;
        }

        public static HuslColor huslOf(LchColor lch) {
            return lch.toHusl();
        }

        public static LuvColor luvOf(LchColor lch) {
            return lch.toLuv();
        }

        /**
         * Inverse of huslToLch, with the same near-white and near-black cutoffs: saturation =
         * chroma / limit × 100, so chroma 40 against a limit of 80 gives 50.
         */
        public final HuslColor toHusl() {
            if (lightness > 99.9999999) {
                return new HuslColor(hue, 0.0, 100.0);
            }

            if (lightness < 1e-08) {
                return new HuslColor(hue, 0.0, 0.0);
            }

            final double max = maxChroma(lightness, hue);
            final double saturation = chroma / max * 100.0;

            return new HuslColor(hue, saturation, lightness);
        }

        /**
         * Converts polar to Cartesian: hue 90 with chroma 10 gives u ≈ 0 and v = 10.
         */
        public final LuvColor toLuv() {
            double hueRadians = hue / 360.0 * Math.PI * 2.0;
            double u = Math.cos(hueRadians) * chroma;
            double v = Math.sin(hueRadians) * chroma;

            return new LuvColor(lightness, u, v);
        }
    }

    public static class LuvColor {

        public double lightness;
        public double u;
        public double v;


        public LuvColor(double lightness, double u, double v) {
            this.lightness = lightness;
            this.u = u;
            this.v = v;
        }

        public static LchColor lchOf(LuvColor luv) {
            return luv.toLch();
        }

        public static XyzColor xyzOf(LuvColor luv) {
            return luv.toXyz();
        }

        public static double luminanceFromLightness(double lightness) {
            return (lightness <= 8.0) ?
                    getWhiteY() * lightness / getKappa() :
                    getWhiteY() * Math.pow((lightness + 16) / 116.0, 3.0);
        }

        public final LchColor toLch() {
            final double chroma = Math.sqrt(u * u + v * v);
            double hue;

            // Colors with chroma below 1e-8 get hue 0 instead of the angle of a near-zero vector.
            // Otherwise atan2 gives degrees in (−180, 180] and negatives are shifted, so u = 0, v
            // = −1 gives −90, stored as 270.
            if (chroma < 1e-08) {
                hue = 0;
            } else {
                hue = Math.atan2(v, u) * 180.0 / Math.PI;
                if (hue < 0) {
                    hue = 360.0 + hue;
                }
            }

            return new LchColor(lightness, chroma, hue);
        }

        public final XyzColor toXyz() {
            // Lightness 0 returns black here, because the next lines divide by 13 × lightness.
            if (lightness == 0.0) {
                return new XyzColor(0.0, 0.0, 0.0);
            }

            final double varU = u / (13.0 * lightness) + getRefU();
            final double varV = v / (13.0 * lightness) + getRefV();
            final double y = luminanceFromLightness(lightness);
            // The denominator simplifies to −4·varV, so x = 9·y·varU / (4·varV).
            final double x = 0.0 - 9.0 * y * varU / ((varU - 4.0) * varV - varU * varV);
            final double z = (9.0 * y - 15.0 * varV * y - varV * x) / (3.0 * varV);

            return new XyzColor(x, y, z);
        }
    }

    public static class XyzColor {

        public double x;
        public double y;
        public double z;


        public XyzColor(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public static LuvColor luvOfXyz(XyzColor xyz) {
            return xyz.toLuv();
        }

        public static RgbColor rgbOf(XyzColor xyz) {
            return xyz.toRgb();
        }

        /**
         * Inverse of luminanceFromLightness: luminance 1 gives 116 × 1 − 16 = 100, and at or below
         * epsilon the linear branch applies.
         */
        public static double lightnessFromLuminance(double y) {
            return (y <= getEpsilon()) ?
                    y / getWhiteY() * getKappa() :
                    116.0 * Math.pow(y / getWhiteY(), 1.0 / 3.0) - 16.0;
        }

        public final LuvColor toLuv() {
            // For all-zero XYZ these divide by zero, but y = 0 makes l = 0, and the check below
            // returns black before varU or varV is used.
            final double varU = 4.0 * x / (x + (15.0 * y) + (3.0 * z));
            final double varV = 9.0 * y / (x + (15.0 * y) + (3.0 * z));
            final double l = lightnessFromLuminance(y);

            if (l == 0.0) {
                return new LuvColor(0.0, 0.0, 0.0);
            }

            return new LuvColor(l, 13.0 * l * (varU - getRefU()), 13.0 * l * (varV - getRefV()));
        }

        public final RgbColor toRgb() {
            // Each row of rgbToXyzMatrix gives one linear channel before gamma encoding, and no
            // step here clamps the results to 0..1.
            double r = dotRow(getRgbToXyzMatrix()[0], toArray());
            double g = dotRow(getRgbToXyzMatrix()[1], toArray());
            double b = dotRow(getRgbToXyzMatrix()[2], toArray());

            return new RgbColor(gammaEncode(r), gammaEncode(g), gammaEncode(b));
        }

        public final double[] toArray() {
            return new double[]{x, y, z};
        }
    }

    public static class RgbColor {

        public double red;
        public double green;
        public double blue;


        public RgbColor(double red, double green, double blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        /**
         * Alpha in the color int is ignored, and each 0..255 channel becomes 0..1, so 128 becomes
         * about 0.50196.
         */
        public RgbColor(@ColorInt int color) {
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);

            this.red = channelToUnit(red);
            this.green = channelToUnit(green);
            this.blue = channelToUnit(blue);
        }

        public static XyzColor xyzOfRgb(RgbColor rgb) {
            return rgb.toXyz();
        }

        public static int colorIntOf(RgbColor rgb) {
            return rgb.toColorInt();
        }

        public static double channelToUnit(int color) {
            return ((double) color) / ((double) 255);
        }

        /**
         * Rounds to three decimals before scaling: 0.50196 becomes 0.502, and 0.502 × 255 = 128.01
         * rounds to 128, so integer channels round-trip through channelToUnit.
         */
        public static int unitToChannel(double color) {
            return (int) Math.round(roundTo(color, 3) * 255);
        }

        /**
         * Each channel is gamma-decoded first, then each row from getXyzToRgbMatrixInverse gives
         * X, Y and Z.
         */
        public final XyzColor toXyz() {
            double r = gammaDecode(red);
            double g = gammaDecode(green);
            double b = gammaDecode(blue);

            double x = dotRow(getXyzToRgbMatrixInverse()[0], new double[]{r, g, b});
            double y = dotRow(getXyzToRgbMatrixInverse()[1], new double[]{r, g, b});
            double z = dotRow(getXyzToRgbMatrixInverse()[2], new double[]{r, g, b});

            return new XyzColor(x, y, z);
        }

        @ColorInt
        public final int toColorInt() {
            // Color.rgb produces a fully opaque color int.
            return Color.rgb(unitToChannel(red), unitToChannel(green), unitToChannel(blue));
        }
    }

}
