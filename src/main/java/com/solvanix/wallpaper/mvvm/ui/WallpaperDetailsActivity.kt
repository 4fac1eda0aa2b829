/*
 * Shows a swipeable pager of wallpaper detail pages, one WallpaperDetailsFragment per wallpaper.
 * Callers use the companion starters, which write a slice of a local or network list into the
 * Intent as JSON. initView reads that JSON back and builds the adapter from the shared fragments
 * list. When the "net" flag is 1, it first turns each network item into a Wallpaper. If no list
 * arrives but a "wallpaperId" extra does, one wallpaper is fetched through GKWallpaperManager and
 * added to the same list. Selecting a page may trigger an ad load, and destroying the screen tears
 * down FullscreenManager.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityWallpaperDetailsBinding
import com.solvanix.wallpaper.helper.GKWallpaperManager
import com.solvanix.wallpaper.manager.FullscreenManager
import com.solvanix.wallpaper.manager.InsertAdManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperViewPagerAdapter
import com.solvanix.wallpaper.utils.WallpaperUtils
import dagger.hilt.android.AndroidEntryPoint
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsViewModel

@AndroidEntryPoint
class WallpaperDetailsActivity : WBaseActivity<WallpaperDetailsViewModel, ActivityWallpaperDetailsBinding>() {
    /**
     * Backing list for the pager adapter, filled in initView either from the parsed Intent list or
     * later from the fetch callback.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    private var wallpaperList: Array<Wallpaper>? = null
    private var netWallpaperList: Array<NetWallpaper>? = null
    /**
     * Page to open first, read from the "index" extra; the starters set that extra to 0 whenever
     * they pass a slice.
     */
    private var index = 0
    private var wallpaperId: String? = null

    companion object {
        /**
         * Passes at most 60 items starting at the tapped one, so the tapped wallpaper becomes page
         * 0. Example: with 100 items and index 30, 70 > 60, so subList(30, 90) is sent with index
         * 0. With 50 items and index 10, subList(10, 50) is sent. A single-item array is passed
         * whole with its original index.
         */
        fun startWallpaperDetailsActivity(context: Context, wallpaper: Array<Wallpaper>, index: Int) {
            val list = if (wallpaper.size > 1) {

                if (wallpaper.size - index > 60) {
                    wallpaper.toMutableList().subList(index, index + 60)
                } else {
                    wallpaper.toMutableList().subList(index, wallpaper.size)
                }
            } else {
                wallpaper.toMutableList()
            }
            context.startActivity(
                Intent(context, WallpaperDetailsActivity::class.java).also {
                    it.putExtra(
                        "wallpaper",
                        JSON.toJSONString(list)
                    )
                    it.putExtra("index", if (wallpaper.size > 1) 0 else index)
                }
            )
        }

        /**
         * Same slicing as the local starter but with a 120-item cap, the "netWallpaper" key, and
         * "net" set to 1 so initView takes the network branch.
         */
        fun startNetWallpaperDetailsActivity(context: Context, wallpaper: Array<NetWallpaper>, index: Int) {
            val list = if (wallpaper.size > 1) {
                if (wallpaper.size - index > 120) {
                    wallpaper.toMutableList().subList(index, index + 120)
                } else {
                    wallpaper.toMutableList().subList(index, wallpaper.size)
                }
            } else {
                wallpaper.toMutableList()
            }
            context.startActivity(
                Intent(context, WallpaperDetailsActivity::class.java).also {
                    it.putExtra(
                        "netWallpaper",
                        JSON.toJSONString(list)
                    )
                    it.putExtra("index", if (wallpaper.size > 1) 0 else index)
                    it.putExtra("net", 1)
                }
            )
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_wallpaper_details
    }

    override fun initTitle(savedInstanceState: Bundle?) {
        //显示或隐藏状态和导航栏
        ImmersionBar.with(this)
            .fullScreen(true)
            .navigationBarColor(R.color.transparent)
            .statusBarColor(R.color.transparent)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing "net" extra reads as 0, which selects the local-list branch.
        val net = intent.getIntExtra("net", 0)
        index = intent.getIntExtra("index", 0)
        if (net == 1) {
            val netWallpaper = intent.getStringExtra("netWallpaper")
            if (!netWallpaper.isNullOrEmpty()) {
                val wallpaperArr =
                    JSONObject.parseArray(netWallpaper, NetWallpaper::class.java)
                netWallpaperList = wallpaperArr.toTypedArray()
            }
            // finish() only schedules closing; the let below is what skips building pages when
            // parsing produced nothing.
            if (netWallpaperList == null)
                finish()
            netWallpaperList?.let {
                it.forEach { w ->
                    if (w.desc.isNullOrEmpty() && !w.tag.isNullOrEmpty()) {
                        w.desc = w.tag.toString()
                    }
                    fragments.add(
                        WallpaperDetailsFragment.getInstance(
                            Wallpaper().apply {
                                id = w.id
                                introduction = w.desc
                                thumbnailStr = w.thumb
                                imageStr = w.preview
                                copyrightType = -1
                                collectionNum = w.favs ?: 0
                            }
                        )
                    )
                }
                mBinding.viewViewPager.adapter =
                    WallpaperViewPagerAdapter(supportFragmentManager, fragments)
                mBinding.viewViewPager.currentItem = index
                // Keeps two pages on each side of the current one alive.
                mBinding.viewViewPager.offscreenPageLimit = 2
            }
        } else {
            val wallpaper = intent.getStringExtra("wallpaper")
            if (!wallpaper.isNullOrEmpty()) {
                val wallpaperArr =
                    JSONObject.parseArray(wallpaper, Wallpaper::class.java)
                wallpaperList = wallpaperArr.toTypedArray()
            } else {
                // The id is read only when no list JSON came in, so a list always wins over a
                // single fetch.
                wallpaperId = intent.getStringExtra("wallpaperId")
            }
            LogUtils.e("ren==wallpaperId====$wallpaperId")
            // Closes only when neither a list nor an id was supplied.
            if (wallpaperList == null) {
                if (wallpaperId.isNullOrEmpty())
                    finish()
            }
            wallpaperList?.let {
                it.forEach { w ->
                    fragments.add(WallpaperDetailsFragment.getInstance(w))
                }
                mBinding.viewViewPager.adapter =
                    WallpaperViewPagerAdapter(supportFragmentManager, fragments)
                mBinding.viewViewPager.currentItem = index
                mBinding.viewViewPager.offscreenPageLimit = 2
            }
            wallpaperId?.let {
                // On success the fetched wallpaper is appended and a fresh adapter is set. On
                // failure or a null result, a toast is shown and the screen closes.
                GKWallpaperManager.getWallpaper(
                    it,
                    ret = { success, remote ->
                        run {
                            if (success && null != remote) {
                                fragments.add(WallpaperDetailsFragment.getInstance(remote))
                                mBinding.viewViewPager.adapter =
                                    WallpaperViewPagerAdapter(supportFragmentManager, fragments)
                            }else{
                                ToastUtils.showShortToast(this, "Sorry，获取壁纸失败了😭")
                                finish()
                            }
                        }
                    }
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initEvent()
    }

    private fun initEvent() {
        mBinding.viewViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each newly selected page asks InsertAdManager to load an ad, but only while
            // WallpaperUtils.isShowAdUI() returns true; the empty callback ignores the outcome.
            override fun onPageSelected(position: Int) {
                if (WallpaperUtils.isShowAdUI()) {
                    InsertAdManager.loadAd(this@WallpaperDetailsActivity) {}
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases FullscreenManager when this screen is destroyed.
        FullscreenManager.destroy()
    }
}
