package app.agreement;

/**
 * A set of no-argument string getters. An implementer has to supply all of them. The declaration
 * order carries no meaning.
 */
public interface RuleTexts {
    String textB2();
    String textT();
    String textf3();
    String textB();
    String textF3();
    String textu3();
    String textb();
    String textE1();
    String textE0();
    String textE2();
    String textc3();
    String textt1();
    String textH3();
    String textG();
    String textA3();
    String textC0();
    String textM3();
    String texty3();
    String textC1();
    String texti0();
    String textd2();
    String textm();
    String textD2();
    String textI3();
    String textC();
    String textx2();
    String textk0();
    String textd3();
    String textS0();
    String textU1();
    String textT1();
    String textu2();
    String texto3();
    String textG2();
    String texts();
    String textg3();
    String textx1();
    String textg1();
    String textT2();
    String textr1();
    String textY1();
    String textl3();
    String textQ3();
    String textt3();
    String textD0();
    String textZ1();
    String textn0();
    String textf2();
    String textI1();
    String textk3();
    String textl0();
    String textA0();
    String textm1();
    String textv();
    String textw();
    String textv1();
    String textQ2();
}
