package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's SjmAdError: the code and message of a failed ad.
public class SjmAdError {

    private int errorCode;
    private String errorMsg;

    public SjmAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
