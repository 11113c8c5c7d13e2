/*
 * Event handlers for a JavaFX desktop app that keeps bird species, sightings and photos per
 * country in SQLite files. Choosing an entry in a list fills the labels, notes, map and sightings
 * table from t_birds. Menu actions back up, restore and import zip archives in the data folder,
 * add photo thumbnails and open secondary forms. The handlers share state through static fields.
 * _vvvvvvv6 is the connection used for species and photos, _vvvvvv6 is the current country used in
 * file names, _vvvvvv3 is the folder holding those files, and _vvvvvvvv5 is the selected species
 * id, or -1 when none is selected. Each unzip is preceded by an _zipentriesinside check.
 */
package b4j.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

import com.AB.ABZipUnzip.ABZipUnzip;

import javafx.application.Application;

/**
 * Extends Application so JavaFX can launch it; every handler below is static and works only
 * through the static fields.
 */
public class main extends Application {
public static JFX _vvvvvvvvvvv1;
public static SQL _vvvvvvv6;
public static SQL _vvvvvvvvv3;
public static SQL _vvvvvvvvvv0;
public static SQL _vvvvvvvvvv1;
public static SQL _vvvvvvvv1;
public static Msgboxes _vvvvvvvvvvvv3;
public static Msgboxes.DialogResponses _vvvvvvvvvvvv6;
/**
 * One shared instance: ABListZip replaces the listing that ABGetListItem reads, so a later listing
 * of another archive hides the earlier one.
 */
public static ABZipUnzip _vvvvvvvvvvvv5;
//Global Forms...
public static Form _vvvvvv2;
public static Form _vvvvvvvvvv6;
public static Form _vvvvvvvvvvvv4;
public static Form _vvvvvvvvvv2;
public static Form _vvvvvvvvvvvv2;
public static Form _vvvvvvv7;
public static Form _vvvvvvv4;
public static Form _vvvvvvvvv4;
public static Form _vvvvvvvv6;
//Main Form Controls...
public static ListViewWrapper _listmain;
public static ListViewWrapper _listfamily;
public static TabPaneWrapper _tabpanemain;
public static TabPaneWrapper.TabWrapper _tabsdistrib;
public static TextInputControlWrapper.TextAreaWrapper _txtusernotes;
public static LabelWrapper _labmainfamily;
public static LabelWrapper _labmaincommon;
public static LabelWrapper _labmainscientific;
public static LabelWrapper _labmaindescript;
public static LabelWrapper _labsightingtitle;
public static CanvasWrapper _canvmainmap;
public static TableViewWrapper _tablesightings;
public static ScrollPaneWrapper _scrlmainphotos;
public static TextInputControlWrapper.TextAreaWrapper _txtsysnotes;
public static LabelWrapper _labversion;
/**
 * Set from the selected list pane's tag; -1 disables the notes save, edit-delete and clear
 * actions.
 */
public static int _vvvvvvvv5;
/**
 * Current country name; "<name>.sqlite" in _vvvvvv3 is its database, and a single-country restore
 * requires the zip entry to match it.
 */
public static String _vvvvvv6;
/**
 * Folder that map_<country>.png is loaded from when no species is selected.
 */
public static String _vvvvvvvvvvv2;
/**
 * When True the distribution tab is shown and maps are drawn; otherwise map_unavail.png from the
 * assets is drawn instead.
 */
public static boolean _vvvvvvvvvvv5;
/**
 * Folder holding the help pages; index.htm there is loaded by the help menu.
 */
public static String _vvvvvv4;
/**
 * Data folder that backups zip from and restores and country imports unzip into.
 */
public static String _vvvvvv3;
public static ListViewWrapper _lstchoosecountry;
public static LabelWrapper _lababout;
public static WebViewWrapper _webhelp;
public static graphics _vvvvvvvvvvv7;
public static tabviewtools _vvvvvv0;

/**
 * Builds a two-line summary, e.g. linesfound 10 and recnum 8 give "There were 10 lines of data in
 * the file." then "8 records were identified and imported.", shown with a single OK button.
 * Returns "" like every handler here.
 */
public static String  _importresult(int linesfound,int recnum) throws Exception{
String importsummary;
importsummary = "";
importsummary = "There were "+BA.NumberToString(linesfound)+" lines of data in the file."+"\n"+BA.NumberToString(recnum)+" records were identified and imported.";
_vvvvvvvvvvvv3.Show2(importsummary,"Import Complete","OK","","");
return "";
}
/**
 * Adds a photos row for the species in _vvvvvvvv5, storing the full chosen path as source and the
 * encoded 120x120 image as thumb.
 */
public static String  _vvvvv2(String filename) throws Exception{
String _shortname = "";
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
byte[] _b = null;
_shortname = anywheresoftware.b4a.keywords.Common.File.GetName(filename);
_shortname = _shortname.replace(".jpg","");
_shortname = _shortname.replace(".JPG","");
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
//thumbnail of the photo, stored with the selected species
_img = _vvvvvvvvvvv7._v7(anywheresoftware.b4a.keywords.Common.File.GetFileParent(filename),anywheresoftware.b4a.keywords.Common.File.GetName(filename),120,120);
_b = new byte[(int) (0)];
;
_b = _vvvvvvvvvvv7._v5(_img);
// Values bind in order to _bird, source and thumb; the byte array goes in as a BLOB.
_vvvvvvv6.ExecNonQuery2("INSERT INTO photos (_bird,source,thumb) VALUES (?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_vvvvvvvv5),(Object)(filename),(Object)(_b)}));
return "";
}
/**
 * Returns false if any entry name, resolved against the canonical dir, lands outside it. For
 * example, with dir /data the entry "../x.sqlite" resolves to /x.sqlite and fails. Path.startsWith
 * compares whole name elements, so /data2/x is not inside /data. An archive with no entries
 * returns true. Because it relists the zip, callers must read ABGetListItem results before calling
 * it.
 */
private static boolean _zipentriesinside(String zipfile,String dir) throws Exception{
int _count = _vvvvvvvvvvvv5.ABListZip(zipfile);
// Canonical form removes ".." and follows links, so both sides of the comparison are real paths.
java.nio.file.Path _base = new java.io.File(dir).getCanonicalFile().toPath();
for (int i = 0; i < _count; i++){
String _name = _vvvvvvvvvvvv5.ABGetListItem(i).getName();
java.nio.file.Path _target = new java.io.File(_base.toFile(),_name).getCanonicalFile().toPath();
if (!_target.startsWith(_base)) return false;
}
return true;
}
/**
 * Only the success flag is logged; the exit code and output streams are ignored.
 */
public static String  _jshell_processcompleted(boolean success,int exitcode,String stdout,String stderr) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(success));
return "";
}
/**
 * Clicking the about text closes the about form opened by the Help > About handler.
 */
