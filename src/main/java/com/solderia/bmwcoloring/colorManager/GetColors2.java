/*
 * Builds twenty-four hard-coded colour palettes and hands them out as one list. getallcolordata is
 * the only public entry point. On a call that finds the shared static list empty, it runs
 * setColorData, which calls each palette builder in a fixed order and appends the result. Each
 * builder returns a new ColorUtil with a name and nine SetColor entries added in index order.
 * Later calls skip the build and return that same list object, so the palettes are built once and
 * then reused unless the list is emptied again.
 */
package com.solderia.bmwcoloring.colorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class builds a fixed set of named palettes. Each palette is a ColorUtil holding exactly
 * nine SetColor entries, with indexes 0 to 8, and each colour is a string in "#RRGGBB" hex form.
 */
public class GetColors2 {

    /**
     * Shared, mutable store for every palette. It starts empty and is filled in place by
     * setColorData rather than replaced. getallcolordata returns this very object, so anything a
     * caller adds, removes or edits in it is seen by every later caller. Its emptiness is the only
     * signal the class uses to decide whether to build the palettes.
     */
    private static List<ColorUtil> colorUtils = new ArrayList<>();

    /**
     * Each setColorN builds one palette in the same shape: a new ColorUtil, its name, then nine
     * entries with indexes 0 to 8. Every call creates fresh objects, so no two palettes share a
     * SetColor, and editing an entry in one palette never changes another.
     */
    private static ColorUtil setColor1() {
        // Roller Rink ends up at position 0 of the shared list because setColorData calls this
        // builder first.
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Roller Rink";
        // Entries are appended in the same order as their index values, so the list position of
        // each SetColor equals its index field: position 0 holds index 0 and position 8 holds
        // index 8. Changing an index without moving its add call would break that agreement.
        s1.index = 0;
        // This value and the one at index 2 use lowercase hex digits, while every other colour in
        // the class uses uppercase. A case-sensitive String comparison against "#29294B" would
        // therefore not match it, so any text matching of colours needs to ignore case.
        s1.color = "#29294b";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#F16A26";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#29565c";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#F02640";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#00C482";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#A2275E";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#A8DB5A";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#721364";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#FBC034";
        color1.getSetColors().add(s9);
        // The palette is returned unattached. Only setColorData puts it into the shared list, so
        // calling this builder on its own yields a separate object that getallcolordata never
        // hands out.
        return color1;
    }

