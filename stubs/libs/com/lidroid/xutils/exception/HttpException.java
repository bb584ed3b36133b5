// Stand-in for xUtils 2 (com.lidroid.xutils), not served by Maven Central: the error a failed download reports.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String msg) {
        super(msg);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    /** The HTTP status, or 0 when the request failed without one. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