public static String  _lababout_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
_vvvvvvvvvvvv2.Close();
return "";
}
/**
 * Opens the site in the system's default browser through JFX.
 */
public static String  _linkaboutdonate_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
_vvvvvvvvvvv1.ShowExternalDocument("http://www.author-site.example");
return "";
}
public static String  _linkaboutvisit_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
_vvvvvvvvvvv1.ShowExternalDocument("http://www.author-site.example");
return "";
}
/**
 * Returns at once when nothing is selected. Otherwise it clears the species details and shows a
 * prompt before passing the family pane's tag on as a string.
 */
public static String  _listfamily_selectedindexchanged(int index) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan = null;
if (_listfamily.getSelectedItem()== null) { 
if (true) return "";};
_labmainfamily.setText("Please Select A Species");
_labmaincommon.setText("");
_labmainscientific.setText("");
_labmaindescript.setText("");
_txtsysnotes.setText("");
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// List items are Panes whose tag carries the key, so the cast assumes every item is a Pane.
_pan.setObject((javafx.scene.layout.Pane)(_listfamily.getSelectedItem()));
// With no species current, the next species selection skips the field-notes save.
_vvvvvvvv5 = (int) (-1);
_vvvv2(BA.ObjectToString(_pan.getTag()));
return "";
}
/**
 * Handles two cases. With no selection it blanks every detail, the photos and the sightings table.
 * With a selection it saves the previous species' field notes, then loads the new row.
 */
