/*
 * Small replacement for the missing runtime's TextInputControlWrapper, TextFieldWrapper and
 * TextAreaWrapper.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper.ControlWrapper<T> {
	public String getText() {
		return getObject().getText();
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public static class TextFieldWrapper extends TextInputControlWrapper<TextField> {
		@Override
		protected TextField createObject() {
			return new TextField();
		}
	}

	public static class TextAreaWrapper extends TextInputControlWrapper<TextArea> {
		@Override
		protected TextArea createObject() {
			return new TextArea();
		}
	}
}
