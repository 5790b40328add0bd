package com.zennerix.newidea.component;

/**
 * Stand-in for the component library's JSON helper (the library is not served anywhere): hands
 * on to fastjson.
 */
public class JSON {

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
