/*
 * Every getInstance call returns the same eagerly created instance, which has no state.
 */
package com.zalrito.ZAKER_Phone.view.components;

public class ComponentHelper {
    private static final ComponentHelper instance = new ComponentHelper();

    public static ComponentHelper getInstance() {
        return instance;
    }
}
