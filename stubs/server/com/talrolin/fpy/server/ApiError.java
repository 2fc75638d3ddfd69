/* Stub server (test-side backend stand-in): an error reply, written as {code, msg, data: null}. */
package com.talrolin.fpy.server;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain refusal (code 400 shows the message in the app). */
    public static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }
}
