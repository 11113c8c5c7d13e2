/*
 * Small replacement for the missing runtime's CheckboxWrapper; raises <eventname>_checkedchange.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.CheckBox;

public class CheckboxWrapper extends LabeledWrapper<CheckBox> {
	@Override
	protected CheckBox createObject() {
		return new CheckBox();
	}

	public boolean getChecked() {
		return getObject().isSelected();
	}

	public void setChecked(boolean b) {
		getObject().setSelected(b);
	}
}
