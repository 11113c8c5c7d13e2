/*
 * Runs a JavaFX bird-listing application: start builds the main form and raises the appstart
 * event, and _appstart stores the shared forms, folders and lists in static fields before showing
 * the window. Button handlers then read and write two SQL databases: one holds birds and their
 * sightings, and the other holds lifers. Those handlers reset or set the checklist search, import
 * sightings from a chosen CSV column, and write CSV or PDF reports to a path picked in a save
 * dialog. Every member is static, so handlers share state only through these fields, and _appstart
 * must run before any handler.
 */
package b4j.example;

import anywheresoftware.agraham.b4j.jdragdrop.DragDrop;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.GoogleMapWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;

import uk.co.jalmevik.b4j.pdfjet.Constants;
import uk.co.jalmevik.b4j.pdfjet.PDFWrapper;

public class main extends Application {
	/**
	 * Runtime context for this class, built from the package and class names; start raises
	 * appstart through it, and the CSV import queues ImportResult on it.
	 */
	public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);

// database holding t_birds and sightings
public static SQL _vvvvvvv6 = null;
// database holding the lifers table
public static SQL _vvvvvvvv1 = null;
/**
 * Used at startup to register the photo scroll pane as a drop target with the event prefix
 * "ScrlMainPhotos".
 */
public static DragDrop _vvvvvv5 = null;
public static Constants _vvvvvvvv3 = null;
// PDF document being exported
public static PDFWrapper _vvvvvvvv2 = null;
/**
 * Map that _vv7 adds markers to.
 */
public static GoogleMapWrapper _vvvvvv1 = null;
// main form
public static Form _vvvvvv2 = null;
// export form
public static Form _vvvvvvv7 = null;
// CSV import forms
public static Form _vvvvvvv4 = null;
/**
 * Second CSV import form; the import closes both forms before it reads the file.
 */
public static Form _vvvvvvv3 = null;
public static TabPaneWrapper _tabpanemain = null;
public static ScrollPaneWrapper _scrlmainphotos = null;
public static LabelWrapper _labversion = null;
// checklist search text and whether that search is active
public static String _vvvvvvv2 = null;
public static boolean _vvvvvvv1 = false;
// current country
public static String _vvvvvv6 = null;
// text shown after "BirdLister - " in the PDF header
public static String _vvvvvvvv4 = null;
// last chosen export path
public static String _vvvvvvv0 = null;
// help folder
public static String _vvvvvv4 = null;
// application folder
public static String _vvvvvv3 = null;
// CSV file to import
public static String _vvvvvvv5 = null;
// markers added to the map
public static List _vvvvv0 = null;
/**
 * Initialized at startup together with the marker list.
 */
public static List _vvvvvv7 = null;
public static TextInputControlWrapper.TextFieldWrapper _txtchecksearch = null;
/**
 * The index of the selected row here is used as the CSV column to import, so a row must be
 * selected before the import starts.
 */
public static TableViewWrapper _tabcsvselect = null;
/**
 * Exactly one of these three radio buttons picks how many leading lines the import skips: 0, 1 or
 * 2.
 */
public static ButtonWrapper.RadioButtonWrapper _radcsvrows0 = null;
public static ButtonWrapper.RadioButtonWrapper _radcsvrows1 = null;
public static ButtonWrapper.RadioButtonWrapper _radcsvrows2 = null;
/**
 * Its _vv3 is given the main tab pane during startup.
 */
public static tabviewtools _vvvvvv0 = null;

/**
 * Returns the class so CallSubDelayed3 can find the ImportResult handler by name.
 */
