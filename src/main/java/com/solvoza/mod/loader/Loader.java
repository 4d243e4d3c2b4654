/*
 * Loads a core jar shipped as a resource into a class loader of its own and finds methods in it by
 * reflection. install must run first: it points both fields at the system loader's parent, so
 * findMethod sees boot classes only. load then copies core.jar into the code cache and replaces
 * classLoader with a DexClassLoader over that copy, whose parent is the same boot loader.
 */
package com.solvoza.mod.loader;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import dalvik.system.DexClassLoader;

public class Loader {
    private static final String TAG = "INJECT_LOADER";
    private static ClassLoader parent;
    private static ClassLoader classLoader;

    public static void install() {
        // The core sees the boot classes alone, never this app's classes of the same names.
        classLoader = parent = ClassLoader.getSystemClassLoader().getParent();
    }

    public static void load(Context context, Application application, String x) {
        File copy = new File(context.getCodeCacheDir(), "core.jar");
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream("core.jar")) {
            // REPLACE_EXISTING overwrites a copy left by an earlier call.
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Android 14 refuses a writable dex file.
            copy.setReadOnly();
            // parent comes from install; if install has not run, it is still null here.
            classLoader = new DexClassLoader(copy.getPath(), null, null, parent);
        } catch (Throwable t) {
            // Any failure, including a missing resource that gives a null stream, is only logged,
            // and classLoader keeps its old value.
            Log.e(TAG, "load", t);
        }
    }

    public static Method findMethod(String clzName, String methodName, Class[] parameterTypes) {
        try {
            // Passing true runs the class's static initializers on first lookup; getMethod finds
            // public methods only. Any failure is logged and gives null, so callers must check the
            // result.
            return Class.forName(clzName, true, classLoader).getMethod(methodName, parameterTypes);
        } catch (Throwable t) {
            Log.e(TAG, methodName, t);
            return null;
        }
    }
}
