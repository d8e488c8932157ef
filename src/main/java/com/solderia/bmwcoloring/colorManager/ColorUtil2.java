package com.solderia.bmwcoloring.colorManager;

/**
 * The palette type GetColors2 builds: the same thing as ColorUtil under the name it uses.
 */
public class ColorUtil2 extends ColorUtil {
}