public static Class<?> getObject() {
return main.class;
}

 /**
  * Record pairing an item index with a selected flag; Initialize sets it to item 0 and not
  * selected.
  */
 public static class _tagger{
public boolean IsInitialized;
public int Item;
public boolean Selected;
public void Initialize() {
IsInitialized = true;
Item = 0;
Selected = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
// adds a marker to the map and keeps it in the marker list
public static String  _vv7(String _title,double _latitude,double _longitude) throws Exception{
// AddMarker returns a wrapper, and getObject stores the underlying marker; the list must already
// be initialized by _appstart.
_vvvvv0.Add((Object)(_vvvvvv1.AddMarker(_latitude,_longitude,_title).getObject()));
return "";
}
public static String  _appstart(anywheresoftware.b4j.objects.Form _form1,String[] _args) throws Exception{
// The form passed in by start is kept so save dialogs can use it as their owner.
_vvvvvv2 = _form1;
_vvvvvv3 = _vvvvv7();
_vv0();
_vvvvv6();
_vvvvv4();
// Derives the help folder from _vvvvvv4, which must be non-null by now. For example,
// "C:\App\Objects" becomes "C:\App\Helpfile", and "C:\App" becomes "C:\App\Helpfile"; replace
// changes every "\Objects" in the path.
if (_vvvvvv4.contains("\\Objects")) { 
_vvvvvv4 = _vvvvvv4.replace("\\Objects","\\Helpfile");}
else {
_vvvvvv4 = _vvvvvv4+"\\Helpfile";};
_vvvvvv5.MakeDragTarget(ba,_scrlmainphotos.getObject(),"ScrlMainPhotos");
_vvvvvv6 = _vvvvv1("Current Country");
_labversion.setText(_vvvvv1("Version"));
// Both lists are initialized before _vvvvv3 runs with the current country, so markers can be added
// during that call.
_vvvvv0.Initialize();
_vvvvvv7.Initialize();
_vvvvv3(_vvvvvv6,anywheresoftware.b4a.keywords.Common.True);
_vvvvvv0._vv3(_tabpanemain);
// The window is shown only after all setup has finished.
_vvvvvv2.Show();
return "";
}
public static String  _butcheckreset_action() throws Exception{
// Clears the search box, flag and text before _vvv5 runs, so it sees the unfiltered state.
_txtchecksearch.setText("");
_vvvvvvv1 = anywheresoftware.b4a.keywords.Common.False;
_vvvvvvv2 = "";
_vvv5();
return "";
}
public static String  _butchecksearch_action() throws Exception{
// An empty box is handled like a reset; otherwise the flag is set and the box text is kept for
// _vvv5.
if ((_txtchecksearch.getText()).equals("")) { 
_vvvvvvv1 = anywheresoftware.b4a.keywords.Common.False;
_vvvvvvv2 = "";
 }else {
_vvvvvvv1 = anywheresoftware.b4a.keywords.Common.True;
_vvvvvvv2 = _txtchecksearch.getText();
 };
_vvv5();
return "";
}
public static String  _butcsvstart_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _txt = null;
int _row = 0;
int _selectedcol = 0;
int _total = 0;
int _found = 0;
String _rawname = "";
String[] _line = null;
String _birdid = "";
String _txtline = "";
_selectedcol = _tabcsvselect.getSelectedRow();
// number of leading lines to skip
_row = (int) (0);
// If several buttons were selected the last one would win; with none selected the count stays 0.
if (_radcsvrows0.getSelected()) { 
_row = (int) (0);};
if (_radcsvrows1.getSelected()) { 
_row = (int) (1);};
if (_radcsvrows2.getSelected()) { 
_row = (int) (2);};
// Both import forms are closed before the file is read.
_vvvvvvv3.Close();
_vvvvvvv4.Close();
_txt = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_txt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_vvvvvvv5),anywheresoftware.b4a.keywords.Common.File.GetName(_vvvvvvv5)).getObject()));
_total = (int) (0);
_found = (int) (0);
// Skipping works by reading ahead. With 0 the first line is processed. With 1 it is replaced by
// the second line. With 2 the second line is also discarded, so the loop starts on the third line.
_txtline = _txt.ReadLine();
if (_row==1) { 
_txtline = _txt.ReadLine();};
if (_row==2) { 
_txt.ReadLine();};
if (_row==2) { 
_txtline = _txt.ReadLine();};
// All inserts share one transaction, which is committed only after the loop reaches the end of the
// file.
_vvvvvvv6.BeginTransaction();
while (_txtline!= null) {
_total = (int) (_total+1);
// Splits on every comma, so a quoted field that contains a comma is split into separate fields.
// Double quotes are then stripped and apostrophes become backticks before the lookup.
_line = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_txtline);
_rawname = _line[_selectedcol].replace("\"","").replace(","," ").replace("'","`");
// Substring match on either name, for example "%Robin%". The first matching _id is returned, or
// null when no bird matches, in which case the line counts toward the total but not toward the
// found count.
_birdid = _vvvvvvv6.ExecQuerySingleResult2("SELECT _id FROM t_birds WHERE common LIKE ? OR scientific LIKE ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("%"+_rawname+"%"),(Object)("%"+_rawname+"%")}));
if (_birdid!= null) { 
_found = (int) (_found+1);
// Each match is stored as a sighting dated today with counted 1 and viewtype 4. The PDF export has
// no label for viewtype 4, so these rows print with an empty Type cell.
_vvvvvvv6.ExecNonQuery2("INSERT INTO sightings (_bird,date,counted,viewtype) VALUES (?,?,'1','4')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_birdid),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))}));
 };
_txtline = _txt.ReadLine();
 }
;
_vvvvvvv6.TransactionSuccessful();
_txt.Close();
// Queues ImportResult with the number of lines read and the number matched, to run after this
// handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,getObject(),"ImportResult",(Object)(_total),(Object)(_found));
return "";
}
public static String  _butexpcsvcount_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txt = null;
int _count = 0;
int _totalcount = 0;
// The export form is closed before the save dialog opens.
_vvvvvvv7.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("CSV Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
_path = _filechooser.ShowSave(_vvvvvv2);
// An empty path means the dialog was cancelled, so nothing is written.
if ((_path).equals("")) { 
if (true) return "";};
// The extension is added only if ".csv" appears nowhere in the path: "birds" becomes "birds.csv",
// while "birds.csv" is left as it is.
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".csv"))) { 
_path = _path+".csv";};
_vvvvvvv0 = _path;
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txt.Initialize();
_birds = _vvvvvvv6.ExecQuery("SELECT * FROM t_birds");
// Every field, the header row included, is wrapped in double quotes, and each line ends with a
// newline.
_txt.Append("\"").Append("Common Name").Append("\"").Append(",").Append("\"").Append("Scientific Name").Append("\"").Append(",").Append("\"").Append("Sightings").Append("\"").Append(",").Append("\"").Append("Counted").Append("\"").Append("\n");
while (_birds.NextRow()) {
// TOTAL returns 0.0 rather than NULL for a bird with no sightings, and parseDouble accepts that
// text before the cast to int.
_totalcount = (int) (Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT TOTAL(counted) FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'")));
_count = (int) (Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'")));
// The Sightings column gets the row count and the Counted column gets the summed counts. For
// example, two sightings counted 3 and 2 give Sightings 2 and Counted 5.
_txt.Append("\"").Append(_birds.GetString("common")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("scientific")).Append("\"").Append(",").Append("\"").Append(BA.NumberToString(_count)).Append("\"").Append(",").Append("\"").Append(BA.NumberToString(_totalcount)).Append("\"").Append("\n");
 }
;
// The whole file is built in memory and then written at once to the parent folder and name taken
// from the chosen path.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_vvvvvvv0),anywheresoftware.b4a.keywords.Common.File.GetName(_vvvvvvv0),BA.ObjectToString(_txt));
return "";
}
public static String  _butexpcsvlife_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txt = null;
_vvvvvvv7.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("CSV Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
_path = _filechooser.ShowSave(_vvvvvv2);
if ((_path).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".csv"))) { 
_path = _path+".csv";};
_vvvvvvv0 = _path;
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txt.Initialize();
// Reads from the lifers database, sorted by family so that rows of the same family are adjacent.
_birds = _vvvvvvvv1.ExecQuery("SELECT * FROM lifers ORDER BY family");
_txt.Append("\"").Append("Family").Append("\"").Append(",").Append("\"").Append("Scientific Name").Append("\"").Append(",").Append("\"").Append("Common Name").Append("\"").Append("\n");
while (_birds.NextRow()) {
_txt.Append("\"").Append(_birds.GetString("family")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("scientific")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("common")).Append("\"").Append("\n");
 }
