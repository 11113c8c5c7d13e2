/*
 * Small replacement for the missing message box library: JavaFX Alert dialogs.
 */
package anywheresoftware.b4a.agraham.jmsgboxes;

import java.util.Optional;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;

public class Msgboxes {
	private Alert.AlertType type = Alert.AlertType.INFORMATION;

	/** The values Show2 returns for its three buttons. */
	public static class DialogResponses {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	/** INFO, ACCEPT, WARNING, ERROR or NONE. */
	public void setDialogType(String dialogType) {
		type = switch (dialogType.toUpperCase()) {
			case "ACCEPT", "QUESTION" -> Alert.AlertType.CONFIRMATION;
			case "WARNING" -> Alert.AlertType.WARNING;
			case "ERROR" -> Alert.AlertType.ERROR;
			case "NONE" -> Alert.AlertType.NONE;
			default -> Alert.AlertType.INFORMATION;
		};
	}

	public void Show(String message, String title) {
		Show2(message, title, "OK", "", "");
	}

	/** Shows the buttons whose text is not empty and returns the DialogResponses value of the one pressed. */
	public int Show2(String message, String title, String positive, String cancel, String negative) {
		Alert a = new Alert(type, message);
		a.setTitle(title);
		a.setHeaderText(null);
		a.getButtonTypes().clear();
		ButtonType p = new ButtonType(positive, ButtonBar.ButtonData.OK_DONE);
		ButtonType c = new ButtonType(cancel, ButtonBar.ButtonData.CANCEL_CLOSE);
		ButtonType n = new ButtonType(negative, ButtonBar.ButtonData.NO);
		for (ButtonType b : new ButtonType[] { p, c, n })
			if (!b.getText().isEmpty())
				a.getButtonTypes().add(b);
		Optional<ButtonType> r = a.showAndWait();
		if (r.isPresent() && r.get() == p)
			return DialogResponses.POSITIVE;
		if (r.isPresent() && r.get() == n)
			return DialogResponses.NEGATIVE;
		return DialogResponses.CANCEL;
	}
}
