/*
 * Routes every text lookup for the app's lobby, rules, game-role and menu screens to one of four
 * provider objects, so callers hold one ModeRouter instead of choosing a provider per language.
 * Three of the providers are chosen from the integer language code kept in the SettingsStore, and
 * setLanguage rebuilds them when that code changes. The menu provider is a UserAgreement built
 * once in the constructor. The constructor and setLanguage share the same three factory methods,
 * and those methods read the code back from the store, so the store decides the current language.
 * Each interface method and each numbered or get-prefixed accessor is a one-line forward to the
 * matching provider.
 */
package app.core;

import app.agreement.DefaultAppStrings;
import app.agreement.EnglishCardRules;
import app.agreement.EnglishGameRoleTexts;
import app.agreement.GameRoleTexts;
import app.agreement.KazakhCardRules;
import app.agreement.KazakhGameRoleTexts;
import app.agreement.KazakhStrings;
import app.agreement.LobbyTexts;
import app.agreement.MenuTexts;
import app.agreement.RuleTexts;
import app.agreement.RussianGameRoleTexts;
import app.agreement.RussianRules;
import app.agreement.RussianTexts;
import app.agreement.UserAgreement;

/**
 * Объект-посредник, который выбирает поставщиков текстов в зависимости от установленного режима.
 */
public class ModeRouter implements LobbyTexts, GameRoleTexts, RuleTexts, MenuTexts {

    /**
     * The three factory methods read the language code through this field on every call, and
     * setLanguage writes the new code here before rebuilding. The delegates therefore match the
     * stored code only while the code is changed through setLanguage; a change made directly on
     * the store is not seen until the next rebuild.
     */
    private final SettingsStore settings;
    /**
     * These three fields are not final because setLanguage swaps them whenever the stored language
     * code changes.
     */
    private LobbyTexts lobbyDelegate;
    /**
     * Answers every RuleTexts method and also backs getStatText1 to getStatText57 further down, so
     * replacing it changes both paths at once.
     */
    private RuleTexts rulesDelegate;
    /**
     * Answers every GameRoleTexts method and also the fourteen get-prefixed role accessors near
     * the end of the class.
     */
    private GameRoleTexts rolesDelegate;
    /**
     * This is built once and never replaced by setLanguage. Texts routed here are the same whatever
     * language code is set.
     */
    private final MenuTexts fixedDelegate;

    /**
     * Needs a non-null store, because each factory method calls settings.getLanguage(). A null
     * argument fails with a NullPointerException at the first factory call, before any delegate
     * exists.
     */
    public ModeRouter(SettingsStore settings) {
        // Has to be assigned before the factory calls below, since they all read the language code
        // through this field. Moving it later would make them dereference null.
        this.settings = settings;
        // The store is read once per factory call. With a stored code of 2, the three calls give
        // KazakhStrings, KazakhCardRules and KazakhGameRoleTexts. With 7, all three fall to their
        // default branches and give RussianTexts, RussianRules and RussianGameRoleTexts.
        lobbyDelegate = createLobbyDelegate();
        rulesDelegate = createRulesDelegate();
        rolesDelegate = createRolesDelegate();
        // The field is final, so it must be assigned here. It is the only delegate whose factory
        // ignores the settings store.
        fixedDelegate = createFixedDelegate();
    }

    /**
     * Returns a new UserAgreement whatever code is stored. Because only the constructor calls it,
     * the menu and agreement texts come from the same object for the router's whole lifetime.
     */
    private MenuTexts createFixedDelegate() {
        return new UserAgreement();
    }

    private GameRoleTexts createRolesDelegate() {
        // Code 1 maps to the English classes and 2 to the Kazakh ones. Every other value,
        // including 0 and negatives, falls to the Russian classes. createRulesDelegate and
        // createLobbyDelegate repeat this mapping. A new code has to be added to all three, or one
        // screen can show texts from different languages.
        switch (settings.getLanguage()) {
            // Reached right after setEnglish, which stores 1 and then rebuilds the delegates
            // through this method.
            case 1: return new EnglishGameRoleTexts();
            case 2: return new KazakhGameRoleTexts();
            // A stored 0, as written by setRussian, lands here. So does any code the switch does
            // not list, such as 3 or -1.
            default: return new RussianGameRoleTexts();
        }
    }

    /**
     * This uses the same code mapping as createRolesDelegate: 1 gives EnglishCardRules, 2 gives
     * KazakhCardRules, and anything else gives RussianRules.
     */
    private RuleTexts createRulesDelegate() {
        // Reads the code again instead of taking it as a parameter. It must therefore run only
        // after the store holds the wanted code, and setLanguage keeps that order.
        switch (settings.getLanguage()) {
            case 1: return new EnglishCardRules();
            case 2: return new KazakhCardRules();
            default: return new RussianRules();
        }
    }

