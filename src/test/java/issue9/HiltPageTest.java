package issue9;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiltPageTest {
    @Test
    public void baseActivityBindsRunsHooksAndRecordsConsent() {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        assertSame(host.binding.getRoot(), ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(List.of("initViews", "setListeners"), host.calls);
        assertFalse(host.mPreferences.getBoolean("key_is_user_global", false));
        host.requestConsent();
        assertTrue(host.mPreferences.getBoolean("key_is_user_global", false));
    }
}
