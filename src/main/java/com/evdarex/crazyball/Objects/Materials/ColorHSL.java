/*
 * Converts colours between RGB and HSL, all on a 0 to 1 scale with hue as a fraction of a turn.
 * rgb2hsl derives HSL from 0-255 channels. The hsl2rgb forms build two channel levels and sample
 * convert at the hue shifted by a third for red and blue, with absMod wrapping hues into [0, 1).
 */
package com.evdarex.crazyball.Objects.Materials;

import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;

class ColorHSL {
    /**
     * Reads red, green and blue from indexes 0 to 2, each in 0-255. Example: for (255, 0, 128),
     * red is the maximum, so hue is -0.502 / 6, about -0.084, which wraps to about 0.916;
     * lightness is 0.5 and saturation is 1.
     */
    private static void rgb2hsl(int[] colors, float[] HSBE) {
        float red = (float) colors[0] / 0xFF;
        float green = (float) colors[1] / 0xFF;
        float blue = (float) colors[2] / 0xFF;

        float maxVal = Math.max(red, Math.max(green, blue));
        float minVal = Math.min(red, Math.min(green, blue));
        float H = 0;
        float S = 0;
        float L;

        if (minVal == maxVal) {
            H = 0;
        } else if (red == maxVal) {
            H = 0 / 6 + ((green - blue) / (maxVal - minVal)) * 0.16666666f;
        } else if (green == maxVal) {
            H = 2 / (float) 6 + ((blue - red) / (maxVal - minVal)) * 0.16666666f;
        } else if (blue == maxVal) {
            H = 4 / (float) 6 + ((red - green) / (maxVal - minVal)) * 0.16666666f;
        }
        L = (maxVal + minVal) / 2f;
        // Equal channels mean a gray with saturation 0, which also keeps the divisions below from
        // dividing by zero.
        if (L == 0 || minVal == maxVal) {
            S = 0;
        } else if (L <= 1f / 2f) {
            S = (maxVal - minVal) / (2 * L);
        } else {
            S = (maxVal - minVal) / (2 - 2 * L);
        }


        HSBE[0] = absMod(H);
        HSBE[1] = S;
        HSBE[2] = L;
    }

    /**
     * Channels are truncated, not rounded, so 0.999 becomes 254. The result holds hue, saturation
     * and lightness in that order.
     */
    public static float[] colorToHue(ColorRGBA color){
        int[] rgb = new int[]{
                (int) (color.getRed() * 255),
                (int) (color.getGreen() * 255),
                (int) (color.getBlue() * 255)
        };

        float[] hsbe = new float[3];

        ColorHSL.rgb2hsl(rgb, hsbe);

        return hsbe;
    }


    /**
     * Gives the same result as hsl2rgb(hue, 1, 0.5), whose channel levels are 1 and 0.
     */
    public static ColorRGBA random(){

        float hue = absMod(FastMath.nextRandomFloat());

        return new ColorRGBA(convert(1f, 0f, hue + 1f / 3f),
                convert(1f, 0f, hue),
                convert(1f, 0f, hue - 1f / 3f),
                1);
    }

    /**
     * upper and lower are the channel levels; the channels sample the hue shifted by
     * +1/3, 0 and -1/3. E.g. hue 0, saturation 1, lightness .5 gives red (1, 0, 0).
     */
    public static ColorRGBA hsl2rgb(float hue, float saturation, float lightness) {


        if (saturation == 0f)
            return new ColorRGBA(lightness, lightness, lightness, 1);
        else {
            float upper;
            // Example: lightness 0.75 with saturation 0.5 gives upper 0.875 and lower 0.625.
            if (lightness < 0.5f)
                upper = lightness * (1f + saturation);
            else
                upper = (lightness + saturation - lightness * saturation);


            float lower = (2f * lightness - upper);

            float wrappedHue = absMod(hue);

            return new ColorRGBA(convert(upper, lower, wrappedHue + 1f / 3f),
                    convert(upper, lower, wrappedHue),
                    convert(upper, lower, wrappedHue - 1f / 3f),
                    1);
        }
    }

    /**
     * Writes into the given colour instead of allocating one, and leaves its alpha unchanged.
     */
    public static void hsl2rgb(float hue, float saturation, float lightness, ColorRGBA color) {


        if (saturation == 0f) {
            color.b = color.g = color.r = lightness;
        } else {
            float upper;
            if (lightness < 0.5f)
                upper = lightness * (1f + saturation);
            else
                upper = (lightness + saturation - lightness * saturation);


            float lower = (2f * lightness - upper);

            float wrappedHue = absMod(hue);

            color.r = convert(upper, lower, wrappedHue + 1f / 3f);
            color.g = convert(upper, lower, wrappedHue);
            color.b = convert(upper, lower, wrappedHue - 1f / 3f);
        }
    }


    /**
     * Samples a trapezoid over the wrapped value: it rises from q to p below 1/6, holds p up to
     * 1/2, falls back to q by 2/3, then stays q. Example: 1/12 gives the midpoint of q and p.
     */
    private static float convert(float p, float q, float value) {
        value = absMod(value);

        if (value < 1f / 6f) {
            return q + (p - q) * 6f * value;
        } else if (value < 1f / 2f) {
            return p;
        } else if (value < 2f / 3f) {
            return q + (p - q) * 6f * (2f / 3f - value);
        } else return q;
    }

    /**
     * Java's % keeps the sign of the dividend, so 1 is added before a second % 1; for example,
     * -0.25 becomes 0.75.
     */
    private static float absMod(float num){
        return (num % 1f + 1f) % 1f;
    }
}
