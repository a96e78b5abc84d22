/*
 * Hooks for one job run by ThreadManageUtil: the required work, optional start and end steps, and
 * an error hook that prints the stack trace by default.
 */
package com.obvarix.vehicleauction.utils.net;

public abstract class OnThreadCallBack<T> {

    public void onWorkStart() throws Exception{}

    public abstract T onWorkRunning()throws Exception;

    public void onWorkEnd(T t) throws Exception{}

    public void onWorkError(Throwable e) {
        if(e != null)e.printStackTrace();
    }
}
