/*
 * Supplies the Kazakh wording of the same rule set through RuleTexts, each method returning one
 * fixed string literal. The Kazakh sentences break at different points than the English ones. So a
 * method here may hold a different piece of a rule than its English counterpart of the same name.
 * For example, jackOfClubsHolder returns text about remembering the player rather than the holder
 * phrase. The text reads as whole rules only when the fragments are shown together in sequence.
 */
package app.agreement;

/** Kazakh rule texts for the card game. */
public class KazakhCardRules implements RuleTexts {

    @Override public String eyesScoreHeading() { return "Ұпайлар"; }
    @Override public String trumpSuitAssignment() { return "оған белгіленген түсті көзір деп жариялайды."; }
    @Override public String jackOfClubsHolder() { return "ойыншыны есте сақтайды және бұл ойыншыға"; }
    @Override public String diamondsHeartsSeating() { return "жақтағы - қиық түсі, оң жақтағы - жүрек түсі."; }
    @Override public String jackSpadesName() { return "Балта қарға"; }
    @Override public String frontPlayerSpades() { return "Қарама қарсы ойыншыға - қарға түсі, сол"; }
    /**
     * Runs on into gameWonNote, which here also carries the optional award of 4 points that
     * English places in a separate agreement fragment.
     */
    @Override public String nakedWinRule() { return "Егер жұп 120 ұпай жинаса (Жалаңаш), онда партия жеңіске"; }
    @Override public String eggsTieRule() { return "Егер екі топ 60 ұпайдан (жұмыртқа) жинаса,"; }
    @Override public String gameStructure() { return "Партия тарату деп аталатын бірнеше"; }
    @Override public String cardPriorityOrder() { return "Карталардың үлкендігі: 7, 8, 9, В, Д, К, 10, Т"; }
    @Override public String countingAfterEightRounds() { return "Сегіз айналымнан кейін ұпай есептеледі."; }
    @Override public String scoresUnchangedNote() { return "онда бұл таратуда ұпайлар өзгермейді,"; }
    @Override public String followSuitRule() { return "Ұқсас түс белгісі бар картаны салу керек, ондай карта болмаса,"; }
    @Override public String trumpName() { return "Көзір"; }
    /**
     * Holds only the by-agreement parenthetical with no number; the 4 for this rule sits at the
     * end of nextDoubledNote.
     */
    @Override public String addFourScoresAgreement() { return "(ойыншылардың қалауы бойынша)."; }
    @Override public String eightCardsDealt() { return "Әрбір ойыншыға 8 картадан таратылады."; }
    @Override public String tenCardValue() { return "10 - 10 ұпай"; }
    @Override public String bribeWinnerRule() { return "картаны - параны алатын адам анықталады."; }
    /**
     * Ends without punctuation. nextTrumpDetermination begins with a space and the word that
     * finishes this sentence, so the two strings are meant to be joined directly in that order.
     */
    @Override public String firstTrumpClubs() { return "Бірінші тарату кезінде көзір түс белгісі әрқашан трефтар болып"; }
    @Override public String nextDoubledNote() { return "ал келесі таратуда не екі есе, немесе 4-ке"; }
    @Override public String twelveScoresGoal() { return "- партияда 12 немесе одан да көп ұпай жинау;"; }
    @Override public String jackClubsName() { return "Балта треф"; }
    @Override public String cardValuesHeading() { return "Ұпайлардағы карталардың құны:"; }
    @Override public String distributionsWord() { return "ойындардан тұрады."; }
    @Override public String oneScoreEyeRule() { return "ойыншы 1 ұпай (көз) ашады."; }
    @Override public String allPlayersPutCard() { return "Барлық ойыншылар бір рет жүргеннен кейін, төрт"; }
    @Override public String jacksTrumpPriority() { return "Балталар әрдайым көзір болып саналады, олардың үлкендігі:"; }
    @Override public String nextJackClubsPlayer() { return "Келесі таратуда, треф балтасын алатын адам"; }
    @Override public String lowCardsWorthless() { return "7, 8, 9 - ештеңе тұрмайды"; }
    @Override public String firstMoveSuit() { return "Шеңбердегі алғашқы қадамды түс белгісі анықтайды."; }
    @Override public String gameWonNote() { return "жетті деп есептеледі немесе 4 ұпай қосылады"; }
    @Override public String queenValue() { return "Мәтке - 3 ұпай"; }
    @Override public String distribution120Goal() { return "- таратуда 120 ұпай жинау;"; }
    /**
     * Same 120 total as the English text: 11 + 10 + 4 + 3 + 2 per suit across four suits, with 7,
     * 8 and 9 worth nothing as lowCardsWorthless states.
     */
    @Override public String totalPointsSum() { return "Барлық карталардың жалпы ұпай саны 120."; }
    @Override public String aceValue() { return "Тұз - 11 ұпай"; }
    @Override public String generalHeading() { return "Жалпы"; }
    @Override public String deckCount() { return "Колодтардың жалпы Саны: 1"; }
    /**
     * Starts the sentence that jackOfClubsHolder and clubsSuitToPlayer continue. This keeps the
     * English order of those methods even though the words are split among them differently.
     */
    @Override public String rememberPlayerAfterFirst() { return "бірінші таратудан кейін балта треф болған"; }
    @Override public String nextTrumpDetermination() { return " табылады. Келесі таратуда көзір түсі былай анықталады:"; }
    @Override public String jackHeartsName() { return "Балта жүрек"; }
    @Override public String jackDiamondsName() { return "Балта қиық"; }
    @Override public String anyCardAllowed() { return "ойыншы кез келген картамен жүре алады."; }
    @Override public String clubsSuitToPlayer() { return "треф түс белгісі беріледі."; }
    @Override public String firstDistributionTwoScores() { return "Бірінші таратуда әрдайым 2 ұпай ашылады."; }
    /**
     * 91 to 119 yields 2 eyes; a team with 95 points lands here, while 90 stays in the one-eye
     * band of sixtyOneTo90Rule.
     */
    @Override public String ninetyOneTo119Rule() { return "Егер 91-ден 119 ұпайға дейін болса, онда 2 ұпай (көз) ашады."; }
    @Override public String playerCount() { return "Ойыншылардың саны: 4"; }
    @Override public String winWaysIntro() { return "Ойынның мақсаты - екі жолмен жеңіске жету:"; }
    @Override public String moveName() { return "Жүріс"; }
    /**
     * Continues into oneScoreEyeRule, so the 61 to 90 band earns one eye as in English.
     */
    @Override public String sixtyOneTo90Rule() { return "61-ден 90 ұпайға дейін жинаған екі"; }
    @Override public String cardOnTable() { return "Ойыншылар үстелге бір картадан қояды."; }
    @Override public String jackValue() { return "Балта - 2 ұпай"; }
    /**
     * 32 cards dealt eight each to four players, matching eightCardsDealt and playerCount.
     */
    @Override public String deckSize() { return "Колодтағы карталар саны: 32"; }
    @Override public String addOneScore() { return "бір ұпай қосылады."; }
    /**
     * Ends with a word meaning "again" and continues in addOneScore, which adds one more score
     * when the opponents hold the Jack of clubs.
     */
    @Override public String enemyJackClubsRule() { return "Егер балта треф қарсыластарда болса, тағы"; }
    @Override public String bribeName() { return "Пара"; }
    @Override public String kingValue() { return "Патша - 4 ұпай"; }
    /**
     * Completes nextDoubledNote, whose last word 4-ке this fragment finishes with the by-agreement
     * note.
     */
    @Override public String giveFourPointsAgreement() { return "ұлғаяды (ойыншылардың қалауы бойынша)."; }
}
