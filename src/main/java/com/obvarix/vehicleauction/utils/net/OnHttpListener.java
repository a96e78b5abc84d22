/*
 * Receives the outcome of a request: a typed result, or an error code with a message.
 */
package com.obvarix.vehicleauction.utils.net;

public interface OnHttpListener<T> {

  void onSuccess(T t);

  void onError(int code, String msg);
}
