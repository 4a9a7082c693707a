// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit;

public final class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if (red < 0 || red > 255 || green < 0 || green > 255 || blue < 0 || blue > 255) {
            throw new IllegalArgumentException("Colour " + red + "/" + green + "/" + blue + " is not within 0 to 255");
        }
        return new Color(red, green, blue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).red == red && ((Color) o).green == green && ((Color) o).blue == blue;
    }

    @Override
    public int hashCode() {
        return (red << 16) | (green << 8) | blue;
    }

    /**
     * Gives red/green/blue such as 10/20/30, unlike Bukkit's Color:[rgb0x...] text.
     */
    @Override
    public String toString() {
        return red + "/" + green + "/" + blue;
    }
}
