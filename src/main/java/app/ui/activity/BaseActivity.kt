/*
 * Base activity that ties shared window styling, a permission helper, Umeng analytics and share
 * callbacks, and app badge updates into the lifecycle. onCreate sets up the slider and an
 * RxPermissions helper and clears isRestarted. Each onResume starts Umeng page tracking, makes
 * this activity the application delegate and refreshes the badge. onPause ends page tracking, and
 * onDestroy releases the share API and clears the badge.
 */
package app.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import app.push.util.BadgeManager
import com.soltatro.library.R
import com.soltatro.library.base.BaseApplication
import com.bravoza.frame.library.base.RKBaseActivity
import com.bravoza.frame.library.base.RKTransitionMode
import com.bravoza.frame.library.utils.RKWindowUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.zhy.autolayout.config.AutoLayoutConifg

/**
 * activity基类
 */
open class BaseActivity : RKBaseActivity() {
    /**
     * EventBus 开关
     */
    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Layout scaling config is rebuilt before the superclass sees the new configuration, but
        // only when the new orientation is not landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            AutoLayoutConifg.newInstance(this) //横屏适配
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun isWindowSetting() = true
    override fun isShowStatusBarPlaceColor() = true
    override fun getStatusBarColor() = ContextCompat.getColor(activity, android.R.color.transparent)
    override fun getStatusBarPlaceColor() = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
    override fun toggleOverridePendingTransition(): Boolean {
        return true
    }

    override fun getOverridePendingTransitionMode() = RKTransitionMode.RIGHT

    /**
     * 是否支持滑动
     *
     * @return true 支持滑动  false 反之
     */
    protected val isSliderEnabled: Boolean
        protected get() = true

    var helper: RxPermissions? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isSliderEnabled) {
            setSlider() //滑动效果
        } else {
            // Orientation is left to the system, and any failure of that call is ignored.
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } catch (e: Exception) {
            }
        }
        //实例化帮助器
        helper = RxPermissions(this)
        // This is cleared so that the first onResume after creation does not call onRestart.
        isRestarted = false
        RKWindowUtil.setStatusBarFontIconDark(activity, true)
    }

    /**
     * 获取当前activity的TAG
     */
    val activityTag: String
        get() {
            // For a toString like app.ui.activity.MainActivity@4f2a1c, start is just past the last
            // dot and end is at the @, giving MainActivity; Umeng page tracking uses this name.
            val s = activity.toString()
            val start = s.lastIndexOf(".") + 1
            val end = s.indexOf("@")
            return s.substring(start, end)
        }

    var isRestarted = false
    override fun onResume() {
        super.onResume()
        //友盟统计
        MobclickAgent.onPageStart(activityTag) //统计页面
        MobclickAgent.onResume(this)
        BaseApplication.getInstance().setDelegate(this)

        // The first resume only sets the flag; every later resume calls onRestart directly.
        if (isRestarted) {
            this.onRestart()
        }
        isRestarted = true
        BadgeManager.refreshBadge(this)
    }

    override fun onPause() {
        super.onPause()
        // This ends the page span that onResume opened under the same tag.
        MobclickAgent.onPageEnd(activityTag)
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
        BadgeManager.clearBadge(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Errors from the Umeng share callback are printed and do not propagate out of this
        // method.
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
