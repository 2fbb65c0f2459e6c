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

    private final SettingsStore settings;
    /**
     * These three fields are not final because setLanguage swaps them whenever the stored language
     * code changes.
     */
    private LobbyTexts alphaDelegate;
    private RuleTexts betaDelegate;
    private GameRoleTexts gammaDelegate;
    /**
     * This is built once and never replaced by setLanguage. Texts routed here are the same whatever
     * language code is set.
     */
    private final MenuTexts fixedDelegate;

    public ModeRouter(SettingsStore settings) {
        // settings has to be assigned before the create calls below, because each of them reads
        // the language from it. A null store throws NullPointerException in the first of those
        // calls.
        this.settings = settings;
        alphaDelegate = createAlphaDelegate();
        betaDelegate = createBetaDelegate();
        gammaDelegate = createGammaDelegate();
        fixedDelegate = createFixedDelegate();
    }

    private MenuTexts createFixedDelegate() {
        return new UserAgreement();
    }

    private GameRoleTexts createGammaDelegate() {
        // Code 1 maps to the English classes and 2 to the Kazakh ones. Every other value,
        // including 0 and negatives, falls to the Russian classes. createBetaDelegate and
        // createAlphaDelegate repeat this mapping. A new code has to be added to all three, or one
        // screen can show texts from different languages.
        switch (settings.getLanguage()) {
            case 1: return new EnglishGameRoleTexts();
            case 2: return new KazakhGameRoleTexts();
            default: return new RussianGameRoleTexts();
        }
    }

    /**
     * This uses the same code mapping as createGammaDelegate: 1 gives EnglishCardRules, 2 gives
     * KazakhCardRules, and anything else gives RussianRules.
     */
    private RuleTexts createBetaDelegate() {
        switch (settings.getLanguage()) {
            case 1: return new EnglishCardRules();
            case 2: return new KazakhCardRules();
            default: return new RussianRules();
        }
    }

    /**
     * This uses the same code mapping: 1 gives DefaultAppStrings, 2 gives KazakhStrings, and
     * anything else gives RussianTexts.
     */
    private LobbyTexts createAlphaDelegate() {
        switch (settings.getLanguage()) {
            case 1: return new DefaultAppStrings();
            case 2: return new KazakhStrings();
            default: return new RussianTexts();
        }
    }

    /**
     * Each forwarding method reads the delegate field on every call, and nothing is cached here.
     * The first call after setLanguage already returns the new language's text. A method is forwarded
     * to the delegate whose interface declares it: LobbyTexts to alphaDelegate, RuleTexts to
     * betaDelegate, GameRoleTexts to gammaDelegate and MenuTexts to fixedDelegate.
     */
    @Override public String langRussian() { return alphaDelegate.langRussian(); }
    @Override public String diamondsHeartsSeating() { return betaDelegate.diamondsHeartsSeating(); }
    @Override public String oneScoreEyeRule() { return betaDelegate.oneScoreEyeRule(); }
    @Override public String game() { return alphaDelegate.game(); }
    /**
     * This value comes from UserAgreement and does not follow the language code. The same holds
     * for every other method that forwards to fixedDelegate.
     */
    @Override public String getCredentialChangeRightText() { return fixedDelegate.getCredentialChangeRightText(); }
    @Override public String getAdminMaintenanceText() { return fixedDelegate.getAdminMaintenanceText(); }
    @Override public String trumpName() { return betaDelegate.trumpName(); }
    @Override public String settings() { return alphaDelegate.settings(); }
    @Override public String connectionLost() { return alphaDelegate.connectionLost(); }
    @Override public String errorKickedFromGame() { return alphaDelegate.errorKickedFromGame(); }
    @Override public String language() { return alphaDelegate.language(); }
    @Override public String invalidEmail() { return alphaDelegate.invalidEmail(); }
    @Override public String getNoGuaranteeText() { return fixedDelegate.getNoGuaranteeText(); }
    @Override public String noSeats() { return alphaDelegate.noSeats(); }
    @Override public String tournaments() { return alphaDelegate.tournaments(); }
    @Override public String fromIgnore() { return alphaDelegate.fromIgnore(); }
    @Override public String stopTournamentError() { return alphaDelegate.stopTournamentError(); }
    @Override public String accountBlocked() { return alphaDelegate.accountBlocked(); }
    @Override public String contactHandle() { return alphaDelegate.contactHandle(); }
    @Override public String trumpSuitAssignment() { return betaDelegate.trumpSuitAssignment(); }
    @Override public String enterEmail() { return alphaDelegate.enterEmail(); }
    @Override public String createTournament() { return alphaDelegate.createTournament(); }
    @Override public String appTitle() { return alphaDelegate.appTitle(); }
    @Override public String hasBots() { return alphaDelegate.hasBots(); }
    @Override public String findRandomGameQuestion() { return alphaDelegate.findRandomGameQuestion(); }
    @Override public String loadingAd() { return alphaDelegate.loadingAd(); }
    @Override public String leavesLabel() { return alphaDelegate.leavesLabel(); }
    @Override public String nakedWinRule() { return betaDelegate.nakedWinRule(); }
    @Override public String passwordLabel() { return alphaDelegate.passwordLabel(); }
    @Override public String getPasswordSecrecyText() { return fixedDelegate.getPasswordSecrecyText(); }
    @Override public String playerInBlacklist() { return alphaDelegate.playerInBlacklist(); }
    @Override public String blindTotalLabel() { return alphaDelegate.blindTotalLabel(); }
    @Override public String getAcceptanceText() { return fixedDelegate.getAcceptanceText(); }
    @Override public String getLoginImmutabilityText() { return fixedDelegate.getLoginImmutabilityText(); }
    @Override public String rules() { return alphaDelegate.rules(); }
    @Override public String errorCreateTournament() { return alphaDelegate.errorCreateTournament(); }
    @Override public String ok() { return alphaDelegate.ok(); }
    @Override public String tournamentsUpper() { return alphaDelegate.tournamentsUpper(); }
    @Override public String jackClubsName() { return betaDelegate.jackClubsName(); }
    @Override public String backgroundLabel() { return alphaDelegate.backgroundLabel(); }
    @Override public String invalidEmailOrPassword() { return alphaDelegate.invalidEmailOrPassword(); }
    @Override public String yes() { return alphaDelegate.yes(); }
    @Override public String viewerRole() { return gammaDelegate.viewerRole(); }
    @Override public String noSpectators() { return alphaDelegate.noSpectators(); }
    @Override public String aceValue() { return betaDelegate.aceValue(); }
    @Override public String noBotsHint() { return gammaDelegate.noBotsHint(); }
    @Override public String getOwnerAccessText() { return fixedDelegate.getOwnerAccessText(); }
    @Override public String enemyJackClubsRule() { return betaDelegate.enemyJackClubsRule(); }
    @Override public String bribeName() { return betaDelegate.bribeName(); }
    @Override public String getCommunicationRulesTitle() { return fixedDelegate.getCommunicationRulesTitle(); }
    @Override public String addToIgnore() { return alphaDelegate.addToIgnore(); }
    @Override public String enterName() { return alphaDelegate.enterName(); }

    @Override public String getError() { return alphaDelegate.getError(); }
    @Override public String deckSize() { return betaDelegate.deckSize(); }
    @Override public String errorChangeSeat() { return alphaDelegate.errorChangeSeat(); }
    @Override public String canDiscardAce() { return alphaDelegate.canDiscardAce(); }
    @Override public String addFourScoresAgreement() { return betaDelegate.addFourScoresAgreement(); }
    @Override public String minMmrLabel() { return alphaDelegate.minMmrLabel(); }
    @Override public String youAreMoving() { return alphaDelegate.youAreMoving(); }
    @Override public String eyesScoreHeading() { return betaDelegate.eyesScoreHeading(); }
    @Override public String suffixMeter() { return alphaDelegate.suffixMeter(); }
    @Override public String eightCardsDealt() { return betaDelegate.eightCardsDealt(); }
    @Override public String firstTrumpClubs() { return betaDelegate.firstTrumpClubs(); }
    @Override public String create() { return alphaDelegate.create(); }
    @Override public String blacklist() { return alphaDelegate.blacklist(); }
    @Override public String ninetyOneTo119Rule() { return betaDelegate.ninetyOneTo119Rule(); }
    @Override public String groupIncomplete() { return alphaDelegate.groupIncomplete(); }
    @Override public String cardValuesHeading() { return betaDelegate.cardValuesHeading(); }
    @Override public String lessThanMeter() { return alphaDelegate.lessThanMeter(); }
    @Override public String gameStructure() { return betaDelegate.gameStructure(); }
    @Override public String eggsTieRule() { return betaDelegate.eggsTieRule(); }
    @Override public String cardPriorityOrder() { return betaDelegate.cardPriorityOrder(); }
    @Override public String top100() { return alphaDelegate.top100(); }
    @Override public String searchTournament() { return alphaDelegate.searchTournament(); }
    @Override public String cancel() { return alphaDelegate.cancel(); }
    @Override public String rulesSettings() { return alphaDelegate.rulesSettings(); }
    @Override public String jackSpadesName() { return betaDelegate.jackSpadesName(); }
    @Override public String errorCreateGame() { return alphaDelegate.errorCreateGame(); }
    @Override public String cannotDiscardAce() { return alphaDelegate.cannotDiscardAce(); }
    @Override public String totalPointsSum() { return betaDelegate.totalPointsSum(); }
    @Override public String gameOverNaked() { return alphaDelegate.gameOverNaked(); }
    @Override public String lastRoundCardsHidden() { return alphaDelegate.lastRoundCardsHidden(); }
    @Override public String victory() { return alphaDelegate.victory(); }
    @Override public String getUserConductText() { return fixedDelegate.getUserConductText(); }
    @Override public String followSuitRule() { return betaDelegate.followSuitRule(); }
    @Override public String yourEmailLabel() { return alphaDelegate.yourEmailLabel(); }
    @Override public String sixtyOneTo90Rule() { return betaDelegate.sixtyOneTo90Rule(); }
    @Override public String getAdminDowntimeLiabilityText() { return fixedDelegate.getAdminDowntimeLiabilityText(); }
    @Override public String distributionsWord() { return betaDelegate.distributionsWord(); }
    @Override public String hasLeaderHint() { return gammaDelegate.hasLeaderHint(); }
    @Override public String soundsOn() { return alphaDelegate.soundsOn(); }
    @Override public String cards() { return alphaDelegate.cards(); }
    @Override public String rescue31() { return alphaDelegate.rescue31(); }
    @Override public String nakedTotalLabel() { return alphaDelegate.nakedTotalLabel(); }
    @Override public String dialogsOff() { return alphaDelegate.dialogsOff(); }
    @Override public String loadBlacklistError() { return alphaDelegate.loadBlacklistError(); }
    @Override public String passwordNeedsLatinOrDigits() { return alphaDelegate.passwordNeedsLatinOrDigits(); }
    @Override public String leaveGameQuestion() { return alphaDelegate.leaveGameQuestion(); }
    @Override public String nakedLabel() { return alphaDelegate.nakedLabel(); }
    @Override public String getAgreementChangeText() { return fixedDelegate.getAgreementChangeText(); }
    @Override public String getCommunicationRuleText() { return fixedDelegate.getCommunicationRuleText(); }
    @Override public String login() { return alphaDelegate.login(); }
    @Override public String getAgreementSubjectText() { return fixedDelegate.getAgreementSubjectText(); }
    @Override public String seesWholeProcess() { return gammaDelegate.seesWholeProcess(); }
    @Override public String tenCardValue() { return betaDelegate.tenCardValue(); }
    @Override public String loadTop100Error() { return alphaDelegate.loadTop100Error(); }
    @Override public String gameClosesIn30() { return alphaDelegate.gameClosesIn30(); }
    @Override public String getServerUnavailable() { return alphaDelegate.getServerUnavailable(); }
    @Override public String versionOutdated() { return alphaDelegate.versionOutdated(); }
    @Override public String blacklistedByPlayer() { return alphaDelegate.blacklistedByPlayer(); }
    @Override public String noRights() { return alphaDelegate.noRights(); }
    @Override public String getLicenseGrantText() { return fixedDelegate.getLicenseGrantText(); }
    @Override public String emailExists() { return alphaDelegate.emailExists(); }
    @Override public String differencesHeader() { return gammaDelegate.differencesHeader(); }
    @Override public String errorChangeNameOrPassword() { return  alphaDelegate.errorChangeNameOrPassword(); }
    @Override public String seesChat() { return gammaDelegate.seesChat(); }
    @Override public String getNoAccessRights() { return  alphaDelegate.getNoAccessRights(); }
    @Override public String getGeneralProvisionsTitle() { return fixedDelegate.getGeneralProvisionsTitle(); }
    @Override public String gameCreation() { return  alphaDelegate.gameCreation(); }
    @Override public String giveFourPointsAgreement() { return betaDelegate.giveFourPointsAgreement(); }
    @Override public String clubsSuitToPlayer() { return  betaDelegate.clubsSuitToPlayer(); }
    @Override public String passwordsMismatch() { return alphaDelegate.passwordsMismatch(); }
    @Override public String searchGame() { return alphaDelegate.searchGame(); }
    @Override public String errorAuth() { return  alphaDelegate.errorAuth(); }
    @Override public String winsLabel() { return  alphaDelegate.winsLabel(); }
    @Override public String lowCardsWorthless() { return betaDelegate.lowCardsWorthless(); }
    @Override public String sendPasswordError() { return  alphaDelegate.sendPasswordError(); }
    @Override public String getAppendixTitle() { return fixedDelegate.getAppendixTitle(); }
    @Override public String gameOpen() { return  alphaDelegate.gameOpen(); }
    @Override public String gameWonNote() { return  betaDelegate.gameWonNote(); }
    @Override public String nextTrumpDetermination() { return  betaDelegate.nextTrumpDetermination(); }
    @Override public String registration() { return  alphaDelegate.registration(); }
    @Override public String firstMoveSuit() { return  betaDelegate.firstMoveSuit(); }
    @Override public String gamesUpper() { return  alphaDelegate.gamesUpper(); }
    @Override public String getTerminationRightText() { return fixedDelegate.getTerminationRightText(); }
    @Override public String games() { return  alphaDelegate.games(); }
    @Override public String errorRemoveBlacklist() { return  alphaDelegate.errorRemoveBlacklist(); }
    @Override public String willBeSentSoon() { return  alphaDelegate.willBeSentSoon(); }
    @Override public String soundsOff() { return  alphaDelegate.soundsOff(); }
    @Override public String accessDenied() { return  alphaDelegate.accessDenied(); }
    @Override public String blacklistFull() { return  alphaDelegate.blacklistFull(); }
    @Override public String defeat() { return  alphaDelegate.defeat(); }
    @Override public String closedModeTitle() { return  gammaDelegate.closedModeTitle(); }
    @Override public String cardsUpper() { return  alphaDelegate.cardsUpper(); }
    @Override public String jackDiamondsName() { return  betaDelegate.jackDiamondsName(); }
    @Override public String getProhibitedAccessText() { return fixedDelegate.getProhibitedAccessText(); }
    @Override public String registrationError() { return  alphaDelegate.registrationError(); }
    @Override public String playerCount() { return  betaDelegate.playerCount(); }
    @Override public String eggsTwiceEyes() { return  alphaDelegate.eggsTwiceEyes(); }
    @Override public String saved() { return  alphaDelegate.saved(); }
    @Override public String stopGameHint() { return gammaDelegate.stopGameHint(); }
    @Override public String getTournamentNotFound() { return  alphaDelegate.getTournamentNotFound(); }
    @Override public String feedbackEmail() { return  alphaDelegate.feedbackEmail(); }
    @Override public String hasSpectators() { return  alphaDelegate.hasSpectators(); }
    @Override public String clearBlacklistQuestion() { return  alphaDelegate.clearBlacklistQuestion(); }
    @Override public String blindLabel() { return  alphaDelegate.blindLabel(); }
    @Override public String passwordTooShort() { return  alphaDelegate.passwordTooShort(); }
    @Override public String viewersHint() { return  gammaDelegate.viewersHint(); }
    @Override public String lastRoundCardsShown() { return  alphaDelegate.lastRoundCardsShown(); }
    @Override public String clearBlacklistError() { return  alphaDelegate.clearBlacklistError(); }
    @Override public String countingAfterEightRounds() { return betaDelegate.countingAfterEightRounds(); }
    @Override public String dialogsOn() { return  alphaDelegate.dialogsOn(); }
    @Override public String groupNotFull() { return  alphaDelegate.groupNotFull(); }
    @Override public String twelveScoresGoal() { return  betaDelegate.twelveScoresGoal(); }
    @Override public String nextJackClubsPlayer() { return  betaDelegate.nextJackClubsPlayer(); }
    @Override public String langEnglish() { return  alphaDelegate.langEnglish(); }
    @Override public String cardBacks() { return  alphaDelegate.cardBacks(); }
    @Override public String getServiceAsIsText() { return fixedDelegate.getServiceAsIsText(); }
    @Override public String tournament() { return  alphaDelegate.tournament(); }
    @Override public String leaveGroupQuestion() { return  alphaDelegate.leaveGroupQuestion(); }
    @Override public String background() { return  alphaDelegate.background(); }
    @Override public String moveName() { return betaDelegate.moveName(); }
    @Override public String jackOfClubsHolder() { return betaDelegate.jackOfClubsHolder();}
    @Override public String stopGameQuestion() { return  alphaDelegate.stopGameQuestion(); }
    @Override public String rememberPlayerAfterFirst() { return betaDelegate.rememberPlayerAfterFirst(); }
    @Override public String gameNotFound() { return  alphaDelegate.gameNotFound(); }
    @Override public String generalHeading() { return  betaDelegate.generalHeading(); }
    @Override public String movesLabel() { return  alphaDelegate.movesLabel(); }
    @Override public String errorSeatChange() { return alphaDelegate.errorSeatChange(); }
    @Override public String getAmendmentsText() { return fixedDelegate.getAmendmentsText(); }
    @Override public String emailNotFound() { return  alphaDelegate.emailNotFound(); }
    @Override public String nextDoubledNote() { return betaDelegate.nextDoubledNote(); }
    @Override public String nakedPlus4Eyes() { return  alphaDelegate.nakedPlus4Eyes(); }
    @Override public String authorization() { return  alphaDelegate.authorization(); }
    @Override public String repeatPassword() { return  alphaDelegate.repeatPassword(); }
    @Override public String noFreeSeats() { return  alphaDelegate.noFreeSeats(); }
    @Override public String saveUpper() { return  alphaDelegate.saveUpper(); }
    @Override public String joinsStartedGame() { return gammaDelegate.joinsStartedGame(); }
    @Override public String getEntryIntoForceText() { return fixedDelegate.getEntryIntoForceText(); }
    @Override public String jacksTrumpPriority() { return betaDelegate.jacksTrumpPriority(); }
    @Override public String enterPassword() { return  alphaDelegate.enterPassword(); }
    @Override public String getBreachRemedyText() { return fixedDelegate.getBreachRemedyText(); }
    @Override public String cardOnTable() { return betaDelegate.cardOnTable(); }
    @Override public String jackValue() { return  betaDelegate.jackValue(); }
    @Override public String emailLabel() { return  alphaDelegate.emailLabel(); }
    @Override public String leaderDescription() { return gammaDelegate.leaderDescription(); }
    @Override public String anyCardAllowed() { return betaDelegate.anyCardAllowed(); }
    @Override public String needFourPlayers() { return  alphaDelegate.needFourPlayers(); }
    @Override public String addOneScore() { return betaDelegate.addOneScore(); }
    @Override public String feedback() { return  alphaDelegate.feedback(); }
    @Override public String emptyText() { return  alphaDelegate.emptyText(); }
    @Override public String winWaysIntro() { return  betaDelegate.winWaysIntro(); }
    @Override public String getProjectPurposeText() { return fixedDelegate.getProjectPurposeText(); }
    @Override public String readinessHint() { return gammaDelegate.readinessHint(); }
    @Override public String getThirdPartyLiabilityText() { return fixedDelegate.getThirdPartyLiabilityText(); }
    @Override public String noBots() { return  alphaDelegate.noBots(); }
    @Override public String onlineLabel() { return alphaDelegate.onlineLabel(); }
    @Override public String gameHidden() { return  alphaDelegate.gameHidden(); }
    @Override public String distribution120Goal() { return  betaDelegate.distribution120Goal(); }
    @Override public String getIndefiniteTermText() { return fixedDelegate.getIndefiniteTermText(); }
    @Override public String shirts() { return  alphaDelegate.shirts(); }
    @Override public String defeatsLabel() { return  alphaDelegate.defeatsLabel(); }
    @Override public String userAgreement() { return  alphaDelegate.userAgreement(); }
    @Override public String rescue30() { return  alphaDelegate.rescue30(); }
    @Override public String forgotPassword() { return  alphaDelegate.forgotPassword(); }
    @Override public String eggsPlus4Eyes() { return  alphaDelegate.eggsPlus4Eyes(); }
    @Override public String no() { return  alphaDelegate.no(); }
    @Override public String getDamagesLiabilityText() { return fixedDelegate.getDamagesLiabilityText(); }
    @Override public String jackHeartsName() { return  betaDelegate.jackHeartsName(); }
    @Override public String send() { return  alphaDelegate.send(); }
    @Override public String getProhibitedConductText() { return fixedDelegate.getProhibitedConductText(); }
    @Override public String chatWriteHint() { return gammaDelegate.chatWriteHint(); }
    @Override public String nameLabel() { return  alphaDelegate.nameLabel(); }
    @Override public String errorKickedFromTournament() { return  alphaDelegate.errorKickedFromTournament(); }
    @Override public String winMsg() { return  alphaDelegate.winMsg(); }
    @Override public String passwordAgainLabel() { return  alphaDelegate.passwordAgainLabel(); }
    @Override public String scoresUnchangedNote() { return  betaDelegate.scoresUnchangedNote(); }
    @Override public String nameTooLong() { return  alphaDelegate.nameTooLong(); }
    @Override public String firstDistributionTwoScores() { return  betaDelegate.firstDistributionTwoScores(); }
    @Override public String addToBlacklistError() { return  alphaDelegate.addToBlacklistError(); }
    @Override public String readyToPlayQuestion() { return  alphaDelegate.readyToPlayQuestion(); }
    @Override public String queenValue() { return   betaDelegate.queenValue(); }
    @Override public String frontPlayerSpades() { return betaDelegate.frontPlayerSpades();}
    @Override public String loadUserDataError() { return  alphaDelegate.loadUserDataError(); }
    @Override public String kingValue() { return  betaDelegate.kingValue(); }
    @Override public String getAdminRightsTitle() { return fixedDelegate.getAdminRightsTitle(); }
    @Override public String getErrorReportingText() { return fixedDelegate.getErrorReportingText(); }
    @Override public String leaderRole() { return gammaDelegate.leaderRole(); }
    @Override public String gameRules() { return  alphaDelegate.gameRules(); }
    @Override public String getUserRightsTitle() { return fixedDelegate.getUserRightsTitle(); }
    @Override public String getConfidentialityText() { return fixedDelegate.getConfidentialityText(); }
    @Override public String removeFromBlacklistQuestion() { return  alphaDelegate.removeFromBlacklistQuestion(); }
    @Override public String deckCount() { return betaDelegate.deckCount(); }
    @Override public String allPlayersPutCard() { return betaDelegate.allPlayersPutCard();}
    @Override public String invalidCode() { return  alphaDelegate.invalidCode(); }
    @Override public String paste() { return  alphaDelegate.paste(); }
    @Override public String langKazakh() { return  alphaDelegate.langKazakh(); }
    @Override public String closeUpper() { return  alphaDelegate.closeUpper(); }
    @Override public String bribeWinnerRule() { return betaDelegate.bribeWinnerRule(); }
    @Override public String getAccountUsageRightText() { return fixedDelegate.getAccountUsageRightText(); }
    @Override public String createGameHint() { return gammaDelegate.createGameHint(); }
    @Override public String savingAcceptsAgreement() { return  alphaDelegate.savingAcceptsAgreement(); }
    @Override public String getFinalProvisionsTitle() { return fixedDelegate.getFinalProvisionsTitle(); }

    public String getStatText1() { return betaDelegate.generalHeading(); }
    public String getStatText2() { return betaDelegate.playerCount(); }
    public String getStatText3() { return betaDelegate.deckCount(); }
    public String getStatText4() { return betaDelegate.deckSize(); }
    public String getStatText5() { return betaDelegate.cardPriorityOrder(); }
    public String getStatText6() { return betaDelegate.winWaysIntro(); }
    public String getStatText7() { return betaDelegate.distribution120Goal(); }
    public String getStatText8() { return betaDelegate.twelveScoresGoal(); }
    public String getStatText9() { return betaDelegate.gameStructure(); }
    public String getStatText10() { return betaDelegate.distributionsWord(); }
    public String getStatText11() { return betaDelegate.eightCardsDealt(); }
    public String getStatText12() { return betaDelegate.cardValuesHeading(); }
    public String getStatText13() { return betaDelegate.aceValue(); }
    public String getStatText14() { return betaDelegate.tenCardValue(); }
    public String getStatText15() { return betaDelegate.kingValue(); }
    public String getStatText16() { return betaDelegate.queenValue(); }
    public String getStatText17() { return betaDelegate.jackValue(); }
    public String getStatText18() { return betaDelegate.lowCardsWorthless(); }
    public String getStatText19() { return betaDelegate.totalPointsSum(); }
    public String getStatText20() { return betaDelegate.jacksTrumpPriority(); }
    public String getStatText21() { return betaDelegate.jackClubsName(); }
    public String getStatText22() { return betaDelegate.jackSpadesName(); }
    public String getStatText23() { return betaDelegate.jackHeartsName(); }
    public String getStatText24() { return betaDelegate.jackDiamondsName(); }
    public String getStatText25() { return betaDelegate.trumpName(); }
    public String getStatText26() { return betaDelegate.firstTrumpClubs(); }
    public String getStatText27() { return betaDelegate.nextTrumpDetermination(); }
    public String getStatText28() { return betaDelegate.rememberPlayerAfterFirst(); }
    public String getStatText29() { return betaDelegate.jackOfClubsHolder(); }
    public String getStatText30() { return betaDelegate.clubsSuitToPlayer(); }
    public String getStatText31() { return betaDelegate.frontPlayerSpades(); }
    public String getStatText32() { return betaDelegate.diamondsHeartsSeating(); }
    public String getStatText33() { return betaDelegate.nextJackClubsPlayer(); }
    public String getStatText34() { return betaDelegate.trumpSuitAssignment(); }
    public String getStatText35() { return betaDelegate.moveName(); }
    public String getStatText36() { return betaDelegate.cardOnTable(); }
    public String getStatText37() { return betaDelegate.firstMoveSuit(); }
    public String getStatText38() { return betaDelegate.followSuitRule(); }
    public String getStatText39() { return betaDelegate.anyCardAllowed(); }
    public String getStatText40() { return betaDelegate.bribeName(); }
    public String getStatText41() { return betaDelegate.allPlayersPutCard(); }
    public String getStatText42() { return betaDelegate.bribeWinnerRule(); }
    public String getStatText43() { return betaDelegate.eyesScoreHeading(); }
    public String getStatText44() { return betaDelegate.countingAfterEightRounds(); }
    public String getStatText45() { return betaDelegate.sixtyOneTo90Rule(); }
    public String getStatText46() { return betaDelegate.oneScoreEyeRule(); }
    public String getStatText47() { return betaDelegate.ninetyOneTo119Rule(); }
    public String getStatText48() { return betaDelegate.nakedWinRule(); }
    public String getStatText49() { return betaDelegate.gameWonNote(); }
    public String getStatText50() { return betaDelegate.addFourScoresAgreement(); }
    public String getStatText51() { return betaDelegate.enemyJackClubsRule(); }
    public String getStatText52() { return betaDelegate.addOneScore(); }
    public String getStatText53() { return betaDelegate.firstDistributionTwoScores(); }
    public String getStatText54() { return betaDelegate.eggsTieRule(); }
    public String getStatText55() { return betaDelegate.scoresUnchangedNote(); }
    public String getStatText56() { return betaDelegate.nextDoubledNote(); }
    public String getStatText57() { return betaDelegate.giveFourPointsAgreement(); }

    public String getClosedModeTitle() { return gammaDelegate.closedModeTitle(); }
    public String getHasLeaderHint() { return gammaDelegate.hasLeaderHint(); }
    public String getViewersHint() { return gammaDelegate.viewersHint(); }
    public String getNoBotsHint() { return gammaDelegate.noBotsHint(); }
    public String getLeaderRole() { return gammaDelegate.leaderRole(); }
    public String getLeaderDescription() { return gammaDelegate.leaderDescription(); }
    public String getCreateGameHint() { return gammaDelegate.createGameHint(); }
    public String getReadinessHint() { return gammaDelegate.readinessHint(); }
    public String getStopGameHint() { return gammaDelegate.stopGameHint(); }
    public String getChatWriteHint() { return gammaDelegate.chatWriteHint(); }
    public String getViewerRole() { return gammaDelegate.viewerRole(); }
    public String getJoinsStartedGame() { return gammaDelegate.joinsStartedGame(); }
    public String getSeesWholeProcess() { return gammaDelegate.seesWholeProcess(); }
    public String getSeesChat() { return gammaDelegate.seesChat(); }

    /**
     * Any int is accepted and stored in settings as given. A code outside 1 and 2 behaves like the
     * default language, but its own value is what later calls compare against. Only the three
     * language-dependent delegates are replaced.
     */
    public void setLanguage(int language) {
        // The check compares stored codes, not the resulting language. Switching between two codes
        // that both fall to the default branch, such as 0 and 5, still rebuilds all three
        // delegates and produces the same Russian-text objects. Passing the current code does
        // nothing, not even a rebuild.
        if (settings.getLanguage() != language) {
            // The new code is written to settings before the delegates are rebuilt because each
            // create method reads the language back from settings. Rebuilding first would leave
            // the old language's texts in place.
            settings.setLanguage(language);
            alphaDelegate = createAlphaDelegate();
            betaDelegate = createBetaDelegate();
            gammaDelegate = createGammaDelegate();
            // fixedDelegate не пересоздаётся
        }
    }
    /**
     * Code 0 matches no case, so it selects the Russian classes through the default branch. It
     * also stores 0 in settings.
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
     * Code 2 selects KazakhStrings, KazakhCardRules and KazakhGameRoleTexts.
     */
    public void setKazakh() {
        setLanguage(2);
    }


}
