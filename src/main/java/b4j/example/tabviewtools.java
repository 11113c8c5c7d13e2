/*
 * Toggles the disabled state of JavaFX tabs, either one tab or every tab of a tab pane, by calling
 * setDisable through a JavaObject. The static block creates the module's BA and registers its
 * subs. The methods keep no state between calls beyond _fx, which process_globals sets.
 */
package b4j.example;

import anywheresoftware.b4a.BA;

public class tabviewtools {
	public static tabviewtools mostCurrent = new tabviewtools();
	public static BA ba;
	static {
		ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.tabviewtools", null);
		ba.loadHtSubs(tabviewtools.class);
		// in shell mode the module is created through the shell
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.tabviewtools", ba);
		}
	}
	public static Class<?> getObject() {
		return tabviewtools.class;
	}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static b4j.example.main _main = null;
public static b4j.example.graphics _graphics = null;
/**
 * Disables every tab in the pane, in list order; like the other subs here it returns an empty
 * string.
 */
public static String  _disableall(anywheresoftware.b4j.objects.TabPaneWrapper _tabview) throws Exception{
anywheresoftware.b4j.object.JavaObject _tabc = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _t = null;
anywheresoftware.b4a.BA.IterableList _listtab = null;
int _i = 0;
_tabc = new anywheresoftware.b4j.object.JavaObject();
// A single TabWrapper and a single JavaObject are reused, rebound to each tab in turn.
_t = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_listtab = _tabview.getTabs();
{
final int step4 = 1;
// An empty tab list gives a limit of -1, so the loop body never runs.
final int limit4 = (int) (_listtab.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_t.setObject((javafx.scene.control.Tab) (_listtab.Get(_i)));
_tabc.setObject((java.lang.Object)(_t.getObject()));
// Called reflectively on the unwrapped Tab object through JavaObject.
_tabc.RunMethod("setDisable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 }
};
return "";
}
/**
 * Disables only the given tab; the wrapper is unwrapped to the raw Tab for the reflective call.
 */
public static String  _disabletab(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabcurrent) throws Exception{
anywheresoftware.b4j.object.JavaObject _tabc = null;
_tabc = new anywheresoftware.b4j.object.JavaObject();
_tabc.setObject((java.lang.Object)(_tabcurrent.getObject()));
_tabc.RunMethod("setDisable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
/**
 * Mirror of DisableAll that passes False, so every tab in the pane becomes enabled again.
 */
public static String  _enableall(anywheresoftware.b4j.objects.TabPaneWrapper _tabview) throws Exception{
anywheresoftware.b4j.object.JavaObject _tabc = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _t = null;
anywheresoftware.b4a.BA.IterableList _listtab = null;
int _i = 0;
_tabc = new anywheresoftware.b4j.object.JavaObject();
_t = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_listtab = _tabview.getTabs();
{
final int step4 = 1;
// Same bound as DisableAll: the loop runs from 0 to size-1 inclusive, so zero tabs means no calls.
final int limit4 = (int) (_listtab.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_t.setObject((javafx.scene.control.Tab) (_listtab.Get(_i)));
_tabc.setObject((java.lang.Object)(_t.getObject()));
_tabc.RunMethod("setDisable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
 }
};
return "";
}
/**
 * Re-enables only the given tab and leaves the pane's other tabs as they are.
 */
public static String  _enabletab(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabcurrent) throws Exception{
anywheresoftware.b4j.object.JavaObject _tabc = null;
_tabc = new anywheresoftware.b4j.object.JavaObject();
_tabc.setObject((java.lang.Object)(_tabcurrent.getObject()));
_tabc.RunMethod("setDisable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
return "";
}
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
}