    /**
     * Second builder, placed at position 1 of the shared list by the call order in setColorData.
     */
    private static ColorUtil setColor2() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Vintage Sweater";
        s1.index = 0;
        s1.color = "#FED69B";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#FEBC80";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#F06441";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#FE8D51";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#D5C75A";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#9D9C7E";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#B60000";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#800000";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        // "#5A475A" at index 8 also appears in Flower Basket, at index 7 there. The two are
        // distinct SetColor objects that only hold equal strings, so editing one leaves the other
        // unchanged.
        s9.color = "#5A475A";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette that setColorData places at position 2.
     */
    private static ColorUtil setColor3() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Candy Store";
        s1.index = 0;
        // "#427D69" sits at index 0 here and at index 5 in Mellow Vibes. The colours at indexes 2,
        // 3 and 4 below are also identical in both palettes, so four of the nine values overlap,
        // each in its own SetColor object.
        s1.color = "#427D69";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#71C593";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#E9D888";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#5397C6";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#F3966B";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#C05068";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#9260B9";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#E577A4";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#E2588C";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 3. It holds two colours that also occur in other palettes.
     */
    private static ColorUtil setColor4() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Flower Basket";
        s1.index = 0;
        s1.color = "#FCE8C5";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#9ED6CB";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#FFFFDD";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#4D4F4E";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#FC9898";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#A3997E";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#FFDABD";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        // Same string as Vintage Sweater's index 8, but here it fills index 7.
        s8.color = "#5A475A";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        // "#FFA800" also appears in Rainbow at index 3. A search by colour string across all
        // palettes would return both entries.
        s9.color = "#FFA800";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 4. None of its nine values occurs in any other palette in
     * this class, so a colour lookup over all palettes returns at most one entry here.
     */
    private static ColorUtil setColor5() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Humming Bird";
        s1.index = 0;
        s1.color = "#FCEBB7";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#68727B";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#F0A830";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#6991AB";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#F07819";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#78C0A8";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#D65C37";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#C3D7DE";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#5E412F";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 5. To change a colour, only the string needs editing, because
     * the index and the order of the add calls fix its slot.
     */
    private static ColorUtil setColor6() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Soda Pop";
        s1.index = 0;
        s1.color = "#E8B81A";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#28ABE3";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#FFA200";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#24A8AC";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#DB3340";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#20DA9B";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#982395";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#00A03E";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#0087CB";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 6. Like every builder, it adds exactly nine entries. Adding a
     * tenth would need index 9 and would break the nine-entry shape described on the class.
     */
    private static ColorUtil setColor7() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Sunset";
        s1.index = 0;
        s1.color = "#69D2E7";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#FA6900";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#FDD059";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#BFE1C0";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#A1D7D9";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#DD5942";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#F48631";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#E0E4CD";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#A8DBDC";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 7. Its nine colours are unique within this class.
     */
    private static ColorUtil setColor8() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Thrift Shop";
        s1.index = 0;
        s1.color = "#D79C8C";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#69A8AD";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#EF9950";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#28BE9B";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#F17D80";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#92DCDF";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#747496";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#C4D4AF";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#6D8671";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 8, the last of the single-digit builders.
     */
    private static ColorUtil setColor9() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Rainbow";
        s1.index = 0;
        s1.color = "#BD0FE0";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#FEF200";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#4990E2";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        // Matches the final entry of Flower Basket, "#FFA800" at index 8 there, while here it is
        // index 3.
        s4.color = "#FFA800";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#4FE3C1";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#FB7105";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#B9E986";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#F62401";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#61F847";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 9. Up to setColor22, the list position is always the method
     * number minus one, for example 10 - 1 = 9.
     */
    private static ColorUtil setColor10() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Beach Time";
        s1.index = 0;
        s1.color = "#B44220";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#42B6DB";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#F2673E";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#408BCE";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#FFC652";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#94648E";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#CCC75F";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#7B4B75";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#78C8A3";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 10. Its entries are all distinct strings, so each index maps
     * to a different colour.
     */
    private static ColorUtil setColor11() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Tea Time";
        s1.index = 0;
        s1.color = "#E2D893";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#73503C";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#A79E65";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#591E22";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#73AFB7";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#2C2302";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#609DA0";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#D94D67";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#A68572";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 11. Index 8 holds "#CCCCCC", a value with equal red, green
     * and blue digits.
     */
    private static ColorUtil setColor12() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Electric";
        s1.index = 0;
        s1.color = "#FAC8BF";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#698D9D";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#90C5A9";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#466675";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#F8E1B5";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#775CA3";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#F98A5F";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#442D65";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#CCCCCC";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 12. It reuses four colours from Candy Store, noted at that
     * builder.
     */
    private static ColorUtil setColor13() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Mellow Vibes";
        s1.index = 0;
        s1.color = "#8F9183";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#7B9EB1";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        // Indexes 2, 3 and 4 hold the same strings as Candy Store's indexes 2, 3 and 4, so a
        // slot-by-slot comparison of the two palettes matches at exactly these three positions.
        s3.color = "#E9D888";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#5397C6";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#F3966B";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        // "#427D69" moves from index 0 in Candy Store to index 5 here, which is why that
        // slot-by-slot comparison misses it.
        s6.color = "#427D69";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#E2644E";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#515749";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#9AC085";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 13. All nine values are unique within this class.
     */
    private static ColorUtil setColor14() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Mossy Stones";
        s1.index = 0;
        s1.color = "#F2FEDA";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#005657";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#CFEABF";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#004E7F";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#F7E6D2";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#004E99";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#F7BAB5";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#0061C4";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#AAD198";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 14. Its name shares the prefix "Flower " with Flower Basket
     * at position 3, so a search by name prefix rather than by full name returns two palettes.
     */
    private static ColorUtil setColor15() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Flower Bouquet";
        s1.index = 0;
        s1.color = "#FFE1B5";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#F8BEE7";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#FF9700";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#CF649A";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#FF7701";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#9C3167";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#CD2153";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#520936";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#ABA8FF";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 15. All 24 palette names are distinct, so an exact-name
     * search returns exactly one palette, for example this one for "Rainforest".
     */
    private static ColorUtil setColor16() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Rainforest";
        s1.index = 0;
        s1.color = "#F86834";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#A68F59";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#F15E57";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#84BF17";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#483620";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#B8BE1C";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#363636";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#DCDDCD";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#83683B";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 16. It follows the same nine-entry, index-ordered pattern as
     * every other builder.
     */
    private static ColorUtil setColor17() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Succulent Garden";
        s1.index = 0;
        s1.color = "#EA4C6F";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#7EC2AB";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#AA2159";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#C6D6CC";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#56102C";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#FDF201";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#5A6962";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#BCC747";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#009C98";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 17. None of its colours occurs in another palette.
     */
    private static ColorUtil setColor18() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Neon";
        s1.index = 0;
        s1.color = "#00C4EA";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#FF9B15";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#01E7CB";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#FF5057";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#5EFF63";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#FF00AA";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#00DE01";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#9C03FC";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#FFEA00";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 18.
     */
    private static ColorUtil setColor19() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Tree Line";
        s1.index = 0;
        s1.color = "#E0C279";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#95CE7D";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#C08120";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#3C972E";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#8E5100";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#006603";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#553101";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#003B01";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#CBEBC6";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 19. Its values are unique within this class.
     */
    private static ColorUtil setColor20() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Gelatin";
        s1.index = 0;
        s1.color = "#F9FBBA";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#FF432F";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#CCC51C";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#B92070";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#FEE600";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#0D2366";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#FEAC00";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#3A0C55";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#F05A28";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 20.
     */
    private static ColorUtil setColor21() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Oceanography";
        s1.index = 0;
        s1.color = "#F8FCEE";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#48B3D5";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#DFF3DA";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#238BC0";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#CCECC5";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#0066AE";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#A5DEB3";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#023E84";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#79CCC4";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds the palette at position 21. This is the last builder whose list position equals its
     * method number minus one (22 - 1 = 21).
     */
    private static ColorUtil setColor22() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Lily Pad";
        s1.index = 0;
        s1.color = "#FFFDE4";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#3CAC5A";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#F7FDB7";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#1C8540";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#D7F19B";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#016936";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#ACDE89";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#004729";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#75C775";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Despite its number, Skin Tone is the 23rd call in setColorData and so lands at position 22,
     * directly after Lily Pad. Its method number is two higher than its list position.
     */
    private static ColorUtil setColor24() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Skin Tone";
        s1.index = 0;
        s1.color = "#3C2F29";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#D1A18B";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#59453C";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#F0B8A1";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#785C50";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#FFCEB5";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#967264";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#FEE5C7";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#B48B79";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Builds Metals, appended last, at position 23. After the build, the shared list holds 24
     * palettes, with valid positions 0 to 23.
     */
    private static ColorUtil setColor25() {
        ColorUtil color1 = new ColorUtil();
        SetColor s1 = new SetColor();
        color1.name = "Metals";
        s1.index = 0;
        s1.color = "#E0C672";
        color1.getSetColors().add(s1);
        SetColor s2 = new SetColor();
        s2.index = 1;
        s2.color = "#878F9C";
        color1.getSetColors().add(s2);
        SetColor s3 = new SetColor();
        s3.index = 2;
        s3.color = "#BDA53B";
        color1.getSetColors().add(s3);
        SetColor s4 = new SetColor();
        s4.index = 3;
        s4.color = "#827E75";
        color1.getSetColors().add(s4);
        SetColor s5 = new SetColor();
        s5.index = 4;
        s5.color = "#AF856D";
        color1.getSetColors().add(s5);
        SetColor s6 = new SetColor();
        s6.index = 5;
        s6.color = "#6C6747";
        color1.getSetColors().add(s6);
        SetColor s7 = new SetColor();
        s7.index = 6;
        s7.color = "#AD6632";
        color1.getSetColors().add(s7);
        SetColor s8 = new SetColor();
        s8.index = 7;
        s8.color = "#342F2B";
        color1.getSetColors().add(s8);
        SetColor s9 = new SetColor();
        s9.index = 8;
        s9.color = "#9D9D93";
        color1.getSetColors().add(s9);
        return color1;
    }

