package app.agreement;

/**
 * Among these, gameMenuTitle, tableButtonText, leaderboardButtonText and partiesButtonText have
 * the names GameMenuScreen calls through getState(). appearanceMenuTitle, cardsButtonText,
 * cardBackButtonText and backgroundButtonText have the names AppearanceMenuScreen calls. Renaming
 * one of these calls for checking those screens.
 */
public interface LobbyTexts {
    String tableButtonText();

    String textA1();

    String textA2();

    String textB0();

    String textB1();

    String textB3();

    String textC2();

    String textC3();

    String textD();

    String textD1();

    String textD3();

    String textE3();

    String textF0();

    String textF1();

    String textF2();

    String textG0();

    String textG1();

    String textG3();

    String appearanceMenuTitle();

    String textH0();

    String textH1();

    String textI();

    String textI0();

    String textJ();

    String textJ1();

    String textJ2();

    String textJ3();

    String gameMenuTitle();

    String textK0();

    String textK1();

    String textK2();

    String textK3();

    String textL();

    String textL0();

    String textL1();

    String textM0();

    String textN();

    String textN0();

    String textN1();

    String textN2();

    String textN3();

    String textO();

    String textO0();

    String textO1();

    String textO3();

    String textP();

    String textP1();

    String textP3();

    String textQ();

    String textQ1();

    String textR();

    String textR0();

    String textR1();

    String textR2();

    String textR3();

    String textS();

    String textS1();

    String textT0();

    String textU();

    String textU0();

    String textU2();

    String textV();

    String textV1();

    String textV2();

    String textW();

    String textW0();

    String textW1();

    String textW2();

    String textX();

    String textX0();

    String textX1();

    String textY();

    String cardsButtonText();

    String textZ();

    String textZ0();

    String textZ2();

    String texta();

    String texta0();

    String texta2();

    String texta3();

    String textb0();

    String textb1();

    String textb2();

    String textb3();

    String textc();

    String textc1();

    String textc2();

    String textd0();

    String textd1();

    String texte();

    String leaderboardButtonText();

    String cardBackButtonText();

    String texte3();

    String textf();

    String textf0();

    String backgroundButtonText();

    String textg0();

    String textg2();

    /**
     * This is the only getter here not named as a text or title.
     */
    String getError();

    String texth0();

    String texth1();

    String texth3();

    String texti();

    String texti1();

    String texti2();

    String texti3();

    String textj();

    String textj0();

    String textj1();

    String textk();

    String textk1();

    String textl();

    String textl1();

    String textm0();

    String textm2();

    String textm3();

    String textn();

    String texto();

    String texto0();

    String texto1();

    String texto2();

    String textp();

    String textp1();

    String textp2();

    String textp3();

    String textq0();

    String textq1();

    String textq2();

    String textq3();

    String textr();

    String textr2();

    String texts1();

    String texts2();

    String texts3();

    String textt0();

    String textt2();

    String textu0();

    String textu1();

    String textv0();

    String textw1();

    String textx0();

    String textx3();

    String texty();

    String texty0();

    String partiesButtonText();

    String texty2();

    String textz();

    String textz2();
}
