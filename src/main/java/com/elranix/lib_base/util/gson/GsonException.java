/*
 * Unchecked exception for this gson package, with the usual RuntimeException constructors;
 * TypeToken throws it when a subclass gives no type argument.
 */
package com.elranix.lib_base.util.gson;

public class GsonException  extends RuntimeException {

    public GsonException() {
    }

    public GsonException(String message) {
        super(message);
    }

    public GsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public GsonException(Throwable cause) {
        super(cause);
    }

    public GsonException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
