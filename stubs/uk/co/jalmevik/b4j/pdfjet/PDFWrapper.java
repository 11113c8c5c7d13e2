/*
 * Small replacement for the missing PDFjet wrapper library's PDFWrapper, over Apache PDFBox: a
 * document written to an output stream when closed, raising <eventname>_closecomplete(success).
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.OutputStream;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PDFWrapper extends AbsObjectWrapper<PDDocument> {
	private String eventName;
	private OutputStream out;

	public void Initialize(String eventName, OutputStream out) {
		this.eventName = eventName.toLowerCase();
		this.out = out;
		setObject(new PDDocument());
	}

	public void SetAuthor(String author) {
		getObject().getDocumentInformation().setAuthor(author);
	}

	public void SetSubject(String subject) {
		getObject().getDocumentInformation().setSubject(subject);
	}

	public void SetTitle(String title) {
		getObject().getDocumentInformation().setTitle(title);
	}

	public void Close(BA ba) {
		boolean success = true;
		try (OutputStream o = out; PDDocument d = getObject()) {
			d.save(o);
		} catch (Exception e) {
			BA.Log("PDF not written: " + e);
			success = false;
		}
		ba.raiseEvent(this, eventName + "_closecomplete", success);
	}
}
