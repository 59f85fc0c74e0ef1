/*
 * Holds the preset colour sets as hex strings and the combined default list. Each set is written
 * as one comma-separated string, and sets splits it into an array, so the array length is the
 * set's colour count. The static block then appends the one-, two-, three- and four-colour lists
 * to colors in that order.
 */
package app.icon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Preset colour sets of 1 to 4 colours, the default list and the three custom colours. */
public final class ColorPalette {
    public static final List<String[]> oneColorList = sets(
            "#FF0000", "#00FF00", "#0000FF", "#FFFF00", "#00FFFF", "#FF00FF", "#FFFFFF", "#FF8000");
    public static final List<String[]> twoColorList = sets(
            "#FF0000,#0000FF", "#00FF00,#FFFF00", "#FF00FF,#00FFFF", "#FF8000,#8000FF");
    public static final List<String[]> threeColorList = sets(
            "#FF0000,#00FF00,#0000FF", "#FFFF00,#FF00FF,#00FFFF", "#04FB49,#FFC700,#FF493E",
            "#FF8000,#FFFFFF,#0080FF");
    public static final List<String[]> fourColorList = sets(
            "#FF0000,#FFFF00,#00FF00,#0000FF", "#FF00FF,#00FFFF,#FFFF00,#FF8000",
            "#04FB49,#FFC700,#FF493E,#8000FF");
    /** The default list: every preset set. */
    public static final List<String[]> colors = new ArrayList<>();
    /** The three custom colours. */
    public static ArrayList<String> colorList = new ArrayList<>(Arrays.asList("#04FB49", "#FFC700", "#FF493E"));

    static {
        colors.addAll(oneColorList);
        colors.addAll(twoColorList);
        colors.addAll(threeColorList);
        colors.addAll(fourColorList);
    }

    private ColorPalette() {
    }

    /**
     * Splits each argument on commas: "#FF0000,#0000FF" becomes a two-element array, and a string
     * with no comma gives a one-element array.
     */
    private static List<String[]> sets(String... sets) {
        List<String[]> list = new ArrayList<>();
        for (String set : sets) {
            list.add(set.split(","));
        }
        return list;
    }
}
