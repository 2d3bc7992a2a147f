// Stand-in for xUtils 2's ResponseInfo<T> (obfuscated name used by the app): what a successful
// request hands to RequestCallBack.onSuccess.
package com.d.a.c;

/**
 * Only the result is kept; xUtils 2's ResponseInfo also carries the status code, headers and
 * content length.
 */
public class h<T> {
    /** result: the reply body (String) for send, the written File for download. */
    public final T a;

    public h(T result) {
        a = result;
    }
}
