/*
 * Hosts a wallpaper-picking fragment for the cached user and turns the picks into a result event.
 * initView adds the fragment and hooks its selection callback. The callback keeps the title's
 * right button hidden while nothing is picked and otherwise shows the count. initTitleView stores
 * the title view and wires that button to post the selected list over the event bus and close the
 * screen.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View

import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivitySelectLiveWallpaperBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.model.mine.SelectActivityViewModel
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class SelectAutoWallpaperActivity : WBaseActivity<SelectActivityViewModel, ActivitySelectLiveWallpaperBinding>() {

    private lateinit var mSelectWallpaperFragment: SelectWallpaperFragment
    private lateinit var mITitleView: ITitleView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val beginTransaction =
            supportFragmentManager.beginTransaction()
        val userInfo: UserInfo? = WallpaperMMKVUtils.getUserInfo()
        if (userInfo != null) {
            mSelectWallpaperFragment =
                SelectWallpaperFragment.getInstance(
                    userInfo
                )
            beginTransaction.apply {
                // The fragment goes into fl_root under tag "content"; commitAllowingStateLoss lets
                // the add go through even after the activity state has been saved.
                add(R.id.fl_root, mSelectWallpaperFragment, "content")
                commitAllowingStateLoss()
            }
        }
        // Without a cached user no fragment was created, so there is nothing to listen to.
        if (userInfo == null) return
        // The callback writes to mITitleView, so initTitleView must have assigned it before any
        // selection fires.
        mSelectWallpaperFragment.mSelectWallpaperEvent = object : SelectWallpaperFragment.SelectWallpaperEvent {
            override fun onSelectWallpaperEvent() {
                //选择壁纸；
                val selectList = mSelectWallpaperFragment.getSelectList()
                // The selection list is re-read on every event, so the label always matches the
                // current picks: three picks show 确定(3), and zero hides the button.
                mITitleView.rightView.visibility = if (selectList.isEmpty()) View.GONE else View.VISIBLE
                mITitleView.setRightText("确定(${selectList.size})")
            }
        }
    }

    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        mITitleView = iTitleView
        iTitleView.setCenterTitle("请选择壁纸")
        // The button starts hidden with a bare label because nothing is selected yet; only the
        // selection callback reveals it.
        iTitleView.rightView.visibility = View.GONE
        iTitleView.setRightText("确定")
        iTitleView.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The list is read at click time and sent under event code 20000, then the
                // activity closes itself.
                EventBusUtil.sendEvent(Event(20000, mSelectWallpaperFragment.getSelectList()))
                this@SelectAutoWallpaperActivity.finish()
            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getContentLayout(): Int {
        return R.layout.activity_select_live_wallpaper
    }
}
