/*
 * Lays out the card backs of the player seated opposite: every card gets the same spot near the
 * top centre, and each position turns it 5 degrees further about origin 80, 240, which fans the
 * hand out.
 */
package beltabex.y.belkanet.views;

import app.model.TablePosition;

import app.screens.BaseScreen;

/**
 * Лепка рубашек напротив игрока
 *
 * Лепим их сверху по центру экрана веером
 */
public class FrontPlayerCardsLayout extends PlayerCardsLayout {

    public FrontPlayerCardsLayout(BaseScreen screen) {
        super(screen);
    }

    @Override
    protected TablePosition getPlayerPositionType() {
        return TablePosition.FRONT;
    }

    @Override
    protected void setPositionCard(CardBackView card, int position) {
        card.setPosition(
                mScreenWidth / 2f - 80f,
                mScreenHeight - 80f
        );

        card.setRotation(position * 5 - ROTATE_OFFSET);
        card.setOrigin(80f, 240f);
    }
}
