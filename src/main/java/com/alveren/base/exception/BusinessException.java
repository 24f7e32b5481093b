/*
 * Unchecked exception that keeps its error code and takes the code's JSON text as its message; a
 * null code throws NullPointerException on construction.
 */
package com.alveren.base.exception;

import com.alveren.base.constants.CommonConstants;

public class BusinessException extends RuntimeException {

    private final CommonConstants.ErrorCode errorCode;

    public BusinessException(CommonConstants.ErrorCode errorCode) {
        super(errorCode.toString());
        this.errorCode = errorCode;
    }

    public CommonConstants.ErrorCode getErrorCode() {
        return errorCode;
    }
}
