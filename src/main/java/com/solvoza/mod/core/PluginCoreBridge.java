/*
 * Exposes four plugin-core settings (an age value, a game id, a privacy-policy switch and an
 * activity name) by calling static no-argument methods found through Loader.findMethod on the
 * class named in clzName. Each getter swallows every failure and falls back to 0, an empty string
 * or false.
 */
package com.solvoza.mod.core;

import com.solvoza.mod.loader.Loader;

import java.lang.reflect.InvocationTargetException;

public class PluginCoreBridge {
    private static final String TAG = "INJECT_LOADER";
    private static final String clzName = "com.solvoza.mod.core.PluginCoreBridge";

    /**
     * A non-Integer result throws ClassCastException, which is caught, so the method returns 0.
     */
    public static int getAdviceAge() {
        int result = 0;
        try {
            Integer value = (Integer) invokeMethod("getAdviceAge");
            if (value != null) {
                result = value;
            }
        } catch (Throwable t) {
        }
        return result;
    }

    public static String getGameId() {
        String result = "";
        try {
            String value = (String) invokeMethod("getGameId");
            if (value != null) {
                result = value;
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /*
     * 获取隐私政策开关
     */
    public static boolean getGdpr() {
        boolean result;
        try {
            // Boolean.TRUE.equals turns null or any non-Boolean result into false without a cast.
            result = Boolean.TRUE.equals(invokeMethod("getGdpr"));
        } catch (Throwable t) {
            result = false;
        }
        return result;
    }

    public static String getOriActivityName() {
        String result = "";
        try {
            String value = (String) invokeMethod("getOriActivityName");
            if (value != null) {
                result = value;
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * The null receiver means the target must be static; any failure from findMethod propagates to
     * the callers' catch blocks.
     */
    private static Object invokeMethod(String methodName) throws IllegalAccessException, InvocationTargetException {
        return Loader.findMethod(clzName, methodName, new Class[0]).invoke(null);
    }
}
