/*
 * Small replacement for the missing runtime's ScrollPaneWrapper: its content is a pane.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

public class ScrollPaneWrapper extends NodeWrapper.ControlWrapper<ScrollPane> {
	public PaneWrapper.ConcretePaneWrapper getInnerNode() {
		if (!(getObject().getContent() instanceof Pane))
			getObject().setContent(new AnchorPane());
		PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
		p.setObject((Pane) getObject().getContent());
		return p;
	}
}
