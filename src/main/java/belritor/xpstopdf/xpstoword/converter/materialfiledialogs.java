// The smallest file dialog for _chonfile: a list of the folder's files whose names end with one of the
// extensions; the choice goes to _selection.
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class materialfiledialogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA once per instance and loads the reflective method table only for the first
     * instance, after which the static htSubs is shared. class_globals is raised on every call, so
     * calling _initialize again replaces _selection and _dialogrect.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.materialfiledialogs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XCanvas.B4XRect _dialogrect = null;
public int _backgroundcolor = 0;
public int _bordercolor = 0;
public boolean _fastscrollenabled = false;
public int _foldertextcolor = 0;
public int _filetextcolor1 = 0;
public int _filetextcolor2 = 0;
public int _dividercolor = 0;
public _result _selection = null;
public String _folder = "";
public String _extensions = "";
public String  _class_globals() throws Exception{
_dialogrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_selection = new _result();
_selection.Initialize();
return "";
}
/**
 * Only the folder and the comma-separated filter are kept. The activity, multi-select,
 * folder-select and OK-text arguments are ignored, and _explorer depends on this call having run
 * first.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _dir,String _filter,boolean _multiselect,boolean _folderselect,String _oktext) throws Exception{
innerInitialize(_ba);
_folder = _dir;
_extensions = _filter;
return "";
}
public String  _explorer() throws Exception{
anywheresoftware.b4a.objects.collections.List _names = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
anywheresoftware.b4a.objects.collections.List _shown = new anywheresoftware.b4a.objects.collections.List();
_shown.Initialize();
for (int _i = 0; _i < _names.getSize(); _i++) {
for (String _ext : _extensions.split(",")) {
// The file name is lowercased but each filter entry is compared as written, so entries must be
// lowercase: ".xps" matches "Doc.XPS". An empty filter splits into one empty entry, and
// endsWith("") is true, so every name is listed.
if (BA.ObjectToString(_names.Get(_i)).toLowerCase().endsWith(_ext)) { 
_shown.Add(_names.Get(_i));
// Stops at the first matching entry so a name that matches two entries is added only once.
break;
 };
 }
 }
// A negative return is treated as a cancel; any other value is an index into _shown, not into the
// full folder listing.
int _chosen = new com.maximus.id.id().InputList1(_shown,_folder,ba);
_selection.Canceled = _chosen<0;
// ChosenPath is set even on cancel. ChosenFile holds the bare name, or "" when canceled.
_selection.ChosenPath = _folder;
_selection.ChosenFile = _chosen<0 ? "" : BA.ObjectToString(_shown.Get(_chosen));
return "";
}
/**
 * The caller reads the outcome from _selection after _explorer returns; Initialize resets all
 * fields to "nothing chosen".
 */
public static class _result{
public boolean IsInitialized;
public boolean Canceled;
public String ChosenPath;
public String ChosenFile;
public void Initialize() {
IsInitialized = true;
Canceled = false;
ChosenPath = "";
ChosenFile = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * No sub is dispatched by name: the sender is stored and every name is reported as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
