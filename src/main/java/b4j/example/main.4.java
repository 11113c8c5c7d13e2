/*
 * Handles the button actions of a bird-sighting program, keeping all state in static fields shared
 * across the handlers: open SQLite connections, forms, input controls, the main-list filter and
 * the manual-import cursor. _vv0 must run first, because it copies the bundled databases into
 * _vvvvvv3 and opens the connections every handler reads. Imports read CSV files, match each name
 * by substring against t_birds in the current country database _vvvvvvv6, and insert sightings
 * with view type 4. Other handlers add species from the world reference database, save a single
 * sighting from the form fields, rebuild the life list across every country database, or prepare a
 * secondary form and then show it.
 */
package b4j.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import javafx.application.Application;

public class main extends Application {
	    /**
	     * Runtime context passed to CallSubDelayed3 so that ImportResult runs after the import
	     * handler has returned.
	     */
	    public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
     		
	// country database holding t_birds and sightings
	public static SQL _vvvvvvv6;
	// DataList.sqlite (countries)
	public static SQL _vvvvvvvvv3;
	// Globals.sqlite (settings)
	public static SQL _vvvvvvvvvv0;
	// worldreference.sqlite (birds)
	public static SQL _vvvvvvvvvv1;
	// LifeList.sqlite (lifers)
	public static SQL _vvvvvvvv1;
	// main form, owner of the file dialogs
	public static Form _vvvvvv2;
	// full sighting form
	public static Form _vvvvvvvvvv6;
	// statistics form
	public static Form _vvvvvvvvv0;
	// sighting chart form
	public static Form _vvvvvvvvvv5;
	// add species form
	public static Form _vvvvvvvvvv2;
	// printing form
	public static Form _vvvvvvv7;
	// life list form
	public static Form _vvvvvvvvv5;
	// import form
	public static Form _vvvvvvv4;
	// checklist form
	public static Form _vvvvvvvvv4;
	// help form
	public static Form _vvvvvvvv6;
	// settings form
	public static Form _vvvvvvvvv7;
	// quick species form
	public static Form _vvvvvvvvvv3;
	// manual import form
	public static Form _vvvvvvvvv2;
	// distribution map form
	public static Form _vvvvvvvvvv4;
	public static LabelWrapper _labmaincommon;
	public static TextInputControlWrapper.TextFieldWrapper _txtmainsearch;
	/**
	 * Main-list search text, kept in step with _vvvvvvvvv6 by the search and reset handlers; it is
	 * empty whenever that flag is false.
	 */
	public static String _filter;
	// whether the main list filter is active
	public static boolean _vvvvvvvvv6;
	// id of the bird a sighting is saved for
	public static int _vvvvvvvv5;
	// file name of the current country database
	public static String _vvvvvv6;
	// folder of the help pages
	public static String _vvvvvv4;
	// folder of the database files
	public static String _vvvvvv3;
	// rows loaded for the manual import
	public static List _vvvvvvvv7;
	// number of rows loaded for the manual import
	public static int _vvvvvvvv0;
	// current row of the manual import
	public static int _vvvvvvvvv1;
	public static ButtonWrapper.RadioButtonWrapper _radsighttype1;
	public static ButtonWrapper.RadioButtonWrapper _radsighttype2;
	public static TextInputControlWrapper.TextFieldWrapper _txtsightcount;
	public static TextInputControlWrapper.TextFieldWrapper _txtsightlat;
	public static TextInputControlWrapper.TextFieldWrapper _txtsighttime;
	public static TextInputControlWrapper.TextFieldWrapper _txtsightlong;
	public static TextInputControlWrapper.TextAreaWrapper _txtsightnotes;
	// date picker of the sighting form
	public static datepicker _vvvvvvvvvv7;
	public static TableViewWrapper _tableaddlist;
	public static TextInputControlWrapper.TextFieldWrapper _txtnewsearch;
	public static WebViewWrapper _webhelp;
	public static ButtonWrapper.RadioButtonWrapper _radsetfamily1;
	public static ButtonWrapper.RadioButtonWrapper _radsetfamily2;
	public static ButtonWrapper.RadioButtonWrapper _radsetspecies1;
	public static ButtonWrapper.RadioButtonWrapper _radsetspecies2;
	public static LabelWrapper _txtquickspecies;
	public static TableViewWrapper _tabmanualresults;
	public static ButtonWrapper.RadioButtonWrapper _radsetfilter1;
	public static ButtonWrapper.RadioButtonWrapper _radsetfilter2;


/**
 * Imports dated sightings. The import form is closed before the file dialog opens, and a cancelled
 * dialog or a path without ".csv" ends the handler with nothing written.
 */
public static String  _butimpsightdates_action() throws Exception{
String _bpath = "";
File.TextReaderWrapper _inval = null;
int _rownum = 0;
int _rightids = 0;
String[] _dataset = null;
String _name = "";
String _datesnap = "";
String _tmpstr = "";
String _line = "";
_vvvvvvv4.Close();
FileChooserWrapper _fs = new FileChooserWrapper();
_fs.Initialize();
_fs.SetExtensionFilter("CSV Files",Common.ArrayToList(new String[]{"*.csv"}));
_bpath = _fs.ShowOpen(_vvvvvv2);
// ShowOpen returns an empty string when the dialog is cancelled.
if (_bpath.equals("")) { 
if (true) return "";};
if (_bpath.contains(".csv")==false) { 
if (true) return "";};
_inval = new File.TextReaderWrapper();
_inval.Initialize(File.OpenInput(File.GetFileParent(_bpath),File.GetName(_bpath)).getObject());
_rownum = (int) (0);
_rightids = (int) (0);
// The first line is read before the loop and is treated like any other line, and the loop stops
// when ReadLine returns null at end of file.
_line = _inval.ReadLine();
// one transaction for the whole file
_vvvvvvv6.BeginTransaction();
while (_line!= null){
_rownum = (int) (_rownum+1);
// CSV columns: [1] species name, [2] sighting date
_dataset = Regex.Split(",",_line);
// The split does not handle quotes, so each line needs at least three fields. Quotes are stripped
// and apostrophes become backticks, the same form the life-list update stores, so "Hartlaub's
// Turaco" is searched as Hartlaub`s Turaco.
_name = _dataset[(int) (1)].replace("\"","").replace(","," ").replace("\'","`");
_datesnap = _dataset[(int) (2)];
// The % on both sides makes this a substring match, and only the first matching id is used; null
// means no species matched, and the row is then only counted in _rownum.
_tmpstr = _vvvvvvv6.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ?",Common.ArrayToList(new String[]{"%"+_name+"%","%"+_name+"%"}));
if (_tmpstr!= null) { 
_rightids = (int) (_rightids+1);
// The date text from the file is stored unchanged. View type 4 sets imported rows apart from the 1
// to 3 that the sighting form writes.
_vvvvvvv6.ExecNonQuery2("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES (?,?,'1','4')",Common.ArrayToList(new String[]{_tmpstr,_datesnap}));
 };
_line = _inval.ReadLine();
 }
;
_inval.Close();
// The inserts are committed together, only after the whole file has been read.
_vvvvvvv6.TransactionSuccessful();
// Reports the total number of lines and the number matched, for example 120 and 97.
Common.CallSubDelayed3(ba,getObject(),"ImportResult",_rownum,_rightids);
return "";
}
/**
 * Loads the whole CSV for one-row-at-a-time review. LoadCSV2 puts the first row into _headers and
 * the remaining rows into _vvvvvvvv7 as string arrays.
 */
public static String  _butimpsightmanual_action() throws Exception{
String _bpath = "";
StringUtils _su = null;
List _headers = null;
FileChooserWrapper _fs = new FileChooserWrapper();
_fs.Initialize();
_fs.SetExtensionFilter("CSV Files",Common.ArrayToList(new String[]{"*.csv"}));
_bpath = _fs.ShowOpen(_vvvvvv2);
if (_bpath.equals("")) { 
if (true) return "";};
if (_bpath.contains(".csv")==false) { 
if (true) return "";};
_su = new StringUtils();
_headers = new List();
_vvvvvvvv7 = _su.LoadCSV2(File.GetFileParent(_bpath),File.GetName(_bpath),BA.ObjectToChar(","),_headers);
_vvvvvvvv0 = _vvvvvvvv7.getSize();
// The cursor starts at the first data row, and the accept and skip handlers share it with
// _vvvvvvvv0.
_vvvvvvvvv1 = (int) (0);
_vvvv3();
// ShowAndWait blocks until the manual form closes, and only then is the import form closed.
_vvvvvvvvv2.ShowAndWait();
_vvvvvvv4.Close();
return "";
}
/**
 * Imports names only and dates every match today, using the same matching and view type as the
 * dated import.
 */
public static String  _butimpsightsimple_action() throws Exception{
String _bpath = "";
File.TextReaderWrapper _inval = null;
int _rownum = 0;
int _rightids = 0;
String[] _dataset = null;
String _name = "";
String _name2 = "";
String _tmpstr = "";
String _line = "";
_vvvvvvv4.Close();
FileChooserWrapper _fs = new FileChooserWrapper();
_fs.Initialize();
_fs.SetExtensionFilter("CSV Files",Common.ArrayToList(new String[]{"*.csv"}));
_bpath = _fs.ShowOpen(_vvvvvv2);
if (_bpath.equals("")) { 
if (true) return "";};
if (_bpath.contains(".csv")==false) { 
if (true) return "";};
_inval = new File.TextReaderWrapper();
_inval.Initialize(File.OpenInput(File.GetFileParent(_bpath),File.GetName(_bpath)).getObject());
_rownum = (int) (0);
_rightids = (int) (0);
_line = _inval.ReadLine();
// one transaction for the whole file
_vvvvvvv6.BeginTransaction();
while (_line!= null){
_rownum = (int) (_rownum+1);
_dataset = Regex.Split(",",_line);
_name2 = "";
// rows may start with a number column before the names
if (Common.IsNumber(_dataset[(int) (0)])) { 
_name = _dataset[(int) (1)].replace("\"","").replace(","," ").replace("\'","`");
if (_dataset.length>2) { 
_name2 = _dataset[(int) (2)].replace("\"","").replace(","," ").replace("\'","`");};
 }else {
_name = _dataset[(int) (0)].replace("\"","").replace(","," ").replace("\'","`");
if (_dataset.length>1) { 
_name2 = _dataset[(int) (1)].replace("\"","").replace(","," ").replace("\'","`");};
 };
// With a second name, a row matches if either name is a substring of the common or the scientific
// column.
if (_name2.equals("")) { 
_tmpstr = _vvvvvvv6.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ?",Common.ArrayToList(new String[]{"%"+_name+"%","%"+_name+"%"}));
 }else {
_tmpstr = _vvvvvvv6.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ? OR common LIKE ? OR scientific LIKE ?",Common.ArrayToList(new String[]{"%"+_name+"%","%"+_name+"%","%"+_name2+"%","%"+_name2+"%"}));
 };
if (_tmpstr!= null) { 
_rightids = (int) (_rightids+1);
// DateTime.Date formats the current moment with the runtime's current date format.
_vvvvvvv6.ExecNonQuery2("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES (?,?,'1','4')",Common.ArrayToList(new String[]{_tmpstr,DateTime.Date(DateTime.getNow())}));
 };
_line = _inval.ReadLine();
 }
;
_vvvvvvv6.TransactionSuccessful();
_inval.Close();
Common.CallSubDelayed3(ba,getObject(),"ImportResult",_rownum,_rightids);
return "";
}
/**
 * Rebuilds the life list from every country listed in DataList. Each country's file name is passed
 * to _vvvvv3 before _vvvvvvv6 is queried, so every country's sightings and t_birds are read in
 * turn.
 */
public static String  _butlifeupdate_action() throws Exception{
SQL.ResultSetWrapper _data = null;
SQL.ResultSetWrapper _lists = null;
String _commonname = "";
String _family = "";
String _scientificname = "";
_data = _vvvvvvvvv3.ExecQuery("SELECT * FROM countries");
// collect the sighted birds of every country into the life list
while (_data.NextRow()){
_vvvvv3(_data.GetString("filename"),Common.False);
_lists = _vvvvvvv6.ExecQuery("SELECT DISTINCT _bird FROM sightings");
// One life-list transaction per country, committed after all of that country's distinct birds are
// handled.
_vvvvvvvv1.BeginTransaction();
while (_lists.NextRow()){
// Three separate lookups fetch the family, scientific and common name for the same bird id.
_family = _vvvvvvv6.ExecQuerySingleResult("SELECT family FROM t_birds WHERE _id=\'"+BA.NumberToString(_lists.GetInt("_bird"))+"\'");
_scientificname = _vvvvvvv6.ExecQuerySingleResult("SELECT scientific FROM t_birds WHERE _id=\'"+BA.NumberToString(_lists.GetInt("_bird"))+"\'");
_commonname = _vvvvvvv6.ExecQuerySingleResult("SELECT common FROM t_birds WHERE _id=\'"+BA.NumberToString(_lists.GetInt("_bird"))+"\'").replace("\'","`");
// A bird id without a family in t_birds adds nothing.
if (_family== null) { 
if (true)continue;};
// Scientific is UNIQUE in lifers, so a species seen in several countries is stored once and later
// duplicates are ignored.
_vvvvvvvv1.ExecNonQuery2("INSERT OR IGNORE INTO lifers (common,scientific,family) VALUES(?,?,?)",Common.ArrayToList(new String[]{_commonname,_scientificname,_family}));
 }
;
_vvvvvvvv1.TransactionSuccessful();
 }
;
// Switches back to the country named in _vvvvvv6 and then refreshes the life-list view.
_vvvvv3(_vvvvvv6,Common.True);
_vvvv1();
return "";
}
public static String  _butlifeworld_action() throws Exception{
return "";
}
public static String  _butmainchecklict_action() throws Exception{
_vvv5();
_vvvvvvvvv4.ShowAndWait();
return "";
}
public static String  _butmainhelp_action() throws Exception{
_webhelp.LoadUrl("file:///"+_vvvvvv4.replace("\\","/")+"/index.htm");
_vvvvvvvv6.Show();
return "";
}
public static String  _butmainlifelist_action() throws Exception{
_vvvv1();
_vvvvvvvvv5.ShowAndWait();
return "";
}
public static String  _butmainmapview_action() throws Exception{
_mnuviewmap_action();
return "";
}
public static String  _butmainprinting_action() throws Exception{
_vvvvvvv7.ShowAndWait();
return "";
}
public static String  _butmainreset_action() throws Exception{
// Clears the filter state before _vvv0 reloads the main list.
_txtmainsearch.setText("");
_vvvvvvvvv6 = Common.False;
_filter = "";
_vvv0();
return "";
}
public static String  _butmainsearch_action() throws Exception{
// Searching with an empty box does the same as a reset.
if (_txtmainsearch.getText().equals("")) { 
_vvvvvvvvv6 = Common.False;
_filter = "";
 }else {
_vvvvvvvvv6 = Common.True;
_filter = _txtmainsearch.getText();
 };
_vvv0();
return "";
}
public static String  _butmainsettings_action() throws Exception{
// For each of the three settings, a stored "0" selects the first radio button and any other value
// selects the second.
if ((_vvvvv1("Family Name")).equals("0")) { 
_radsetfamily1.setSelected(Common.True);
 }else {
_radsetfamily2.setSelected(Common.True);
 };
if ((_vvvvv1("Species Name")).equals("0")) { 
_radsetspecies1.setSelected(Common.True);
 }else {
_radsetspecies2.setSelected(Common.True);
 };
if ((_vvvvv1("Search Rule")).equals("0")) { 
_radsetfilter1.setSelected(Common.True);
 }else {
_radsetfilter2.setSelected(Common.True);
 };
_vvvvvvvvv7.ShowAndWait();
return "";
}
public static String  _butmainstats_action() throws Exception{
_vvv7();
_vvvvvvvvv0.ShowAndWait();
return "";
}
public static String  _butmanualaccept_action() throws Exception{
int _birdid = 0;
// Does nothing when no row is selected, so the cursor does not move either.
if (_tabmanualresults.getSelectedRow()<0) { 
if (true) return "";};
// the bird id is in the second column
_birdid = (int) BA.ObjectToNumber(_tabmanualresults.getSelectedRowValues()[1]);
// The accepted species gets a sighting dated today with count 1 and view type 4.
_vvvvvvv6.ExecNonQuery("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES ('"+BA.NumberToString(_birdid)+"','"+DateTime.Date(DateTime.getNow())+"','1','4')");
// With 3 rows loaded, the cursor moves 0, 1, 2, 3 and then stops moving, and _vvvv3 runs after
// each step.
if (_vvvvvvvvv1<_vvvvvvvv0) { 
_vvvvvvvvv1 = (int) (_vvvvvvvvv1+1);
_vvvv3();
 };
return "";
}
public static String  _butmanualskip_action() throws Exception{
// Moves on like the accept handler does, but writes nothing.
if (_vvvvvvvvv1<_vvvvvvvv0) { 
_vvvvvvvvv1 = (int) (_vvvvvvvvv1+1);
_vvvv3();
 };
return "";
}
/**
 * Copies the selected world species into the current country's t_birds, mapping commonname,
 * scientificname and family onto common, scientific and family.
 */
public static String  _butnewconfirm_action() throws Exception{
int _birdid = 0;
SQL.ResultSetWrapper _tmprs = null;
if (_tableaddlist.getSelectedRow()==-1) { 
if (true) return "";};
// the bird id is in the first column
_birdid = (int) BA.ObjectToNumber(_tableaddlist.getSelectedRowValues()[0]);
_tmprs = _vvvvvvvvvv1.ExecQuery("SELECT * FROM birds WHERE _id=\'"+BA.NumberToString(_birdid)+"\'");
// If the id is not found in the reference database, nothing is inserted, but the form still closes
// and the list reloads.
if (_tmprs.NextRow()==Common.True) { 
_vvvvvvv6.ExecNonQuery2("INSERT INTO t_birds (family,common,scientific) VALUES (?,?,?)",Common.ArrayToList(new String[]{_tmprs.GetString("family"),_tmprs.GetString("commonname"),_tmprs.GetString("scientificname")}));
 };
_vvvvvvvvvv2.Close();
_vvv0();
return "";
}
public static String  _butnewreset_action() throws Exception{
_txtnewsearch.setText("");
_vvv2();
return "";
}
public static String  _butnewsearch_action() throws Exception{
String _mtxt = "";
String[] _words = null;
String _sword = "";
String _squery = "";
List _args = null;
SQL.ResultSetWrapper _birdrs = null;
// An empty box runs the reset but does not return, so the search continues with "" and the pattern
// %% matches every bird.
if ((_txtnewsearch.getText()).equals("")) { 
_butnewreset_action();};
_mtxt = _txtnewsearch.getText();
// _vvv2 also runs before each search fills the table.
_vvv2();
if ((_vvvvv1("Search Rule")).equals("0")) { 
_birdrs = _vvvvvvvvvv1.ExecQuery2("SELECT * FROM birds WHERE commonname LIKE ? OR scientificname LIKE ?",Common.ArrayToList(new String[]{"%"+_mtxt+"%","%"+_mtxt+"%"}));
 }else {
// match any of the words, each against both name columns
_squery = "SELECT * FROM birds WHERE (";
_args = new List();
_args.Initialize();
// Words are split on single spaces, so two spaces in a row produce an empty word whose %% pattern
// matches every row.
_words = Regex.Split(" ",_mtxt);
{
final String[] group37 = _words;
final int groupLen37 = group37.length
;int index37 = 0;
;
for (; index37 < groupLen37;index37++){
_sword = group37[index37];
_squery = _squery+" commonname LIKE ? OR scientificname LIKE ? OR";
_args.Add("%"+_sword+"%");
_args.Add("%"+_sword+"%");
 }
};
// drop the trailing OR
_squery = _squery+" )";
// "grey heron" gives "SELECT * FROM birds WHERE ( commonname LIKE ? OR scientificname LIKE ? OR
// commonname LIKE ? OR scientificname LIKE ? )" with the arguments %grey%, %grey%, %heron% and
// %heron%.
_squery = _squery.replace(" OR )"," )");
_birdrs = _vvvvvvvvvv1.ExecQuery2(_squery,_args);
 };
while (_birdrs.NextRow()){
// A "Species Name" setting of "0" shows the scientific name before the common name, and any other
// value reverses that order.
if ((_vvvvv1("Species Name")).equals("0")) { 
_tableaddlist.getItems().Add(new String[]{_birdrs.GetString("_id"),_birdrs.GetString("scientificname"),_birdrs.GetString("commonname")});
 }else {
_tableaddlist.getItems().Add(new String[]{_birdrs.GetString("_id"),_birdrs.GetString("commonname"),_birdrs.GetString("scientificname")});
 };
 }
;
return "";
}
public static String  _butquickclose_action() throws Exception{
_vvvvvvvvvv3.Close();
return "";
}
public static String  _butquickmap_action() throws Exception{
_vvvv6();
// The map title uses the species shown on the quick form, while the sighting map takes it from
// _labmaincommon.
_vvvvvvvvvv4.setTitle("Birdlister - Distribution Results - "+_txtquickspecies.getText());
_vvvvvvvvvv4.ShowAndWait();
return "";
}
public static String  _butsightchart_action() throws Exception{
_vvvv7();
_vvvvvvvvvv5.ShowAndWait();
return "";
}
public static String  _butsightfull_action() throws Exception{
// Stamps the current time into the time field before the full form opens.
_butsightnow_action();
_vvvvvvvvvv6.ShowAndWait();
return "";
}
public static String  _butsightmaps_action() throws Exception{
_vvvv4();
_vvvvvvvvvv4.setTitle("Birdlister - Distribution Results - "+_labmaincommon.getText());
_vvvvvvvvvv4.ShowAndWait();
return "";
}
public static String  _butsightnow_action() throws Exception{
_txtsighttime.setText(DateTime.Time(DateTime.getNow()));
return "";
}
public static String  _butsightquick_action() throws Exception{
_mnuspecieslog_action();
return "";
}
/**
 * Saves one sighting for bird _vvvvvvvv5, storing every field exactly as typed, all as text
 * parameters.
 */
public static String  _butsightsave_action() throws Exception{
String _viewtype = "";
String _datetocalc = "";
String _timetocalc = "";
String _countnum = "";
String _latnum = "";
String _longnum = "";
String _notestext = "";
_datetocalc = _vvvvvvvvvv7._getdatepickertext(Common.True);
_timetocalc = _txtsighttime.getText();
_countnum = _txtsightcount.getText();
_latnum = _txtsightlat.getText();
_longnum = _txtsightlong.getText();
_notestext = _txtsightnotes.getText();
// The first option stores 1, the second 2, and anything else, including neither being selected,
// stores 3.
if (_radsighttype1.getSelected()==Common.True) { 
_viewtype = "1";}
else if(_radsighttype2.getSelected()==Common.True) { 
_viewtype = "2";}
else {
_viewtype = "3";};
_vvvvvvv6.ExecNonQuery2("INSERT INTO sightings (_bird,viewtype,date,time,counted,latitude,longitude,note) VALUES (?,?,?,?,?,?,?,?)",Common.ArrayToList(new String[]{BA.NumberToString(_vvvvvvvv5),_viewtype,_datetocalc,_timetocalc,_countnum,_latnum,_longnum,_notestext}));
// _vvvv0 runs before the form closes.
_vvvv0();
_vvvvvvvvvv6.Close();
return "";
}
// Copies the bundled databases into the data folder when missing and opens them.
public static String  _vv0() throws Exception{
SQL.ResultSetWrapper _data = null;
String _filename = "";
// Bundled files are copied only when absent, so databases already in the data folder are kept as
// they are.
if (File.Exists(_vvvvvv3,"DataList.sqlite")==Common.False) { 
File.Copy(File.getDirAssets(),"DataList.sqlite",_vvvvvv3,"DataList.sqlite");
 };
if (File.Exists(_vvvvvv3,"worldreference.sqlite")==Common.False) { 
File.Copy(File.getDirAssets(),"worldreference.sqlite",_vvvvvv3,"worldreference.sqlite");
 };
_vvvvvvvvv3.InitializeSQLite(_vvvvvv3,"DataList.sqlite",Common.False);
_vvvvvvvvvv1.InitializeSQLite(_vvvvvv3,"worldreference.sqlite",Common.False);
_data = _vvvvvvvvv3.ExecQuery("SELECT * FROM countries");
// Each country listed in DataList gets its own file named after the filename column plus
// ".sqlite".
while (_data.NextRow()){
_filename = _data.GetString("filename");
if (File.Exists(_vvvvvv3,_filename+".sqlite")==Common.False) { 
try { 
File.Copy(File.getDirAssets(),_filename+".sqlite",_vvvvvv3,_filename+".sqlite");
 } 
       catch (Exception e22) {
			// A failed copy is logged and the loop moves on to the next country.
			ba.setLastException(e22);
Common.Log("Copy Failed");
 };
 };
 }
;
// On first run Globals is created with the flag set to True and seeded with a version and a
// default current country through _vvvvv5.
if (File.Exists(_vvvvvv3,"Globals.sqlite")==Common.False) { 
_vvvvvvvvvv0.InitializeSQLite(_vvvvvv3,"Globals.sqlite",Common.True);
_vvvvvvvvvv0.ExecNonQuery("CREATE TABLE IF NOT EXISTS globals (item TEXT, property TEXT)");
_vvvvv5("Version","Version 0.10.00 Beta");
_vvvvv5("Current Country","kenya");
 }else {
_vvvvvvvvvv0.InitializeSQLite(_vvvvvv3,"Globals.sqlite",Common.False);
 };
// The life list is opened with creation allowed and its table created if absent; the UNIQUE
// scientific column is what the update's INSERT OR IGNORE relies on.
_vvvvvvvv1.InitializeSQLite(_vvvvvv3,"LifeList.sqlite",Common.True);
_vvvvvvvv1.ExecNonQuery("CREATE TABLE IF NOT EXISTS lifers (_id INTEGER PRIMARY KEY, common TEXT, scientific TEXT UNIQUE, family TEXT)");
return "";
}
}
