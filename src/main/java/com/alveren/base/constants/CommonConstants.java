/*
 * Holds an error code and its message as one immutable value whose toString renders both as a JSON
 * object.
 */
package com.alveren.base.constants;

import com.alibaba.fastjson.JSONObject;

public class CommonConstants {

    /** An error code and its message; toString gives {"errorCode":"…","message":"…"}. */
    public static class ErrorCode {
        private final String errorCode;
        private final String message;

        public ErrorCode(String errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        @Override
        public String toString() {
            // The true flag keeps insertion order, so errorCode always comes before message in the
            // output.
            JSONObject json = new JSONObject(true);
            json.put("errorCode", errorCode);
            json.put("message", message);
            return json.toJSONString();
        }
    }
}
