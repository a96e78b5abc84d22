/*
 * Runs the work of an OnThreadCallBack on an RxJava io thread and hands its result to the Android
 * main thread. onWorkStart runs first, on the calling thread, when the observer subscribes.
 * onWorkRunning then runs on io, and its value reaches onWorkEnd on the main thread. Exceptions
 * from any of these three hooks end up in onWorkError.
 */
package com.obvarix.vehicleauction.utils.net;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


public class ThreadManageUtil {

    public static<T> void start(OnThreadCallBack<T> callBack){
        if(callBack == null) return;
        Observer<T> observer = new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                try {
                    callBack.onWorkStart();
                } catch (Exception e) {
                    // A failing onWorkStart is reported here, but the work is still scheduled and
                    // runs afterwards.
                    callBack.onWorkError(e);
                }
            }

            @Override
            public void onNext(T t) {
                try {
                    callBack.onWorkEnd(t);
                } catch (Exception e) {
                    callBack.onWorkError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onWorkError(e);
            }

            @Override
            public void onComplete() {
            }
        };
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e)  {
                try {
                    T t = callBack.onWorkRunning();
                    // In RxJava 2 a null result is not passed on; the emitter signals a
                    // NullPointerException to onError instead.
                    e.onNext(t);
                    e.onComplete();
                } catch (Exception ex) {
                    // A failure here reaches onWorkError once, through onError on the main thread.
                    e.onError(ex);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