    /**
     * Lobby texts follow the same split of 1, 2 and default. Here the code-1 provider is
     * DefaultAppStrings and the fallback is RussianTexts.
     */
    private LobbyTexts createLobbyDelegate() {
        switch (settings.getLanguage()) {
            // Only code 1 reaches DefaultAppStrings. Unknown codes do not fall back to it; they go
            // to RussianTexts in the default branch.
            case 1: return new DefaultAppStrings();
            case 2: return new KazakhStrings();
            default: return new RussianTexts();
        }
    }

    /**
     * Each forwarding method reads the delegate field on every call, and nothing is cached here.
     * The first call after setLanguage already returns the new language's text. A method is forwarded
     * to the delegate whose interface declares it: LobbyTexts to lobbyDelegate, RuleTexts to
     * rulesDelegate, GameRoleTexts to rolesDelegate and MenuTexts to fixedDelegate.
     */
    @Override public String langRussian() { return lobbyDelegate.langRussian(); }
    /**
     * getStatText32 returns the same string, since both forwards read rulesDelegate at call time.
     */
    @Override public String diamondsHeartsSeating() { return rulesDelegate.diamondsHeartsSeating(); }
    @Override public String oneScoreEyeRule() { return rulesDelegate.oneScoreEyeRule(); }
    @Override public String game() { return lobbyDelegate.game(); }
    /**
     * Agreement texts like this one come from the single UserAgreement. After setKazakh or
     * setEnglish they return the same text as before, unlike the lobby, rules and role texts
     * around them.
     */
    @Override public String getCredentialChangeRightText() { return fixedDelegate.getCredentialChangeRightText(); }
    @Override public String getAdminMaintenanceText() { return fixedDelegate.getAdminMaintenanceText(); }
    @Override public String trumpName() { return rulesDelegate.trumpName(); }
    @Override public String settings() { return lobbyDelegate.settings(); }
    /**
     * A lobby message, so after setLanguage(2) it comes from KazakhStrings. For a code that no
     * switch lists, it comes from RussianTexts.
     */
    @Override public String connectionLost() { return lobbyDelegate.connectionLost(); }
    @Override public String errorKickedFromGame() { return lobbyDelegate.errorKickedFromGame(); }
    @Override public String language() { return lobbyDelegate.language(); }
    @Override public String invalidEmail() { return lobbyDelegate.invalidEmail(); }
    @Override public String getNoGuaranteeText() { return fixedDelegate.getNoGuaranteeText(); }
    @Override public String noSeats() { return lobbyDelegate.noSeats(); }
    @Override public String tournaments() { return lobbyDelegate.tournaments(); }
    @Override public String fromIgnore() { return lobbyDelegate.fromIgnore(); }
    @Override public String stopTournamentError() { return lobbyDelegate.stopTournamentError(); }
    @Override public String accountBlocked() { return lobbyDelegate.accountBlocked(); }
    @Override public String contactHandle() { return lobbyDelegate.contactHandle(); }
    @Override public String trumpSuitAssignment() { return rulesDelegate.trumpSuitAssignment(); }
    @Override public String enterEmail() { return lobbyDelegate.enterEmail(); }
    @Override public String createTournament() { return lobbyDelegate.createTournament(); }
    /**
     * Follows the language through lobbyDelegate, so the app title can differ between codes 0, 1
     * and 2.
     */
    @Override public String appTitle() { return lobbyDelegate.appTitle(); }
    @Override public String hasBots() { return lobbyDelegate.hasBots(); }
    @Override public String findRandomGameQuestion() { return lobbyDelegate.findRandomGameQuestion(); }
    @Override public String loadingAd() { return lobbyDelegate.loadingAd(); }
    @Override public String leavesLabel() { return lobbyDelegate.leavesLabel(); }
    @Override public String nakedWinRule() { return rulesDelegate.nakedWinRule(); }
    @Override public String passwordLabel() { return lobbyDelegate.passwordLabel(); }
    @Override public String getPasswordSecrecyText() { return fixedDelegate.getPasswordSecrecyText(); }
    @Override public String playerInBlacklist() { return lobbyDelegate.playerInBlacklist(); }
    @Override public String blindTotalLabel() { return lobbyDelegate.blindTotalLabel(); }
    @Override public String getAcceptanceText() { return fixedDelegate.getAcceptanceText(); }
    @Override public String getLoginImmutabilityText() { return fixedDelegate.getLoginImmutabilityText(); }
    @Override public String rules() { return lobbyDelegate.rules(); }
    @Override public String errorCreateTournament() { return lobbyDelegate.errorCreateTournament(); }
    @Override public String ok() { return lobbyDelegate.ok(); }
    @Override public String tournamentsUpper() { return lobbyDelegate.tournamentsUpper(); }
    @Override public String jackClubsName() { return rulesDelegate.jackClubsName(); }
    @Override public String backgroundLabel() { return lobbyDelegate.backgroundLabel(); }
    @Override public String invalidEmailOrPassword() { return lobbyDelegate.invalidEmailOrPassword(); }
    @Override public String yes() { return lobbyDelegate.yes(); }
    /**
     * getViewerRole near the end of the class also reads rolesDelegate.viewerRole(). The two must
     * be rerouted together, or they can return different texts for the same language.
     */
    @Override public String viewerRole() { return rolesDelegate.viewerRole(); }
    @Override public String noSpectators() { return lobbyDelegate.noSpectators(); }
    @Override public String aceValue() { return rulesDelegate.aceValue(); }
    @Override public String noBotsHint() { return rolesDelegate.noBotsHint(); }
    @Override public String getOwnerAccessText() { return fixedDelegate.getOwnerAccessText(); }
    @Override public String enemyJackClubsRule() { return rulesDelegate.enemyJackClubsRule(); }
    @Override public String bribeName() { return rulesDelegate.bribeName(); }
    @Override public String getCommunicationRulesTitle() { return fixedDelegate.getCommunicationRulesTitle(); }
    @Override public String addToIgnore() { return lobbyDelegate.addToIgnore(); }
    @Override public String enterName() { return lobbyDelegate.enterName(); }

