/*
 * Shows a 100 by 100 square whose background switches between two drawables from its style:
 * notVisible when setHidden gets true and visible when it gets false. The style stays the one
 * given at construction.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Отображение видимости (аналог кнопки)
 */
public class HiddenView extends Table {

    public static final int SIZE = 100;

    private HiddenViewStyle style;

    public HiddenView(Skin skin) {
        this(skin.get(HiddenViewStyle.class));
        setSkin(skin);
    }

    public HiddenView(Skin skin, String styleName) {
        this(skin.get(styleName, HiddenViewStyle.class));
        setSkin(skin);
    }

    public HiddenView(HiddenViewStyle style) {
        this.style = style;
        // No background is set here, so nothing is drawn until setHidden is first called.
        setSize(SIZE, SIZE);
    }

    public HiddenViewStyle getStyle() {
        return style;
    }

    public void setHidden(boolean status) {
        if (status) {
            setBackground(style.notVisible);
        } else {
            setBackground(style.visible);
        }
    }

    public static class HiddenViewStyle {
        public Drawable visible;
        public Drawable notVisible;

        public HiddenViewStyle() {
        }

        public HiddenViewStyle(Drawable visible, Drawable notVisible) {
            this.visible = visible;
            this.notVisible = notVisible;
        }

        /**
         * The copy shares both drawables with the source rather than duplicating them.
         */
        public HiddenViewStyle(HiddenViewStyle style) {
            this.visible = style.visible;
            this.notVisible = style.notVisible;
        }
    }
}
