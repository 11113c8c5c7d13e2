/*
 * Small replacement for the missing PDFjet wrapper library's Constants: the core fonts and A4
 * portrait page size, as PDFBox values.
 */
package uk.co.jalmevik.b4j.pdfjet;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class Constants {
	public static class CoreFont {
		public static final Standard14Fonts.FontName HELVETICA = Standard14Fonts.FontName.HELVETICA;
		public static final Standard14Fonts.FontName HELVETICA_BOLD = Standard14Fonts.FontName.HELVETICA_BOLD;
		public static final Standard14Fonts.FontName HELVETICA_OBLIQUE = Standard14Fonts.FontName.HELVETICA_OBLIQUE;
	}

	public static class PageSize {
		public static final PDRectangle A4_PORTRAIT = PDRectangle.A4;
	}
}
