/*
 * Small replacement for the missing runtime's LabeledWrapper: the text of a Label, Button or
 * CheckBox.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.Labeled;

public class LabeledWrapper<T extends Labeled> extends NodeWrapper.ControlWrapper<T> {
	public String getText() {
		return getObject().getText();
	}

	public void setText(String text) {
		getObject().setText(text);
	}
}
