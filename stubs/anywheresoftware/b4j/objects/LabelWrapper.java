/*
 * Small replacement for the missing runtime's LabelWrapper.
 */
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;

public class LabelWrapper extends LabeledWrapper<Label> {
	@Override
	protected Label createObject() {
		return new Label();
	}
}
