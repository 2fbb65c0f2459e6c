/*
 * Looks up card faces, backs and other images by name in one texture atlas loaded from
 * "cards.pack". Atlas indexes come either from arguments or from the settings store. The store is
 * read on each lookup, so a changed card style or back takes effect without reloading the atlas.
 */
package app.core;

import app.model.Rank;
import app.model.Suit;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import com.badlogic.gdx.Gdx;

public class CardTextures implements Disposable {

    private final TextureAtlas atlas;
    private final SettingsStore state;

    public CardTextures(SettingsStore state) {
        this.state = state;
        atlas = new TextureAtlas("cards.pack");

    }

    @Override
    public void dispose() {
        try {
            atlas.dispose();
        } catch (Exception e) {
            Gdx.app.log("ATLAS", e.toString());
        }
    }

    public TextureRegion getBackRegion(int index) {
        return atlas.findRegion("back", index);
    }

    public TextureRegion getSmallBackRegion(int index) {
        return atlas.findRegion("background_small", index);
    }

    public TextureRegion getCardRegion(Rank cardRank, Suit cardSuit, int variantIndex) {
        String region = String.format("%s_%s", cardRank.getLabel(), cardSuit.getLabel());

        // Number ranks are looked up with index -1, which matches only an unindexed region. Other
        // ranks use variantIndex. The region name is the rank label, an underscore, then
        // the suit label.
        if (cardRank.isNumberRank()) {
            return atlas.findRegion(region, -1);
        } else {
            return atlas.findRegion(region, variantIndex);
        }
    }

    public TextureRegion getRegionForState(String region) {
        // The index is the stored card style, so the same name yields a different variant when
        // that setting changes.
        return atlas.findRegion(region, state.getCards());
    }

    public TextureRegion getDefaultBackRegion() {
        return atlas.findRegion("back", state.getCardBack());
    }

    public TextureRegion getEggsRegion() {
        return atlas.findRegion("eggs");
    }

    /**
     * Index -1 matches only regions packed without an index, unlike getRegionByName, which takes
     * the first region of that name whatever its index.
     */
    public TextureRegion getRegion(String region) {
        return atlas.findRegion(region, -1);
    }


    public TextureRegion getSixCardRegion(Suit suit) {
        // For example, a suit labelled "x" looks up "six_x".
        String region = String.format("%s_%s", "six", suit.getLabel());
        return atlas.findRegion(region, -1);
    }

    public TextureRegion getSmallRegion(String region) {
        // Appends "_small", so "back" looks up "back_small" with any index.
        return atlas.findRegion(String.format("%s_small", region));
    }

    public TextureRegion getRegionByName(String region) {
        return atlas.findRegion(region);
    }
}
