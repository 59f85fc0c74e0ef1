package livewallpaper.ui;

/**
 * The result of generatedComponent() is cast to this type. onInjected runs once, on the fragment's
 * first attach.
 */
public interface InjectionCallback {
    void onInjected();
}
