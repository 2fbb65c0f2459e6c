/*
 * Runs the application as a libGDX Game. create builds the sprite batch, skin and log level and
 * shows a splash screen. onSplashShown then builds the settings store, textures, text router,
 * network session, emojis, sounds and one instance of each screen. After that, navigation is
 * setScreen on those stored instances, either by ScreenType through showScreen or through the
 * methods taking a server message, each of which first passes the message to the screen that
 * handles it and then makes that screen current. Platform requests and queries such as ads,
 * sharing, ports and the debug flag are forwarded to the host.
 */
package app.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.screens.AppearanceMenuScreen;
import app.screens.AvatarScreen;
import app.screens.CodeJoinView;
import app.screens.ColorScreen;
import app.screens.GameMenuScreen;
import app.screens.GameScreen;
import app.screens.GameSettingsScreen;
import app.screens.GameTableScreen;
import app.screens.HelpScreen;
import app.screens.HomeScreen;
import app.screens.IgnoreListScreen;
import app.screens.JoinPartyScreen;
import app.screens.LobbyScreen;
import app.screens.LockedGameView;
import app.screens.LockedGamesScreen;
import app.screens.LoginScreen;
import app.screens.MenuScreen;
import app.screens.PartyListScreen;
import app.screens.PartyScreen;
import app.screens.ProfileScreen;
import app.screens.RegisterScreen;
import app.screens.RulesScreen;
import app.screens.ScreenType;
import app.screens.SlotSelectScreen;
import app.screens.SplashScreen;
import app.screens.StatisticsScreen;
import app.screens.TextInputScreen;
import app.screens.UserListScreen;
import app.screens.WaitScreen;

import com.badlogic.gdx.audio.Sound;

import beltabex.y.belkanet.net.models.LockedGameFinishMasterMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishViewerMessage;
import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.LockedGameStartMessage;
import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.net.models.PartyGameFinishMessage;
import beltabex.y.belkanet.net.models.PartyGameReturnMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;

/**
 * Owns the shared rendering resources, sounds and every screen instance. Most fields stay null
 * until onSplashShown runs. The create method does not call it.
 */
public class MainGame extends Game {

    /**
     * Platform side supplied by the constructor. Ad state, server address, ports, the debug flag
     * and every outward request, such as sharing or opening the store, go through it.
     */
    private final GameHost host;

    /**
     * Loaded in create, so unlike most fields it exists before onSplashShown.
     */
    private Skin skin;

    private SpriteBatch spriteBatch;

    private CardTextures cardTextures;
    private Backgrounds backgrounds;

    private SettingsStore state;

    /**
     * Virtual width for a stage 1080 units high, set once in create from the screen's pixel size;
     * a later resize does not change it.
     */
    private float stageWidth;

    /**
     * Built in onSplashShown from the host's server host, TCP and HTTP ports and debug flag; it
     * also receives this game.
     */
    private GameClientSession session;
    /**
     * Language switching goes through this field: setRussian, setEnglish and setKazakh only
     * forward to it.
     */
    private ModeRouter texts;

    /**
     * Gets the emojis25 atlas and then the skin's user and chat fonts in onSplashShown.
     */
    private EmojiSet emojis;

    /**
     * Loaded from the sounds folder in onSplashShown and played only through playSound, so the
     * sound-off setting and volume apply to each.
     */
    private Sound cardMoveSound;
    private Sound eggsSound;
    private Sound findSound;
    private Sound winSound;
    private Sound loseSound;

