/*
 * Inflates three generated view bindings without an activity and, by reflection over each
 * binding's public fields, checks that every field holds a view whose resource entry name matches
 * the field's name, and that the binding's root finds that same view by its id.
 */
package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.project.ssecomotors.databinding.ActivityDownlineBinding;
import com.project.ssecomotors.databinding.ActivityEditBankBinding;
import com.project.ssecomotors.databinding.ActivityEditProfileBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Each view binding inflates its layout and holds, in every field, the view of that id.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void eachBindingBindsEveryViewOfItsLayout() throws IllegalAccessException {
        Context app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        ViewBinding[] bindings = {ActivityDownlineBinding.inflate(inflater), ActivityEditBankBinding.inflate(inflater),
                ActivityEditProfileBinding.inflate(inflater)};
        for (ViewBinding b : bindings) {
            for (Field f : b.getClass().getFields()) {
                View v = (View) f.get(b);
                String id = app.getResources().getResourceEntryName(v.getId());
                // Field names are the camel-case form of the ids; only tableMain is mapped back to
                // its id table_main, so every other id must already read exactly like its field
                // name.
                assertEquals(f.getName().replace("tableMain", "table_main"), id);
                // assertSame rather than a mere find: it fails if another view with the same id
                // comes first under the root.
                assertSame(v, b.getRoot().findViewById(v.getId()));
            }
        }
    }
}
