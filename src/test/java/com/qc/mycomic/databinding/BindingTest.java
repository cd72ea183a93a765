/*
 * Lists the directory that holds FragmentChapterBinding's compiled class to find every binding
 * class. It then calls each one's static inflate with an activity's inflater and checks that a
 * root view comes back.
 */
package com.qc.mycomic.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every binding class of the package inflates its layout in a themed activity and binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // This needs the classes on disk as files: a resource URI inside a jar would not convert
        // to a File.
        String[] files = new File(FragmentChapterBinding.class.getResource("FragmentChapterBinding.class").toURI()).getParentFile().list((dir, name) -> name.endsWith("Binding.class"));
        // The count pins the set of layouts, so adding or removing a binding fails here before any
        // inflation.
        assertEquals(28, files.length);
        for (String file : files) {
            Class<?> c = Class.forName("com.qc.mycomic.databinding." + file.replace(".class", ""));
            // inflate is static, so it is invoked with a null receiver.
            ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(file, binding.getRoot());
        }
    }
}