    /**
     * One instance of each screen, created once in onSplashShown and reused for every visit. Field
     * names need not match their types: for example, rulesScreen holds a StatisticsScreen, which
     * showScreen(RULES) therefore displays.
     */
    private WaitScreen waitScreen;
    private HomeScreen homeScreen;
    private StatisticsScreen rulesScreen;
    private ProfileScreen namePasswordScreen;
    /**
     * The three top-list fields share one type and differ only in the TopListType passed at
     * construction: CURRENT, V1 and V2.
     */
    private UserListScreen topListScreen;
    private UserListScreen topListV1Screen;
    private UserListScreen topListV2Screen;
    private IgnoreListScreen ignoreScreen;
    private AppearanceMenuScreen settingsScreen;
    private RegisterScreen registerScreen;
    private RulesScreen agreementScreen;
    private TextInputScreen restoreScreen;
    private GameMenuScreen languageScreen;
    private MenuScreen feedbackScreen;
    private GameScreen lockedGameScreen;
    private AvatarScreen backgroundScreen;
    private ColorScreen cardBackScreen;
    private SlotSelectScreen cardsScreen;
    private LoginScreen loginScreen;
    private GameTableScreen partyGameScreen;
    private LobbyScreen lockedCreateScreen;
    private LockedGameView lockedScreen;
    private CodeJoinView lockedSearchScreen;
    private LockedGamesScreen lockedListScreen;
    private PartyScreen partyScreen;
    private JoinPartyScreen partySearchScreen;
    private GameSettingsScreen partyCreateScreen;
    private PartyListScreen partyListScreen;
    private HelpScreen lockedHelpScreen;

    /**
     * Plays at a fixed volume of 0.2 and does nothing when the stored sound-off flag is set. A
     * failing playback is logged under "SOUND" and never thrown. Fails with a NullPointerException
     * if onSplashShown has not run, because state is still null.
     */
    private void playSound(Sound soundEffect) {
        if (!state.isSoundOff()) {
            try {
                soundEffect.play(0.2F);
            } catch (Exception e) {
                Gdx.app.log("SOUND", e.getMessage());
            }
        }
    }


    /**
     * The screen takes the message before setScreen, which in libGDX calls the new screen's show,
     * so the message data is already in place when it is shown. The other message handlers below
     * keep the same order.
     */
    public void onPartyGameStart(PartyGameStartMessage message) {
        partyGameScreen.handleStartMessage(message);
        setScreen(partyGameScreen);
    }

    /**
     * Joining and starting a locked game both end on lockedGameScreen, through different handler
     * methods.
     */
    public void onLockedGameJoin(LockedGameJoinMessage message) {
        lockedGameScreen.joinLockedGame(message);
        setScreen(lockedGameScreen);
    }

    public void onLockedGameStart(LockedGameStartMessage message) {
        lockedGameScreen.startLockedGame(message);
        setScreen(lockedGameScreen);
    }

    /**
     * A viewer's finish message goes to the list screen, whereas the master, general finish and
     * join messages below go to lockedScreen.
     */
    public void onLockedGameFinishViewer(LockedGameFinishViewerMessage message) {
        lockedListScreen.onFinishViewer(message);
        setScreen(lockedListScreen);
    }

    public void onLockedGameFinishMaster(LockedGameFinishMasterMessage message) {
        lockedScreen.onGameFinishMaster(message);
        setScreen(lockedScreen);
    }

    public void onLockedGameFinish(LockedGameFinishMessage message) {
        lockedScreen.onGameFinish(message);
        setScreen(lockedScreen);
    }

    public void onLockedJoin(LockedJoinMessage message) {
        lockedScreen.onJoin(message);
        setScreen(lockedScreen);
    }

    /**
     * The state is applied before the screen is made current, as with the message handlers.
     */
    public void showHomeScreen(HomeScreen.ScreenState screenState) {
        homeScreen.setState(screenState);
        setScreen(homeScreen);
    }

    /**
     * The wait screen is shown only when the account is not ad-free and the host reports both
     * isAdFailed and isAdShown as false. Every other combination goes to the party list.
     */
    public void showMainMenu(boolean adFree) {
        if (!adFree && !host.isAdFailed() && !host.isAdShown()) {
            setScreen(waitScreen);
        } else {
            setScreen(partyListScreen);
        }
    }

    /**
     * Finish and join messages for a party both land on partyScreen.
     */
    public void onPartyGameFinish(PartyGameFinishMessage message) {
        partyScreen.onGameFinished(message);
        setScreen(partyScreen);
    }

    public void onPartyJoin(PartyJoinMessage message) {
        partyScreen.onPlayerJoined(message);
        setScreen(partyScreen);
    }

    /**
     * Each play method passes one preloaded sound to playSound.
     */
    public void playCardMoveSound() {
        playSound(cardMoveSound);
    }

    public void playEggsSound() {
        playSound(eggsSound);
    }

