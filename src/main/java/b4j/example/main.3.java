/*
 * Exports the bird database to PDF and starts a CSV import, driven by button handlers that share
 * JavaFX forms, the database and the current document through static fields. Both PDF handlers
 * close the export form, ask for a save path, take a PDFjet document from _vvv3(), fill a table
 * row by row from SQL queries on _vvvvvvv6, draw it across A4 pages and close the document with
 * ba. The checklist handler lists every bird with empty day columns, while the page handler
 * describes the selected bird (_vvvvvvvv5) and its sightings. The import handler reads only the
 * CSV header line and lists its column names on a selection form.
 */
package b4j.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import javafx.application.Application;

import uk.co.jalmevik.b4j.pdfjet.Constants;
import uk.co.jalmevik.b4j.pdfjet.PDFWrapper;

/**
 * Holds all state in static fields so the button handlers below can share the forms, the database
 * and the document being written.
 */
public class main extends Application {
	
    /**
     * Runtime context for the handlers; it is passed to the PDF wrapper's Close when a document is
     * finished.
     */
    public static BA ba = new FxBA(
		"b4j.example", "b4j.example.main", null);	
    //The bird database.
    public static SQL _vvvvvvv6;
    //PDFjet constants.
    public static Constants _vvvvvvvv3;
    //The PDF document being written.
    public static PDFWrapper _vvvvvvvv2;
    //Main form.
    public static Form _vvvvvv2;
    //Export form.
    public static Form _vvvvvvv7;
    //Help form.
    public static Form _vvvvvvvv6;
    //CSV column selection form.
    public static Form _vvvvvvv3;
    /**
     * These three labels on the main form hold the selected bird's family, common and scientific
     * names, and the single-bird PDF copies their text as headings.
     */
    public static LabelWrapper _labmainfamily;
    public static LabelWrapper _labmaincommon;
    public static LabelWrapper _labmainscientific;
    //Id of the selected bird, -1 when none is selected.
    public static int _vvvvvvvv5;
    //Name shown after "BirdLister - " in the page title.
    public static String _vvvvvvvv4;
    //Path of the exported PDF.
    public static String _vvvvvvv0;
    //Path of the imported CSV.
    public static String _vvvvvvv5;
    /**
     * Its selected index sets the number of day columns in the checklist: -1 or 0 gives 7, 1 gives
     * 10, 2 gives 14, 3 gives 21 and 4 gives 28.
     */
    public static ComboBoxWrapper _cmbexportpagecount;
    /**
     * When checked, the checklist gains an H column that marks birds with at least one sighting.
     */
    public static CheckboxWrapper _chkexportinclude;
    /**
     * Filled by the CSV import with one row per header column name.
     */
    public static TableViewWrapper _tabcsvselect;

/**
 * Writes a printable checklist of every bird: a header row, then one row per bird with its common
 * and scientific names and empty day cells.
 */
public static String _butexppdfchecklist_action() throws Exception{
String filePath = "";
int index = 0;
String fileName = "";
anywheresoftware.b4j.objects.FileChooserWrapper fileWrapper = null;
uk.co.jalmevik.b4j.pdfjet.PageWrapper page = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper headerFont = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper bodyFont = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper table = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData data = null;
uk.co.jalmevik.b4j.pdfjet.CellWrapper cell = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList List1 = null;
String[] columns = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper rsAllBirds = null;
String seen = "";
int x = 0;
int i = 0;
int numberOfPages = 0;
// The export form is closed first, so it is gone even if the save dialog is then cancelled.
_vvvvvvv7.Close();
fileWrapper = new anywheresoftware.b4j.objects.FileChooserWrapper();
fileWrapper.Initialize();
fileWrapper.SetExtensionFilter("PDF Files", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.pdf"}));
// ShowSave returns an empty string when the dialog is cancelled, which the next check catches.
filePath = fileWrapper.ShowSave(_vvvvvv2);
 
//If we do not have a file path we return.
 
if ((filePath).equals((Object)(""))== true) {
return "";
}
 
//We append the .pdf file extension if the user does not
//provide it.
 
if (filePath.contains(".pdf")==false) {
filePath = filePath+".pdf";
}
 
//We store the chosen file path.
 
_vvvvvvv0 = filePath;
 
//We create the document and the first page.
 
_vvvvvvvv2 = new uk.co.jalmevik.b4j.pdfjet.PDFWrapper();
// The document is taken from _vvv3(), replacing the wrapper created on the line above; the page
// and both fonts are bound to it.
_vvvvvvvv2 = _vvv3();
page = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
page.Initialize(_vvvvvvvv2.getObject(), Constants.PageSize.A4_PORTRAIT);
 
//We initialize the fonts we will use.
 
headerFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
// The header and body fonts differ only in weight, and both are set to size 8.
headerFont.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA_BOLD);
headerFont.SetSize(8);
bodyFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
bodyFont.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA);
bodyFont.SetSize(8);
 
//We create our table.
 
table = new uk.co.jalmevik.b4j.pdfjet.TableWrapper();
table.Initialize();
data = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData();
data.Initialize();
 
//Make a list to hold the data found for each row.
 
List1 = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList();
 
//We read all birds.
 
rsAllBirds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 
// Every bird row is read, and the result set is walked once in the row loop below.
rsAllBirds = _vvvvvvv6.ExecQuery("SELECT * FROM t_birds");
 
fileName = "";
 
// One cell wrapper is re-initialized for every cell, and its current object is what gets added to
// the row list.
cell = new uk.co.jalmevik.b4j.pdfjet.CellWrapper();
List1.Initialize();
 
//We add our column headers.  The number of day columns follows the selected
//page count, with an extra "H" column when sightings are included.
 
if (_chkexportinclude.getChecked()==false) {
// switchObjectToInt returns the position of the selected index in the list -1,0,1,2,3,4, so index
// -1 or 0 lands on cases 0 and 1, index 1 on case 2, and index 4 on case 5 with 28 day columns.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
case 0: case 1: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7"};break;
 }
case 2: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10"};break;
 }