public static String  _listmain_selectedindexchanged(int index) throws Exception{
String _mapname = "";
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _fam = "";
String[] _mcw = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nod = null;
_mapname = "";
if (_listmain.getSelectedItem()== null) { 
_labmainfamily.setText("");
_labmaincommon.setText("");
_labmainscientific.setText("");
_labmaindescript.setText("");
_labsightingtitle.setText("");
_txtsysnotes.setText("");
_txtusernotes.setText("");
if (_vvvvvvvvvvv5==anywheresoftware.b4a.keywords.Common.True) { 
_vvvvvv0._vv6(_tabsdistrib);
// Draws the country map scaled into a 480x480 area at the canvas origin; country "X" loads
// "map_X.png".
_canvmainmap.DrawImage((javafx.scene.image.Image)(_vvvvvvvvvvv1.LoadImage(_vvvvvvvvvvv2,"map_"+_vvvvvv6+".png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
}else {
_vvvvvv0._vv4(_tabsdistrib);
_canvmainmap.DrawImage((javafx.scene.image.Image)(_vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_unavail.png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
};
// The notes box was just emptied, so without this the next selection would write that empty text
// over the previous species' field notes.
_vvvvvvvv5 = (int) (-1);
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pan.setObject((javafx.scene.layout.Pane)(_scrlmainphotos.getInnerNode().getObject()));
_nod = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
//remove all photo thumbnails
{
// The list of nodes is taken before any removal, so detaching nodes does not upset the loop;
// nested nodes are included.
final anywheresoftware.b4a.BA.IterableList group1 = _pan.GetAllViewsRecursive();
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_nod.setObject((javafx.scene.Node)group1.Get(index1));
_nod.RemoveNodeFromParent();
 }
};
_tablesightings.getItems().Clear();
// Leaves the table empty with its six column headers.
_tablesightings.SetColumns(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Date","Time","Type","Count","Latitude","Longitude"}));
_vvvvvv0._vv3(_tabpanemain);
}else {
//save the field notes of the previously selected species
if (_vvvvvvvv5>-1) { 
// This must run before _txtusernotes is refilled and before _vvvvvvvv5 is reassigned below, since
// both still refer to the previous species.
_vvvvvvv6.ExecNonQuery2("UPDATE t_birds SET fieldnotes=? WHERE _id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_txtusernotes.getText()),(Object)(BA.NumberToString(_vvvvvvvv5))}));
 };
_vvvvvv0._vv5(_tabpanemain);
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pan.setObject((javafx.scene.layout.Pane)(_listmain.getSelectedItem()));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _vvvvvvv6.ExecQuery("SELECT * FROM t_birds WHERE _id='"+BA.ObjectToString(_pan.getTag())+"'");
// Only the first matching row is read; with no match nothing below runs, so the details and
// _vvvvvvvv5 keep their earlier values.
if (_rs.NextRow()==anywheresoftware.b4a.keywords.Common.True) { 
_fam = "";
_fam = _rs.GetString("family");
// A "Family Name" setting of "0" shows the family as stored. Any other value swaps the halves
// around " - ", e.g. "Anatidae - Ducks" becomes "Ducks - Anatidae".
if (_vvvvv1("Family Name").equals("0")) { 
_labmainfamily.setText(_fam);
 }else {
_mcw = new String[(int) (0)];
java.util.Arrays.fill(_mcw,"");
_mcw = anywheresoftware.b4a.keywords.Common.Regex.Split(" - ",_fam);
_labmainfamily.setText(_mcw[(int) (1)]+" - "+_mcw[(int) (0)]);
 };
_labmaincommon.setText(_rs.GetString("common"));
_labmainscientific.setText(_rs.GetString("scientific"));
_labmaindescript.setText(_rs.GetString("descript"));
_labsightingtitle.setText(_rs.GetString("common"));
_txtsysnotes.setText(_rs.GetString("notes"));
_txtusernotes.setText(_rs.GetString("fieldnotes"));
if (_vvvvvvvvvvv5==anywheresoftware.b4a.keywords.Common.True) { 
_vvvvvv0._vv6(_tabsdistrib);
_mapname = _rs.GetString("map");
// A NULL map column becomes "" before it is passed on with the marine value.
if (_mapname== null) { 
_mapname = "";};
_vvv4(_mapname,_rs.GetInt("marine"));
}else {
_vvvvvv0._vv4(_tabsdistrib);
_canvmainmap.DrawImage((javafx.scene.image.Image)(_vvvvvvvvvvv1.LoadImage(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"map_unavail.png").getObject()),(double) (0),(double) (0),(double) (480),(double) (480));
};
// The pane tag, parsed as a number, becomes the current id only after the old notes were saved.
_vvvvvvvv5 = (int) (BA.ObjectToNumber(_pan.getTag()));
_vvvv5();
_vvvv0();
 };
 };
return "";
}
/**
 * Closes the chooser, then stores the clicked pane's tag as the current country before the two
 * calls that also receive it.
 */
public static String  _lstchoosecountry_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper data) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan = null;
_pan = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pan.setObject((javafx.scene.layout.Pane)(_lstchoosecountry.getSelectedItem()));
_vvvvvvvvvvvv4.Close();
_vvvvvv6 = BA.ObjectToString(_pan.getTag());
_vvvvv3(BA.ObjectToString(_pan.getTag()),anywheresoftware.b4a.keywords.Common.True);
_vvvvv5("Current Country",_vvvvvv6);
return "";
}
/**
 * Zips the current country's database alone. An empty path from the save dialog means it was
 * cancelled.
 */
public static String  _menufilebackup_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
String _zfile = "";
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowSave(_vvvvvv2);
if (_path.equals("")) { 
if (true) return "";};
// Appends ".zip" when absent, e.g. "birds" becomes "birds.zip"; any path already containing ".zip"
// is left unchanged.
if (_path.contains(".zip")==anywheresoftware.b4a.keywords.Common.False) { 
_path = _path+".zip";};
_zfile = "";
_zfile = _vvvvvv3+"/";
// The folder argument carries a trailing slash; only "<country>.sqlite" from it goes into the
// archive.
_vvvvvvvvvvvv5.ABZipfile(_zfile,_vvvvvv6+".sqlite",_path);
return "";
}
/**
 * Zips the entire data folder, all country databases included, to the chosen path.
 */
public static String  _menufilebackupall_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowSave(_vvvvvv2);
if (_path.equals("")) { 
if (true) return "";};
if (_path.contains(".zip")==anywheresoftware.b4a.keywords.Common.False) { 
_path = _path+".zip";};
_vvvvvvvvvvvv5.ABZipDirectory(_vvvvvv3,_path);
return "";
}
/**
 * Restores a single-country backup over the current country's database, then reopens it and
 * reloads the lists.
 */
public static String  _menufilerestore_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
com.AB.ABZipUnzip.ABZipUnzip.ABZipContent _zc = null;
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowOpen(_vvvvvv2);
if (_path.equals("")) { 
if (true) return "";};
_zc = new com.AB.ABZipUnzip.ABZipUnzip.ABZipContent();
//the backup must hold exactly the current country's database
if (_vvvvvvvvvvvv5.ABListZip(_path)!=1) { 
_vvvvvvvvvvvv3.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"Too many files in the ZIP.","Zip Import error");
if (true) return "";
 };
// Entry 0 is read before _zipentriesinside relists the archive.
_zc = _vvvvvvvvvvvv5.ABGetListItem((int) (0));
// The comparison is case-sensitive: country "Spain" needs an entry named exactly "Spain.sqlite".
if (_zc.getName().replace(".sqlite","").equals(_vvvvvv6)==anywheresoftware.b4a.keywords.Common.False) { 
_vvvvvvvvvvvv3.Show("Incorrect Country File in ZIP","Zip Import error");
if (true) return "";
 };
if (_zipentriesinside(_path,_vvvvvv3)==anywheresoftware.b4a.keywords.Common.False) { 
_vvvvvvvvvvvv3.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"A file in the ZIP points outside the data folder.","Zip Import error");
if (true) return "";
 };
