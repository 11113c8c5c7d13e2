/*
 * Small replacement for the missing PDFjet wrapper library's PageWrapper: a new page added to the
 * document; drawing measures y from the top of the page.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PageWrapper extends AbsObjectWrapper<PageWrapper.Page> {
	public static class Page {
		final PDDocument doc;
		final PDPage page;

		Page(PDDocument doc, PDPage page) {
			this.doc = doc;
			this.page = page;
		}

		float height() {
			return page.getMediaBox().getHeight();
		}

		PDPageContentStream open() throws IOException {
			return new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, true);
		}

		void text(FontWrapper.Font f, String text, float x, float y) throws IOException {
			try (PDPageContentStream s = open()) {
				s.beginText();
				s.setFont(f.font, f.size);
				s.newLineAtOffset(x, height() - y);
				s.showText(text == null ? "" : text);
				s.endText();
			}
		}

		void line(float x1, float y1, float x2, float y2, float width, int color) throws IOException {
			try (PDPageContentStream s = open()) {
				s.setLineWidth(width);
				s.setStrokingColor(new java.awt.Color(color));
				s.moveTo(x1, height() - y1);
				s.lineTo(x2, height() - y2);
				s.stroke();
			}
		}
	}

	public void Initialize(PDDocument pdf, PDRectangle size) {
		PDPage p = new PDPage(size);
		pdf.addPage(p);
		setObject(new Page(pdf, p));
	}
}
