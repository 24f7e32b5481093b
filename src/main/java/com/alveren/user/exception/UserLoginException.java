/*
 * Unchecked exception holding only a message, with no cause or code.
 */
package com.alveren.user.exception;

public class UserLoginException extends RuntimeException {

    public UserLoginException(String message) {
        super(message);
    }
}
