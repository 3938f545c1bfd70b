/*
 * Gives B4A code four file helpers: listing a folder's files sorted by modification time, scanning
 * a file into the media store, opening or sharing a file through the app's provider, and picking a
 * MIME type from the extension. _initialize has to run first, since the sort, the gallery event
 * and StartActivity all use the ba it creates. _addfiletogallery uses _travemimetype for its scan
 * and answers with an addtogallery_complete event on the process BA.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsfile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Follows the same pattern as clsadmob: one BA per instance and one sub table per class,
     * shared through htSubs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.clsfile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Completes with a List of _filenamedate, one for each file of the folder, by date.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sortfilebydate(String _dir,boolean _ascending) throws Exception{
ResumableSub_SortFileByDate rsub = new ResumableSub_SortFileByDate(this,_dir,_ascending);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SortFileByDate extends BA.ResumableSub {
public ResumableSub_SortFileByDate(belritor.xpstopdf.xpstoword.converter.clsfile parent,String _dir,boolean _ascending) {
this.parent = parent;
this._dir = _dir;
this._ascending = _ascending;
}
belritor.xpstopdf.xpstoword.converter.clsfile parent;
String _dir;
boolean _ascending;
anywheresoftware.b4a.objects.collections.List _names = null;
anywheresoftware.b4a.objects.collections.List _files = null;
_filenamedate _fd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// ListFiles gives the names of both files and folders; folders are skipped below by the
// IsDirectory check.
_names = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir);
_files = new anywheresoftware.b4a.objects.collections.List();
_files.Initialize();
for (int _i = 0; _i < _names.getSize(); _i++) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,BA.ObjectToString(_names.Get(_i)))==anywheresoftware.b4a.keywords.Common.False) {
_fd = new _filenamedate();
_fd.Initialize();
_fd.fm = BA.ObjectToString(_names.Get(_i));
// Each record holds the name and its last-modified time in milliseconds.
_fd.ts = anywheresoftware.b4a.keywords.Common.File.LastModified(_dir,_fd.fm);
_files.Add((Object)(_fd));
 };
 }
// Sorts the records by their ts field: times 300, 100 and 200 become 100, 200, 300 when ascending,
// and the reverse otherwise.
_files.SortType("ts",_ascending);
// Nothing here waits, so the List is returned within the first resume, before _sortfilebydate
// returns its wrapper.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_files));
}
}
/**
 * Scans the file into the media store, then raises AddToGallery_Complete in the module that holds this class.
 */
public String  _addfiletogallery(String _dir,String _filename) throws Exception{
final String _path = anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_filename);
final String _mime = _travemimetype(_filename);
// A one-slot array lets the client's callbacks reach the connection, which is not yet assigned
// while the client is being created.
final android.media.MediaScannerConnection[] _msc = new android.media.MediaScannerConnection[1];
_msc[0] = new android.media.MediaScannerConnection(BA.applicationContext,new android.media.MediaScannerConnection.MediaScannerConnectionClient() {
public void onMediaScannerConnected() {
// Scanning can start only once the connection is up, so it waits for this callback.
_msc[0].scanFile(_path,_mime);
}
public void onScanCompleted(String path, android.net.Uri uri) {
_msc[0].disconnect();
// The callback comes from the scanner, so after disconnecting, the event is raised through
// raiseEventFromDifferentThread.
ba.processBA.raiseEventFromDifferentThread(null,null,0,"addtogallery_complete",false,null);
}
});
_msc[0].connect();
return "";
}
/**
 * Opens (VIEW) or shares (SEND) a file of the save folder through the app's FileProvider.
 */
public String  _opensharefile(boolean _open,String _filename,String _mimetype) throws Exception{
android.net.Uri _uri = (android.net.Uri)(starter._provider._getfileuri(_filename));
android.content.Intent _i = new android.content.Intent(_open ? android.content.Intent.ACTION_VIEW : android.content.Intent.ACTION_SEND);
if (_open) {
_i.setDataAndType(_uri,_mimetype);
 }else {
_i.setType(_mimetype);
_i.putExtra(android.content.Intent.EXTRA_STREAM,_uri);
 };
// The read grant lets the receiving app open the content uri.
_i.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i));
return "";
}
public String  _travemimetype(String _filename) throws Exception{
String _ext = _filename.substring(_filename.lastIndexOf(".")+1).toLowerCase();
// switchObjectToInt gives the index of the matching extension, and no match falls to the default.
switch (BA.switchObjectToInt(_ext,"pdf","doc","docx","xps","oxps")) {
case 0: return "application/pdf";
case 1: return "application/msword";
case 2: return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
case 3: return "application/vnd.ms-xpsdocument";
case 4: return "application/oxps";
default: return "*/*";
}
}
public static class _filenamedate{
public boolean IsInitialized;
public String fm;
public long ts;
public void Initialize() {
IsInitialized = true;
fm = "";
ts = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
