/*
 * Small replacement for the missing PDFjet wrapper library's CellWrapper: a table cell's text, font
 * and paddings.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CellWrapper extends AbsObjectWrapper<CellWrapper.Cell> {
	public static class Cell {
		final FontWrapper.Font font;
		final String text;
		float top = 2, left = 2, bottom = 2, right = 2;

		Cell(FontWrapper.Font font, String text) {
			this.font = font;
			this.text = text == null ? "" : text;
		}
	}

	public void Initialize2(FontWrapper.Font font, String text) {
		setObject(new Cell(font, text));
	}

	public void SetTopPadding(float p) {
		getObject().top = p;
	}

	public void SetLeftPadding(float p) {
		getObject().left = p;
	}

	public void SetBottomPadding(float p) {
		getObject().bottom = p;
	}

	public void SetRightPadding(float p) {
		getObject().right = p;
	}
}
