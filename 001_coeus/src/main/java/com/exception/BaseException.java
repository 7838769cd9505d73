/*
 * Unchecked exception that carries only a message, which the tests match on exactly.
 */
package com.exception;

public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
