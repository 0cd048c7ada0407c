/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and then calls
 * initViews. It reports Umeng page start and end on resume and pause. EventBus registration in
 * onCreate and unregistration in onDestroy both depend on isEventBusEnabled, which is false.
 */
package app.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

/**
 * 类描述：fragment的基类
 */
abstract class BaseFragment : Fragment() {

    protected abstract fun initViews()

    protected abstract val layoutId: Int

    val isEventBusEnabled: Boolean
        get() = false

    var rootView: View? = null
    var hostActivity: Activity? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            if (isEventBusEnabled) EventBus.getDefault().register(this)
    }

    var unbinder: Unbinder? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with no parent, so it is not attached here; the fragment attaches
        // the returned view to its container.
        rootView = inflater.inflate(layoutId, null)
        //解析初始化控件
        unbinder = ButterKnife.bind(this, rootView!!)
        hostActivity = activity
        initViews()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled) EventBus.getDefault().unregister(this)
        //解绑事件
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(BaseFragment::class.java.canonicalName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(BaseFragment::class.java.canonicalName)
    }
}
