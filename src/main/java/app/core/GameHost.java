package app.core;

/**
 * Host-side operations and flags that MainGame delegates to.
 */
public interface GameHost {
    String getClientVersion();

    void logout();

    void reconnect();

    void clearCache();

    void clearHistory();

    void saveSettings();

    int getPlayerId();

    String getUserName();

    int getRating();

    boolean isLoggedIn();

    boolean isMuted();

    boolean isDebug();

    boolean isFriendsOnly();

    void setCardBack(int cardBack);

    void setBackground(int background);

}
