/*
 * Runs the loader under Robolectric, with a shadow that lets the JVM read core.jar as a plain jar.
 * The tests then check that the core's settings and log records come through the bridge classes.
 * The first test expects InjectApplication as the application and the values from core.properties.
 * The second captures standard output around the privacy log calls.
 */
package com.solvoza.mod.loader;

import static org.junit.Assert.*;

import com.solvoza.mod.core.PluginCoreBridge;
import com.solvoza.mod.core.statistics.SlsLogBridge;

import dalvik.system.BaseDexClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoaderTest.ShadowBaseDexClassLoader.class)
public class LoaderTest {

    /** The Android runtime's part: the JVM reads the core from the jar, not dex. */
    @Implements(BaseDexClassLoader.class)
    public static class ShadowBaseDexClassLoader {
        private URLClassLoader jar;

        @Implementation
        protected void __constructor__(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent) throws Exception {
            // The dex path is opened as one jar URL, with the loader's own parent as the parent.
            jar = new URLClassLoader(new URL[]{new File(dexPath).toURI().toURL()}, parent);
        }

        @Implementation
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            // loadClass asks the parent first and falls back to the jar, so boot classes win over
            // jar classes of the same name.
            return jar.loadClass(name);
        }
    }

    @Test
    public void startLoadsCoreSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InjectApplication);
        assertEquals(16, PluginCoreBridge.getAdviceAge());
        assertEquals("g1", PluginCoreBridge.getGameId());
        assertTrue(PluginCoreBridge.getGdpr());
        assertEquals("com.game.Main", PluginCoreBridge.getOriActivityName());
    }

    @Test
    public void privacyPopupLogsReachCore() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        SlsLogBridge.logPrivacyDisplayPolicyPopup();
        SlsLogBridge.logClickPrivacyPolicyPopup("agree", true);
        System.setOut(out);
        // Each line holds the record map and then the two flags, separated by spaces, as the
        // core's log service prints them.
        assertEquals("{event=display_privacy_policy_popup} false false\n"
                + "{name=agree, event=click_privacy_policy_popup} false true\n", printed.toString());
    }
}
