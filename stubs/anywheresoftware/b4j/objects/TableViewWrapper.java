/*
 * Small replacement for the missing runtime's TableViewWrapper: rows are Object arrays, one value
 * per column; a node value is shown as the cell's graphic.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.scene.Node;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

public class TableViewWrapper extends NodeWrapper.ControlWrapper<TableView<Object[]>> {
	public void SetColumns(List names) {
		getObject().getColumns().clear();
		for (int i = 0; i < names.getSize(); i++) {
			final int c = i;
			TableColumn<Object[], Object> col = new TableColumn<>(String.valueOf(names.Get(i)));
			col.setCellValueFactory(row -> new ReadOnlyObjectWrapper<>(c < row.getValue().length ? row.getValue()[c] : null));
			col.setCellFactory(x -> new TableCell<>() {
				@Override
				protected void updateItem(Object item, boolean empty) {
					super.updateItem(item, empty);
					setGraphic(!empty && item instanceof Node n ? n : null);
					setText(empty || item == null || item instanceof Node ? null : String.valueOf(item));
				}
			});
			getObject().getColumns().add(col);
		}
	}

	public void SetColumnWidth(int column, double width) {
		getObject().getColumns().get(column).setPrefWidth(width);
	}

	public List getItems() {
		return asList(getObject().getItems());
	}

	public int getSelectedRow() {
		return getObject().getSelectionModel().getSelectedIndex();
	}

	public Object[] getSelectedRowValues() {
		return getObject().getSelectionModel().getSelectedItem();
	}

	public void setSingleCellSelection(boolean b) {
		getObject().getSelectionModel().setCellSelectionEnabled(b);
	}
}
