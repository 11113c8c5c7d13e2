/*
 * Static helpers for loading, sampling, resizing and converting JavaFX images between files, byte
 * arrays and streams. The static block builds the module's BA and registers its subs before any
 * method runs. The methods share no state beyond _fx, which process_globals creates. ImageToBytes
 * and BytesToImage are inverse steps. CreateSample and ResizeAndSave first load the source image
 * at full size only to learn its proportions, then decode it again at the scaled size.
 */
package b4j.example;

import anywheresoftware.b4a.BA;

public class graphics {
	public static graphics mostCurrent = new graphics();
	public static BA ba;
	static {
		ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.graphics", null);
		ba.loadHtSubs(graphics.class);
		// in shell mode the module is created through the shell
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.graphics", ba);
		}
	}
	public static Class<?> getObject() {
		return graphics.class;
	}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static b4j.example.main _main = null;
public static b4j.example.tabviewtools _tabviewtools = null;
/**
 * Encodes the image into memory: the byte stream starts with room for 1000 bytes and grows as
 * needed, and the collected bytes are copied out before the stream is closed.
 */
public static byte[]  _imagetobytes(anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img) throws Exception{
byte[] _buffer = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_buffer = new byte[(int) (0)];
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (1000));
_img.WriteToStream((java.io.OutputStream)(_out.getObject()));
_buffer = _out.ToBytesArray();
_out.Close();
return _buffer;
}
/**
 * Wraps the whole array in a readable stream without touching the file system; the returned stream
 * is left open for the caller.
 */
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _bytestostream(byte[] _buffer) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
return _in;
}
public static anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _loadimage(String _dir,String _fileName,double _w,double _h) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_j = new anywheresoftware.b4j.object.JavaObject();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_fileName);
// loads the image scaled to w x h, keeping its ratio and smoothing it
_j.InitializeNewInstance("javafx.scene.image.Image",new Object[]{(Object)(_in.getObject()),(Object)(_w),(Object)(_h),(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)(anywheresoftware.b4a.keywords.Common.True)});
// Closed only after the Image constructor has read from it.
_in.Close();
// Converts the raw javafx Image into the ImageWrapper type that callers expect.
return (anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper(), (javafx.scene.image.Image)(_j.getObject())));
}
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
public static anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _bytestoimage(byte[] _buffer) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// Decodes from the in-memory stream, which is closed once the image has been built.
_img.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
return _img;
}
public static anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _createsample(String _filename,int _newsize) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
int _wf = 0;
int _hf = 0;
int _nw = 0;
int _nh = 0;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img1 = null;
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// This full-size load serves only to read the width and height; the path is split into folder and
// name for the File API.
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_filename),anywheresoftware.b4a.keywords.Common.File.GetName(_filename));
_wf = (int) (_img.getWidth());
_hf = (int) (_img.getHeight());
_nw = 0;
_nh = 0;
// the longer side gets newsize, the other one keeps the ratio
if (_wf>_hf) { 
_nw = _newsize;
_nh = (int) (_newsize/(double)_wf*_hf);
 }else {
_nh = _newsize;
_nw = (int) (_newsize/(double)_hf*_wf);
 };
_img1 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// InitializeSample decodes the file directly at nw x nh instead of scaling the full image
// afterwards.
_img1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_filename),anywheresoftware.b4a.keywords.Common.File.GetName(_filename),_nw,_nh);
return _img1;
}
public static anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _resizeandsave(String _filename,String _newdir,String _newfilename,int _newsize1,int _newsize2) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img1 = null;
int _wf = 0;
int _hf = 0;
int _nw1 = 0;
int _nh1 = 0;
int _nw2 = 0;
int _nh2 = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img2 = null;
_img1 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_img1.Initialize(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_filename),anywheresoftware.b4a.keywords.Common.File.GetName(_filename));
_wf = (int) (_img1.getWidth());
_hf = (int) (_img1.getHeight());
_nw1 = 0;
_nh1 = 0;
_nw2 = 0;
_nh2 = 0;
// the longer side gets the new size, the other one keeps the ratio
if (_wf>_hf) { 
_nw1 = _newsize1;
_nh1 = (int) (_newsize1/(double)_wf*_hf);
_nw2 = _newsize2;
_nh2 = (int) (_newsize2/(double)_wf*_hf);
 }else {
_nh1 = _newsize1;
_nw1 = (int) (_newsize1/(double)_hf*_wf);
_nh2 = _newsize2;
_nw2 = (int) (_newsize2/(double)_hf*_wf);
 };
// Reinitialises the same wrapper at the first size, replacing the full-size image that was used
// for measuring.
_img1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_filename),anywheresoftware.b4a.keywords.Common.File.GetName(_filename),_nw1,_nh1);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an existing file at the target is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_newdir,_newfilename,anywheresoftware.b4a.keywords.Common.False);
// The stream is closed even when writing fails.
try {
_img1.WriteToStream((java.io.OutputStream)(_out.getObject()));
} finally {
_out.Close();
}
// reloads the saved file at the second size
_img2 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// Decodes from the file just written, so the second size is sampled from the first-size copy
// rather than from the source image.
_img2.InitializeSample(_newdir,_newfilename,_nw2,_nh2);
return _img2;
}
}
