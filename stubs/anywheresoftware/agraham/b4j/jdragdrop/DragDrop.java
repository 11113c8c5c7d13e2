/*
 * Small replacement for the missing drag and drop library: makes a node a drop target raising
 * <prefix>_dragover and <prefix>_dragdropped with the JavaFX drag event.
 */
package anywheresoftware.agraham.b4j.jdragdrop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Node;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;

public class DragDrop {
	public void MakeDragTarget(BA ba, Node node, String eventPrefix) {
		String e = eventPrefix.toLowerCase();
		node.setOnDragOver(ev -> ba.raiseEventFromUI(node, e + "_dragover", wrap(ev)));
		node.setOnDragDropped(ev -> {
			ba.raiseEventFromUI(node, e + "_dragdropped", wrap(ev));
			ev.setDropCompleted(true);
		});
	}

	private static DragEventWrapper wrap(DragEvent ev) {
		DragEventWrapper w = new DragEventWrapper();
		w.setObject(ev);
		return w;
	}

	public static class DragEventWrapper extends AbsObjectWrapper<DragEvent> {
		public void AcceptTransferMode(TransferMode mode) {
			getObject().acceptTransferModes(mode);
		}

		/** The dragged data of that MIME type; for text/uri-list, dropped files give one URI per line. */
		public Object GetDataObjectForId(String mimeType) {
			DataFormat f = DataFormat.lookupMimeType(mimeType);
			Object o = f == null ? null : getObject().getDragboard().getContent(f);
			if (o == null && "text/uri-list".equals(mimeType) && getObject().getDragboard().hasFiles()) {
				StringBuilder sb = new StringBuilder();
				for (java.io.File file : getObject().getDragboard().getFiles())
					sb.append(sb.length() == 0 ? "" : "\r\n").append(file.toURI());
				o = sb.toString();
			}
			return o;
		}
	}
}