case 3: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10","11","12","13","14"};break;
 }
case 4: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21"};break;
 }
case 5: {
 
columns = new String[]{"Common Name","Scientific Name","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28"};break;
 }
}
;
}else {
// Same mapping as above, with H inserted after the two name columns; for index 2 this gives 2 + 1
// + 14 = 17 headers.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
case 0: case 1: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7"};break;
 }
case 2: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10"};break;
 }
case 3: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10","11","12","13","14"};break;
 }
case 4: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21"};break;
 }
case 5: {
 
columns = new String[]{"Common Name","Scientific Name","H","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28"};break;
 }
}
;
}
;
// Builds the header row; every body row below must have the same cell count as the headers chosen
// here.
for (index = 0; index <= columns.length-1; index = index + 0 + 1) {
fileName = columns[index];
cell.Initialize2(headerFont.getObject(), fileName);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
List1.Add(cell.getObject());
}
;
// The header row is added first so that SetData2 can treat the first row as the header.
data.AddRow((java.util.List)(List1.getObject()));
 
while (rsAllBirds.NextRow()) {
// Each bird gets a freshly initialized list, so its cells are kept apart from the row already
// added.
List1.Initialize();
if (_chkexportinclude.getChecked()==false) {
 
//We leave the day cells empty.
 
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
// Each body row matches its header in length: the two names plus empty strings, 9 cells in the
// 7-day case.
case 0: case 1: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","",""};break;
 }
case 2: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","",""};break;
 }
case 3: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","","","","","",""};break;
 }
case 4: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","","","","","","","","","","","","",""};break;
 }
case 5: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),"","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};break;
 }
}
;
}else {
 
//We mark birds that have at least one sighting.
 
if ((int)(Double.parseDouble(_vvvvvvv6.ExecQuerySingleResult("SELECT count(*) FROM sightings WHERE _bird='"+anywheresoftware.b4a.BA.NumberToString(rsAllBirds.GetInt("_id"))+"'")))>0) {
// The count query returns text, which is parsed to a number; any count above zero marks the bird
// with X, otherwise a single space is used.
seen = "X";
}else {
seen = " ";
}
;
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
// Rows here carry the seen marker in the H position, so 7 days gives 10 cells.
case 0: case 1: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","",""};break;
 }
case 2: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","",""};break;
 }