// The connection is closed so the database file is not held open while it is overwritten, then
// reopened on the restored file.
_vvvvvvv6.Close();
_vvvvvvvvvvvv5.ABUnzip(_path,_vvvvvv3);
_vvvvvvv6.InitializeSQLite(_vvvvvv3,_vvvvvv6+".sqlite",anywheresoftware.b4a.keywords.Common.False);
// No species counts as selected after the reload, so no notes are saved against an id from before
// the restore.
_vvvvvvvv5 = (int) (-1);
_vvv0();
return "";
}
/**
 * Restores a full backup, which must hold at least three entries, over every database in the data
 * folder after the user confirms.
 */
public static String  _menufilerestoreall_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fb = null;
String _path = "";
_fb = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fb.Initialize();
_fb.SetExtensionFilter("Zip Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.zip"}));
_path = "";
_path = _fb.ShowOpen(_vvvvvv2);
if (_path.equals("")) { 
if (true) return "";};
if (_vvvvvvvvvvvv5.ABListZip(_path)<3) { 
_vvvvvvvvvvvv3.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"Expected more files in the ZIP.","Zip Import error");
if (true) return "";
 };
if (_zipentriesinside(_path,_vvvvvv3)==anywheresoftware.b4a.keywords.Common.False) { 
_vvvvvvvvvvvv3.Show("Incorrect ZIP File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"A file in the ZIP points outside the data folder.","Zip Import error");
if (true) return "";
 };
// -1 is the response to the first ("Confirm") button, the same value the reset handler tests for
// "Delete"; any other answer leaves everything untouched.
if (_vvvvvvvvvvvv3.Show2("This process will overwrite all the"+anywheresoftware.b4a.keywords.Common.CRLF+"databases currently used by BirdLister."+anywheresoftware.b4a.keywords.Common.CRLF+"This cannot be undone!","Confirm Restore","Confirm","","Cancel")==-1) { 
// All five connections are closed before unzipping, because the archive may overwrite any of their
// files.
_vvvvvvv6.Close();
_vvvvvvvvv3.Close();
_vvvvvvvvvv0.Close();
_vvvvvvvv1.Close();
_vvvvvvvvvv1.Close();
_vvvvvvvvvvvv5.ABUnzip(_path,_vvvvvv3);
_vv0();
_vvvvv3(_vvvvvv6,anywheresoftware.b4a.keywords.Common.True);
_vvvvvvvv5 = (int) (-1);
_vvv0();
 };
return "";
}
/**
 * Each of these menu handlers prepares a form and opens it with ShowAndWait, which blocks until
 * that form closes.
 */
