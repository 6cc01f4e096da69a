/*
 * Robolectric test that walks every field of the app's R.layout class and asks the data-binding
 * mapper for an id under the tag layout/NAME_0. For each layout the mapper knows, it checks that
 * the id matches R, inflates the binding and verifies that the binding's view fields are filled.
 * The final count fixes how many layouts the mapper must know.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvavo.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /** Each layout the mapper knows inflates into its binding, with every mapped view found. */
    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapper mapper = new DataBinderMapper();
        DataBindingComponent component = () -> null; // activity_lock's binding asks for one
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            // A 0 id means the mapper has no binding for that tag, so the layout is skipped and
            // not counted.
            if (id == 0) {
                continue;
            }
            assertEquals(layout.getName(), layout.getInt(null), id);
            // The FrameLayout serves only as a parent for resolving layout params; with attach
            // false the inflated root stays detached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false, component);
            assertNotNull(layout.getName(), binding);
            for (Field field : binding.getClass().getFields()) {
                // Final instance fields typed as View or ViewDataBinding hold the binding's views
                // and included bindings, and each must be non-null after inflation.
                if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            mapped++;
        }
        assertEquals(157, mapped); // the mapper's layouts, each found by its tag
    }
}