    /**
     * Only stores the host. libGDX calls create once the application has started, and that is
     * where rendering objects are made.
     */
    public MainGame(GameHost host) {
        this.host = host;
    }

    @Override
    public void create() {
        // Example: 1920x1080 gives 1920 * 1080 / 1080 = 1920. A 1080x2340 portrait screen gives
        // about 498.5. 1080 is the same stage height that getStageHeight returns.
        stageWidth = Gdx.graphics.getWidth() * 1080.0F / Gdx.graphics.getHeight();

        spriteBatch = new SpriteBatch();
        // The skin must exist before onSplashShown, which takes the "user" and "chat" fonts from it.
        skin = new Skin(Gdx.files.internal("skin/skin.json"));

        // 3 is the libGDX debug log level, which prints every message; 1 is the error level, which
        // prints only errors.
        if (host.isDebug()) {
            Gdx.app.setLogLevel(3);
        } else {
            Gdx.app.setLogLevel(1);
        }

        // Only the splash screen exists at this point. Shared resources and the other screens come
        // from onSplashShown.
        setScreen(new SplashScreen(this));
    }

    public void playLoseSound() {
        playSound(loseSound);
    }

    public void playWinSound() {
        playSound(winSound);
    }

    public void playFindSound() {
        playSound(findSound);
    }

    /**
     * Like the other language setters, this needs onSplashShown to have run, since texts is null
     * until then.
     */
    public void setRussian() {
        texts.setRussian();
    }

    /**
     * Null or empty input is dropped. Otherwise the bytes go to session.uploadDraft first, and
     * only then is the profile screen asked to refresh its image.
     */
    public void onImagePicked(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return;

        session.uploadDraft(bytes);
        namePasswordScreen.scheduleImageRefresh();
    }

    public void openStorePage() {
        host.openStorePage();
    }

    /**
     * Share and page requests are passed to the host unchanged, with the code forwarded as given.
     */
    public void shareTournament(int code) {
        host.shareTournament(code);
    }

    public void shareGame(int code) {
        host.shareGame(code);
    }

    public void showAd() {
        host.showAd();
    }

    public void pickImage() {
        host.pickImage();
    }

    public void openPage() {
        host.openPage();
    }

    /**
     * Example: a client version V gives "V - DEBUG!" in a debug build and plain V otherwise.
     */
    public String getTitle() {
        if (host.isDebug()) {
            return host.getClientVersion() + " - DEBUG!";
        }
        return host.getClientVersion();
    }

    public void sendFeedbackMail() {
        host.sendFeedbackMail();
    }

    public void setEnglish() {
        texts.setEnglish();
    }

    /**
     * Every field is null-checked because all of them except the sprite batch and skin are
     * assigned only in onSplashShown. An exit before that point must still dispose cleanly.
     */
    @Override
    public void dispose() {
        if (spriteBatch != null) spriteBatch.dispose();
        if (backgrounds != null) backgrounds.dispose();
        if (cardTextures != null) cardTextures.dispose();
        if (skin != null) skin.dispose();

        if (cardMoveSound != null) cardMoveSound.dispose();
        if (eggsSound != null) eggsSound.dispose();
        if (findSound != null) findSound.dispose();
        if (winSound != null) winSound.dispose();
        if (loseSound != null) loseSound.dispose();

        // Each screen field is disposed here, not only the current screen, because each was
        // created up front and kept.
        if (loginScreen != null) loginScreen.dispose();

        if (registerScreen != null) registerScreen.dispose();
        if (agreementScreen != null) agreementScreen.dispose();
        if (restoreScreen != null) restoreScreen.dispose();
        if (languageScreen != null) languageScreen.dispose();
        if (feedbackScreen != null) feedbackScreen.dispose();

        if (homeScreen != null) homeScreen.dispose();
        if (rulesScreen != null) rulesScreen.dispose();
        if (namePasswordScreen != null) namePasswordScreen.dispose();
        if (topListScreen != null) topListScreen.dispose();
        if (topListV1Screen != null) topListV1Screen.dispose();
        if (topListV2Screen != null) topListV2Screen.dispose();
        if (ignoreScreen != null) ignoreScreen.dispose();
        if (settingsScreen != null) settingsScreen.dispose();
        if (backgroundScreen != null) backgroundScreen.dispose();
        if (cardsScreen != null) cardsScreen.dispose();
        if (cardBackScreen != null) cardBackScreen.dispose();

        if (partyListScreen != null) partyListScreen.dispose();
        if (partyCreateScreen != null) partyCreateScreen.dispose();
        if (partySearchScreen != null) partySearchScreen.dispose();
        if (partyScreen != null) partyScreen.dispose();
        if (partyGameScreen != null) partyGameScreen.dispose();

        if (lockedListScreen != null) lockedListScreen.dispose();
        if (lockedSearchScreen != null) lockedSearchScreen.dispose();
        if (lockedCreateScreen != null) lockedCreateScreen.dispose();
        if (lockedScreen != null) lockedScreen.dispose();
        if (lockedGameScreen != null) lockedGameScreen.dispose();
        if (lockedHelpScreen != null) lockedHelpScreen.dispose();
        if (waitScreen != null) waitScreen.dispose();
    }

