/*
 * Main JavaFX class of a desktop application built on the B4J wrapper libraries. All its state is
 * static and shared: one BA context, one SQL connection, one map wrapper, many Form windows and a
 * few controls that its methods read. _vvvvv6 sets up every secondary window and the map pane,
 * using the shared _vvvvvvvvvvv1 for icons. The drop handler turns a dropped URI list into Windows
 * paths, hands each .jpg path to _vvvvv2 and then calls _vvvvv5. The row-selection handler builds
 * a parameterised LIKE query from a bird name, runs it through _vvvvvvv6 and lists the matches in
 * _tabmanualresults.
 */
package b4j.example;

import anywheresoftware.agraham.b4j.jdragdrop.DragDrop;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.util.Arrays;

import javafx.application.Application;
import javafx.scene.input.TransferMode;

public class main extends Application{

	/**
	 * Single BA context, created once when the class loads; every LoadLayout and Initialize call
	 * below passes it.
	 */
	public static anywheresoftware.b4a.BA ba;
	static {
		ba = new FxBA("b4j.example", "b4j.example.main", null);
	}

/**
 * Used by _vvvvv6 only to load the icon.png image from the assets folder for each window.
 */
public static anywheresoftware.b4j.objects.JFX _vvvvvvvvvvv1 = null;
/**
 * Database connection used by the row-selection handler through ExecQuery2.
 */
public static anywheresoftware.b4j.objects.SQL _vvvvvvv6 = null;
public static anywheresoftware.b4j.objects.GoogleMapWrapper _vvvvvv1 = null;
/**
 * Gets the FrmMain layout in _vvvvv6, which calls no Initialize on it, unlike the other forms
 * there.
 */
public static anywheresoftware.b4j.objects.Form _vvvvvv2 = null;
/**
 * Secondary windows; _vvvvv6 initializes each of these except _vvvvvv2 and loads a layout into it.
 */
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvv6 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvvvv4 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvv0 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvv5 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvv2 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvvvv2 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvv7 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvv5 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvv4 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvv4 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvv6 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvv7 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvv3 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvv3 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvv2 = null;
public static anywheresoftware.b4j.objects.Form _vvvvvvvvvv4 = null;
/**
 * Controls read by the methods below; none of them is assigned in the code shown here.
 */
public static anywheresoftware.b4j.objects.TableViewWrapper _tablesightings = null;
public static anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _datesighting = null;
/**
 * Initialized in _vvvvv6 with _datesighting as its node.
 */
public static b4j.example.datepicker _vvvvvvvvvv7 = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _cmbexportpagecount = null;
public static anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtmanualsearch = null;
public static anywheresoftware.b4j.objects.TableViewWrapper _tabmanualresults = null;
public static anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _panemappane = null;

// Turns the dropped file URIs into Windows paths and loads every JPEG among them.
public static String  _scrlmainphotos_dragdropped(DragDrop.DragEventWrapper _evt) throws Exception{
Object _obj = null;
String _uri = "";
String _files[] = null;
int _i = 0;
_obj = new Object();
_uri = "";
_files = new String[(int) (0)];
Arrays.fill(_files,"");
// Reads the dropped data in the standard text/uri-list form, one URI per line.
_obj = _evt.GetDataObjectForId("text/uri-list");
_uri = BA.ObjectToString(_obj);
// String.replace removes every "file:/" occurrence, so "file:/C:/Pics/a.jpg" becomes
// "C:/Pics/a.jpg".
if (_uri.contains("file:/")) { 
_uri = _uri.replace("file:/","");};
// Turns forward slashes into backslashes, so the example becomes "C:\Pics\a.jpg".
_uri = _uri.replace("/","\\");
// The pattern is the regex \r\n, so a list of two URIs separated by CRLF gives two paths.
_files = anywheresoftware.b4a.keywords.Common.Regex.Split("\\r\\n",_uri);
// Returns early without calling _vvvvv5 when the split gives no entries.
if (_files.length==0) { 
if (true) return "";};
{
final int step13 = 1;
// The loop bound is inclusive, so limit13 = length - 1 visits every index exactly once.
final int limit13 = (int) (_files.length-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// The path is lowercased first, so ".JPG" matches. The test is "contains", so ".jpeg" does not
// match, and neither do other file types.
if (_files[_i].toLowerCase().contains(".jpg")) { 
_vvvvv2(_files[_i]);};
 }
};
// Runs once after the loop, even when no path matched.
_vvvv5();
return "";
}
public static String  _scrlmainphotos_dragover(DragDrop.DragEventWrapper _evt) throws Exception{
// JavaFX delivers a drop only if a transfer mode was accepted during drag-over; COPY is the mode
// accepted here.
_evt.AcceptTransferMode(BA.getEnumFromString(TransferMode.class,"COPY"));
return "";
}
// Loads the layouts of all application forms and sets their styles, sizes, icons and titles.
public static String  _vvvvv6() throws Exception{
_vvvvvv2.getRootPane().LoadLayout(ba,"FrmMain");
_vvvvvv2.SetFormStyle("UNIFIED");
// Main window limits are min 1100 x 680 and max 2000 x 2000.
_vvvvvv2.SetWindowSizeLimits(1100.0,680.0,2000.0,2000.0);
_vvvvvv2.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvv2.setTitle("BirdLister");
// An empty event name is passed, so this form raises no named events.
_vvvvvvvvvv6.Initialize(ba,"",490.0,390.0);
_vvvvvvvvvv6.getRootPane().LoadLayout(ba,"SightingEdit");
_vvvvvvvvvv6.SetFormStyle("UNIFIED");
_vvvvvvvvvv6.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvvv6.setTitle("BirdLister - CreateSighting");
_vvvvvvvvvv6.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
// The third argument is passed as True.
_vvvvvvvvvv7._initialize(ba,_datesighting,anywheresoftware.b4a.keywords.Common.True);
_vvvvvvvvvvvv4.Initialize(ba,"",340.0,300.0);
_vvvvvvvvvvvv4.getRootPane().LoadLayout(ba,"ChooseCountry");
_vvvvvvvvvvvv4.SetFormStyle("UNIFIED");
_vvvvvvvvvvvv4.setResizable(anywheresoftware.b4a.keywords.Common.True);
// Minimum and maximum width are both 340, so only the height can change, from 300 to 2000.
_vvvvvvvvvvvv4.SetWindowSizeLimits(340.0,300.0,340.0,2000.0);
_vvvvvvvvvvvv4.setTitle("BirdLister - Choose Country");
_vvvvvvvvvvvv4.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvv0.Initialize(ba,"",790.0,490.0);
_vvvvvvvvv0.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvv0.getRootPane().LoadLayout(ba,"CountryInfo");
_vvvvvvvvv0.SetFormStyle("UNIFIED");
_vvvvvvvvv0.setTitle("BirdLister - Country Stats");
_vvvvvvvvv0.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvvv5.Initialize(ba,"",590.0,390.0);
_vvvvvvvvvv5.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvvv5.getRootPane().LoadLayout(ba,"SightChart");
_vvvvvvvvvv5.SetFormStyle("UNIFIED");
_vvvvvvvvvv5.setTitle("BirdLister - Sighting Chart");
_vvvvvvvvvv5.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvvv2.Initialize(ba,"",590.0,490.0);
_vvvvvvvvvv2.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvvv2.getRootPane().LoadLayout(ba,"AddBird");
_vvvvvvvvvv2.SetFormStyle("UNIFIED");
_vvvvvvvvvv2.setTitle("Birdlister - Add Bird To country List");
_vvvvvvvvvv2.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvvvvv2.Initialize(ba,"",400.0,400.0);
_vvvvvvvvvvvv2.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvvvvv2.getRootPane().LoadLayout(ba,"AboutBox");
// The about box is undecorated and gets no title or icon here.
_vvvvvvvvvvvv2.SetFormStyle("UNDECORATED");
_vvvvvvv7.Initialize(ba,"",310.0,420.0);
_vvvvvvv7.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvv7.getRootPane().LoadLayout(ba,"ExportSelect");
_vvvvvvv7.SetFormStyle("UNIFIED");
_vvvvvvv7.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvv7.setTitle("Birdlister - Select Export Option");
// Clearing first means a repeated call does not add the five entries twice; index 0 selects "7
// Days".
_cmbexportpagecount.getItems().Clear();
_cmbexportpagecount.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"7 Days","10 Days","14 Days","21 Days","28 Days"}));
_cmbexportpagecount.setSelectedIndex((int) (0));
_tablesightings.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvv5.Initialize(ba,"",590.0,590.0);
_vvvvvvvvv5.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvv5.getRootPane().LoadLayout(ba,"LifeList");
_vvvvvvvvv5.SetFormStyle("UNIFIED");
_vvvvvvvvv5.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvv5.setTitle("Birdlister - Life List");
_vvvvvvv4.Initialize(ba,"",310.0,390.0);
_vvvvvvv4.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvv4.getRootPane().LoadLayout(ba,"ImportSelect");
_vvvvvvv4.SetFormStyle("UNIFIED");
_vvvvvvv4.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvv4.setTitle("Birdlister - Select Import Option");
_vvvvvvvvv4.Initialize(ba,"",590.0,490.0);
_vvvvvvvvv4.setResizable(anywheresoftware.b4a.keywords.Common.True);
// This resizable list window stays between 590 x 490 and 900 x 1000.
_vvvvvvvvv4.SetWindowSizeLimits(590.0,490.0,900.0,1000.0);
_vvvvvvvvv4.setTitle("Classic Check List");
_vvvvvvvvv4.getRootPane().LoadLayout(ba,"ClassicList");
_vvvvvvvvv4.SetFormStyle("UNIFIED");
_vvvvvvvvv4.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvv6.Initialize(ba,"",990.0,590.0);
_vvvvvvvv6.getRootPane().LoadLayout(ba,"HelpViewer");
_vvvvvvvv6.SetFormStyle("UNIFIED");
_vvvvvvvv6.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvv6.setTitle("BirdLister - Help");
_vvvvvvvv6.setResizable(anywheresoftware.b4a.keywords.Common.False);
// Unlike most forms, this one gets an event name, "FrmMainSettings", so its events go to handlers
// with that prefix.
_vvvvvvvvv7.Initialize(ba,"FrmMainSettings",390.0,390.0);
_vvvvvvvvv7.getRootPane().LoadLayout(ba,"MainSettings");
_vvvvvvvvv7.SetFormStyle("UNIFIED");
_vvvvvvvvv7.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvv7.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvv7.setTitle("BirdLister - Settings");
_vvvvvvv3.Initialize(ba,"",590.0,290.0);
_vvvvvvv3.getRootPane().LoadLayout(ba,"CsvSelector");
_vvvvvvv3.SetFormStyle("UNIFIED");
_vvvvvvv3.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvv3.setTitle("Birdlister - Import CSV");
_vvvvvvv3.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvvv3.Initialize(ba,"",470.0,230.0);
_vvvvvvvvvv3.getRootPane().LoadLayout(ba,"QuickStats");
_vvvvvvvvvv3.SetFormStyle("UNIFIED");
_vvvvvvvvvv3.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvvv3.setTitle("BirdLister - Statistics - Quick Info");
_vvvvvvvvvv3.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvv2.Initialize(ba,"",590.0,590.0);
_vvvvvvvvv2.getRootPane().LoadLayout(ba,"ImportManually");
_vvvvvvvvv2.SetFormStyle("UNIFIED");
_vvvvvvvvv2.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvv2.setResizable(anywheresoftware.b4a.keywords.Common.False);
_vvvvvvvvv2.setTitle("BirdLister - Manual List import");
// Named "FrmGoogleMap" for its events and resizable within 600 x 400 to 1600 x 1200.
_vvvvvvvvvv4.Initialize(ba,"FrmGoogleMap",790.0,590.0);
_vvvvvvvvvv4.getRootPane().LoadLayout(ba,"GoogleMap");
_vvvvvvvvvv4.SetFormStyle("UNIFIED");
_vvvvvvvvvv4.setIcon((javafx.scene.image.Image)(main._vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
_vvvvvvvvvv4.setResizable(anywheresoftware.b4a.keywords.Common.True);
_vvvvvvvvvv4.setTitle("Birdlister - Distribution Results");
_vvvvvvvvvv4.SetWindowSizeLimits(600.0,400.0,1600.0,1200.0);
// The map is created with null options and the event name "GoogleMap".
_vvvvvv1.Initialize(ba,"GoogleMap",(anywheresoftware.b4j.objects.GoogleMapWrapper.MapOptionsWrapper)(anywheresoftware.b4j.objects.GoogleMapWrapper.MapOptionsWrapper)(anywheresoftware.b4a.keywords.Common.Null));
// Fills the pane from 0,0, using the pane's width and height as read at this call.
_panemappane.AddNode((javafx.scene.Node)(_vvvvvv1.getAsPane().getObject()),0.0,0.0,_panemappane.getWidth(),_panemappane.getHeight());
new anywheresoftware.b4j.objects.GoogleMapWrapper.MapOptionsWrapper().StreetViewControl = false;
return "";
}
public static String  _vvvvv7() throws Exception{
// Returns the File.DirData folder for the name "BirdLister".
if (true) return anywheresoftware.b4a.keywords.Common.File.DirData("BirdLister");
return "";
}
// Fills the results table with the birds whose names match any word of the selected row's name.
public static String  _tabmanualincoming_selectedrowchanged(int _row,Object[] _data) throws Exception{
String _birdname = "";
String _search = "";
String[] _terms = null;
String _i = "";
String _s = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_birdname = "";
_search = "";
_terms = new String[(int) (0)];
{
int d0 = _terms.length;
for (int i0 = 0;i0 < d0;i0++) {
_terms[i0] = "";
}
}
;
_i = "";
_s = "";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The search box and results table are reset before the row check, so a deselection leaves both
// empty.
_txtmanualsearch.setText("");
_tabmanualresults.getItems().Clear();
// Two columns: the visible match text and "Ident", which holds the row's _id; only the first gets
// a fixed width of 300.
_tabmanualresults.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Matching Results","Ident"}));
_tabmanualresults.SetColumnWidth((int) (0),300.0);
// A negative row means no row is selected.
if (_row<0) { 
if (true) return "";};
// Only the first cell of the selected row is used as the bird name.
_birdname = BA.ObjectToString(_data[(int) (0)]);
_txtmanualsearch.setText(_birdname);
_search = "SELECT * FROM t_birds WHERE (";
// Splits on single spaces, so "Common Blackbird" gives two terms. Two spaces in a row give an
// empty term, whose "%%" pattern matches every row.
_terms = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_birdname);
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (int index = 0;index < _terms.length;index++) {
_i = _terms[index];
// Each term adds three placeholders and three arguments, so the number of ? always equals the size
// of _args.
_search = _search+" common LIKE ? OR alternate LIKE ? OR scientific LIKE ? OR";
_args.Add((Object)("%"+_i+"%"));
_args.Add((Object)("%"+_i+"%"));
_args.Add((Object)("%"+_i+"%"));
 }
;
_search = _search+" )";
// Removes the dangling OR. For the term "Robin", the query ends "... scientific LIKE ? )" and
// _args holds "%Robin%" three times. Terms are joined by OR, so a bird matching any one term is
// listed.
_search = _search.replace(" OR )"," )");
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The terms are bound as parameters, so the text of the name is not inserted into the SQL string.
_rs = main._vvvvvvv6.ExecQuery2(_search,_args);
while (_rs.NextRow()) {
// Each row shows "common - scientific", and its _id goes into the Ident column.
_s = _rs.GetString("common")+" - "+_rs.GetString("scientific");
_tabmanualresults.getItems().Add(new Object[]{(Object)(_s),(Object)(_rs.GetInt("_id"))});
 }
;
return "";
}
}