    /**
     * Forwards to lobbyDelegate, as do getServerUnavailable, getNoAccessRights and
     * getTournamentNotFound. The get prefix alone does not mark a fixedDelegate method, so check
     * which delegate a forward reads before moving it.
     */
    @Override public String getError() { return lobbyDelegate.getError(); }
    @Override public String deckSize() { return rulesDelegate.deckSize(); }
    @Override public String errorChangeSeat() { return lobbyDelegate.errorChangeSeat(); }
    /**
     * Reads like a rule but forwards to lobbyDelegate, as do cannotDiscardAce, eggsTwiceEyes,
     * nakedPlus4Eyes and eggsPlus4Eyes. These texts come from the lobby provider and not from the
     * rules provider.
     */
    @Override public String canDiscardAce() { return lobbyDelegate.canDiscardAce(); }
    @Override public String addFourScoresAgreement() { return rulesDelegate.addFourScoresAgreement(); }
    @Override public String minMmrLabel() { return lobbyDelegate.minMmrLabel(); }
    @Override public String youAreMoving() { return lobbyDelegate.youAreMoving(); }
    @Override public String eyesScoreHeading() { return rulesDelegate.eyesScoreHeading(); }
    @Override public String suffixMeter() { return lobbyDelegate.suffixMeter(); }
    @Override public String eightCardsDealt() { return rulesDelegate.eightCardsDealt(); }
    @Override public String firstTrumpClubs() { return rulesDelegate.firstTrumpClubs(); }
    @Override public String create() { return lobbyDelegate.create(); }
    @Override public String blacklist() { return lobbyDelegate.blacklist(); }
    @Override public String ninetyOneTo119Rule() { return rulesDelegate.ninetyOneTo119Rule(); }
    @Override public String groupIncomplete() { return lobbyDelegate.groupIncomplete(); }
    @Override public String cardValuesHeading() { return rulesDelegate.cardValuesHeading(); }
    @Override public String lessThanMeter() { return lobbyDelegate.lessThanMeter(); }
    @Override public String gameStructure() { return rulesDelegate.gameStructure(); }
    @Override public String eggsTieRule() { return rulesDelegate.eggsTieRule(); }
    @Override public String cardPriorityOrder() { return rulesDelegate.cardPriorityOrder(); }
    /**
     * A plain lobby forward. Like every forward here, it holds no state and reads the delegate
     * field at the moment of the call.
     */
    @Override public String top100() { return lobbyDelegate.top100(); }
    @Override public String searchTournament() { return lobbyDelegate.searchTournament(); }
    @Override public String cancel() { return lobbyDelegate.cancel(); }
    @Override public String rulesSettings() { return lobbyDelegate.rulesSettings(); }
    @Override public String jackSpadesName() { return rulesDelegate.jackSpadesName(); }
    @Override public String errorCreateGame() { return lobbyDelegate.errorCreateGame(); }
    @Override public String cannotDiscardAce() { return lobbyDelegate.cannotDiscardAce(); }
    @Override public String totalPointsSum() { return rulesDelegate.totalPointsSum(); }
    @Override public String gameOverNaked() { return lobbyDelegate.gameOverNaked(); }
    @Override public String lastRoundCardsHidden() { return lobbyDelegate.lastRoundCardsHidden(); }
    @Override public String victory() { return lobbyDelegate.victory(); }
    @Override public String getUserConductText() { return fixedDelegate.getUserConductText(); }
    @Override public String followSuitRule() { return rulesDelegate.followSuitRule(); }
    @Override public String yourEmailLabel() { return lobbyDelegate.yourEmailLabel(); }
    @Override public String sixtyOneTo90Rule() { return rulesDelegate.sixtyOneTo90Rule(); }
    @Override public String getAdminDowntimeLiabilityText() { return fixedDelegate.getAdminDowntimeLiabilityText(); }
    @Override public String distributionsWord() { return rulesDelegate.distributionsWord(); }
    @Override public String hasLeaderHint() { return rolesDelegate.hasLeaderHint(); }
    @Override public String soundsOn() { return lobbyDelegate.soundsOn(); }
    @Override public String cards() { return lobbyDelegate.cards(); }
    @Override public String rescue31() { return lobbyDelegate.rescue31(); }
    @Override public String nakedTotalLabel() { return lobbyDelegate.nakedTotalLabel(); }
    @Override public String dialogsOff() { return lobbyDelegate.dialogsOff(); }
    @Override public String loadBlacklistError() { return lobbyDelegate.loadBlacklistError(); }
    @Override public String passwordNeedsLatinOrDigits() { return lobbyDelegate.passwordNeedsLatinOrDigits(); }
    @Override public String leaveGameQuestion() { return lobbyDelegate.leaveGameQuestion(); }
    @Override public String nakedLabel() { return lobbyDelegate.nakedLabel(); }
    @Override public String getAgreementChangeText() { return fixedDelegate.getAgreementChangeText(); }
    @Override public String getCommunicationRuleText() { return fixedDelegate.getCommunicationRuleText(); }
    @Override public String login() { return lobbyDelegate.login(); }
    @Override public String getAgreementSubjectText() { return fixedDelegate.getAgreementSubjectText(); }
    /**
     * getSeesWholeProcess returns the same text through a separate forward to rolesDelegate.
     */
    @Override public String seesWholeProcess() { return rolesDelegate.seesWholeProcess(); }
    @Override public String tenCardValue() { return rulesDelegate.tenCardValue(); }
    @Override public String loadTop100Error() { return lobbyDelegate.loadTop100Error(); }
    @Override public String gameClosesIn30() { return lobbyDelegate.gameClosesIn30(); }
    @Override public String getServerUnavailable() { return lobbyDelegate.getServerUnavailable(); }
    @Override public String versionOutdated() { return lobbyDelegate.versionOutdated(); }
    @Override public String blacklistedByPlayer() { return lobbyDelegate.blacklistedByPlayer(); }
    @Override public String noRights() { return lobbyDelegate.noRights(); }
    @Override public String getLicenseGrantText() { return fixedDelegate.getLicenseGrantText(); }
    @Override public String emailExists() { return lobbyDelegate.emailExists(); }
    @Override public String differencesHeader() { return rolesDelegate.differencesHeader(); }
    @Override public String errorChangeNameOrPassword() { return  lobbyDelegate.errorChangeNameOrPassword(); }
    @Override public String seesChat() { return rolesDelegate.seesChat(); }
    @Override public String getNoAccessRights() { return  lobbyDelegate.getNoAccessRights(); }
    @Override public String getGeneralProvisionsTitle() { return fixedDelegate.getGeneralProvisionsTitle(); }
    @Override public String gameCreation() { return  lobbyDelegate.gameCreation(); }
    @Override public String giveFourPointsAgreement() { return rulesDelegate.giveFourPointsAgreement(); }
    @Override public String clubsSuitToPlayer() { return  rulesDelegate.clubsSuitToPlayer(); }
    @Override public String passwordsMismatch() { return lobbyDelegate.passwordsMismatch(); }
    @Override public String searchGame() { return lobbyDelegate.searchGame(); }
    @Override public String errorAuth() { return  lobbyDelegate.errorAuth(); }
    @Override public String winsLabel() { return  lobbyDelegate.winsLabel(); }
    @Override public String lowCardsWorthless() { return rulesDelegate.lowCardsWorthless(); }
    @Override public String sendPasswordError() { return  lobbyDelegate.sendPasswordError(); }
    @Override public String getAppendixTitle() { return fixedDelegate.getAppendixTitle(); }
    @Override public String gameOpen() { return  lobbyDelegate.gameOpen(); }
    /**
     * getStatText49 forwards to the same rulesDelegate method.
     */
    @Override public String gameWonNote() { return  rulesDelegate.gameWonNote(); }
    @Override public String nextTrumpDetermination() { return  rulesDelegate.nextTrumpDetermination(); }
    @Override public String registration() { return  lobbyDelegate.registration(); }
    @Override public String firstMoveSuit() { return  rulesDelegate.firstMoveSuit(); }
    @Override public String gamesUpper() { return  lobbyDelegate.gamesUpper(); }
    @Override public String getTerminationRightText() { return fixedDelegate.getTerminationRightText(); }
    @Override public String games() { return  lobbyDelegate.games(); }
    @Override public String errorRemoveBlacklist() { return  lobbyDelegate.errorRemoveBlacklist(); }
    @Override public String willBeSentSoon() { return  lobbyDelegate.willBeSentSoon(); }
    @Override public String soundsOff() { return  lobbyDelegate.soundsOff(); }
    @Override public String accessDenied() { return  lobbyDelegate.accessDenied(); }
    @Override public String blacklistFull() { return  lobbyDelegate.blacklistFull(); }
    @Override public String defeat() { return  lobbyDelegate.defeat(); }
    /**
     * Also reachable as getClosedModeTitle. Both read rolesDelegate, which setLanguage replaces,
     * so the title follows the language.
     */
    @Override public String closedModeTitle() { return  rolesDelegate.closedModeTitle(); }
    @Override public String cardsUpper() { return  lobbyDelegate.cardsUpper(); }
    @Override public String jackDiamondsName() { return  rulesDelegate.jackDiamondsName(); }
    @Override public String getProhibitedAccessText() { return fixedDelegate.getProhibitedAccessText(); }
    @Override public String registrationError() { return  lobbyDelegate.registrationError(); }
    /**
     * getStatText2 returns this same string, so the two stay in step when the language changes.
     */
    @Override public String playerCount() { return  rulesDelegate.playerCount(); }
    @Override public String eggsTwiceEyes() { return  lobbyDelegate.eggsTwiceEyes(); }
    @Override public String saved() { return  lobbyDelegate.saved(); }
    @Override public String stopGameHint() { return rolesDelegate.stopGameHint(); }
    @Override public String getTournamentNotFound() { return  lobbyDelegate.getTournamentNotFound(); }
    @Override public String feedbackEmail() { return  lobbyDelegate.feedbackEmail(); }
    @Override public String hasSpectators() { return  lobbyDelegate.hasSpectators(); }
    @Override public String clearBlacklistQuestion() { return  lobbyDelegate.clearBlacklistQuestion(); }
    @Override public String blindLabel() { return  lobbyDelegate.blindLabel(); }
    @Override public String passwordTooShort() { return  lobbyDelegate.passwordTooShort(); }
    /**
     * getViewersHint forwards to the same rolesDelegate method.
     */
    @Override public String viewersHint() { return  rolesDelegate.viewersHint(); }
    @Override public String lastRoundCardsShown() { return  lobbyDelegate.lastRoundCardsShown(); }
    @Override public String clearBlacklistError() { return  lobbyDelegate.clearBlacklistError(); }
    @Override public String countingAfterEightRounds() { return rulesDelegate.countingAfterEightRounds(); }
    @Override public String dialogsOn() { return  lobbyDelegate.dialogsOn(); }
    @Override public String groupNotFull() { return  lobbyDelegate.groupNotFull(); }
    @Override public String twelveScoresGoal() { return  rulesDelegate.twelveScoresGoal(); }
    @Override public String nextJackClubsPlayer() { return  rulesDelegate.nextJackClubsPlayer(); }
    @Override public String langEnglish() { return  lobbyDelegate.langEnglish(); }
    @Override public String cardBacks() { return  lobbyDelegate.cardBacks(); }
    @Override public String getServiceAsIsText() { return fixedDelegate.getServiceAsIsText(); }
    @Override public String tournament() { return  lobbyDelegate.tournament(); }
    @Override public String leaveGroupQuestion() { return  lobbyDelegate.leaveGroupQuestion(); }
    @Override public String background() { return  lobbyDelegate.background(); }
    @Override public String moveName() { return rulesDelegate.moveName(); }
    /**
     * Backs getStatText29 as well. The trailing brace spacing differs from its neighbours, but the
     * forward is the same.
     */
    @Override public String jackOfClubsHolder() { return rulesDelegate.jackOfClubsHolder();}
    @Override public String stopGameQuestion() { return  lobbyDelegate.stopGameQuestion(); }
    @Override public String rememberPlayerAfterFirst() { return rulesDelegate.rememberPlayerAfterFirst(); }
    @Override public String gameNotFound() { return  lobbyDelegate.gameNotFound(); }
    @Override public String generalHeading() { return  rulesDelegate.generalHeading(); }
    @Override public String movesLabel() { return  lobbyDelegate.movesLabel(); }
    @Override public String errorSeatChange() { return lobbyDelegate.errorSeatChange(); }
    @Override public String getAmendmentsText() { return fixedDelegate.getAmendmentsText(); }
    @Override public String emailNotFound() { return  lobbyDelegate.emailNotFound(); }
    @Override public String nextDoubledNote() { return rulesDelegate.nextDoubledNote(); }
    @Override public String nakedPlus4Eyes() { return  lobbyDelegate.nakedPlus4Eyes(); }
    @Override public String authorization() { return  lobbyDelegate.authorization(); }
    @Override public String repeatPassword() { return  lobbyDelegate.repeatPassword(); }
    @Override public String noFreeSeats() { return  lobbyDelegate.noFreeSeats(); }
    @Override public String saveUpper() { return  lobbyDelegate.saveUpper(); }
    /**
     * getJoinsStartedGame is the second route to this text.
     */
    @Override public String joinsStartedGame() { return rolesDelegate.joinsStartedGame(); }
    @Override public String getEntryIntoForceText() { return fixedDelegate.getEntryIntoForceText(); }
    @Override public String jacksTrumpPriority() { return rulesDelegate.jacksTrumpPriority(); }
    @Override public String enterPassword() { return  lobbyDelegate.enterPassword(); }
    @Override public String getBreachRemedyText() { return fixedDelegate.getBreachRemedyText(); }
    @Override public String cardOnTable() { return rulesDelegate.cardOnTable(); }
    @Override public String jackValue() { return  rulesDelegate.jackValue(); }
    @Override public String emailLabel() { return  lobbyDelegate.emailLabel(); }
    @Override public String leaderDescription() { return rolesDelegate.leaderDescription(); }
    @Override public String anyCardAllowed() { return rulesDelegate.anyCardAllowed(); }
    @Override public String needFourPlayers() { return  lobbyDelegate.needFourPlayers(); }
    @Override public String addOneScore() { return rulesDelegate.addOneScore(); }
    @Override public String feedback() { return  lobbyDelegate.feedback(); }
    @Override public String emptyText() { return  lobbyDelegate.emptyText(); }
    @Override public String winWaysIntro() { return  rulesDelegate.winWaysIntro(); }
    @Override public String getProjectPurposeText() { return fixedDelegate.getProjectPurposeText(); }
    @Override public String readinessHint() { return rolesDelegate.readinessHint(); }
    @Override public String getThirdPartyLiabilityText() { return fixedDelegate.getThirdPartyLiabilityText(); }
    @Override public String noBots() { return  lobbyDelegate.noBots(); }
    @Override public String onlineLabel() { return lobbyDelegate.onlineLabel(); }
    @Override public String gameHidden() { return  lobbyDelegate.gameHidden(); }
    @Override public String distribution120Goal() { return  rulesDelegate.distribution120Goal(); }
    @Override public String getIndefiniteTermText() { return fixedDelegate.getIndefiniteTermText(); }
    @Override public String shirts() { return  lobbyDelegate.shirts(); }
    @Override public String defeatsLabel() { return  lobbyDelegate.defeatsLabel(); }
    /**
     * This label follows the language through lobbyDelegate, while the agreement sections come
     * from fixedDelegate. After setKazakh, this label comes from KazakhStrings but the section
     * texts still come from the same UserAgreement.
     */
    @Override public String userAgreement() { return  lobbyDelegate.userAgreement(); }
    @Override public String rescue30() { return  lobbyDelegate.rescue30(); }
    @Override public String forgotPassword() { return  lobbyDelegate.forgotPassword(); }
    @Override public String eggsPlus4Eyes() { return  lobbyDelegate.eggsPlus4Eyes(); }
    @Override public String no() { return  lobbyDelegate.no(); }
    @Override public String getDamagesLiabilityText() { return fixedDelegate.getDamagesLiabilityText(); }
    @Override public String jackHeartsName() { return  rulesDelegate.jackHeartsName(); }
    @Override public String send() { return  lobbyDelegate.send(); }
    @Override public String getProhibitedConductText() { return fixedDelegate.getProhibitedConductText(); }
    @Override public String chatWriteHint() { return rolesDelegate.chatWriteHint(); }
    @Override public String nameLabel() { return  lobbyDelegate.nameLabel(); }
    @Override public String errorKickedFromTournament() { return  lobbyDelegate.errorKickedFromTournament(); }
    @Override public String winMsg() { return  lobbyDelegate.winMsg(); }
    @Override public String passwordAgainLabel() { return  lobbyDelegate.passwordAgainLabel(); }
    @Override public String scoresUnchangedNote() { return  rulesDelegate.scoresUnchangedNote(); }
    @Override public String nameTooLong() { return  lobbyDelegate.nameTooLong(); }
    @Override public String firstDistributionTwoScores() { return  rulesDelegate.firstDistributionTwoScores(); }
    @Override public String addToBlacklistError() { return  lobbyDelegate.addToBlacklistError(); }
    @Override public String readyToPlayQuestion() { return  lobbyDelegate.readyToPlayQuestion(); }
    /**
     * Backs getStatText16, placed between kingValue at 15 and jackValue at 17.
     */
    @Override public String queenValue() { return   rulesDelegate.queenValue(); }
    @Override public String frontPlayerSpades() { return rulesDelegate.frontPlayerSpades();}
    @Override public String loadUserDataError() { return  lobbyDelegate.loadUserDataError(); }
    @Override public String kingValue() { return  rulesDelegate.kingValue(); }
    @Override public String getAdminRightsTitle() { return fixedDelegate.getAdminRightsTitle(); }
    @Override public String getErrorReportingText() { return fixedDelegate.getErrorReportingText(); }
    @Override public String leaderRole() { return rolesDelegate.leaderRole(); }
    @Override public String gameRules() { return  lobbyDelegate.gameRules(); }
    @Override public String getUserRightsTitle() { return fixedDelegate.getUserRightsTitle(); }
    @Override public String getConfidentialityText() { return fixedDelegate.getConfidentialityText(); }
    @Override public String removeFromBlacklistQuestion() { return  lobbyDelegate.removeFromBlacklistQuestion(); }
    /**
     * getStatText3 gives this same text.
     */
    @Override public String deckCount() { return rulesDelegate.deckCount(); }
    @Override public String allPlayersPutCard() { return rulesDelegate.allPlayersPutCard();}
    @Override public String invalidCode() { return  lobbyDelegate.invalidCode(); }
    @Override public String paste() { return  lobbyDelegate.paste(); }
    @Override public String langKazakh() { return  lobbyDelegate.langKazakh(); }
    @Override public String closeUpper() { return  lobbyDelegate.closeUpper(); }
    @Override public String bribeWinnerRule() { return rulesDelegate.bribeWinnerRule(); }
    @Override public String getAccountUsageRightText() { return fixedDelegate.getAccountUsageRightText(); }
    @Override public String createGameHint() { return rolesDelegate.createGameHint(); }
    @Override public String savingAcceptsAgreement() { return  lobbyDelegate.savingAcceptsAgreement(); }
    /**
     * This ends the interface forwards. A new method on any of the four interfaces needs a forward
     * in this block unless the interface gives it a body.
     */
    @Override public String getFinalProvisionsTitle() { return fixedDelegate.getFinalProvisionsTitle(); }