    /**
     * Appends the palettes in a fixed order. The order of these calls, not the method numbers,
     * fixes each palette's position in the list. It never clears the list, so running it on a list
     * that already holds palettes would append a second copy of each one, giving 48 after two
     * runs. getallcolordata's emptiness check is what limits it to one run on an empty list.
     */
    private static void setColorData() {
        // First call, so this palette takes position 0. Reordering these lines reorders the list
        // callers see.
        colorUtils.add(setColor1());

        colorUtils.add(setColor2());

        colorUtils.add(setColor3());

        colorUtils.add(setColor4());

        colorUtils.add(setColor5());

        colorUtils.add(setColor6());

        colorUtils.add(setColor7());

        colorUtils.add(setColor8());

        colorUtils.add(setColor9());

        // From here the calls run without blank lines. The spacing has no effect on the order or
        // the result.
        colorUtils.add(setColor10());
        colorUtils.add(setColor11());
        colorUtils.add(setColor12());
        colorUtils.add(setColor13());
        colorUtils.add(setColor14());
        colorUtils.add(setColor15());
        colorUtils.add(setColor16());
        colorUtils.add(setColor17());
        colorUtils.add(setColor18());
        colorUtils.add(setColor19());
        colorUtils.add(setColor20());
        colorUtils.add(setColor21());
        colorUtils.add(setColor22());
        // setColor24 is the 23rd call, so its palette gets position 22, and the next call gives
        // setColor25 position 23.
        colorUtils.add(setColor24());
        colorUtils.add(setColor25());

    }

    /**
     * Returns the shared list itself, not a copy. First call: the list is empty, setColorData
     * fills it, and 24 palettes come back. Second call: the list is non-empty and is returned
     * unchanged. If a caller removes every element, the next call rebuilds fresh palettes. If a
     * caller removes only some, the list is still non-empty, so the missing palettes are not
     * restored.
     */
    public static List<ColorUtil> getallcolordata() {
        // fill the shared list only once so repeated calls don't duplicate palettes
        if (colorUtils.isEmpty()) {
            setColorData();
        }
        // Because this is the live list, sorting or filtering it in place changes what every later
        // caller receives.
        return colorUtils;
    }
}
