/*
 * Small replacement for the missing runtime's ListViewWrapper; items may be strings or nodes.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ListView;

public class ListViewWrapper extends NodeWrapper.ControlWrapper<ListView<Object>> {
	public List getItems() {
		return asList(getObject().getItems());
	}

	public Object getSelectedItem() {
		return getObject().getSelectionModel().getSelectedItem();
	}
}