    public String getStatText1() { return rulesDelegate.generalHeading(); }
    /**
     * Position 2 is playerCount. Inserting a new text in the middle would shift every later number
     * and change what position-based callers receive, so a new entry belongs at 58.
     */
    public String getStatText2() { return rulesDelegate.playerCount(); }
    public String getStatText3() { return rulesDelegate.deckCount(); }
    public String getStatText4() { return rulesDelegate.deckSize(); }
    public String getStatText5() { return rulesDelegate.cardPriorityOrder(); }
    public String getStatText6() { return rulesDelegate.winWaysIntro(); }
    public String getStatText7() { return rulesDelegate.distribution120Goal(); }
    public String getStatText8() { return rulesDelegate.twelveScoresGoal(); }
    public String getStatText9() { return rulesDelegate.gameStructure(); }
    public String getStatText10() { return rulesDelegate.distributionsWord(); }
    public String getStatText11() { return rulesDelegate.eightCardsDealt(); }
    /**
     * Positions 12 to 19 run from cardValuesHeading through totalPointsSum, covering aceValue,
     * tenCardValue, kingValue, queenValue, jackValue and lowCardsWorthless in that order.
     */
    public String getStatText12() { return rulesDelegate.cardValuesHeading(); }
    public String getStatText13() { return rulesDelegate.aceValue(); }
    public String getStatText14() { return rulesDelegate.tenCardValue(); }
    public String getStatText15() { return rulesDelegate.kingValue(); }
    public String getStatText16() { return rulesDelegate.queenValue(); }
    public String getStatText17() { return rulesDelegate.jackValue(); }
    public String getStatText18() { return rulesDelegate.lowCardsWorthless(); }
    public String getStatText19() { return rulesDelegate.totalPointsSum(); }
    /**
     * Positions 20 to 24 are jacksTrumpPriority followed by the four jack names: clubs, spades,
     * hearts, then diamonds.
     */
    public String getStatText20() { return rulesDelegate.jacksTrumpPriority(); }
    public String getStatText21() { return rulesDelegate.jackClubsName(); }
    public String getStatText22() { return rulesDelegate.jackSpadesName(); }
    public String getStatText23() { return rulesDelegate.jackHeartsName(); }
    public String getStatText24() { return rulesDelegate.jackDiamondsName(); }
    public String getStatText25() { return rulesDelegate.trumpName(); }
    public String getStatText26() { return rulesDelegate.firstTrumpClubs(); }
    public String getStatText27() { return rulesDelegate.nextTrumpDetermination(); }
    public String getStatText28() { return rulesDelegate.rememberPlayerAfterFirst(); }
    public String getStatText29() { return rulesDelegate.jackOfClubsHolder(); }
    public String getStatText30() { return rulesDelegate.clubsSuitToPlayer(); }
    public String getStatText31() { return rulesDelegate.frontPlayerSpades(); }
    public String getStatText32() { return rulesDelegate.diamondsHeartsSeating(); }
    public String getStatText33() { return rulesDelegate.nextJackClubsPlayer(); }
    public String getStatText34() { return rulesDelegate.trumpSuitAssignment(); }
    public String getStatText35() { return rulesDelegate.moveName(); }
    public String getStatText36() { return rulesDelegate.cardOnTable(); }
    public String getStatText37() { return rulesDelegate.firstMoveSuit(); }
    public String getStatText38() { return rulesDelegate.followSuitRule(); }
    public String getStatText39() { return rulesDelegate.anyCardAllowed(); }
    public String getStatText40() { return rulesDelegate.bribeName(); }
    public String getStatText41() { return rulesDelegate.allPlayersPutCard(); }
    public String getStatText42() { return rulesDelegate.bribeWinnerRule(); }
    /**
     * Positions 43 to 48 run from eyesScoreHeading to nakedWinRule. This order is not the order of
     * the override block above, where these methods are scattered.
     */
    public String getStatText43() { return rulesDelegate.eyesScoreHeading(); }
    public String getStatText44() { return rulesDelegate.countingAfterEightRounds(); }
    public String getStatText45() { return rulesDelegate.sixtyOneTo90Rule(); }
    public String getStatText46() { return rulesDelegate.oneScoreEyeRule(); }
    public String getStatText47() { return rulesDelegate.ninetyOneTo119Rule(); }
    public String getStatText48() { return rulesDelegate.nakedWinRule(); }
    public String getStatText49() { return rulesDelegate.gameWonNote(); }
    public String getStatText50() { return rulesDelegate.addFourScoresAgreement(); }
    public String getStatText51() { return rulesDelegate.enemyJackClubsRule(); }
    public String getStatText52() { return rulesDelegate.addOneScore(); }
    public String getStatText53() { return rulesDelegate.firstDistributionTwoScores(); }
    public String getStatText54() { return rulesDelegate.eggsTieRule(); }
    public String getStatText55() { return rulesDelegate.scoresUnchangedNote(); }
    public String getStatText56() { return rulesDelegate.nextDoubledNote(); }
    /**
     * The last position. Its number comes from this list alone and not from where
     * giveFourPointsAgreement sits among the overrides.
     */
    public String getStatText57() { return rulesDelegate.giveFourPointsAgreement(); }

