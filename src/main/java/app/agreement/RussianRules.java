/*
 * Holds the Russian-language texts of the rules for a four-player card game with trumps and
 * tricks, and returns each one as a fixed string. The class keeps no state, so any instance
 * returns the same text as any other. There are two ways to reach each text. The getter methods
 * return the literals. The shorter-named methods at the end only call those getters. Many strings
 * start in lowercase or end with a comma, so they read as pieces of longer sentences rather than
 * standalone lines.
 */
package app.agreement;

/**
 * Every method is an override of RuleTexts, so the class works wherever that interface is
 * expected. Changing a literal changes the text under both of its method names.
 */
public class RussianRules implements RuleTexts {

    @Override
    public String getPointsTitle() {
        return "Очки";
    }

    @Override
    public String getTrumpSuitNote() {
        return "объявляет назначенную ему масть козырной.";
    }

    @Override
    public String getTrumpDealtNote() {
        // This fragment starts in lowercase and has no verb of its own, so it reads as the middle
        // of the trump rule. It joins with the texts of getRememberPlayerNote and
        // getTrumpAssignedNote.
        return "у которого был валет треф и этому игроку";
    }

    @Override
    public String getJackOrderNote() {
        return "слева - масть бубен, справа - червей.";
    }

    @Override
    public String getSpadeJackName() {
        return "Валет пик";
    }

    @Override
    public String getSpadeMasterNote() {
        return "Игроку напротив - масть пик,";
    }

    @Override
    public String getPairScore120() {
        // This text and those of getPairScore60, getPairScore61To90 and getBetween91And119Note
        // describe score bands over the 120 points of a deal. A team with 61 to 90 opens 1 point,
        // 91 to 119 opens 2, all 120 is the named sweep, and 60 each leaves the scores unchanged.
        return "Если пара набирает 120 очков (Голый)";
    }

    @Override
    public String getPairScore60() {
        // Ends with a comma and continues in getRoundNoChangeNote and getDoubleNote.
        // getBonusPointsNote and getIncreaseNote give the other option, adding 4 points instead of
        // doubling.
        return "Если обе команды набирают по 60 очков (яйца),";
    }

    @Override
    public String getPartyStructure() {
        return "Партия состоит из нескольких игр,";
    }

    @Override
    public String getCardRanking() {
        // Lists the card order from low to high by Cyrillic initial letters. Jacks sit in the
        // middle here, while getJackSeniorityNote makes jacks always trumps with their own order.
        return "Старшинство карт: 7, 8, 9, В, Д, К, 10, Т";
    }

    @Override
    public String getRoundEndNote() {
        return "После восьми кругов, подсчитываются очки сдачи.";
    }

    @Override
    public String getRoundNoChangeNote() {
        return "то в этой сдаче очки не меняются,";
    }

    @Override
    public String getFollowSuitRule() {
        return "Карту нужно класть такой же масти, если нет такой карты,";
    }

    @Override
    public String getTrumpName() {
        return "Козырь";
    }

    @Override
    public String getBonusPointsNote() {
        return "либо добавляется 4 очка (на усмотрение игроков)";
    }

    @Override
    public String getDealNote() {
        // Eight cards for each of four players uses 32 cards, which matches getDeckSizeNote and
        // getPlayerCountNote.
        return "Каждому игроку сдается по 8 карт.";
    }

    @Override
    public String getTenValueNote() {
        return "10 - 10 очков";
    }

    @Override
    public String getTrickWinnerNote() {
        return "определяется тот, кто заберет четыре карты - взятку.";
    }

    @Override
    public String getFirstRoundTrumpNote() {
        // The fixed clubs trump of the first deal pairs with getFirstRoundTwoPointsNote. The
        // later-deal rule starts at getTrumpMasterRuleNote.
        return "В первой раздаче козырной мастью всегда являются трефы.";
    }

    @Override
    public String getDoubleNote() {
        return "а в следующей либо удваиваются,";
    }

    @Override
    public String getTwelvePointsRule() {
        // Together with getRoundTargetRule, this is one of the two winning ways introduced by
        // getGoalNote. The leading dash marks it as a list item in the text itself.
        return "- набрать 12 или более очков в партии;";
    }

    @Override
    public String getClubJackName() {
        return "Валет треф";
    }

    @Override
    public String getCardCostHeader() {
        return "Стоимость карт в очках:";
    }

    @Override
    public String getRoundsNote() {
        return "которые называются раздачи.";
    }

