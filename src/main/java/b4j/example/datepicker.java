/*
 * Wraps an existing JavaFX date picker node and drives it through reflective calls on a
 * JavaObject. Initialize must run first: it sets up the instance's BA, which raises class_globals
 * to create the wrappers, then binds the node, sets today's date and applies the week-number
 * option. GetDatePickerText later reads the picker's current value, either as its raw text or with
 * day and year swapped. Failures in both methods are logged and swallowed, and an empty string is
 * returned.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class datepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Loaded by the first instance and shared by every later one, so the reflective scan for subs
     * runs only once per class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.datepicker", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            // in shell mode the instance is created through the shell
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.datepicker", ba);
                return;
            }
        }
		// Runs class_globals, which creates _fx and _datep; any use of _datep before this point
		// would hit null.
		ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.object.JavaObject _datep = null;
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_datep = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _getdatepickertext(boolean _isdatebase) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _str = "";
String[] _lst = null;
try { _jo = _datep;
// getValue returns a java.time.LocalDate, whose string form is ISO yyyy-MM-dd, and the split below
// relies on that shape.
_str = BA.ObjectToString(_jo.RunMethod("getValue",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_isdatebase==anywheresoftware.b4a.keywords.Common.False) { 
return _str;};
// the value is yyyy-MM-dd; it is returned as dd-MM-yyyy
_lst = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_str);
if (_lst.length>=0) { 
// The parts come out as year, month, day, so index 2 goes first; a value without two dashes makes
// this index throw, and the catch turns that into a logged error and an empty result.
return _lst[2]+"-"+_lst[1]+"-"+_lst[0];};
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.Log("Error in GetDatePickerText  "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _d,boolean _showweekno) throws Exception{
innerInitialize(_ba);
String _datestr = "";
anywheresoftware.b4j.object.JavaObject _jls = null;
_datep.setObject((java.lang.Object)(_d.getObject()));
// This changes the date format used by DateTime.Date for the whole program, not just for this
// picker, so that the string below can be parsed by LocalDate.parse.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datestr = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_jls = new anywheresoftware.b4j.object.JavaObject();
_jls.InitializeStatic("java.time.LocalDate");
// sets the picker to today's date
try { _datep.RunMethod("setValue",new Object[]{(Object)(_jls.RunMethod("parse",new Object[]{(Object)(_datestr)}))});
_datep.RunMethod("setShowWeekNumbers",new Object[]{(Object)(_showweekno)});
 }
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.Log("Error in datePicker Initialize "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 };
return "";
}
/**
 * Only records the sender; no sub is dispatched by name, so every call reports SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
