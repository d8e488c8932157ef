/*
 * Copies GetColors2's palettes on the first call and returns the same list on every later one.
 */
package com.solderia.bmwcoloring.colorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The palettes of the paint screen's pager: GetColors2's palettes, in the same order, in a list of
 * its own, so that the palette sheet clearing GetColors2's list leaves the pager's intact.
 */
public class GetColors {
    private static final List<ColorUtil> colorUtils = new ArrayList<>();

    public static List<ColorUtil> getallcolordata() {
        // If the copy came out empty, it is tried again on the next call.
        if (colorUtils.isEmpty()) {
            colorUtils.addAll(GetColors2.getallcolordata());
        }
        return colorUtils;
    }
}
