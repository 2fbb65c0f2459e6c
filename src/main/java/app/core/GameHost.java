/*
 * Platform services MainGame calls: store page, feedback mail, ads and their status, image
 * picking, sharing codes, server host and ports, debug flag.
 */
package app.core;

public interface GameHost {
    String getClientVersion();

    void openStorePage();

    void sendFeedbackMail();

    void showAd();

    void pickImage();

    void openPage();

    int getHttpPort();

    String getServerHost();

    int getTcpPort();

    boolean isAdFailed();

    boolean isAdShown();

    boolean isDebug();

    boolean isAdLoaded();

    void shareTournament(int code);

    void shareGame(int code);

}
