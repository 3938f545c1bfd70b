// Stand-in for the PromptDialog library: the same dialog as the ColorDialog stand-in, with a type.
package smm.smmpromptdialogwrapper;

public class promptdialogwrapper extends smm.smmcolordialogwrapper.colordialogwrapper {
	public int getDIALOG_TYPE_INFO() {
		return 1;
	}

	/** Every type shows the same plain dialog here. */
	public void setDialogType(int type) {
	}
}
