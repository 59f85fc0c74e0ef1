package bg

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's screens: binds [getLayoutRes] as the content view, then runs [initViews] and
 * [setListeners]. It is also the Hilt host its Hilt fragments attach to.
 */
abstract class BaseActivity<B : ViewDataBinding> : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var binding: B
    lateinit var mPreferences: SharedPreferences
    private val component by lazy { ActivityComponentImpl() }

    abstract fun getLayoutRes(): Int

    abstract fun initViews()

    abstract fun setListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        initViews()
        setListeners()
    }

    override fun generatedComponent(): Any = component

    /** Asks the consent service and keeps its answer in the flag MainActivity checks before asking again. */
    fun requestConsent() {
        val consent = UserMessagingPlatform.getConsentInformation(this)
        consent.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                when (consent.consentStatus) {
                    ConsentInformation.ConsentStatus.OBTAINED ->
                        mPreferences.edit().putBoolean("key_confirm_consent", true).apply()
                    ConsentInformation.ConsentStatus.NOT_REQUIRED ->
                        mPreferences.edit().putBoolean("key_is_user_global", true).apply()
                }
            }
        }, {})
    }
}
