/*
 * Checked exception carrying a cause plus a settable integer code; getMessage returns only what
 * setMessage stored, so it stays null until then.
 */
package com.ixvirex.common.server;

public final class ApiException extends java.lang.Exception {
    private int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public void setMessage(String str) {
        this.message = str;
    }
}
