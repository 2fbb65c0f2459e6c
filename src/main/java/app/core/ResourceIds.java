/*
 * Holds four static, non-final int fields whose values are taken from R.string entries.
 */
package app.core;

import beltabex.y.belkanet.R;

public abstract class ResourceIds {

    public static int feedbackEmail = R.string.your_move;
    public static int storeAppUrl = R.string.you_pass;
    public static int storeWebUrl = R.string.you_take;
    public static int pageUrl = R.string.you_take_cards;
}
