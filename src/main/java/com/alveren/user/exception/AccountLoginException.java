/*
 * Unchecked exception holding only a message, with no cause or code.
 */
package com.alveren.user.exception;

public class AccountLoginException extends RuntimeException {

    public AccountLoginException(String message) {
        super(message);
    }
}
