// Stand-in for the mobile ads SDK: a load error with its code, message and domain.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private int code;
    private String message;
    private String domain;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
