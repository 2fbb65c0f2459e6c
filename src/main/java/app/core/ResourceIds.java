package app.core;

import beltabex.y.belkanet.R;

public abstract class ResourceIds {

    public static int idFirst = R.string.your_move;
    public static int idSecond = R.string.you_pass;
    public static int idThird = R.string.you_take;
    public static int idFourth = R.string.you_take_cards;
}