public static String  _mnueditadd_action() throws Exception{
_vvv2();
_vvvvvvvvvv2.ShowAndWait();
return "";
}
/**
 * Acts only when a species is selected and tab index 2 is showing, then hands off to the sighting
 * delete handler.
 */
public static String  _mnueditdelete_action() throws Exception{
if (_vvvvvvvv5==-1) { 
if (true) return "";};
if (_tabpanemain.getSelectedIndex()!=2) { 
if (true) return "";};
_mnusightdelete_action();
return "";
}
public static String  _mnueditlog_action() throws Exception{
_butsightnow_action();
_vvvvvvvvvv6.ShowAndWait();
return "";
}
public static String  _mnueditquick_action() throws Exception{
_mnuspecieslog_action();
return "";
}
public static String  _mnueditticklist_action() throws Exception{
_vvv5();
_vvvvvvvvv4.ShowAndWait();
return "";
}
/**
 * Uses the same two guards as edit-delete before handing off to the sighting clear handler.
 */
public static String  _mnufileclear_action() throws Exception{
if (_vvvvvvvv5==-1) { 
if (true) return "";};
if (_tabpanemain.getSelectedIndex()!=2) { 
if (true) return "";};
_mnusightclear_action();
return "";
}
public static String  _mnufileclose_action() throws Exception{
_vvvvvv2.Close();
return "";
}
public static String  _mnufilecountry_action() throws Exception{
_vvv6();
_vvvvvvvvvvvv4.ShowAndWait();
return "";
}
/**
 * Imports a .blc country archive by unzipping it into the data folder and registering the country
 * in the countries table unless it is already listed.
 */
public static String  _mnufileopen_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
String _path = "";
String _filename = "";
String _dbcountry = "";
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.SetExtensionFilter("Birdlister Country Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.blc"}));
_path = "";
_path = _fc.ShowOpen(_vvvvvv2);
if (_path.equals("")) { 
if (true) return "";};
if (_zipentriesinside(_path,_vvvvvv3)==anywheresoftware.b4a.keywords.Common.False) { 
_vvvvvvvvvvvv3.Show("Incorrect Country File Format"+anywheresoftware.b4a.keywords.Common.CRLF+"A file in the archive points outside the data folder.","Country Import error");
if (true) return "";
 };
