/*
 * Holds named int values as public static fields that are not final. Each reader therefore sees
 * the current value at run time rather than a copy fixed when its own code was compiled, and any
 * code may reassign them. The abstract class declares nothing besides these fields.
 */
package ids;

public abstract class ViewIds {

    /**
     * extraA to extraG carry straight on from viewZ, one apart. From extraH the values jump, with
     * small gaps after extraL and after extraN.
     */
    public static int extraA = 2131230752;

    public static int extraB = 2131230753;

    public static int extraC = 2131230754;

    public static int extraD = 2131230755;

    public static int extraE = 2131230756;

    public static int extraF = 2131230757;

    public static int extraG = 2131230758;

    public static int extraH = 2131230966;

    public static int extraI = 2131230967;

    public static int extraJ = 2131230968;

    public static int extraK = 2131230969;

    public static int extraL = 2131230970;

    public static int extraM = 2131230973;

    public static int extraN = 2131230974;

    public static int extraO = 2131230977;

    public static int extraP = 2131230978;

    /**
     * viewA to viewZ hold 26 consecutive values in letter order, and no field in this class
     * repeats another's value.
     */
    public static int viewA = 2131230726;

    public static int viewB = 2131230727;

    public static int viewC = 2131230728;

    public static int viewD = 2131230729;

    public static int viewE = 2131230730;

    public static int viewF = 2131230731;

    public static int viewG = 2131230732;

    public static int viewH = 2131230733;

    public static int viewI = 2131230734;

    public static int viewJ = 2131230735;

    public static int viewK = 2131230736;

    public static int viewL = 2131230737;

    public static int viewM = 2131230738;

    public static int viewN = 2131230739;

    public static int viewO = 2131230740;

    public static int viewP = 2131230741;

    public static int viewQ = 2131230742;

    public static int viewR = 2131230743;

    public static int viewS = 2131230744;

    public static int viewT = 2131230745;

    public static int viewU = 2131230746;

    public static int viewV = 2131230747;

    public static int viewW = 2131230748;

    public static int viewX = 2131230749;

    public static int viewY = 2131230750;

    public static int viewZ = 2131230751;
}
