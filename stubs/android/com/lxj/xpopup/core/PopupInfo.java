// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): the PopupInfo settings an XPopup.Builder fills.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public float borderRadius;
}
