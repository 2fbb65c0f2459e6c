/*
 * A 160-by-160 square that swaps its background between the kick and kickTarget drawables
 * depending on whether a given point lies within its bounds. The caller feeds points to
 * checkSquare in the parent's coordinates, since getX and getY are relative to the parent. show
 * and hide only toggle visibility.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class KickView extends Table {

    public static class KickViewStyle {
        public Drawable kick;
        public Drawable kickTarget;

        public KickViewStyle() {
        }

        public KickViewStyle(Drawable kick, Drawable kickTarget) {
            this.kick = kick;
            this.kickTarget = kickTarget;
        }

        public KickViewStyle(KickViewStyle style) {
            this.kick = style.kick;
            this.kickTarget = style.kickTarget;
        }
    }

    public static final int SIZE = 160;

    /**
     * Remembers the last hit result so the background is set only when the point crosses the edge,
     * not on every call.
     */
    private boolean inSquare = false;
    private KickViewStyle style;

    public KickView(Skin skin, String styleName) {
        this(skin.get(styleName, KickViewStyle.class));
        setSkin(skin);
    }

    /**
     * With the view at (0, 0), the point (50, 50) switches it to kickTarget, and a later (200, 50)
     * switches it back to kick; repeated points on the same side change nothing.
     */
    public void checkSquare(float x, float y) {
        if (isInSquare(x, y)) {
            if (!inSquare){
                inSquare = true;
                setBackground(style.kickTarget);
            }
        } else {
            if (inSquare){
                inSquare = false;
                setBackground(style.kick);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public KickViewStyle getStyle() {
        return style;
    }

    public void hide(){
        setVisible(false);
    }

    /**
     * The edges are inclusive: with the view at (0, 0), (160, 160) counts as inside and (161, 10)
     * as outside.
     */
    public boolean isInSquare(float x, float y){
        return  getX() <= x &&
                getY() <= y &&
                getRight() >= x &&
                getTop() >= y;
    }

    public void setStyle(KickViewStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.kick);
    }

    public void show(){
        setVisible(true);
    }

    /**
     * Starts with the kick background, which matches inSquare being false.
     */
    public KickView(KickViewStyle style) {
        setStyle(style);
        this.style = style;
        setSize(KickView.SIZE, KickView.SIZE);
    }
}
