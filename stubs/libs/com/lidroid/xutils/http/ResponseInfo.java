// Stand-in for xUtils 2 (com.lidroid.xutils), not served by Maven Central: the result handed to onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