case 3: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","","","","","",""};break;
 }
case 4: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","","","","","","","","","","","","",""};break;
 }
case 5: {
 
columns = new String[]{rsAllBirds.GetString("common"),rsAllBirds.GetString("scientific"),seen,"","","","","","","","","","","","","","","","","","","","","","","","","","","",""};break;
 }
}
;
}
;
for (index = 0; index <= columns.length-1; index = index + 0 + 1) {
fileName = columns[index];
// Body cells use the regular font with the same 2-point padding as the headers.
cell.Initialize2(bodyFont.getObject(), fileName);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
List1.Add(cell.getObject());
}
;
data.AddRow((java.util.List)(List1.getObject()));
}
;
 
//We add the data to the table.
 
table.SetData2((java.util.List)(data.getObject()), 1);
 
//We set the general table properties.
 
table.SetCellBordersWidth((float) (0.3));
 
//The remaining columns share 312 points of width.
 
table.SetPosition(20,20);
// The two name columns take 120 points each, and with the table placed at x 20 the remaining
// columns share 312 points.
table.SetColumnWidth(0, 120);
table.SetColumnWidth(1, 120);
// i becomes the number of day columns, using the same index mapping as the headers.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_cmbexportpagecount.getSelectedIndex(),-1,0,1,2,3,4)) {
case 0: case 1: {
i = 7;break;
 }
case 2: {
i = 10;break;
 }
case 3: {
i = 14;break;
 }
case 4: {
i = 21;break;
 }
case 5: {
i = 28;break;
 }
}
;
if (_chkexportinclude.getChecked()==true) {
// The H column counts as one more shared column, so with 7 days and H each of the 8 columns is
// 312/8 = 39 points wide.
i = i + 1;
}
;
// Columns 2 to i+1 are the i columns after the two names; for 14 days without H these are columns
// 2 through 15, each 312/14, about 22.3 points.
for (x = 2; x<=i+1; x = x + 0 + 1) {
table.SetColumnWidth(x,(float) (312.0/i));
}
;
table.RightAlignNumbers();
 
//We draw the table over as many pages as it needs.
 
numberOfPages = table.GetNumberOfPages(page.getObject());
for (index = 1; index<=numberOfPages; index = index + 0 + 1) {
table.DrawOn(page.getObject());
page.Initialize(_vvvvvvvv2.getObject(), Constants.PageSize.A4_PORTRAIT);
}
;
// Close(ba) ends the document once all pages are drawn.
_vvvvvvvv2.Close(ba);
return "";
}
/**
 * Writes a one-bird report: a rule with a title, the bird's names taken from the main form labels,
 * and a table of its sightings.
 */
public static String  _butexppdfpage_action() throws Exception{
int i = 0;
String filePath = "";
anywheresoftware.b4j.objects.FileChooserWrapper fileWrapper = null;
uk.co.jalmevik.b4j.pdfjet.PageWrapper page = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper HeaderFontWrapper = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper TitleFontWrapper = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper BoldFont = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper NormFont = null;
uk.co.jalmevik.b4j.pdfjet.FontWrapper SmallFontWrapper = null;
float LeftIndent = 0f;
uk.co.jalmevik.b4j.pdfjet.LineWrapper line = null;
uk.co.jalmevik.b4j.pdfjet.TextLineWrapper text = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper table = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData data = null;
uk.co.jalmevik.b4j.pdfjet.CellWrapper cell = null;
uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList List1 = null;
String[] columns = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper rsAllBirds = null;
String Sighting = "";
// The export form closes before the selection check, so it closes even when no bird is selected.
_vvvvvvv7.Close();
 
//If we have not selected a bird, we return.
 
if (_vvvvvvvv5==-1) {
return "";
}
 
fileWrapper = new anywheresoftware.b4j.objects.FileChooserWrapper();
fileWrapper.Initialize();
fileWrapper.SetExtensionFilter("PDF Files", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.pdf"}));
filePath = fileWrapper.ShowSave(_vvvvvv2);
 
//If we do not have a file path we return.
 
if (filePath.equals((Object)(""))==true) {
return "";
}
 
//We append the .pdf file extension if the user does not
//provide it.
 
if (filePath.contains(".pdf")==false) {
filePath = filePath+".pdf";
}
 
//We store the chosen file path.
 
_vvvvvvv0 = filePath;
 
//We create the document and the first page.
 
_vvvvvvvv2 = new uk.co.jalmevik.b4j.pdfjet.PDFWrapper();
// As in the checklist, the document comes from _vvv3(), and the page and fonts below are bound to
// it.
_vvvvvvvv2 = _vvv3();
page = new uk.co.jalmevik.b4j.pdfjet.PageWrapper();
page.Initialize(_vvvvvvvv2.getObject(), Constants.PageSize.A4_PORTRAIT);
 
//We initialize the fonts we will use.
 
HeaderFontWrapper = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
HeaderFontWrapper.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA_BOLD);
HeaderFontWrapper.SetSize(24);
TitleFontWrapper = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
TitleFontWrapper.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA_OBLIQUE);
TitleFontWrapper.SetSize(20);
BoldFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
// BoldFont is oblique at size 16 and is used only for the family line.
BoldFont.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA_OBLIQUE);
BoldFont.SetSize(16);
NormFont = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
NormFont.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA);
NormFont.SetSize(12);
SmallFontWrapper = new uk.co.jalmevik.b4j.pdfjet.FontWrapper();
SmallFontWrapper.Initialize(_vvvvvvvv2.getObject(), Constants.CoreFont.HELVETICA);
SmallFontWrapper.SetSize(10);
 
