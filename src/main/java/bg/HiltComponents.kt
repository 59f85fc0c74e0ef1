package bg

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import livewallpaper.ui.EdgeClickListener
import livewallpaper.ui.InjectionCallback

/**
 * Hand-written stand-in for the activity component Hilt's code generation would write (this build runs no
 * annotation processing). It builds one [FragmentComponentImpl] per Hilt fragment.
 */
class ActivityComponentImpl : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        override fun build(): FragmentComponent = FragmentComponentImpl()
    }
}

/**
 * A Hilt fragment's component: nothing is injected into the fragment, and no view model is a Hilt view model
 * (empty key map), so every `viewModels()` request goes to the fragment's default factory.
 */
class FragmentComponentImpl : FragmentComponent, GeneratedComponent, InjectionCallback,
    DefaultViewModelFactories.FragmentEntryPoint {
    override fun onInjected(fragment: EdgeClickListener) {}

    // The view-model component builder is only used for keys in the map, and the map is empty.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), null)
}