    @Override
    public String getOneEyeNote() {
        return "открывает 1 очко (глаз).";
    }

    @Override
    public String getAfterMoveNote() {
        return "Как только все игроки сделали по ходу,";
    }

    @Override
    public String getJackSeniorityNote() {
        return "Валеты всегда являются козырями их старшинство:";
    }

    @Override
    public String getNextRoundJackNote() {
        return "В следующих сдачах, тот кто получает валета треф,";
    }

    @Override
    public String getLowCardsNote() {
        return "7, 8, 9 - ничего не стоят";
    }

    @Override
    public String getFirstMoveNote() {
        return "Первый ход в круге определяет масть.";
    }

    @Override
    public String getPartyWonNote() {
        return "то партия считается выигранной,";
    }

    @Override
    public String getQueenValue() {
        return "Дама - 3 очка";
    }

    @Override
    public String getRoundTargetRule() {
        return "- набрать 120 очков в раздаче;";
    }

    @Override
    public String getTotalPointsNote() {
        // The 120 agrees with the card values given by the other texts. Per suit, ace 11, ten 10,
        // king 4, queen 3, jack 2 and 7 to 9 at zero add up to 30, and four suits give 120.
        return "Общее количество очков всех карт 120.";
    }

    @Override
    public String getAceValue() {
        return "Туз - 11 очков";
    }

    @Override
    public String getTotalLabel() {
        return "Общее";
    }

    @Override
    public String getDeckCountNote() {
        return "Количество колод: 1";
    }

    @Override
    public String getRememberPlayerNote() {
        return "после первой сдачи запоминают игрока,";
    }

    @Override
    public String getTrumpMasterRuleNote() {
        return "В следующих козырная масть определяется так:";
    }

    @Override
    public String getHeartsJackName() {
        return "Валет червей";
    }

    @Override
    public String getDiamondsJackName() {
        return "Валет бубен";
    }

    @Override
    public String getAnyCardMoveNote() {
        return "то игрок может пойти любой картой.";
    }

    @Override
    public String getTrumpAssignedNote() {
        return "присваивается масть треф.";
    }

    @Override
    public String getFirstRoundTwoPointsNote() {
        return "В первой сдаче всегда открывается 2 очка.";
    }

    @Override
    public String getBetween91And119Note() {
        // Part of the same score-band set as getPairScore61To90. The two ranges meet at 90 and 91,
        // so the texts leave no gap between them.
        return "Если от 91 до 119 очков, то открывает 2 очка (глаза).";
    }

    @Override
    public String getPlayerCountNote() {
        return "Количество игроков: 4";
    }

    @Override
    public String getGoalNote() {
        return "Цель игры - выиграть двумя путями:";
    }

    @Override
    public String getMovesTitle() {
        return "Ходы";
    }

    @Override
    public String getPairScore61To90() {
        return "Пара игроков, которая набрала от 61 до 90 очков";
    }

    @Override
    public String getTableDealNote() {
        return "Игроки кладут на стол по одной карте.";
    }

    @Override
    public String getJackValueNote() {
        return "Валет - 2 очка";
    }

    @Override
    public String getDeckSizeNote() {
        // 32 cards in one deck, as set by getDeckCountNote, means 8 cards per suit: 7, 8, 9, jack,
        // queen, king, 10 and ace.
        return "Количество карт в колоде: 32";
    }

    @Override
    public String getExtraPointNote() {
        return "то прибавляется еще одно очко.";
    }

    @Override
    public String getOpponentTrumpNote() {
        return "Если валет треф в раздаче находился у соперников,";
    }

    @Override
    public String getTrickName() {
        return "Взятка";
    }

    @Override
    public String getKingValueNote() {
        return "Король - 4 очка";
    }

    @Override
    public String getIncreaseNote() {
        return "либо увеличиваются на 4 (на усмотрение игроков)";
    }

