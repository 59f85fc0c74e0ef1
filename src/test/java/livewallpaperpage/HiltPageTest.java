/*
 * Robolectric tests of how the live-wallpaper page fragment is wired into its host activity
 * through Hilt. One test covers the host's base behaviour: its binding becomes the content view,
 * initViews runs before setListeners, the fragment gets a Hilt ViewModel factory, and the consent
 * flag flips on request. The other uses CountingHost, which acts as its own generated component
 * and fragment builder, so every injection the fragment requests lands in the host's counter. That
 * host checks that attach injects once, wraps the context, and refuses a second, different
 * activity.
 */
package livewallpaperpage;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import livewallpaper.ui.EdgeClickListener;
import livewallpaper.ui.InjectionCallback;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiltPageTest {
    /**
     * A ViewModel with no dependencies, used to show that the page's default factory can still
     * create a plain model.
     */
    public static class PlainModel extends ViewModel {
    }

    /** Host whose component counts the injections its fragments ask for. */
    public static class CountingHost extends PageHost implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            FragmentComponentBuilder, FragmentComponent, InjectionCallback {
        /**
         * Counts onInjected calls and keeps the last injected fragment, so tests can check how
         * many times injection ran and on which fragment.
         */
        int injections;
        Fragment injected;

        /**
         * Each step of the component chain (generatedComponent, fragmentComponentBuilder,
         * fragment, build) returns this host, so the fragment's injection call ends in onInjected
         * here.
         */
        @Override public Object generatedComponent() { return this; }
        @Override public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
        @Override public FragmentComponentBuilder fragment(Fragment fragment) { return this; }
        @Override public FragmentComponent build() { return this; }
        @Override public void onInjected(EdgeClickListener fragment) { injections++; injected = fragment; }
    }

    @Test
    public void baseActivityBindsRunsHooksRecordsConsentAndHostsViewModels() {
        PageHost host = Robolectric.buildActivity(PageHost.class).setup().get();
        // The binding's root must be the first child of the activity's content view.
        assertSame(host.binding.getRoot(), ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(List.of("initViews", "setListeners"), host.calls);
        assertTrue(host.page.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        assertNotNull(new ViewModelProvider(host.page).get(PlainModel.class));
        // The consent flag starts false and becomes true only after requestConsent.
        assertFalse(host.mPreferences.getBoolean("key_is_user_global", false));
        host.requestConsent();
        assertTrue(host.mPreferences.getBoolean("key_is_user_global", false));
    }

    @Test
    public void attachInjectsOnceWrapsContextAndRefusesAnotherActivity() {
        CountingHost host = Robolectric.buildActivity(CountingHost.class).setup().get();
        EdgeClickListener page = host.page;
        // Setting up the activity attaches the page, and that attach must inject exactly once,
        // into the page itself.
        assertEquals(1, host.injections);
        assertSame(page, host.injected);
        assertSame(host, page.generatedComponent());
        assertTrue(page.getContext() instanceof ViewComponentManager.FragmentContextWrapper);
        assertSame(host, ((ContextWrapper) page.getContext()).getBaseContext());
        // The fragment's own view is also inflated with the wrapped context, not the bare
        // activity.
        assertTrue(page.getView().getContext() instanceof ViewComponentManager.FragmentContextWrapper);

        // Attaching again to the same activity leaves the count at 1, so injection is not
        // repeated.
        page.onAttach((Activity) host);
        assertEquals(1, host.injections);
        // This activity is only created, not set up, and attaching the already-bound page to it
        // must fail with the retained-fragment message.
        Activity other = Robolectric.buildActivity(PageHost.class).create().get();
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> page.onAttach(other));
        assertTrue(refused.getMessage().contains("Hilt Fragments should not be retained"));
    }
}
