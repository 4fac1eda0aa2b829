/*
 * Shows the detail page for one constellation. The caller serializes a Constellation to JSON in
 * the intent, initView parses it back, builds the tab fragments and wires the header listener, and
 * initData fills the header text and images. Each tab is a ConstellationFragment for the sign's
 * astrokey, with a category taken from its tab index; the pager opens on index 1. An app bar
 * offset listener switches the status bar font, title row, scrim and back icon when the header is
 * fully collapsed. It uses iswhite and isblack so that ImmersionBar is reinitialised only when the
 * state changes.
 */
package com.solvanix.wallpaper.mvvm.ui.constellation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.solvanix.mvvm.utils.Event
import com.solvanix.utils.SizeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityHomeConstellationBinding
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ViewPagerFragmentAdapter
import com.solvanix.wallpaper.utils.ConstantUtils

import java.util.ArrayList

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.abs

class ConstellationHomeActivity :
    WBaseActivity<ConstellationViewModel, ActivityHomeConstellationBinding>() {

    /**
     * Stays null when the extra is missing. In that case no tab fragments are made and initData
     * leaves the header unfilled.
     */
    private var constellation: Constellation? = null

    private var mImmersionBar: ImmersionBar? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private val mTitle: MutableList<String> = ArrayList()
    /**
     * These flags record which status bar font the collapse listener last applied. Because iswhite
     * starts true, the first fully collapsed offset applies the dark font.
     */
    var iswhite = true
    var isblack = false

    companion object {
        fun startConstellationHomeActivity(context: Context, constellation: Constellation) {
            var intent = Intent(context, ConstellationHomeActivity::class.java)
            // The object crosses the intent as a fastjson string and is rebuilt with parseObject
            // in initView, so its fields must survive that round trip.
            intent.putExtra("constellation", JSON.toJSONString(constellation))
            context.startActivity(intent)
        }
    }


    override fun getContentLayout(): Int {
        return R.layout.activity_home_constellation
    }

    override fun initTitle(savedInstanceState: Bundle?) {
        mImmersionBar = ImmersionBar.with(this)
        // reset() comes first: it clears the settings chained before it.
        mImmersionBar?.reset()?.transparentNavigationBar()?.transparentBar()?.fitsSystemWindows(true)
            ?.removeSupportAllView()?.fullScreen(false)?.statusBarDarkFont(true)
            ?.init()
        mImmersionBar?.titleBar(mBinding.toolbar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Parsing has to come before initTab, because initTab reads astrokey from the parsed
        // object.
        val constellationStr = intent.getStringExtra("constellation")
        if (constellationStr != null) {
            constellation =
                JSONObject.parseObject(constellationStr, Constellation::class.java)
        }
        initTab()
        initEvent()
        // The bundled background is blurred with radius 4 and sampling 4. The same resource is
        // used on error.
        Glide.with(mContext).load(R.mipmap.bg_constellation).error(R.mipmap.bg_constellation)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(4, 4)))
            .into(mBinding.ivParallax)
    }

    private fun initEvent() {
        mBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                //ivParallax 差速器
                mBinding.ivParallax.translationY = verticalOffset.toFloat()
                // The offset is negative while collapsing, so its abs is compared. Example: at
                // density 3, 240dp is 720px; with a 168px toolbar the header counts as collapsed
                // only at exactly 552.
                val maxOffset = SizeUtils.dp2px(240f) - mBinding.toolbar.height
                if (abs(verticalOffset) == maxOffset) {
                    // The dark font is applied only where it is supported. Where it is not, the
                    // flags stay unchanged and the check repeats on every fully collapsed
                    // callback.
                    if (iswhite) {
                        if (ImmersionBar.isSupportStatusBarDarkFont()) {
                            mImmersionBar?.statusBarDarkFont(true)?.init()
                            isblack = true
                            iswhite = false
                        }
                    }
                    mBinding.llTitle.visibility = View.VISIBLE
                    mBinding.collapsingToolbar.setContentScrimResource(R.color.white)
                    mBinding.ivBack.setBackgroundResource(R.mipmap.ic_all_back)

                } else {
                    // Any offset short of full collapse lands here, including partly collapsed
                    // ones. The isblack guard makes the light font get re-applied only once per
                    // change.
                    if (isblack) {
                        mImmersionBar?.statusBarDarkFont(false)?.init()
                        isblack = false
                        iswhite = true
                    }
                    mBinding.llTitle.visibility = View.INVISIBLE
                    mBinding.collapsingToolbar
                        .setContentScrimResource(R.color.transparent)
                    mBinding.ivBack.setBackgroundResource(R.mipmap.ic_white_back)
                }
            }
        })
        mBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Inside run, astroname, introduce and image come from the Constellation. That is why
        // Glide is given this@ConstellationHomeActivity instead of this.
        constellation?.run {
            mBinding.tvName.text = astroname
            mBinding.tvTitle.text = astroname
            mBinding.tvIntroduce.text = introduce
            Glide.with(this@ConstellationHomeActivity)
                .load(image)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark).into(mBinding.ivConstellationImage)
            Glide.with(this@ConstellationHomeActivity)
                .load(image)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark).into(mBinding.ivTitleImage)
        }

    }

    private fun initTab() {
        // Seven titles are added in order. Their indexes decide the categories passed to the
        // fragments below.
        mTitle.add("昨日")
        mTitle.add("今日")
        mTitle.add("明日")
        mTitle.add("本周")
        mTitle.add("本月")
        mTitle.add("本年")
        mTitle.add("爱情")
        constellation?.run {
            val key = astrokey
            if (key != null) {
                // tab index 0 maps to category -1 (yesterday)
                mTitle.filterIndexed { index, _ ->
                    var fragment =
                        ConstellationFragment.getInstance((index - 1).toString(), key)
                    fragments.add(fragment)
                }
            }
        }
        mBinding.viewTabLayout.setOnTabSelectListener(
            object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {}
                // Only a reselect sets the pager item here; onTabSelect does nothing.
                override fun onTabReselect(position: Int) {
                    mBinding.viewPager.currentItem = position
                }
            }
        )

        mBinding.viewPager.setAdapter(
            ViewPagerFragmentAdapter(
                supportFragmentManager,
                fragments,
                mTitle
            )
        )
        // This is called after the adapter is set, because the tabs are built from the pager's
        // adapter and titles.
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)
        // Index 1 is the fragment created with category "0".
        mBinding.viewPager.currentItem = 1
    }

    /**
     * Beyond what super does, codes 10001 to 10003 take no action here.
     */
    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        when (event.code) {
            10003 -> {
            }
            10002 -> {
            }
            10001 -> {
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        RewardedManager.destroy()
    }
}
