/*
 * Caches user settings that were loaded once from the "BELKA_NET_2" preferences, and writes each
 * change back with an immediate flush. Getters return only the cached fields. Changing the card
 * face or card back raises two one-shot flags, and each consume method reads and clears its own
 * flag. This lets two separate readers each see a single change once.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SettingsStore {

    private final Preferences prefs;
    private int background;
    private int language;
    private int cards;
    private int cardBack;
    private boolean soundOff;
    private boolean lastRoundOff;
    private boolean dialogOff;
    private String email;
    private String password;
    private int rules;
    /**
     * cardsChanged and cardFacesChanged are set together by setCards; cardBackChanged and
     * cardBacksChanged are set together by setCardBack. None of them is saved to preferences, so
     * each one starts false.
     */
    private boolean cardsChanged;
    private boolean cardBackChanged;
    private boolean cardFacesChanged;
    private boolean cardBacksChanged;

    public SettingsStore() {
        prefs = Gdx.app.getPreferences("BELKA_NET_2");
        background = prefs.getInteger("pref_background", 6);
        language = prefs.getInteger("pref_lang", 1);
        cards = prefs.getInteger("pref_cards", 1);
        cardBack = prefs.getInteger("pref_card_back", 1);
        soundOff = prefs.getBoolean("pref_sound_off", false);
        lastRoundOff = prefs.getBoolean("pref_last_round_off", false);
        dialogOff = prefs.getBoolean("pref_dialog_off", false);
        email = prefs.getString("pref_email", "");
        password = prefs.getString("pref_password", "");
        // Has no explicit default, so libGDX returns 0 when the key is absent. The other keys fall
        // back to the values given above, such as background 6.
        rules = prefs.getInteger("pref_rules");
    }

    public int getBackground() {
        return background;
    }

    public int getCardBack() {
        return cardBack;
    }

    public int getCards() {
        return cards;
    }

    public String getEmail() {
        return email;
    }

    public int getLanguage() {
        return language;
    }

    public String getPassword() {
        return password;
    }

    public int getRules() {
        return rules;
    }

    /**
     * Returns true at most once per change. For example, after setCardBack(2) with cardBack 1, the
     * first call returns true and the next returns false.
     */
    public boolean consumeCardBackChanged() {
        boolean value = cardBackChanged;
        cardBackChanged = false;
        return value;
    }

    public boolean consumeCardsChanged() {
        boolean value = cardsChanged;
        cardsChanged = false;
        return value;
    }

    public boolean consumeCardBacksChanged() {
        boolean value = cardBacksChanged;
        cardBacksChanged = false;
        return value;
    }

    public boolean consumeCardFacesChanged() {
        boolean value = cardFacesChanged;
        cardFacesChanged = false;
        return value;
    }

    public boolean isDialogOff() {
        return dialogOff;
    }

    public boolean isLastRoundOff() {
        return lastRoundOff;
    }

    public boolean isSoundOff() {
        return soundOff;
    }

    /**
     * Writes and flushes even when the value is unchanged.
     */
    public void setBackground(int value) {
        background = value;
        prefs.putInteger("pref_background", background);
        prefs.flush();
    }

    /**
     * Does nothing, not even a flush, when the value equals the current one. A change raises both
     * back flags so that each consumer can clear its own.
     */
    public void setCardBack(int value) {
        if (cardBack != value) {
            cardBack = value;
            cardBackChanged = true;
            cardBacksChanged = true;
            prefs.putInteger("pref_card_back", cardBack);
            prefs.flush();
        }
    }

    /**
     * Works the same way as setCardBack, but for card faces. For example, with cards 1,
     * setCards(1) has no effect, while setCards(2) sets cardsChanged and cardFacesChanged.
     */
    public void setCards(int value) {
        if (cards != value) {
            cards = value;
            cardsChanged = true;
            cardFacesChanged = true;
            prefs.putInteger("pref_cards", cards);
            prefs.flush();
        }
    }

    public void setEmail(String value) {
        email = value;
        prefs.putString("pref_email", email);
        prefs.flush();
    }

    public void setLanguage(int value) {
        language = value;
        prefs.putInteger("pref_lang", language);
        prefs.flush();
    }

    public void setPassword(String value) {
        password = value;
        prefs.putString("pref_password", password);
        prefs.flush();
    }

    public void setRules(int value) {
        rules = value;
        prefs.putInteger("pref_rules", rules);
        prefs.flush();
    }

    /**
     * Flips the flag, saves it, and returns the new value. For example, false becomes true and
     * true is returned.
     */
    public boolean toggleDialogOff() {
        dialogOff = !dialogOff;
        prefs.putBoolean("pref_dialog_off", dialogOff);
        prefs.flush();
        return dialogOff;
    }

    public boolean toggleLastRoundOff() {
        lastRoundOff = !lastRoundOff;
        prefs.putBoolean("pref_last_round_off", lastRoundOff);
        prefs.flush();
        return lastRoundOff;
    }

    public boolean toggleSoundOff() {
        soundOff = !soundOff;
        prefs.putBoolean("pref_sound_off", soundOff);
        prefs.flush();
        return soundOff;
    }
}