    /**
     * The fourteen role accessors mirror the GameRoleTexts overrides one for one; for example,
     * getLeaderRole returns leaderRole(). They read rolesDelegate directly instead of calling the
     * overrides, and both routes give the same text.
     */
    public String getClosedModeTitle() { return rolesDelegate.closedModeTitle(); }
    public String getHasLeaderHint() { return rolesDelegate.hasLeaderHint(); }
    public String getViewersHint() { return rolesDelegate.viewersHint(); }
    public String getNoBotsHint() { return rolesDelegate.noBotsHint(); }
    public String getLeaderRole() { return rolesDelegate.leaderRole(); }
    public String getLeaderDescription() { return rolesDelegate.leaderDescription(); }
    public String getCreateGameHint() { return rolesDelegate.createGameHint(); }
    public String getReadinessHint() { return rolesDelegate.readinessHint(); }
    public String getStopGameHint() { return rolesDelegate.stopGameHint(); }
    public String getChatWriteHint() { return rolesDelegate.chatWriteHint(); }
    public String getViewerRole() { return rolesDelegate.viewerRole(); }
    public String getJoinsStartedGame() { return rolesDelegate.joinsStartedGame(); }
    public String getSeesWholeProcess() { return rolesDelegate.seesWholeProcess(); }
    /**
     * Last of the role accessors. Like the rest, it reads the current rolesDelegate, so it picks
     * up a language switch on its next call.
     */
    public String getSeesChat() { return rolesDelegate.seesChat(); }