    /**
     * From here on, each method returns the text of one getter above and adds no text of its own.
     * A wording change belongs in the getter, and both names will return it.
     */
    @Override public String eyesScoreHeading() { return getPointsTitle(); }
    @Override public String trumpSuitAssignment() { return getTrumpSuitNote(); }
    @Override public String jackOfClubsHolder() { return getTrumpDealtNote(); }
    @Override public String diamondsHeartsSeating() { return getJackOrderNote(); }
    @Override public String jackSpadesName() { return getSpadeJackName(); }
    @Override public String frontPlayerSpades() { return getSpadeMasterNote(); }
    /**
     * The pairing is by meaning, not by matching names. For example, nakedWinRule maps to
     * getPairScore120 and eggsTieRule to getPairScore60, so check the target getter before moving
     * any of these lines.
     */
    @Override public String nakedWinRule() { return getPairScore120(); }
    @Override public String eggsTieRule() { return getPairScore60(); }
    @Override public String gameStructure() { return getPartyStructure(); }
    @Override public String cardPriorityOrder() { return getCardRanking(); }
    @Override public String countingAfterEightRounds() { return getRoundEndNote(); }
    @Override public String scoresUnchangedNote() { return getRoundNoChangeNote(); }
    @Override public String followSuitRule() { return getFollowSuitRule(); }
    @Override public String trumpName() { return getTrumpName(); }
    @Override public String addFourScoresAgreement() { return getBonusPointsNote(); }
    @Override public String eightCardsDealt() { return getDealNote(); }
    @Override public String tenCardValue() { return getTenValueNote(); }
    @Override public String bribeWinnerRule() { return getTrickWinnerNote(); }
    @Override public String firstTrumpClubs() { return getFirstRoundTrumpNote(); }
    @Override public String nextDoubledNote() { return getDoubleNote(); }
    @Override public String twelveScoresGoal() { return getTwelvePointsRule(); }
    @Override public String jackClubsName() { return getClubJackName(); }
    @Override public String cardValuesHeading() { return getCardCostHeader(); }
    /**
     * Returns the lowercase fragment that ends the sentence started by gameStructure. On its own
     * it is not a full sentence.
     */
    @Override public String distributionsWord() { return getRoundsNote(); }
    @Override public String oneScoreEyeRule() { return getOneEyeNote(); }
    @Override public String allPlayersPutCard() { return getAfterMoveNote(); }
    @Override public String jacksTrumpPriority() { return getJackSeniorityNote(); }
    @Override public String nextJackClubsPlayer() { return getNextRoundJackNote(); }
    @Override public String lowCardsWorthless() { return getLowCardsNote(); }
    @Override public String firstMoveSuit() { return getFirstMoveNote(); }
    @Override public String gameWonNote() { return getPartyWonNote(); }
    @Override public String queenValue() { return getQueenValue(); }
    @Override public String distribution120Goal() { return getRoundTargetRule(); }
    @Override public String totalPointsSum() { return getTotalPointsNote(); }
    @Override public String aceValue() { return getAceValue(); }
    @Override public String generalHeading() { return getTotalLabel(); }
    @Override public String deckCount() { return getDeckCountNote(); }
    @Override public String rememberPlayerAfterFirst() { return getRememberPlayerNote(); }
    @Override public String nextTrumpDetermination() { return getTrumpMasterRuleNote(); }
    @Override public String jackHeartsName() { return getHeartsJackName(); }
    @Override public String jackDiamondsName() { return getDiamondsJackName(); }
    @Override public String anyCardAllowed() { return getAnyCardMoveNote(); }
    @Override public String clubsSuitToPlayer() { return getTrumpAssignedNote(); }
    @Override public String firstDistributionTwoScores() { return getFirstRoundTwoPointsNote(); }
    /**
     * Maps to getBetween91And119Note, the only text in the score bands that gives 2 points for a
     * result below 120.
     */
    @Override public String ninetyOneTo119Rule() { return getBetween91And119Note(); }
    @Override public String playerCount() { return getPlayerCountNote(); }
    @Override public String winWaysIntro() { return getGoalNote(); }
    @Override public String moveName() { return getMovesTitle(); }
    @Override public String sixtyOneTo90Rule() { return getPairScore61To90(); }
    @Override public String cardOnTable() { return getTableDealNote(); }
    @Override public String jackValue() { return getJackValueNote(); }
    @Override public String deckSize() { return getDeckSizeNote(); }
    @Override public String addOneScore() { return getExtraPointNote(); }
    @Override public String enemyJackClubsRule() { return getOpponentTrumpNote(); }
    @Override public String bribeName() { return getTrickName(); }
    @Override public String kingValue() { return getKingValueNote(); }
    /**
     * The last pairing maps to getIncreaseNote. addFourScoresAgreement maps to getBonusPointsNote,
     * which describes the same choice of adding 4 points in different words.
     */
    @Override public String giveFourPointsAgreement() { return getIncreaseNote(); }
}
