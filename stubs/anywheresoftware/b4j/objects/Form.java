/*
 * Small replacement for the missing runtime's Form: a JavaFX Stage whose scene holds an AnchorPane
 * root; raises <eventname>_closed when the window closes.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
	public Stage stage;
	private final PaneWrapper.ConcretePaneWrapper rootPane = new PaneWrapper.ConcretePaneWrapper();

	public void Initialize(BA ba, String eventName, double width, double height) {
		initWithStage(ba, new Stage(), width, height);
		String e = eventName.toLowerCase();
		// Only _closed is raised, queued after the window hides; B4J's Form also raises
		// _CloseRequest first, whose handler can stop the close, and this stub never does.
		stage.setOnHidden(ev -> ba.raiseEventFromUI(this, e + "_closed"));
	}

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		this.stage = stage;
		AnchorPane root = new AnchorPane();
		rootPane.setObject(root);
		stage.setScene(width < 0 ? new Scene(root) : new Scene(root, width, height));
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		return rootPane;
	}

	public void Show() {
		stage.show();
		stage.toFront();
	}

	public void ShowAndWait() {
		stage.showAndWait();
	}

	public void Close() {
		stage.close();
	}

	/** One of DECORATED, UNDECORATED, TRANSPARENT, UTILITY or UNIFIED; only before the first Show. */
	public void SetFormStyle(String style) {
		if (!stage.isShowing() && stage.getOwner() == null)
			try {
				stage.initStyle(StageStyle.valueOf(style));
			} catch (IllegalStateException alreadyShown) {
			}
	}

	public void SetWindowSizeLimits(double minWidth, double minHeight, double maxWidth, double maxHeight) {
		stage.setMinWidth(minWidth);
		stage.setMinHeight(minHeight);
		stage.setMaxWidth(maxWidth);
		stage.setMaxHeight(maxHeight);
	}

	public void setIcon(Image icon) {
		stage.getIcons().setAll(icon);
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void setResizable(boolean b) {
		stage.setResizable(b);
	}
}