    /**
     * The resource getters below return null until onSplashShown has run. The exceptions are
     * getSpriteBatch, getSkin and getStageWidth, whose values are set in create.
     */
    public CardTextures getCardTextures() {
        return cardTextures;
    }

    public Backgrounds getBackgrounds() {
        return backgrounds;
    }

    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public EmojiSet getEmojis() {
        return emojis;
    }

    public GameClientSession getSession() {
        return session;
    }

    /**
     * Port and host getters ask the host on every call; onSplashShown reads them to build the
     * session.
     */
    public int getHttpPort() {
        return host.getHttpPort();
    }

    public String getServerHost() {
        return host.getServerHost();
    }

    public ModeRouter getTexts() {
        return texts;
    }

    public int getTcpPort() {
        return host.getTcpPort();
    }

    public SettingsStore getState() {
        return state;
    }

    /**
     * Fixed at 1080. It must match the constant used for stageWidth in create.
     */
    public float getStageHeight() {
        return 1080.0F;
    }

    public float getStageWidth() {
        return stageWidth;
    }

    /**
     * Only defers to Game.pause, which passes the pause on to the current screen if there is one.
     */
    @Override
    public void pause() {
        super.pause();
    }

    public Skin getSkin() {
        return skin;
    }

    /**
     * The settings store comes first because Backgrounds, ModeRouter and CardTextures each take
     * it, and Backgrounds immediately loads the stored background image. Screens are built last,
     * so any resource their constructors fetch through the getters is already set.
     */
    public void onSplashShown() {
        state = new SettingsStore();
        backgrounds = new Backgrounds(state);
        texts = new ModeRouter(state);

        cardTextures = new CardTextures(state);

        // isDebugMode only reads host.isDebug, so the session gets the same flag that chose the
        // log level in create.
        session = new GameClientSession(getServerHost(), getTcpPort(), getHttpPort(), isDebugMode(), this);

        emojis = new EmojiSet();
        emojis.loadAtlas(Gdx.files.internal("emojis25.atlas"));

        emojis.addFont(skin.getFont("user"));
        emojis.addFont(skin.getFont("chat"));

        cardMoveSound = Gdx.audio.newSound(Gdx.files.internal("sounds/card_move.mp3"));
        eggsSound = Gdx.audio.newSound(Gdx.files.internal("sounds/eggs.mp3"));
        findSound = Gdx.audio.newSound(Gdx.files.internal("sounds/find.mp3"));
        winSound = Gdx.audio.newSound(Gdx.files.internal("sounds/win.mp3"));
        loseSound = Gdx.audio.newSound(Gdx.files.internal("sounds/lose.mp3"));

        loginScreen = new LoginScreen(this);

        registerScreen = new RegisterScreen(this);
        agreementScreen = new RulesScreen(this);
        restoreScreen = new TextInputScreen(this);
        languageScreen = new GameMenuScreen(this);
        feedbackScreen = new MenuScreen(this);

        homeScreen = new HomeScreen(this);
        rulesScreen = new StatisticsScreen(this);
        namePasswordScreen = new ProfileScreen(this);
        topListScreen = new UserListScreen(this, GameClientSession.TopListType.CURRENT);
        topListV1Screen = new UserListScreen(this, GameClientSession.TopListType.V1);
        topListV2Screen = new UserListScreen(this, GameClientSession.TopListType.V2);
        ignoreScreen = new IgnoreListScreen(this);
        settingsScreen = new AppearanceMenuScreen(this);
        backgroundScreen = new AvatarScreen(this);
        cardBackScreen = new ColorScreen(this);
        cardsScreen = new SlotSelectScreen(this);

        partyListScreen = new PartyListScreen(this);
        partyCreateScreen = new GameSettingsScreen(this);
        partySearchScreen = new JoinPartyScreen(this);

        partyScreen = new PartyScreen(this);
        partyGameScreen = new GameTableScreen(this);

        lockedListScreen = new LockedGamesScreen(this);
        lockedSearchScreen = new CodeJoinView(this);
        lockedCreateScreen = new LobbyScreen(this);
        lockedScreen = new LockedGameView(this);
        lockedGameScreen = new GameScreen(this);
        lockedHelpScreen = new HelpScreen(this);

        // In this class, only showMainMenu shows it.
        waitScreen = new WaitScreen(this);
    }

