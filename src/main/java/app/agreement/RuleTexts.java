/*
 * Declares the rule texts as abstract methods and adds get-prefixed defaults, each forwarding to
 * one of them. The mapping is one to one: every abstract text has exactly one alias and no two
 * aliases share a target. Callers written against either naming scheme therefore get the same
 * strings from a single implementation.
 */
package app.agreement;

/**
 * Implementations need only the abstract methods. Overriding a get-prefixed default would make it
 * return a different text from its abstract twin.
 */
public interface RuleTexts {
    String eyesScoreHeading();
    String trumpSuitAssignment();
    String jackOfClubsHolder();
    String diamondsHeartsSeating();
    String jackSpadesName();
    String frontPlayerSpades();
    String nakedWinRule();
    String eggsTieRule();
    String gameStructure();
    String cardPriorityOrder();
    String countingAfterEightRounds();
    String scoresUnchangedNote();
    String followSuitRule();
    String trumpName();
    String addFourScoresAgreement();
    String eightCardsDealt();
    String tenCardValue();
    String bribeWinnerRule();
    String firstTrumpClubs();
    String nextDoubledNote();
    String twelveScoresGoal();
    String jackClubsName();
    String cardValuesHeading();
    String distributionsWord();
    String oneScoreEyeRule();
    String allPlayersPutCard();
    String jacksTrumpPriority();
    String nextJackClubsPlayer();
    String lowCardsWorthless();
    String firstMoveSuit();
    String gameWonNote();
    String queenValue();
    String distribution120Goal();
    String totalPointsSum();
    String aceValue();
    String generalHeading();
    String deckCount();
    String rememberPlayerAfterFirst();
    String nextTrumpDetermination();
    String jackHeartsName();
    String jackDiamondsName();
    String anyCardAllowed();
    String clubsSuitToPlayer();
    String firstDistributionTwoScores();
    String ninetyOneTo119Rule();
    String playerCount();
    String winWaysIntro();
    String moveName();
    String sixtyOneTo90Rule();
    String cardOnTable();
    String jackValue();
    String deckSize();
    String addOneScore();
    String enemyJackClubsRule();
    String bribeName();
    String kingValue();
    String giveFourPointsAgreement();

    /**
     * Many alias names differ from their targets, so trace a string by the target name.
     * getPairScore120 returns nakedWinRule(), getPairScore60 returns eggsTieRule(),
     * getPairScore61To90 returns sixtyOneTo90Rule() and getBetween91And119Note returns
     * ninetyOneTo119Rule().
     */
    default String getPointsTitle() { return eyesScoreHeading(); }
    default String getTrumpSuitNote() { return trumpSuitAssignment(); }
    default String getTrumpDealtNote() { return jackOfClubsHolder(); }
    default String getJackOrderNote() { return diamondsHeartsSeating(); }
    default String getSpadeJackName() { return jackSpadesName(); }
    default String getSpadeMasterNote() { return frontPlayerSpades(); }
    default String getPairScore120() { return nakedWinRule(); }
    default String getPairScore60() { return eggsTieRule(); }
    default String getPartyStructure() { return gameStructure(); }
    default String getCardRanking() { return cardPriorityOrder(); }
    default String getRoundEndNote() { return countingAfterEightRounds(); }
    default String getRoundNoChangeNote() { return scoresUnchangedNote(); }
    default String getFollowSuitRule() { return followSuitRule(); }
    default String getTrumpName() { return trumpName(); }
    default String getBonusPointsNote() { return addFourScoresAgreement(); }
    default String getDealNote() { return eightCardsDealt(); }
    default String getTenValueNote() { return tenCardValue(); }
    /**
     * Aliases named after a trick map to targets named after a bribe: this one returns
     * bribeWinnerRule(), and getTrickName returns bribeName().
     */
    default String getTrickWinnerNote() { return bribeWinnerRule(); }
    default String getFirstRoundTrumpNote() { return firstTrumpClubs(); }
    default String getDoubleNote() { return nextDoubledNote(); }
    default String getTwelvePointsRule() { return twelveScoresGoal(); }
    default String getClubJackName() { return jackClubsName(); }
    default String getCardCostHeader() { return cardValuesHeading(); }
    /**
     * Round in an alias name often corresponds to distribution in the target: getRoundsNote
     * returns distributionsWord() and getRoundTargetRule returns distribution120Goal().
     * getRoundEndNote, however, returns countingAfterEightRounds().
     */
    default String getRoundsNote() { return distributionsWord(); }
    default String getOneEyeNote() { return oneScoreEyeRule(); }
    default String getAfterMoveNote() { return allPlayersPutCard(); }
    default String getJackSeniorityNote() { return jacksTrumpPriority(); }
    default String getNextRoundJackNote() { return nextJackClubsPlayer(); }
    default String getLowCardsNote() { return lowCardsWorthless(); }
    default String getFirstMoveNote() { return firstMoveSuit(); }
    default String getPartyWonNote() { return gameWonNote(); }
    default String getQueenValue() { return queenValue(); }
    default String getRoundTargetRule() { return distribution120Goal(); }
    default String getTotalPointsNote() { return totalPointsSum(); }
    default String getAceValue() { return aceValue(); }
    /**
     * getTotalLabel returns generalHeading(), not totalPointsSum(); that text is returned by
     * getTotalPointsNote.
     */
    default String getTotalLabel() { return generalHeading(); }
    default String getDeckCountNote() { return deckCount(); }
    default String getRememberPlayerNote() { return rememberPlayerAfterFirst(); }
    default String getTrumpMasterRuleNote() { return nextTrumpDetermination(); }
    default String getHeartsJackName() { return jackHeartsName(); }
    default String getDiamondsJackName() { return jackDiamondsName(); }
    default String getAnyCardMoveNote() { return anyCardAllowed(); }
    /**
     * Aliases named after trump lead to different targets. getTrumpAssignedNote returns
     * clubsSuitToPlayer(), getTrumpDealtNote returns jackOfClubsHolder(), getTrumpMasterRuleNote
     * returns nextTrumpDetermination() and getOpponentTrumpNote returns enemyJackClubsRule().
     */
    default String getTrumpAssignedNote() { return clubsSuitToPlayer(); }
    default String getFirstRoundTwoPointsNote() { return firstDistributionTwoScores(); }
    default String getBetween91And119Note() { return ninetyOneTo119Rule(); }
    default String getPlayerCountNote() { return playerCount(); }
    default String getGoalNote() { return winWaysIntro(); }
    /**
     * getMovesTitle returns moveName(), and getAfterMoveNote returns allPlayersPutCard().
     */
    default String getMovesTitle() { return moveName(); }
    default String getPairScore61To90() { return sixtyOneTo90Rule(); }
    default String getTableDealNote() { return cardOnTable(); }
    default String getJackValueNote() { return jackValue(); }
    default String getDeckSizeNote() { return deckSize(); }
    default String getExtraPointNote() { return addOneScore(); }
    default String getOpponentTrumpNote() { return enemyJackClubsRule(); }
    default String getTrickName() { return bribeName(); }
    default String getKingValueNote() { return kingValue(); }
    default String getIncreaseNote() { return giveFourPointsAgreement(); }
}
