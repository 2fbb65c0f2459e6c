/*
 * Shows two face-up sixes, clubs and diamonds, at the top left, and stacks a face-down spades six
 * and hearts six over them that slide down and tilt as the black and red eye counts change. Two
 * point buttons and an eggs card start fully transparent and are faded in by the event methods.
 * onEyesEggsEvent only moves the sixes and toggles the eggs card. onPointsEyesEggsEvent does the
 * same, then shows both point totals for about four seconds and afterwards runs the caller's
 * callback.
 */
package beltabex.y.belkanet.views;

import app.core.CardTextures;

import app.model.Suit;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.screens.BaseScreen;

import app.util.WidgetFactory;

import com.badlogic.gdx.Gdx;

public class PointLayout extends LayoutBase  {
    private final static String TAG_PREFIX = "( PointView ) => ";
    private final static String TAG = "UI";

    private final PointBlackButton mBlackEyes;
    private final PointRedButton mRedEyes;

    private final CardEggsView mEggsView;
    private final CardSixView mSixSpades;
    private final CardSixView mSixHearts;
    /**
     * Whether the eggs view was last faded in; showEggs compares against it so a repeated request
     * for the same state does not restart the fade.
     */
    private boolean mEggs;

    public PointLayout(BaseScreen screen) {
        super(screen);
        // The clubs and diamonds sixes are added first, so the spades and hearts sixes added later
        // at the same positions are drawn above them.
        addSixClubs(screen.getGame().getCardTextures());

        addSixDiamonds(screen.getGame().getCardTextures());


        // The point buttons and the eggs view start at alpha 0 and stay invisible until an event
        // fades them in.
        mBlackEyes = createBlackPoints(screen.getSkin());
        mRedEyes = createRedPoints(screen.getSkin());
        mEggsView = createEggsView(screen.getGame().getCardTextures());
        mSixSpades = createSixSpades(screen.getGame().getCardTextures());
        mSixHearts = createSixHearts(screen.getGame().getCardTextures());
    }

    private void addSixClubs(CardTextures textures) {
        CardSixView view = new CardSixView(Suit.CLUBS, textures);
        view.displayFace(true);
        view.setPosition(0, screenHeight - 240);
        addActor(view);
    }

    private void addSixDiamonds(CardTextures textures) {
        CardSixView view = new CardSixView(Suit.DIAMONDS, textures);
        view.displayFace(true);
        view.setPosition(240, screenHeight - 240);
        addActor(view);
    }

    private PointBlackButton createBlackPoints(Skin skin) {
        PointBlackButton points = WidgetFactory.createPointBlackButton(skin);
        points.setPosition(screenWidth / 2 - 160, screenHeight / 2 - 120);
        points.addAction(Actions.alpha(0));
        addActor(points);
        return points;
    }

    private CardEggsView createEggsView(CardTextures textures) {
        CardEggsView cardEggsView = new CardEggsView(textures);
        cardEggsView.setPosition(screenWidth / 2 + 320, screenHeight / 2 - 300);
        cardEggsView.addAction(Actions.alpha(0));
        addActor(cardEggsView);
        return cardEggsView;
    }

    private PointRedButton createRedPoints(Skin skin) {
        PointRedButton points = WidgetFactory.createPointRedButton(skin);
        points.setPosition(screenWidth / 2, screenHeight / 2 - 120);
        points.addAction(Actions.alpha(0));
        addActor(points);
        return points;
    }

    private CardSixView createSixHearts(CardTextures textures) {
        CardSixView cardSixView = new CardSixView(Suit.HEARTS, textures);
        cardSixView.displayFace(false);

        // Same spot as the diamonds six added in the constructor, so it starts out covering that
        // card face down.
        cardSixView.setPosition(240, screenHeight - 240);
        addActor(cardSixView);
        return cardSixView;
    }

    private CardSixView createSixSpades(CardTextures textures) {
        CardSixView cardSixView = new CardSixView(Suit.SPADES, textures);
        cardSixView.displayFace(false);

        cardSixView.setPosition(0, screenHeight - 240);
        addActor(cardSixView);
        return cardSixView;
    }

