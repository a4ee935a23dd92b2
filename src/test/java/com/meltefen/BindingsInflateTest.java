/*
 * Scans the compiled binding classes on the test classpath, calls each one's static
 * inflate(LayoutInflater), and collects every failure before asserting, so one run reports all the
 * broken layouts.
 */
package com.meltefen;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout through its view-binding class, so a layout that lacks a bound id, or holds
 * it with another view type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Blue));
        // The package is read as a directory, which needs the classes unpacked on disk rather than
        // held in a jar.
        File dir = new File(getClass().getClassLoader().getResource("com/meltefen/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            count++;
            // Dropping ".class" (six characters) gives the class name, so FooBinding.class becomes
            // com.meltefen.databinding.FooBinding.
            String name = "com.meltefen.databinding." + file.substring(0, file.length() - 6);
            try {
                Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                // Reflection wraps the inflater's exception in an InvocationTargetException, so
                // its cause is what gets reported.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        // The fixed count fails the test if the scan finds fewer or more bindings, including none
        // at all.
        assertEquals(227, count);
        assertEquals(new ArrayList<String>(), failures);
    }
}