_vvvvvvvvvvvv5.ABUnzip(_path,_vvvvvv3);
_filename = "";
_filename = anywheresoftware.b4a.keywords.Common.File.GetName(_path);
_filename = _filename.replace(".blc","");
_filename = _filename.toLowerCase();
_dbcountry = "";
// Name derivation: "SOUTH_africa.blc" becomes "south_africa" for the filename, then "South_africa"
// as the country; only the first letter is upper-cased.
_dbcountry = _filename.substring((int) (0),(int) (1)).toUpperCase()+_filename.substring((int) (1));
// The count comes back as text and is parsed through Double before comparing with zero.
if ((int)(Double.parseDouble(_vvvvvvvvv3.ExecQuerySingleResult2("SELECT count(*) FROM countries WHERE country=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_dbcountry)}))))==0) { 
//mapping is on only when the country file brought its own map
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vvvvvv3,"map_"+_filename+".png")) { 
_vvvvvvvvv3.ExecNonQuery2("INSERT INTO countries (country,filename,mapping,internal) VALUES (?,?,'1','0')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_dbcountry),(Object)(_filename)}));
 }else {
_vvvvvvvvv3.ExecNonQuery2("INSERT INTO countries (country,filename,mapping,internal) VALUES (?,?,'0','0')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_dbcountry),(Object)(_filename)}));
 };
 }else {
_vvvvvvvvvvvv3.setDialogType("INFO");
_vvvvvvvvvvvv3.Show2(_dbcountry+" already exists in the database. It will be ignored","Already exists","OK","","");
 };
return "";
}
/**
 * Deletes every row of the current country's sightings table, but only on the "Delete" answer
 * (-1).
 */
public static String  _mnufilereset_action() throws Exception{
int _b = 0;
_b = 0;
_vvvvvvvvvvvv3.setDialogType("ACCEPT");
_b = _vvvvvvvvvvvv3.Show2("Click OK to reset the current country's database."+anywheresoftware.b4a.keywords.Common.CRLF+"All sightings and any new species recorded will be deleted."+anywheresoftware.b4a.keywords.Common.CRLF+"This cannot Be undone.","Reset Sightings Database","Delete","","Cancel");
if (_b==-1) { 
_vvvvvvv6.ExecNonQuery("DELETE FROM sightings");
 };
return "";
}
public static String  _mnuhelpabout_action() throws Exception{
// The about text starts with the version label's text, followed by credit lines.
_lababout.setText(_labversion.getText()+anywheresoftware.b4a.keywords.Common.CRLF+"© 2015, Sam Sample"+anywheresoftware.b4a.keywords.Common.CRLF+"Built using B4J from Anywhere Software");
_vvvvvvvvvvvv2.ShowAndWait();
return "";
}
public static String  _mnuhelpdownload_action() throws Exception{
_vvvvvvvvvvv1.ShowExternalDocument("http://www.author-site.example/birdlister_data.htm");
return "";
}
public static String  _mnuhelphelp_action() throws Exception{
_webhelp.LoadUrl("file:///"+_vvvvvv4.replace("\\","/")+"/index.htm");
_vvvvvvvv6.Show();
return "";
}
public static String  _mnuhelpweb_action() throws Exception{
_vvvvvvvvvvv1.ShowExternalDocument("http://www.author-site.example");
return "";
}
public static String  _mnuimportsightings_action() throws Exception{
_vvvvvvv4.ShowAndWait();
return "";
}
public static String  _mnuitemexport_action() throws Exception{
_vvvvvvv7.ShowAndWait();
return "";
}
/**
 * Adds any number of chosen JPEG files as photos of the current species, then refreshes once after
 * the loop.
 */
public static String  _mnuphotoadd_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
anywheresoftware.b4a.objects.collections.List _fname;
String _path = "";
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.SetExtensionFilter("JPEG Image Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.jpg","*.JPG"}));
_fname = new anywheresoftware.b4a.objects.collections.List();
_fname.Initialize();
_fname = _fc.ShowOpenMultiple(_vvvvvv2);
// A cancelled dialog yields an uninitialized list, which ends the handler before the size check.
if (_fname.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (_fname.getSize()<1) { 
if (true) return "";};
{
final anywheresoftware.b4a.BA.IterableList group6 = _fname;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_path = BA.ObjectToString(group6.Get(index6));
// The lower-cased test accepts both ".jpg" and ".JPG"; other files are skipped.
if (_path.toLowerCase().contains(".jpg")) { 
_vvvvv2(_path);
 };
 }
};
_vvvv5();
return "";
}
}
