/*
 * Sends privacy-policy popup events as string maps to a sendLog method found reflectively through
 * Loader on the class named in clzName. Both event helpers pass false as the first flag, and
 * failures are only printed, never rethrown.
 */
package com.solvoza.mod.core.statistics;

import com.solvoza.mod.loader.Loader;

import java.util.HashMap;
import java.util.Map;

public class SlsLogBridge {
    private static final String EVENT_CLICK_PRIVACY_POLICY_POPUP = "click_privacy_policy_popup";
    private static final String EVENT_PRIVACY_DISPLAY_POLICY_POPUP = "display_privacy_policy_popup";
    private static final String KEY_EVENT = "event";
    private static final String KEY_NAME = "name";
    private static final String clzName = "com.solvoza.mod.core.statistics.SlsLog";

    public static void logClickPrivacyPolicyPopup(String name, boolean extraFlag) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_EVENT, EVENT_CLICK_PRIVACY_POLICY_POPUP);
        // A null name is stored as-is, since HashMap accepts null values.
        hashMap.put(KEY_NAME, name);
        sendLog(hashMap, false, extraFlag);
    }

    public static void logPrivacyDisplayPolicyPopup() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_EVENT, EVENT_PRIVACY_DISPLAY_POLICY_POPUP);
        sendLog(hashMap, false, false);
    }

    public static void sendLog(Map<String, String> map, boolean flag, boolean extraFlag) {
        try {
            // Boolean.TYPE matches primitive boolean parameters; the boxed flags are unboxed by
            // invoke.
            Loader.findMethod(clzName, "sendLog", new Class[]{Map.class, Boolean.TYPE, Boolean.TYPE}).invoke(null, map, flag, extraFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
