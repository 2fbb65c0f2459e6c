/*
 * A 100-by-100 table whose only look is the background drawable taken from a named skin style; its
 * draw override simply delegates to Table.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class IsIgnoreView extends Table {

    public static class IsIgnoreViewStyle {
        public Drawable bg;

        public IsIgnoreViewStyle() {
        }

        public IsIgnoreViewStyle(Drawable bg) {
            this.bg = bg;
        }

        public IsIgnoreViewStyle(IsIgnoreViewStyle style) {
            this.bg = style.bg;
        }
    }

    public static final float SIZE = 100f;

    private IsIgnoreViewStyle style;

    /**
     * The style is looked up in the skin before the skin is attached, so the style name must exist
     * there; the skin is attached afterwards.
     */
    public IsIgnoreView(Skin skin, String styleName) {
        this(skin.get(styleName, IsIgnoreViewStyle.class));
        setSkin(skin);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public IsIgnoreViewStyle getStyle() {
        return style;
    }

    /**
     * Rejects null with IllegalArgumentException and replaces the background drawable.
     */
    public void setStyle(IsIgnoreViewStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.bg);
    }

    public IsIgnoreView(IsIgnoreViewStyle style) {
        setStyle(style);
        setSize(SIZE, SIZE);
    }
}