//We set the left indent.
 
LeftIndent = 30;
 
//We draw a rule with the title right-aligned above it.
 
line = new uk.co.jalmevik.b4j.pdfjet.LineWrapper();
// The rule runs from x 30 to x 565 at y 50, and the title is drawn above it at y 40.
line.Initialize(LeftIndent,50,565,50);
line.SetWidth(0.5f);
//Black.
line.SetColor(0);
line.DrawOn(page.getObject());
text = new uk.co.jalmevik.b4j.pdfjet.TextLineWrapper();
text.Initialize2(NormFont.getObject(), "BirdLister - "+ _vvvvvvvv4);
// Subtracting the text width from 565 right-aligns the title with the end of the rule; a
// 100-point-wide title would start at x 465.
text.SetPosition((float) (565-text.GetWidth()),40);
text.DrawOn(page.getObject());
 
//We put the common name at the top.
 
text.SetText(_labmaincommon.getText());
// The one text line object is reused: its text, font and position are changed before each DrawOn,
// so each draw uses the values set just before it.
text.SetFont(HeaderFontWrapper.getObject());
text.SetPosition(LeftIndent,80);
text.DrawOn(page.getObject());
 
//We add the scientific name.
 
text.SetText(_labmainscientific.getText());
text.SetFont(TitleFontWrapper.getObject());
text.SetPosition(LeftIndent,105);
text.DrawOn(page.getObject());
 
//We add the family name.
 
text.SetText(_labmainfamily.getText());
text.SetFont(BoldFont.getObject());
text.SetPosition(LeftIndent,127);
text.DrawOn(page.getObject());
 
//We create our table.
 
table = new uk.co.jalmevik.b4j.pdfjet.TableWrapper();
table.Initialize();
data = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.TableData();
data.Initialize();
 
//Make a list to hold the data found for each row.
 
List1 = new uk.co.jalmevik.b4j.pdfjet.TableWrapper.CellList();
 
//We read the sightings of the selected bird.
 
rsAllBirds = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Only sightings whose _bird column matches the selected id, converted to text, are read.
rsAllBirds = _vvvvvvv6.ExecQuery("SELECT * FROM sightings WHERE _bird='"+anywheresoftware.b4a.BA.NumberToString(_vvvvvvvv5)+"'");
 
Sighting = "";
 
cell = new uk.co.jalmevik.b4j.pdfjet.CellWrapper();
List1.Initialize();
 
//We add our column headers.
 
columns = new String[]{"Date","Time","Type","Count","Latitude","Longitude"};
for (i = 0; i <= columns.length-1; i = i + 0 + 1) {
Sighting = columns[i];
cell.Initialize2(SmallFontWrapper.getObject(), Sighting);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
List1.Add(cell.getObject());
}
;
data.AddRow((java.util.List)(List1.getObject()));
 
