/*
 * Each field is public, static and not final, so any code can replace these id arrays or positions
 * at run time.
 */
package resources;

// Styleable attribute id arrays and the indexes into them.
@SuppressWarnings("all")
public abstract class ResourceIds {

    /**
     * themeAttrs and frameAttrs hold the same six ids in the same order, so one index reads the
     * same slot in both.
     */
    public static int[] themeAttrs = {
            16843036
            , 16843156
            , 16843157
            , 16843158
            , 16843532
            , 16843533
    };

    public static int[] sizeAttrs = {
            16842960
            , 16843161
    };

    /**
     * Its first id is also the second entry of sizeAttrs and the only entry of imageAttrs, so that
     * id sits at index 0 here but at 1 in sizeAttrs.
     */
    public static int[] colorAttrs = {
            16843161
            , 16843849
            , 16843850
            , 16843851
    };

    /**
     * Its first id is the same as the first id of buttonAttrs.
     */
    public static int[] layoutAttrs = {
            16843173
            , 16843551
            , 16844359
            , 2130837543
            , 2130837682
    };

    public static int[] iconAttrs = {
            2130837654
            , 2130837655
            , 2130837656
            , 2130837657
            , 2130837658
            , 2130837659
            , 2130837660
    };

    public static int[] fontAttrs = {
            16844082
            , 16844083
            , 16844095
            , 16844143
            , 16844144
            , 2130837652
            , 2130837661
            , 2130837662
            , 2130837663
            , 2130837856
    };

    public static int[] textAttrs = {
            16843165
            , 16843166
            , 16843169
            , 16843170
            , 16843171
            , 16843172
            , 16843265
            , 16843275
            , 16844048
            , 16844049
            , 16844050
            , 16844051
    };

    public static int[] buttonAttrs = {
            16843173
            , 16844052
    };

    public static int[] frameAttrs = {
            16843036
            , 16843156
            , 16843157
            , 16843158
            , 16843532
            , 16843533
    };

    public static int[] imageAttrs = {
            16843161
    };

    /**
     * These positions are plain ints tied to no single array, and several share a value;
     * indexIcon, indexColor and indexStyle are all 0.
     */
    public static int indexIcon = 0;

    public static int indexLabel = 1;

    public static int indexColor = 0;

    public static int indexSize = 1;

    public static int indexStyle = 0;

    public static int indexMargin = 2;

    public static int indexMode = 1;

    public static int indexGravity = 2;

    public static int indexOrder = 3;

    public static int indexPadding = 3;

    /**
     * indexWidth 4 and indexHeight 5 need arrays of at least five and six entries; imageAttrs
     * holds one entry and sizeAttrs two.
     */
    public static int indexWidth = 4;

    public static int indexHeight = 5;
}
