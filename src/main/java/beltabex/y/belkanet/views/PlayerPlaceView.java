/*
 * A fixed 400x200 table marking an area with a background that switches to a highlight drawable
 * while a point is over it. Callers feed coordinates into checkSquare, which uses isInSquare and
 * the inSquare flag to change the background only when the point crosses the area's edge.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class PlayerPlaceView extends Table {

    public static final int WIDTH       = 400;
    public static final int HEIGHT      = 200;

	public static class PlayerPlaceViewStyle {

        public Drawable place;
        public Drawable placeTarget;

        public PlayerPlaceViewStyle() {
        }

        public PlayerPlaceViewStyle(Drawable place, Drawable placeTarget) {
            this.place = place;
            this.placeTarget = placeTarget;
        }

        public PlayerPlaceViewStyle(PlayerPlaceViewStyle style) {
            this.place = style.place;
            this.placeTarget = style.placeTarget;
        }
    }

    private PlayerPlaceViewStyle style;

    /**
     * Starts false to match the place background applied by setStyle. It lets checkSquare skip
     * repeated setBackground calls while the point stays on one side.
     */
    private boolean inSquare = false;

    public PlayerPlaceView(PlayerPlaceViewStyle style) {
        setStyle(style);
        this.style = style;

        setSize(WIDTH, HEIGHT);
    }

    public PlayerPlaceView(Skin skin, String styleName) {
        this(skin.get(styleName, PlayerPlaceViewStyle.class));
        setSkin(skin);
    }

    public void checkSquare(float x, float y) {
        if (isInSquare(x, y)) {
            if (!inSquare) {
                inSquare = true;
                setBackground(style.placeTarget);
            }
        } else {
            if (inSquare) {
                inSquare = false;
                setBackground(style.place);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public PlayerPlaceViewStyle getStyle() {
        return style;
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Bounds are inclusive and in the parent's coordinates. At x 100 with width 400, both 100 and
     * 500 count as inside, and 500.1 does not.
     */
    public boolean isInSquare(float x, float y) {
        return (getX() <= x) &&
               (getY() <= y) &&
               (getRight() >= x) &&
               (getTop() >= y);
    }

    /**
     * Rejects null, then resets the background to the normal place drawable.
     */
    public void setStyle(PlayerPlaceViewStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");

        this.style = style;

        setBackground(style.place);
    }

    public void show() {
        setVisible(true);
    }
}
