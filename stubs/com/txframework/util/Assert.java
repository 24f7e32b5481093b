// Stand-in for Assert of the txframework library, which no registry serves: see stubs/ in the README.
package com.txframework.util;

public class Assert {

    public static void notNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("must not be null");
        }
    }
}
