/*
 * Small replacement for the missing PDFjet wrapper library's TextLineWrapper: one line of text
 * whose position is the left end of its baseline.
 */
package uk.co.jalmevik.b4j.pdfjet;

import java.io.IOException;

public class TextLineWrapper {
	private FontWrapper.Font font;
	private String text;
	private float x, y;

	public void Initialize2(FontWrapper.Font font, String text) {
		this.font = font;
		this.text = text;
	}

	public void SetText(String text) {
		this.text = text;
	}

	public void SetFont(FontWrapper.Font font) {
		this.font = font;
	}

	public void SetPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float GetWidth() throws IOException {
		return font.width(text);
	}

	public void DrawOn(PageWrapper.Page page) throws IOException {
		page.text(font, text, x, y);
	}
}
