// Stand-in for the mod core's log service, which is not rebuilt: prints each record.
package com.solvoza.mod.core.statistics;

import java.util.Map;

public class SlsLog {
    public static void sendLog(Map<String, String> map, boolean flag, boolean extraFlag) {
        System.out.println(map + " " + flag + " " + extraFlag);
    }
}
