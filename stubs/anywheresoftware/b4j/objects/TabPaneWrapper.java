/*
 * Small replacement for the missing runtime's TabPaneWrapper and TabWrapper.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

public class TabPaneWrapper extends NodeWrapper.ControlWrapper<TabPane> {
	public List getTabs() {
		return asList(getObject().getTabs());
	}

	public int getSelectedIndex() {
		return getObject().getSelectionModel().getSelectedIndex();
	}

	public static class TabWrapper extends NodeWrapper<Tab> {
	}
}
