/*
 * Adapts an RxJava Observer to three callbacks and routes every failure, including one thrown by
 * onSuccess, into onError(ApiException).
 */
package com.caltania.library.http;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调: onStart(订阅时), onSuccess(data), onError(ApiException)
 */
public abstract class HttpRxObserver<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            Logger.e(e, "onSuccess");
            // Uses the message when there is one and otherwise toString, so the ApiException never
            // carries a null message.
            onError(new ApiException(e.getMessage() == null ? e.toString() : e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            Logger.e(e, "request");
            // Timeouts, IO and parse failures all become one generic message. The original is only
            // logged.
            onError(new ApiException("网络请求失败"));
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T response) throws Exception;
}
