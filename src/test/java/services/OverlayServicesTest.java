/*
 * Starts the overlay and incoming-call services under Robolectric and checks, through the shadow
 * window manager, which views they add as windows and when. The overlay service adds one
 * touch-through edge window as soon as it is created. The call service adds one only while the
 * shadow telephony state is ringing. Destroying either service removes its window and clears its
 * running flag.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import com.tools.edge.lighting.ledlight.service.ComingCallEdgeService;
import com.tools.edge.lighting.ledlight.service.OverlayEdgeService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ui.edge.EdgePreviewView;

@RunWith(RobolectricTestRunner.class)
public class OverlayServicesTest extends ServiceTestBase {

    /**
     * Every view currently added to the app's window manager, read from Robolectric's shadow.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void overlayShowsTouchThroughEdgeWhileRunning() {
        ServiceController<OverlayEdgeService> controller = Robolectric.buildService(OverlayEdgeService.class).create();
        assertTrue(OverlayEdgeService.isRunning);
        assertEquals(1, windows().size());
        View edge = windows().get(0);
        assertTrue(edge instanceof EdgePreviewView);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) edge.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // FLAG_NOT_TOUCHABLE lets touches reach whatever lies below the edge.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // The service runs in the foreground with a notification attached.
        assertTrue(shadowOf(controller.get()).isLastForegroundNotificationAttached());

        controller.destroy();
        assertFalse(OverlayEdgeService.isRunning);
        assertTrue(windows().isEmpty());
    }

    @Test
    public void comingCallShowsEdgeOnlyWhileRinging() {
        // The permission is granted before create, so the service starts with phone-state
        // permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ServiceController<ComingCallEdgeService> controller = Robolectric.buildService(ComingCallEdgeService.class).create();
        assertTrue(ComingCallEdgeService.Companion.isRunning());
        assertTrue(windows().isEmpty());
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The window appears right after the state is set, with no looper idling before the check.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(1, windows().size());
        assertTrue(windows().get(0) instanceof EdgePreviewView);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(windows().isEmpty());

        // With the call still ringing, destroy alone has to remove the window.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        controller.destroy();
        assertFalse(ComingCallEdgeService.Companion.isRunning());
        assertTrue(windows().isEmpty());
    }
}