    /**
     * Ad queries ask the host each time; nothing about ads is cached here.
     */
    public boolean isAdFailed() {
        return host.isAdFailed();
    }

    public boolean isAdLoaded() {
        return host.isAdLoaded();
    }

    public boolean isAdShown() {
        return host.isAdShown();
    }

    public boolean isDebugMode() {
        return host.isDebug();
    }

    public void setKazakh() {
        texts.setKazakh();
    }

    /**
     * Maps each ScreenType to its stored screen. Home, login, wait and the two game-table screens
     * are not here; showHomeScreen, showLoginScreen, showMainMenu and the message handlers show
     * them. Any value without a case leaves the current screen as it is.
     */
    public void showScreen(ScreenType screenType) {
        switch (screenType) {
            case REGISTER:
                setScreen(registerScreen);
                break;
            case AGREEMENT:
                setScreen(agreementScreen);
                break;
            case RESTORE:
                setScreen(restoreScreen);
                break;
            case LANGUAGE:
                setScreen(languageScreen);
                break;
            case FEEDBACK:
                setScreen(feedbackScreen);
                break;
            case RULES:
                setScreen(rulesScreen);
                break;
            case NAME_PASSWORD:
                setScreen(namePasswordScreen);
                break;
            case TOP_LIST:
                setScreen(topListScreen);
                break;
            case TOP_LIST_V1:
                setScreen(topListV1Screen);
                break;
            case TOP_LIST_V2:
                setScreen(topListV2Screen);
                break;
            case IGNORE:
                setScreen(ignoreScreen);
                break;
            case SETTINGS:
                setScreen(settingsScreen);
                break;
            case CARDS:
                setScreen(cardsScreen);
                break;
            case CARD_BACK:
                setScreen(cardBackScreen);
                break;
            case BACKGROUND:
                setScreen(backgroundScreen);
                break;
            case PARTY_LIST:
                setScreen(partyListScreen);
                break;
            case PARTY_CREATE:
                setScreen(partyCreateScreen);
                break;
            case PARTY_SEARCH:
                setScreen(partySearchScreen);
                break;
            case PARTY:
                setScreen(partyScreen);
                break;
            case LOCKED_LIST:
                setScreen(lockedListScreen);
                break;
            case LOCKED_CREATE:
                setScreen(lockedCreateScreen);
                break;
            case LOCKED_SEARCH:
                setScreen(lockedSearchScreen);
                break;
            case LOCKED:
                setScreen(lockedScreen);
                break;
            case LOCKED_HELP:
                setScreen(lockedHelpScreen);
                break;
        }
    }

    /**
     * The pending action is stored before setScreen, so the login screen's show already sees it.
     */
    public void showLoginScreen(LoginScreen.PendingAction pendingAction) {
        loginScreen.setPendingAction(pendingAction);
        setScreen(loginScreen);
    }

    /**
     * A return message reuses the same table screen that onPartyGameStart fills, through a
     * different handler.
     */
    public void onPartyGameReturn(PartyGameReturnMessage partyGameReturnMessage) {
        partyGameScreen.handleReturnMessage(partyGameReturnMessage);
        setScreen(partyGameScreen);
    }
}
