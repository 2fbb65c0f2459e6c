/*
 * Stacks a suit view above a player name button and resizes itself whenever the button's content
 * changes. Each setter that can change the button's size copies the new size into the button's
 * cell, invalidates the layout up the hierarchy and packs this table. A click on the name button
 * is forwarded to the listener.
 */
package beltabex.y.belkanet.views;

import app.model.Suit;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PlayerBottomView extends Table {

    private final PlayerNameButton mPlayerNameButton;
    private final SmallSuitView mSuit;
    private final OnPlayerBottomListener mListener;
    /**
     * Kept so the cell size can follow the button after setBot or setPlayerName.
     */
    private final Cell<Actor> mPlayerNameButtonCell;

    public PlayerBottomView(PlayerNameButton playerNameButton, SmallSuitView suit, OnPlayerBottomListener listener) {
        this.mPlayerNameButton = playerNameButton;
        this.mSuit = suit;
        this.mListener = listener;

        add(suit);
        row();

        mPlayerNameButtonCell = add(playerNameButton);
        row();

        setSize(getPrefWidth(), getPrefHeight());

        playerNameButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener is called without a null check, so the constructor's listener must
                // be given.
                mListener.onBottomClicked();
            }
        });
    }

    public void setBot(boolean bot) {
        mPlayerNameButton.setBot(bot);
        // setBot can change the button's size, so the cell takes the new size before parents are
        // invalidated and the table repacks.
        mPlayerNameButtonCell.size(mPlayerNameButton.getWidth(), mPlayerNameButton.getHeight());
        invalidateHierarchy();
        pack();
    }

    public void setPlayerName(String name) {

        if(name == null) {
            // A null name leaves the button and the layout as they are.
            return;
        }

        mPlayerNameButton.setPlayerName(name);
        mPlayerNameButtonCell.size(mPlayerNameButton.getWidth(), mPlayerNameButton.getHeight());
        invalidateHierarchy();
        pack();
    }

    public void setSuit(Suit suit, boolean hasTrump) {
        // Without a trump the suit view is hidden and keeps its previous suit.
        if(hasTrump) {
            this.mSuit.setSuit(suit);
        }

        mSuit.setVisible(hasTrump);
    }

    public interface OnPlayerBottomListener {
        public void onBottomClicked();
    }

}
