/*
 * Provides a keypad for entering a four-digit number. Digit buttons append to mCode and delete
 * drops the last digit, and each press updates the label. When the fourth digit lands, the code is
 * parsed and passed to onEnter. The table is five columns wide: the label spans them all, and the
 * rows hold 1-2-3, then 0, 4, 5, 6 and delete, then 7-8-9.
 */
package beltabex.y.belkanet.views;

import app.util.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class CodeView extends Table {

	private final Label label;
	private String mCode;
	private final OnCodeListener mListener;

	public CodeView(Skin skin, OnCodeListener codeListener) {
		super();

		mListener = codeListener;
		// Starts empty, so the label is blank and four digits can be typed.
		mCode = "";
		label = WidgetFactory.createTimerLabel(skin);
		label.setAlignment(Align.center);

		ImageButton delete = WidgetFactory.deleteButton(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				deleteDigit();
			}
		});

		ImageButton digit0 = WidgetFactory.code0Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("0");
			}
		});

		ImageButton digit1 = WidgetFactory.code1Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("1");
			}
		});

		ImageButton digit2 = WidgetFactory.code2Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("2");
			}
		});

		ImageButton digit3 = WidgetFactory.code3Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("3");
			}
		});

		ImageButton digit4 = WidgetFactory.code4Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("4");
			}
		});

		ImageButton digit5 = WidgetFactory.code5Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("5");
			}
		});

		ImageButton digit6 = WidgetFactory.code6Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("6");
			}
		});

		ImageButton digit7 = WidgetFactory.code7Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("7");
			}
		});

		ImageButton digit8 = WidgetFactory.code8Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("8");
			}
		});

		ImageButton digit9 = WidgetFactory.code9Button(skin, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				addDigit("9");
			}
		});

		// In the three-button rows the outer digits span two columns and lean towards the middle,
		// so they line up over the five-cell row.
		this.add(label).colspan(5).align(Align.center)
			.padTop(50).padBottom(50);

		this.row();
		this.add(digit1).colspan(2).align(Align.right);
		this.add(digit2);
		this.add(digit3).colspan(2).align(Align.left);

		this.row();
		this.add(digit0);
		this.add(digit4);
		this.add(digit5);
		this.add(digit6);
		this.add(delete);

		this.row();
		this.add(digit7).colspan(2).align(Align.right);
		this.add(digit8);
		this.add(digit9).colspan(2).align(Align.left);

		this.row();

		setSize(getPrefWidth(), getPrefHeight());
	}

	private void addDigit(String digit) {
		// Presses after four digits are ignored. Leading zeros are lost in parsing: typing 0042
		// reaches onEnter as 42.
		if (mCode.length() < 4) {
			mCode += digit;

			label.setText(mCode);

			// onEnter fires once per full code. mCode stays full, so further digits do nothing
			// until deleteDigit or clearCode.
			if (mCode.length() >= 4) {
				int code = Integer.parseInt(mCode);

				mListener.onEnter(code);
			}
		}
	}

	private void deleteDigit() {
		// On an empty code the press is ignored.
		if (mCode.length() > 0) {

			mCode = mCode.substring(0, mCode.length() - 1);

			label.setText(mCode);
		}
	}

	public void clearCode() {
		mCode = "";
		label.setText(mCode);
	}

	public void setCode(int code) {
		// Only 1001 to 9999 are accepted. Any other value, including 1000 and anything under four
		// digits, leaves the code unchanged. Setting a code never calls onEnter.
		if (code > 1000 && code <= 9999) {
			String codeText = "" + code;

			mCode = codeText;
			label.setText(codeText);
		}
	}

	public interface OnCodeListener {
		void onEnter(int code);
	}
}
