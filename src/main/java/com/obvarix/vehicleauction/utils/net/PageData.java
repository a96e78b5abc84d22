/*
 * Paged response holder with a status code, a message, a total count and a typed rows payload.
 */
package com.obvarix.vehicleauction.utils.net;

public class PageData<T>{


    public int code;
    public int total;
    public String msg;

    public T rows;

}
