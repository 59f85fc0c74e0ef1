package livewallpaper.ui;

/**
 * The result of generatedComponent() is cast to this type. onInjected runs once, on the fragment's
 * first attach, and is handed the fragment whose members it injects.
 */
public interface InjectionCallback {
    void onInjected(EdgeClickListener fragment);
}
