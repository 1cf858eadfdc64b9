/*
 * Supplies a transformer, applied with compose, that turns a stream of ApiResult envelopes into a
 * stream of their data.
 */
package com.calsalio.basic.base.helper;

import com.calsalio.basic.model.ApiResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Unwraps the envelope (a failed one becomes an error carrying its desc), runs the call on the
     * io threads and answers on the main thread.
     */
    public static <T> Observable.Transformer<ApiResult<T>, T> _io_main() {
        // A code other than "200" ends the stream through onError before any onNext, and the desc
        // becomes the exception's message; a successful envelope with null data emits null.
        return observable -> observable
                .flatMap(result -> result.isSuccess() ? Observable.just(result.getData())
                        : Observable.<T>error(new IllegalStateException(result.getDesc())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
