/*
 * Adds a list of WSParamSubscribe entries to BaseWSParam. WebSocketManager.sendSocketMsg turns the
 * whole object into JSON with Gson.
 */
package com.obvarix.vehicleauction.utils.net.socket;

import java.util.List;

public class SubscribeWSParam extends BaseWSParam {

    private List<WSParamSubscribe> itemList;

    public List<WSParamSubscribe> getItemList() {
        return itemList;
    }

    public void setItemList(List<WSParamSubscribe> itemList) {
        this.itemList = itemList;
    }
}
