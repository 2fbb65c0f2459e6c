package app.agreement;

/**
 * A set of no-argument string getters. A text provider has to implement every one.
 */
public interface MenuTexts {
    String textE();
    String textF();
    String textM();

    String textM1();
    String textY2();
    String textg();
    String textL3();
    String textp0();
    String textO2();
    String textS2();

    String textr3();

    String textw2();

    String texth();

    String textw3();

    String textH2();

    String textn1();
    String textz0();
    String textQ0();
    String textL2();
    String textI2();
    String textx();
    String textj3();
    String textd();
    String texth2();

    String textV0();
    String textu();
    String textz3();
    String textr0();
    String textv3();
    String texte2();
    String textv2();
    String textk2();
    String textn3();
}