    /**
     * Any int is accepted. setLanguage(5) stores 5 and builds the Russian delegates through the
     * default branches, because no switch lists 5.
     */
    public void setLanguage(int language) {
        // Returns without touching anything when the code is unchanged, so the existing delegate
        // objects are kept. Example: stored 3, call setLanguage(0). Since 3 != 0, the store gets 0
        // and the delegates are rebuilt, and they are Russian both before and after.
        if (settings.getLanguage() != language) {
            // Written before the rebuild because the factories read the code back from the store.
            // Rebuilding first would produce the delegates of the old code.
            settings.setLanguage(language);
            // All three delegates are rebuilt together so lobby, rules and role texts use the same
            // code. Leaving one out would keep that screen area on the previous language.
            lobbyDelegate = createLobbyDelegate();
            rulesDelegate = createRulesDelegate();
            rolesDelegate = createRolesDelegate();
            // fixedDelegate не пересоздаётся
        }
    }
    /**
     * No switch lists code 0. It reaches RussianTexts, RussianRules and RussianGameRoleTexts only
     * through the default branches.
     */
    public void setRussian() {
        setLanguage(0);
    }
    /**
     * Code 1 selects DefaultAppStrings, EnglishCardRules and EnglishGameRoleTexts.
     */
    public void setEnglish() {
        setLanguage(1);
    }
    /**
     * Code 2 selects KazakhStrings, KazakhCardRules and KazakhGameRoleTexts. Like the other two
     * setters, it does nothing when the store already holds that code.
     */
    public void setKazakh() {
        setLanguage(2);
    }


}
