/*
 * Unwraps each emitted value into a String. HttpResponse envelopes yield their data, and any other
 * value yields its toString.
 */
package com.caltania.library.http;

import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口请求: 子线程请求, 主线程回调; 成功时发出data的文本, 失败时发出ApiException
 */
public class HttpRxObservable {

    @SuppressWarnings("unchecked")
    public static Observable getObservable(Observable apiObservable) {
        return ((Observable<Object>) apiObservable)
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        if (!(o instanceof HttpResponse)) {
                            // Non-envelope values pass through as text.
                            return o == null ? "" : o.toString();
                        }
                        HttpResponse response = (HttpResponse) o;
                        if (!response.isSuccess()) {
                            // Throwing inside map ends the stream with onError. HttpRxObserver
                            // passes an ApiException to its onError unchanged.
                            throw new ApiException(response.getMsg());
                        }
                        JsonElement data = response.getData();
                        if (data == null || data.isJsonNull()) {
                            return "";
                        }
                        // A primitive comes out unquoted: JSON "abc" gives abc and 5 gives "5".
                        // Objects and arrays give their JSON text, such as {"id":1}.
                        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
