/*
 * Small replacement for the missing runtime's ButtonWrapper and RadioButtonWrapper.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.RadioButton;

public class ButtonWrapper extends LabeledWrapper<ButtonBase> {
	@Override
	protected ButtonBase createObject() {
		return new Button();
	}

	public static class RadioButtonWrapper extends LabeledWrapper<RadioButton> {
		public boolean getSelected() {
			return getObject().isSelected();
		}

		public void setSelected(boolean b) {
			getObject().setSelected(b);
		}
	}
}