while (rsAllBirds.NextRow()) {
List1.Initialize();
Sighting = "";
// viewtype values 1, 2 and 3 map to Seen, Multi and Heard; any other value leaves the Type cell
// empty, because Sighting was reset just above.
switch (anywheresoftware.b4a.BA.switchObjectToInt(rsAllBirds.GetInt("viewtype"),1,2,3)) {
case 0: {
Sighting = "Seen";break;
 }
case 1: {
Sighting = "Multi";break;
 }
case 2: {
Sighting = "Heard";break;
 }
}
;
// Each row follows the header order, with the type label in the third cell.
columns = new String[]{rsAllBirds.GetString("date"),rsAllBirds.GetString("time"),Sighting,rsAllBirds.GetString("counted"),rsAllBirds.GetString("latitude"),rsAllBirds.GetString("longitude")};
for (i = 0; i <= columns.length-1; i = i + 0 + 1) {
// Sighting is reused here as the cell text once the type label has been copied into columns.
Sighting = columns[i];
cell.Initialize2(SmallFontWrapper.getObject(), Sighting);
cell.SetBottomPadding(2);
cell.SetLeftPadding(2);
cell.SetRightPadding(2);
cell.SetTopPadding(2);
List1.Add(cell.getObject());
}
;
data.AddRow((java.util.List)(List1.getObject()));
}
;
 
//We add the data to the table.
 
table.SetData2((java.util.List)(data.getObject()), 1);
 
//We set the general table properties.
 
table.SetCellBordersWidth((float) (0.3));
// The table starts at y 300 on the first page, below the headings; later pages start it at y 30.
table.SetPosition(LeftIndent,300);
// Each DrawOn draws the rows that fit before a new page is started, and the loop ends when
// HasMoreData reports that no rows are left.
while (table.HasMoreData()) {
table.DrawOn(page.getObject());
page.Initialize(_vvvvvvvv2.getObject(), Constants.PageSize.A4_PORTRAIT);
table.SetPosition(LeftIndent,30);
}
;
_vvvvvvvv2.Close(ba);
return "";
}
public static String  _buthelpclose_action() throws Exception{
// Closes the help form and does nothing else.
_vvvvvvvv6.Close();
return "";
}
/**
 * Starts a CSV import by listing the file's header columns for selection; no sighting rows are
 * read here.
 */
public static String  _butimpsightcomplex_action() throws Exception{
String filePath = "";
anywheresoftware.b4j.objects.FileChooserWrapper f = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper r = null;
String line = "";
String[] thisFamily = null;
f = new anywheresoftware.b4j.objects.FileChooserWrapper();
f.Initialize();
f.SetExtensionFilter("CSV Files", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.csv"}));
filePath = f.ShowOpen(_vvvvvv2);
 
//If we do not have a file path we return.
 
if (filePath.equals((Object)(""))==true) {
return "";
}
// Paths that do not contain .csv anywhere are ignored.
if (!(filePath.contains(".csv"))) {
return "";
}
// The path is stored only after both checks pass, so a cancelled dialog keeps the previous path.
_vvvvvvv5 = filePath;
r = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// File.OpenInput takes a folder and a file name, so the full path is split into its parent and its
// name.
r.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.GetFileParent(filePath),anywheresoftware.b4a.keywords.Common.File.GetName(filePath)).getObject());
 
//We read line one to capture the header column names.
 
line = r.ReadLine();
 
//We return the columns from the line using the comma delimeter.
 
thisFamily = anywheresoftware.b4a.keywords.Common.Regex.Split(",",line);
 
//We close the reader.
 
r.Close();
 
// Items are cleared first so a second import does not add to the previous file's columns; the
// single column holds one header name per row.
_tabcsvselect.getItems().Clear();
_tabcsvselect.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Column Content"}));
// For a header line such as date,time,count, this loop adds three rows.
for (String thisColumn: thisFamily) {
_tabcsvselect.getItems().Add(new String[]{thisColumn});
}
;
// ShowAndWait blocks until the selection form is closed, so the handler returns only after that.
_vvvvvvv3.ShowAndWait();
return "";
}
}
