/*
 * Small replacement for the missing PDFjet wrapper library's FontWrapper: a PDFBox core font and
 * its size.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class FontWrapper extends AbsObjectWrapper<FontWrapper.Font> {
	public static class Font {
		final PDFont font;
		float size = 12;

		Font(PDFont font) {
			this.font = font;
		}

		float width(String text) throws java.io.IOException {
			return font.getStringWidth(text == null ? "" : text) / 1000 * size;
		}
	}

	/**
	 * The pdf argument is ignored here; PDFjet's own Font is built for the document passed to it.
	 */
	public void Initialize(PDDocument pdf, Standard14Fonts.FontName name) {
		setObject(new Font(new PDType1Font(name)));
	}

	public void SetSize(float size) {
		getObject().size = size;
	}
}
