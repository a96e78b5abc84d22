package com.obvarix.vehicleauction;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;


public class AppContext extends Application {
    public static AppContext instance;
    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Unwraps at most one UndeliverableException layer. IO and interrupt errors are dropped.
     * NullPointerException, IllegalArgumentException and IllegalStateException go to the current
     * thread's uncaught handler. Every other type is ignored.
     */
    public static void handleException(Throwable th) {
        if (th instanceof UndeliverableException) {
            // A null cause fails every instanceof check below, so it is silently ignored.
            th = th.getCause(); // 解包真正的异常
        }
        if (th instanceof IOException) {
            // IO 异常，忽略
            return;
        }
        if (th instanceof InterruptedException) {
            // 线程中断，忽略
            return;
        }
        if (th instanceof NullPointerException || th instanceof IllegalArgumentException) {
            // 空指针、参数不合法
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), th);
            return;
        }
        if (th instanceof IllegalStateException) {
            // 状态异常
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), th);
        }
    }

    public final void setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> handleException(throwable));
    }
    @Override public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        instance=this;
        Utils.init(this);
        setupRxErrorHandler();
    }

}
