/*
 * A table that stacks a player's name button above a small suit view and is tagged with the table
 * position it represents. Clicks on the name button are reported to the listener with that
 * position. setBot and setPlayerName forward to the button, then copy its new size into the cell
 * and repack, so the enclosing layout can reposition this view from its preferred size.
 */
package beltabex.y.belkanet.views;

import app.model.Suit;
import app.model.TablePosition;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PlayerView extends Table {

    public interface OnPlayerListener {
        void onClicked(TablePosition type);
    }

    private final PlayerNameButton mPlayerNameButton;
    private final SmallSuitView    mSuit;

    /**
     * Handle to the name button's cell; its size is pinned to the button's current size after each
     * bot or name change.
     */
    private final Cell<Actor> mPlayerNameButtonCell;

    private final TablePosition     mPlayerPositionType;
    private final OnPlayerListener mListener;

    /**
     * |----------|
     * |playerName|
     * |  suit    |
     * |----------|
     */
    public PlayerView(PlayerNameButton nameButton,
                      SmallSuitView suitView,
                      TablePosition type,
                      OnPlayerListener listener) {
        mPlayerNameButton = nameButton;
        mSuit = suitView;
        mPlayerPositionType = type;
        mListener = listener;

        mPlayerNameButtonCell = add(mPlayerNameButton);
        row();
        add(mSuit);
        row();

        setSize(getPrefWidth(), getPrefHeight());

        // The listener is called without a null check, so one must be passed in. This fires
        // alongside the button's own click listener.
        mPlayerNameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mListener.onClicked(mPlayerPositionType);
            }
        });
    }

    public void setBot(boolean bot) {
        mPlayerNameButton.setBot(bot);
        mPlayerNameButtonCell.size(mPlayerNameButton.getWidth(), mPlayerNameButton.getHeight());

        invalidateHierarchy();
        pack();
    }

    public void setPlayerName(String name) {
        if (name == null) return;

        mPlayerNameButton.setPlayerName(name);
        // Иногда нужно подкорректировать размеры ячейки, потому что длинное имя
        // может не поместиться в ячейке. Тогда используйте этот метод
        mPlayerNameButtonCell.size(mPlayerNameButton.getWidth(), mPlayerNameButton.getHeight());

        invalidateHierarchy();
        pack();
    }

    /**
     * When hidden the suit is not updated, so the view keeps its previous suit until it is shown
     * again with a new one.
     */
    public void setSuit(Suit suit, boolean visible) {
        if (visible) {
            mSuit.setSuit(suit);
        }
        mSuit.setVisible(visible);
    }
}
