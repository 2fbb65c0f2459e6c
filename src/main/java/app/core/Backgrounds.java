/*
 * Loads the table background chosen in the settings store, plus a fixed "tulle.png" overlay, as
 * drawables. When the choice changes it swaps the background's texture in place. The constructor
 * reads the stored choice once, and setBackground writes a new choice to the store before
 * reloading.
 */
package app.core;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import com.badlogic.gdx.Gdx;

public class Backgrounds implements Disposable {

    /**
     * Shared settings; its background number decides which image createBackground loads.
     */
    private final SettingsStore state;
    private final TextureRegionDrawable tulleDrawable;

    /**
     * Assigned only in the constructor. Later changes replace its region, not the drawable, so
     * every holder of the returned instance keeps seeing the current image.
     */
    private TextureRegionDrawable background;

    public Backgrounds(SettingsStore state) {
        this.state = state;
        // state must be assigned first, because createBackground reads the background number from
        // it.
        this.background = createBackground();
        this.tulleDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("tulle.png"))));
    }

    /**
     * Builds a new drawable over a freshly loaded texture on each call. Values 2 to 12 pick
     * background_N.jpg. Anything else, such as 1, 0, 13 or a negative number, falls to the default
     * and loads background_1.jpg.
     */
    private TextureRegionDrawable createBackground() {
        switch (state.getBackground()) {
            case 2:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_2.jpg"))));
            case 3:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_3.jpg"))));
            case 4:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_4.jpg"))));
            case 5:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_5.jpg"))));
            case 6:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_6.jpg"))));
            case 7:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_7.jpg"))));
            case 8:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_8.jpg"))));
            case 9:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_9.jpg"))));
            case 10:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_10.jpg"))));
            case 11:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_11.jpg"))));
            case 12:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_12.jpg"))));
            default:
                return new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("background_1.jpg"))));
        }

    }

    @Override
    public void dispose() {
        // Frees the texture of the background currently held, plus the overlay; a replaced
        // background was freed when it was replaced.
        background.getRegion().getTexture().dispose();
        tulleDrawable.getRegion().getTexture().dispose();
    }

    public TextureRegionDrawable getBackground() {
        return background;
    }

    public TextureRegionDrawable getTulleDrawable() {
        return tulleDrawable;
    }

    public void setBackground(int background) {
        int oldBackground = state.getBackground();
        // An unchanged choice loads and frees nothing.
        if (oldBackground != background) {
            // The store is updated before createBackground runs, because that method reads the
            // choice back from the store; reversing the two would reload the old image.
            state.setBackground(background);

            // The drawable the screens and chat panels hold takes the new texture, and the old
            // texture is freed.
            Texture oldTexture = this.background.getRegion().getTexture();
            this.background.setRegion(createBackground().getRegion());
            oldTexture.dispose();
        }
    }
}
