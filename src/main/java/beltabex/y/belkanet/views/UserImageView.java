/*
 * A fixed 200×200 widget that draws a user's picture cut to a circle, falls back to a stub
 * drawable when there is no picture, and draws a border drawable on top. setUserImage loads the
 * file into a Pixmap and copies only the pixels inside the inscribed circle into a new RGBA8888
 * Pixmap. That Pixmap becomes a Texture owned by the widget, and the widget then fades in from
 * fully transparent.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Pixmap;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class UserImageView extends Widget {

    /**
     * Both the drawing size and the only picture size setUserImage will accept.
     */
    private static final int SIZE = 200;

    /**
     * Owned by the widget. It is disposed when it is replaced or when a null asset clears it.
     */
    private Texture mTexture;

    private UserImageViewStyle style;

    public UserImageView(Skin skin, String styleName) {
        this(skin.get(styleName, UserImageViewStyle.class));
    }

    /**
     * Drawing always uses SIZE rather than the actor's current width and height, so resizing the
     * actor later does not scale the picture.
     */
    public UserImageView(UserImageViewStyle style) {
        setStyle(style);
        this.style = style;
        setSize(SIZE, SIZE);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float x = getX(), y = getY();
        // The actor's colour and the parent's alpha tint everything drawn, so the fades show.
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        if (mTexture != null) {
            batch.draw(mTexture, x, y, SIZE, SIZE);
        } else {
            if (style != null && style.stub != null) {
                style.stub.draw(batch, x, y, SIZE, SIZE);
            }
        }

        if (style != null && style.border != null) {
            style.border.draw(batch, x, y, SIZE, SIZE);
        }
    }

    public UserImageViewStyle getStyle() { return style; }

    public void setStyle(UserImageViewStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
    }

    /**
     * Queues an alpha of zero first. A picture that is not exactly 200×200 is disposed and the
     * method returns before the fade-in is queued, so the previous texture stays in place with
     * that zero alpha.
     */
    public void setUserImage(FileHandle asset) {
        addAction(Actions.alpha(0));
        if (asset == null) {
            if (mTexture != null) mTexture.dispose();
            mTexture = null;
        } else {
            Pixmap src = new Pixmap(asset);
            if (src.getWidth() != SIZE || src.getHeight() != SIZE) {
                src.dispose();
                return;
            }
            Pixmap dst = new Pixmap(SIZE, SIZE, Pixmap.Format.RGBA8888);
            // With blending off, drawPixel writes each source pixel as it is, alpha included,
            // rather than mixing it with the target.
            dst.setBlending(Pixmap.Blending.None);
            // Copy only the pixels inside the inscribed circle
            int radiusSquared = SIZE * SIZE / 4;
            // radiusSquared is 200*200/4 = 10000, a radius of 100 pixels. Pixel (0,100) has
            // dx=-100 and dy=0, giving 10000, so it is copied. The corner (0,0) gives 20000, so it
            // is skipped.
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE; y++) {
                    int dx =  x - SIZE / 2;
                    int dy =  y - SIZE / 2;
                    if (dx * dx + dy * dy <= radiusSquared) {
                        dst.drawPixel(x, y, src.getPixel(x, y));
                    }
                }
            }
            // The texture is built from dst before both pixel buffers are disposed. The one it
            // replaces is freed.
            if (mTexture != null) mTexture.dispose();
            mTexture = new Texture(dst);
            src.dispose();
            dst.dispose();
        }
        // The fade to full opacity takes 0.3 seconds with exp5 easing, and it also runs after a
        // null asset, where the stub is shown instead.
        addAction(Actions.fadeIn(0.3f, Interpolation.exp5));
    }

    /**
     * Either drawable may be null. draw then simply skips the stub or the border.
     */
    public static class UserImageViewStyle {

        public Drawable stub, border;

        public UserImageViewStyle() {
        }

        public UserImageViewStyle(Drawable stub, Drawable border) {
            this.stub = stub;
            this.border = border;
        }

        public UserImageViewStyle(UserImageViewStyle style) {
            this.stub = style.stub;
            this.border = style.border;
        }
    }
}
