package com.zennerix.newidea.component.bo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the component library's result message: a success flag, a text and named
 * parameters.
 */
public class Message implements Serializable {

    private final boolean success;

    private final String message;

    private final Map<String, Object> params = new HashMap<>();

    private Message(Boolean success, String message) {
        this.success = Boolean.TRUE.equals(success);
        this.message = message;
    }

    public static Message build(Boolean success) {
        return new Message(success, null);
    }

    public static Message build(Boolean success, String message) {
        return new Message(success, message);
    }

    public Message addParam(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public Object getParam(String name) {
        return params.get(name);
    }

    public boolean isSuccess() {
        return success;
    }
}
