/*
 * Pairs a palette name with its colours; getSetColors returns the live list, which callers fill
 * directly.
 */
package com.solderia.bmwcoloring.colorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A named palette of colours.
 */
public class ColorUtil {
    public String name;
    private final List<SetColor> setColors = new ArrayList<>();

    public List<SetColor> getSetColors() {
        return setColors;
    }
}
