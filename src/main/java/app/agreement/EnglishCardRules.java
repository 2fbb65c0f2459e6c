/*
 * Supplies the English wording of the card game's rules through the RuleTexts interface, each
 * method returning one fixed string literal with no state and no input. Many strings are pieces of
 * a longer sentence, ending in a comma or without final punctuation. They read correctly only when
 * shown in sequence with the fragments that complete them. The order of calls never changes what a
 * method returns.
 */
package app.agreement;

/** English rule texts for the card game. */
public class EnglishCardRules implements RuleTexts {

    /**
     * Heading for the eye tally; the eye bands are spelled out in sixtyOneTo90Rule,
     * oneScoreEyeRule, ninetyOneTo119Rule and nakedWinRule.
     */
    @Override public String eyesScoreHeading() { return "Score (Eyes)"; }
    @Override public String trumpSuitAssignment() { return "assigns his suit as trump."; }
    @Override public String jackOfClubsHolder() { return "who had a Jack of clubs"; }
    @Override public String diamondsHeartsSeating() { return "diamonds on the left, hearts on the right."; }
    @Override public String jackSpadesName() { return "Jack spades"; }
    /**
     * Starts a seating sentence that diamondsHeartsSeating completes; the trailing comma expects
     * that continuation.
     */
    @Override public String frontPlayerSpades() { return "The player in front gets a suit of spades,"; }
    /**
     * 120 is every card point in the deck, so this case means one team took all the points of the
     * distribution.
     */
    @Override public String nakedWinRule() { return "If the teams gains 120 points (Naked)"; }
    /**
     * An even 60/60 split, half of the 120 total; scoresUnchangedNote and nextDoubledNote continue
     * this sentence.
     */
    @Override public String eggsTieRule() { return "If both teams have 60 points (eggs),"; }
    @Override public String gameStructure() { return "the game consists of several"; }
    @Override public String cardPriorityOrder() { return "Cards priority: 7, 8, 9, В, Д, К, 10, Т"; }
    /**
     * Eight rounds match the eight cards each player holds, since each round takes one card from
     * every player.
     */
    @Override public String countingAfterEightRounds() { return "Points are counted after eight rounds."; }
    @Override public String scoresUnchangedNote() { return "in this distribution scores do not change,"; }
    @Override public String followSuitRule() { return "The card must be put of the same suit. If there is no suit,"; }
    @Override public String trumpName() { return "Tramp"; }
    @Override public String addFourScoresAgreement() { return "or 4 scores are added (agreement)"; }
    /**
     * Four players times eight cards uses up the whole 32-card deck, so nothing is left undealt.
     */
    @Override public String eightCardsDealt() { return "Each player receives 8 cards."; }
    @Override public String tenCardValue() { return "10 - 10 points"; }
    @Override public String bribeWinnerRule() { return "determine who will take the cards (bribe)."; }
    @Override public String firstTrumpClubs() { return "Trump first distribution is always clubs."; }
    @Override public String nextDoubledNote() { return "and the next get doubled,"; }
    @Override public String twelveScoresGoal() { return "- to score 12 or more points in a game;"; }
    @Override public String jackClubsName() { return "Jack clubs"; }
    @Override public String cardValuesHeading() { return "The cost of cards:"; }
    @Override public String distributionsWord() { return "distributions."; }
    @Override public String oneScoreEyeRule() { return "receives 1 score (eye)."; }
    @Override public String allPlayersPutCard() { return "When all players put one card,"; }
    @Override public String jacksTrumpPriority() { return "Jacks are trumps. Priority:"; }
    @Override public String nextJackClubsPlayer() { return "In the next player who gets the Jack of clubs"; }
    @Override public String lowCardsWorthless() { return "7, 8, 9 - nothing"; }
    @Override public String firstMoveSuit() { return "The first move in the round determines the suit."; }
    @Override public String gameWonNote() { return "then the game is won,"; }
    @Override public String queenValue() { return "Queen - 3 points"; }
    @Override public String distribution120Goal() { return "- to score 120 points in the distribution;"; }
    /**
     * Worked total: per suit, ace 11 + ten 10 + king 4 + queen 3 + jack 2 = 30, times four suits =
     * 120, with 7, 8 and 9 adding nothing.
     */
    @Override public String totalPointsSum() { return "The total  points of all cards is 120."; }
    @Override public String aceValue() { return "ACE - 11 points"; }
    @Override public String generalHeading() { return "General"; }
    @Override public String deckCount() { return "Number of decks: 1"; }
    @Override public String rememberPlayerAfterFirst() { return "after the first distribution remember the player"; }
    @Override public String nextTrumpDetermination() { return "In the next distributions trump determined:"; }
    @Override public String jackHeartsName() { return "Jack hearts"; }
    @Override public String jackDiamondsName() { return "Jack diamonds"; }
    @Override public String anyCardAllowed() { return "the player can put any card."; }
    @Override public String clubsSuitToPlayer() { return "and this player gets the suit of clubs."; }
    @Override public String firstDistributionTwoScores() { return "In the first distribution is always given 2 scores."; }
    /**
     * The bands combine as follows: 61 to 90 earns 1 eye and 91 to 119 earns 2. For example, 95
     * points gives 2 eyes while 90 gives 1. Reaching 120 wins outright, and exactly 60 falls under
     * eggsTieRule instead.
     */
    @Override public String ninetyOneTo119Rule() { return "If from 91 to 119 points receives 2 scores (eyes)."; }
    @Override public String playerCount() { return "The number of players: 4"; }
    @Override public String winWaysIntro() { return "The aim of game is to win by two ways:"; }
    @Override public String moveName() { return "Move"; }
    @Override public String sixtyOneTo90Rule() { return "The team scored from 61 to 90 points"; }
    @Override public String cardOnTable() { return "Players put one card on the table."; }
    @Override public String jackValue() { return "Jack - 2 points"; }
    @Override public String deckSize() { return "Number of cards in the deck: 32"; }
    @Override public String addOneScore() { return "then added 1 score."; }
    /**
     * Continues through addOneScore, then addFourScoresAgreement or giveFourPointsAgreement, so
     * this rule is assembled from several calls.
     */
    @Override public String enemyJackClubsRule() { return "If the Jack of clubs at the enemies"; }
    @Override public String bribeName() { return "Bribe"; }
    @Override public String kingValue() { return "King - 4 points"; }
    /**
     * Closes an alternative clause with a full stop, unlike most fragments here, so it ends a
     * sentence rather than leading into another.
     */
    @Override public String giveFourPointsAgreement() { return "or give 4 points (agreement)."; }
}
