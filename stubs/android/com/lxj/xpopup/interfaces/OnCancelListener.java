// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): its OnCancelListener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
