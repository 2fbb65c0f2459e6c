/*
 * Supplies the left-hand position and the fanned placement hooks that PlayerCardsLayout uses for
 * the left player's card backs.
 */
package beltabex.y.belkanet.views;

import app.model.TablePosition;

import app.screens.BaseScreen;

/**
 * Карты, находящиеся на руках левого игрока.
 */
public class LeftPlayerCardsLayout extends PlayerCardsLayout
{
    public LeftPlayerCardsLayout(BaseScreen screen)
    {
        super(screen);
    }

    @Override
    protected TablePosition getPlayerPositionType()
    {
        return TablePosition.LEFT;
    }

    @Override
    protected void setPositionCard(CardBackView cardView, int index){
        // Позиция игрока слева
        cardView.setPosition(-240f, mScreenHeight / 2f - 80f);
        // Each card turns 5 degrees more than the one before: index 0 gives -90 - ROTATE_OFFSET
        // and index 2 gives -80 - ROTATE_OFFSET, pivoting about (80, 0).
        cardView.setRotation(index * 5 - 90 - ROTATE_OFFSET);
        cardView.setOrigin(80f,0);
    }
}
