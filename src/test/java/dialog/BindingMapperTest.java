/*
 * Checks the generated data-binding mapper under Robolectric. A tagged layout inflates to its
 * binding class, including the binding of an included layout. getDataBinder and getLayoutId are
 * tried with a missing tag, a tag naming another layout, and layouts outside the mapper's table.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tools.edge.lighting.ledlight.DataBinderMapperImpl;
import com.tools.edge.lighting.ledlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.DialogExitAppBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void taggedLayoutInflatesToItsBindingWithTheIncludedOne() {
        // Inflating through DataBindingUtil goes through the mapper for this layout id.
        DialogExitAppBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exit_app, null, false);
        assertNotNull(b.btnExit);
        // The include is bound through the mapper's tag lookup.
        assertNotNull(b.includeShimmer.shimmerContainer);
    }

    @Test
    public void wrongTagNoTagAndUnknownLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        // An untagged view for a known layout throws.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.dialog_no_network));
        view.setTag("layout/dialog_rate_app_0");
        // A tag from a different layout is refused, and the message ends with the tag that was
        // received.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.dialog_no_network));
        assertTrue(e.getMessage(), e.getMessage().endsWith("Received: layout/dialog_rate_app_0"));
        // A framework layout id unknown to the mapper yields null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        // A layout of the app's R that the table doesn't list is no binding layout.
        assertEquals(0, mapper.getLayoutId("layout/abc_action_bar_title_item_0"));
    }
}
