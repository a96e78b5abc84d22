/*
 * Response holder with a status code, a message and a typed data payload.
 */
package com.obvarix.vehicleauction.utils.net;

public class ReturnData<T>{


    public int code;
    public String msg;

    public T data;

}