;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_vvvvvvv0),anywheresoftware.b4a.keywords.Common.File.GetName(_vvvvvvv0),BA.ObjectToString(_txt));
return "";
}
public static String  _butexpcsvscore_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _txt = null;
int _count = 0;
_vvvvvvv7.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("CSV Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
_path = _filechooser.ShowSave(_vvvvvv2);
if ((_path).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".csv"))) { 
_path = _path+".csv";};
_vvvvvvv0 = _path;
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_txt = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_txt.Initialize();
_birds = _vvvvvvv6.ExecQuery("SELECT * FROM t_birds");
_txt.Append("\"").Append("Common Name").Append("\"").Append(",").Append("\"").Append("Scientific Name").Append("\"").Append(",").Append("\"").Append("Seen").Append("\"").Append("\n");
while (_birds.NextRow()) {
// Seen is the number of sighting rows for the bird, whatever their counted values.
_count = (int) (Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT COUNT(*) FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'")));
_txt.Append("\"").Append(_birds.GetString("common")).Append("\"").Append(",").Append("\"").Append(_birds.GetString("scientific")).Append("\"").Append(",").Append("\"").Append(BA.NumberToString(_count)).Append("\"").Append("\n");
 }
;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_vvvvvvv0),anywheresoftware.b4a.keywords.Common.File.GetName(_vvvvvvv0),BA.ObjectToString(_txt));
return "";
}
public static String  _butexppdfbook_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _filechooser = null;
String _path = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _birds = null;
uk.co.jalmevik.b4j.pdfjet.PageWrapper _page = null;
uk.co.jalmevik.b4j.pdfjet.LineWrapper _line1 = null;
uk.co.jalmevik.b4j.pdfjet.TextLineWrapper _textline1 = null;
float _partxtwidth = 0f;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font1 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font2 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font3 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font4 = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper _font5 = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper _table = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _tmptbl = null;
uk.co.jalmevik.b4j.pdfjet.CellWrapper _cell = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList _cellist = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData _tabledata = null;
String _cols = "";
String _viewtype = "";
String _content = "";
_vvvvvvv7.Close();
_filechooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_filechooser.Initialize();
_filechooser.SetExtensionFilter("PDF Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.pdf"}));
_path = _filechooser.ShowSave(_vvvvvv2);
if ((_path).equals("")) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_path.contains(".pdf"))) { 
_path = _path+".pdf";};
_vvvvvvv0 = _path;
_vvvvvvvv2 = new PDFWrapper();
// The document comes from _vvv3; the new PDFWrapper on the line above is replaced straight away.
_vvvvvvvv2 = _vvv3();
_page = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
_page.Initialize(_vvvvvvvv2.getObject(),Constants.PageSize.A4_PORTRAIT);
_font1 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
// Font sizes run from largest to smallest: 24 for the common name, 20 for the scientific name, 16
// for the family, 12 for the page header and 10 for table cells.
_font1.Initialize(_vvvvvvvv2.getObject(),Constants.CoreFont.HELVETICA_BOLD);
_font1.SetSize((float) (24));
_font2 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font2.Initialize(_vvvvvvvv2.getObject(),Constants.CoreFont.HELVETICA_OBLIQUE);
_font2.SetSize((float) (20));
_font3 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font3.Initialize(_vvvvvvvv2.getObject(),Constants.CoreFont.HELVETICA_OBLIQUE);
_font3.SetSize((float) (16));
_font4 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font4.Initialize(_vvvvvvvv2.getObject(),Constants.CoreFont.HELVETICA);
_font4.SetSize((float) (12));
_font5 = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
_font5.Initialize(_vvvvvvvv2.getObject(),Constants.CoreFont.HELVETICA);
_font5.SetSize((float) (10));
_birds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_birds = _vvvvvvv6.ExecQuery("SELECT * FROM t_birds");
_cell = new uk.co.jalmevik.b4j.pdfjet.CellWrapper();
_cellist = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList();
_line1 = new uk.co.jalmevik.b4j.pdfjet.LineWrapper();
// Horizontal rule from x 30 to x 565 at y 50, drawn at the top of each bird's first page.
_line1.Initialize((float) (30),(float) (50),(float) (565),(float) (50));
_line1.SetWidth((float) (0.5));
// black
_line1.SetColor(0);
_textline1 = new uk.co.jalmevik.b4j.pdfjet.TextLineWrapper();
while (_birds.NextRow()) {
_line1.DrawOn(_page.getObject());
_textline1.Initialize2(_font4.getObject(),"BirdLister - "+_vvvvvvvv4);
_partxtwidth = _textline1.GetWidth();
// Right-aligns the header: it starts at 565 minus its width, so it ends at the rule's right end,
// and it sits at y 40, just above the rule.
_textline1.SetPosition((float) (565-_partxtwidth),(float) (40));
_textline1.DrawOn(_page.getObject());
_textline1.SetText(_birds.GetString("common"));
_textline1.SetFont(_font1.getObject());
_textline1.SetPosition((float) (30),(float) (80));
_textline1.DrawOn(_page.getObject());
_textline1.SetText(_birds.GetString("scientific"));
_textline1.SetFont(_font2.getObject());
_textline1.SetPosition((float) (30),(float) (105));
_textline1.DrawOn(_page.getObject());
_textline1.SetText(_birds.GetString("family"));
_textline1.SetFont(_font3.getObject());
_textline1.SetPosition((float) (30),(float) (127));
_textline1.DrawOn(_page.getObject());
_table = new uk.co.jalmevik.b4j.pdfjet.TableWrapper();
_table.Initialize();
_tabledata = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData();
_tabledata.Initialize();
_tmptbl = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tmptbl = _vvvvvvv6.ExecQuery("SELECT * FROM sightings WHERE _bird='"+BA.NumberToString(_birds.GetInt("_id"))+"'");
// Initialize gives a new list for each row, so a row already added to the table data keeps its own
// cells.
_cellist.Initialize();
{
final String[] group33 = new String[]{"Date","Time","Type","Count","Latitude","Longitude"};
final int groupLen33 = group33.length
;int index33 = 0 ;
for (; index33 < groupLen33 ;index33++){
_cols = group33[index33];
_cell.Initialize2(_font5.getObject(),_cols);
_cell.SetBottomPadding((float) (2));
_cell.SetLeftPadding((float) (2));
_cell.SetRightPadding((float) (2));
_cell.SetTopPadding((float) (2));
_cellist.Add(_cell.getObject());
 }
};
// This column-title row is the table's first row and is declared as its single header row by
// SetData2 below.
_tabledata.AddRow((java.util.List)(_cellist.getObject()));
while (_tmptbl.NextRow()) {
_cellist.Initialize();
_viewtype = "";
// switchObjectToInt returns the position of the matching value: viewtype 1 gives "Seen", 2 gives
// "Multi" and 3 gives "Heard". Any other value, such as 4 from the CSV import, matches no case and
// leaves the type empty.
switch (BA.switchObjectToInt(_tmptbl.GetInt("viewtype"),(int) (1),(int) (2),(int) (3))) {
case 0: {
_viewtype = "Seen";
break; }
case 1: {
_viewtype = "Multi";
break; }
case 2: {
_viewtype = "Heard";
 break; }
}
;
{
// The cells follow the same order as the column titles above.
final String[] group50 = new String[]{_tmptbl.GetString("date"),_tmptbl.GetString("time"),_viewtype,_tmptbl.GetString("counted"),_tmptbl.GetString("latitude"),_tmptbl.GetString("longitude")};
final int groupLen50 = group50.length
;int index50 = 0 ;
for (; index50 < groupLen50 ;index50++){
_content = group50[index50];
_cell.Initialize2(_font5.getObject(),_content);
_cell.SetBottomPadding((float) (2));
_cell.SetLeftPadding((float) (2));
_cell.SetRightPadding((float) (2));
_cell.SetTopPadding((float) (2));
_cellist.Add(_cell.getObject());
 }
};
_tabledata.AddRow((java.util.List)(_cellist.getObject()));
 }
;
_table.SetData2((java.util.List)(_tabledata.getObject()),(int) (1));
_table.SetCellBordersWidth((float) (0.3));
// On the bird's first page the table starts at y 300, below the three name lines. Continuation
// pages start it at y 30.
_table.SetPosition((float) (30),(float) (300));
// draw the table over as many pages as needed; each bird then starts on a fresh page
while (_table.HasMoreData()) {
// DrawOn draws as many rows as fit. A new page is then created and the table is moved to the top
// of it; this also happens after the last part is drawn.
_table.DrawOn(_page.getObject());
_page.Initialize(_vvvvvvvv2.getObject(),Constants.PageSize.A4_PORTRAIT);
_table.SetPosition((float) (30),(float) (30));
 }
;
 }
;
// Closes the document once every bird has been drawn.
_vvvvvvvv2.Close(ba);
return "";
}
		public void start (final javafx.stage.Stage stage) {
			try {
				// Registers this instance and the screen density before any form is built.
				FxBA.application = this;
				anywheresoftware.b4a.keywords.Common.setDensity(javafx.stage.Screen.getPrimary().getDpi());
				BA.Log("Program started.");
				initializeProcessGlobals();
				anywheresoftware.b4j.objects.Form form = new anywheresoftware.b4j.objects.Form();
				// Wraps the stage in a 1100 by 660 form, then raises appstart with the raw
				// command-line arguments; that event is handled by _appstart.
				form.initWithStage(ba, stage,1100.0,660.0);
							ba.raiseEvent(null, "appstart",form,(String[])getParameters().getRaw().toArray(new String[0]));
        } catch (Throwable e) {
			// Any error during startup is printed and ends the process with exit status 1.
			BA.printException(e, true);
			System.exit(1);
		}
		}
public static void main(String[] args) {
			// JavaFX creates the application instance and calls start on its own thread.
			launch(args);
}
}
