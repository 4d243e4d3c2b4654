// Stand-in for the mod core's settings: answers from core.properties in core.jar.
package com.solvoza.mod.core;

import java.io.InputStream;
import java.util.Properties;

public class PluginCoreBridge {
    private static final Properties settings = new Properties();

    static {
        try (InputStream in = PluginCoreBridge.class.getResourceAsStream("/core.properties")) {
            settings.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getAdviceAge() {
        return Integer.parseInt(settings.getProperty("adviceAge"));
    }

    public static String getGameId() {
        return settings.getProperty("gameId");
    }

    public static boolean getGdpr() {
        return Boolean.parseBoolean(settings.getProperty("gdpr"));
    }

    public static String getOriActivityName() {
        return settings.getProperty("oriActivityName");
    }
}