    private void setBlackEyes(int eyes) {
        // A count of 6 or more turns the spades six face up, and only the excess over 6 drives the
        // slide; 6 is subtracted once, so 12 or more leaves a remainder of 6 or more and falls to
        // the default drop.
        int remainder = eyes;
        if (remainder >= 6) {
            //black six
            remainder = remainder - 6;
        }
        float targetY = screenHeight - 240;
        mSixSpades.displayFace(eyes >= 6);
        // slide the six down by the eye count; odd counts also tilt it
        float rotation = 0;
        // Example: eyes = 9 gives remainder 3, face up, rotation -45 and targetY = screenHeight -
        // 360; negative counts also reach the default drop of 216.
        switch (remainder) {
            case 0:
                break;
            case 1:
                rotation = -45;
                targetY -= 48;
                break;
            case 2:
                targetY -= 72;
                break;
            case 3:
                rotation = -45;
                targetY -= 120;
                break;
            case 4:
                targetY -= 144;
                break;
            case 5:
                rotation = -45;
                targetY -= 168;
                break;
            default:
                targetY -= 216;
                break;
        }
        // Move and rotation run together over 0.5 s from wherever the card is now; x is kept, so
        // only height and angle change.
        mSixSpades.addAction(Actions.parallel(
                Actions.moveTo(mSixSpades.getX(), targetY, 0.5f),
                Actions.rotateTo(rotation, 0.5f)
        ));
    }

    private void setRedEyes(int eyes) {
        // Mirrors setBlackEyes for the hearts six with the same offsets, so both suits land at the
        // same height for equal counts.
        int remainder = eyes;
        if (remainder >= 6) {
            //red six
            remainder = remainder - 6;
        }
        float targetY = screenHeight - 240;
        mSixHearts.displayFace(eyes >= 6);
        // slide the six down by the eye count; odd counts also tilt it
        float rotation = 0f;
        switch (remainder) {
            case 0:
                break;
            case 1:
                rotation = -45;
                targetY -= 48;
                break;
            case 2:
                targetY -= 72;
                break;
            case 3:
                rotation = -45;
                targetY -= 120;
                break;
            case 4:
                targetY -= 144;
                break;
            case 5:
                rotation = -45;
                targetY -= 168;
                break;
            default:
                targetY -= 216;
                break;
        }
        mSixHearts.addAction(Actions.parallel(
                Actions.moveTo(mSixHearts.getX(), targetY, 0.5f),
                Actions.rotateTo(rotation, 0.5f)
        ));
    }

    private void showEggs(boolean eggs) {
        if (eggs) {
            // Each branch first forces the starting alpha so the 0.2 s fade runs from a known
            // value even if an earlier fade was cut short.
            if (!mEggs) {
                mEggsView.addAction(Actions.sequence(
                        Actions.alpha(0),
                        Actions.fadeIn(0.2f)
                ));
                mEggs = true;
            }
        } else if (mEggs) {
            mEggsView.addAction(Actions.sequence(
                    Actions.alpha(1),
                    Actions.fadeOut(0.2f)
            ));
            mEggs = false;
        }
    }

    /**
     * Moves the sixes and eggs card like onEyesEggsEvent, then shows both totals: 0.2 s fade in, 4
     * s hold, 0.2 s fade out.
     */
    private void showPoints(int eyesBlack, int eyesRed, int pointBlack, int pointRed, boolean eggs, final Runnable runnable) {
        showEggs(eggs);
        setBlackEyes(eyesBlack);
        setRedEyes(eyesRed);
        mBlackEyes.setText(pointBlack + "");
        mRedEyes.setText(pointRed + "");

        // Only the black button's sequence runs the callback, so it fires once, about 4.4 s after
        // this call, once that button has faded out.
        mBlackEyes.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.2f),
                Actions.delay(4.0f),
                Actions.fadeOut(0.2f),
                Actions.run(runnable)
        ));
        mRedEyes.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.2f),
                Actions.delay(4.0f),
                Actions.alpha(1),
                Actions.fadeOut(0.2f)
        ));
    }


    public void onEyesEggsEvent(int eyesBlack, int eyesRed, boolean eggs) {
        // Anything thrown while setting up the animations is logged under the UI tag and not
        // passed on; onPointsEyesEggsEvent has no such guard.
        try {
            showEggs(eggs);
            setBlackEyes(eyesBlack);
            setRedEyes(eyesRed);
        } catch (Throwable t) {
            Gdx.app.log(TAG, TAG_PREFIX + " -> onEyes() " + t);
        }
    }

    public void onPointsEyesEggsEvent(int eyesBlack, int eyesRed, int pointsBlack, int pointsRed, boolean eggs, final Runnable runnable) {
        showPoints(eyesBlack, eyesRed, pointsBlack, pointsRed, eggs, runnable);
    }

    /**
     * The clubs and diamonds sixes are not kept in fields, so only the two movable sixes are
     * reached here.
     */
    public void updateTextures(CardTextures textures) {
        mSixSpades.updateTexture(textures);
        mSixHearts.updateTexture(textures);
    }
}
