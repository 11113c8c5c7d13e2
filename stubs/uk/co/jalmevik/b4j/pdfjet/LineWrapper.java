/*
 * Small replacement for the missing PDFjet wrapper library's LineWrapper: a straight line.
 */
package uk.co.jalmevik.b4j.pdfjet;

import java.io.IOException;

public class LineWrapper {
	private float x1, y1, x2, y2, width = 0.3f;
	private int color;

	public void Initialize(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public void SetWidth(float width) {
		this.width = width;
	}

	/** The colour as 0xRRGGBB. */
	public void SetColor(int color) {
		this.color = color;
	}

	public void DrawOn(PageWrapper.Page page) throws IOException {
		page.line(x1, y1, x2, y2, width, color);
	}
}
