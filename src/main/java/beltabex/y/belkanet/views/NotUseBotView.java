/*
 * Square SIZE by SIZE table whose background shows one of the style's two drawables, picked by
 * setNotUseBot; construction sets no background, so none shows until that first call.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class NotUseBotView extends Table {

    public static final int SIZE = 100;

    private NotUseBotViewStyle style;

    public NotUseBotView(Skin skin) {
        this(skin.get(NotUseBotViewStyle.class));
        setSkin(skin);
    }

    public NotUseBotViewStyle getStyle() {
        return this.style;
    }

    /**
     * true selects the notUseBot drawable and false the useBot one; the style stored by the
     * constructor must be non-null by now.
     */
    public void setNotUseBot(boolean notUseBot) {
        if(notUseBot) {
            setBackground(style.notUseBot);
        }else {
            setBackground(style.useBot);
        }
    }

    public static class NotUseBotViewStyle {
        public Drawable useBot;
        public Drawable notUseBot;

        public NotUseBotViewStyle() {

        }

        public NotUseBotViewStyle(Drawable useBot, Drawable notUseBot) {
            this.useBot = useBot;
            this.notUseBot = notUseBot;
        }

        /**
         * Copies both drawable references from the given style.
         */
        public NotUseBotViewStyle(NotUseBotViewStyle style) {
            this.useBot = style.useBot;
            this.notUseBot = style.notUseBot;
        }
    }


    /**
     * Looks the style up by name in the skin, then keeps the skin.
     */
    public NotUseBotView(Skin skin, String styleName) {
        this(skin.get(styleName, NotUseBotViewStyle.class));
        setSkin(skin);
    }


    /**
     * Stores the style and fixes the size without applying any drawable.
     */
    public NotUseBotView(NotUseBotViewStyle style) {
        this.style = style;
        setSize(SIZE, SIZE);
    }

}
