/*
 * Shows a user's wallpaper home page: a collapsing header with a blurred avatar backdrop, name,
 * bio and counters, above tabs of wallpaper lists. The user to show arrives as JSON in the "user"
 * extra written by startWallpaperHomeActivity, while the logged-in user comes from
 * WallpaperMMKVUtils. Comparing the two sets the page title, and the logged-in id decides whether
 * an extra first tab appears. initView sets both users before initTab builds the pager, and it
 * registers observers for the view and like counts that initData asks the ViewModel to load. An
 * AppBarLayout offset listener swaps the status bar font, title row, scrim and back icon as the
 * header collapses or opens.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.solvanix.utils.SizeUtils
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityMineWallpaperHomeBinding
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.model.mine.MineWallpaperHomeViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ViewPagerFragmentAdapter
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import java.text.DecimalFormat
import kotlin.math.abs

class MineWallpaperHomeActivity :
    WBaseActivity<MineWallpaperHomeViewModel, ActivityMineWallpaperHomeBinding>() {
    /**
     * isblack and iswhite hold the current status bar font state, so the offset listener calls
     * init again only when that state flips; iswhite starts true.
     */
    var isblack = false
    private var mImmersionBar: ImmersionBar? = null

    /**
     * The logged-in user read from storage, not the user being shown; it is used for the title
     * check and the extra tab.
     */
    private var user: UserInfo? = null
    /**
     * Fragments and mTitle are paired by index in the pager adapter, so both must be filled in the
     * same order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val mTitle: MutableList<String> = ArrayList()
    var iswhite = true
    override fun initTitle(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        // Kept for the status bar font switch when the header collapses or opens.
        mImmersionBar = immersionBar
        // reset() comes first: it clears the settings chained before it.
        immersionBar
            .reset()
            .transparentNavigationBar()
            .transparentBar()
            .fitsSystemWindows(true)
            .removeSupportAllView()
            .fullScreen(false)
            .statusBarDarkFont(true)
            .init()
        immersionBar.titleBar(mBinding.toolbar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Written by startWallpaperHomeActivity; when it is missing or empty, userInfo keeps
        // whatever the ViewModel already holds.
        val userJsonStr = intent.getStringExtra("user")
        if (!userJsonStr.isNullOrEmpty()) {
            mViewModel.userInfo = JSONObject.parseObject(userJsonStr, UserInfo::class.java)
        }
        user = WallpaperMMKVUtils.getUserInfo()
        // initTab reads both userInfo and user, so it must run after both are set.
        initTab()
        initEvent()
        // Shows counts of 0 until the LiveData observers registered in initEvent deliver the real
        // ones.
        setHtmlText(
            mBinding.tvCollection,
            "<font color=\"#FFFFFFFF\"><big><b>" + "0" + " </b></big></font> <font color=\"#FFFFFFFF\">获赞</font>"
        )
        setHtmlText(
            mBinding.tvPagerViews,
            "<font color=\"#FFFFFFFF\"><big><b>" + "0" + " </b></big></font> <font color=\"#FFFFFFFF\">浏览</font>"
        )
    }

    private fun initEvent() {
        mBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Shifts the backdrop image by the same offset the app bar has scrolled.
                mBinding.ivParallax.setTranslationY(verticalOffset.toFloat())
                // Counts as collapsed only when the scroll equals exactly 240dp minus the toolbar
                // height. At 3x density 240dp is 720px, so with a 168px toolbar this branch runs
                // only at offset -552, and every other offset takes the else branch.
                if (abs(verticalOffset) == SizeUtils.dp2px(240f) - mBinding.toolbar.height) {
                    if (iswhite) {
                        // If dark font is unsupported, the flags stay unchanged, so the else
                        // branch never calls init either.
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
                    // Calls init again only when the collapsed branch earlier switched to dark
                    // font.
                    if (isblack) {
                        mImmersionBar?.statusBarDarkFont(false)?.init()
                        isblack = false
                        iswhite = true
                    }
                    mBinding.llTitle.visibility = View.INVISIBLE
                    mBinding.collapsingToolbar.setContentScrimResource(R.color.transparent)
                    mBinding.ivBack.setBackgroundResource(R.mipmap.ic_white_back)
                }
            }
        })

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Each count is formatted by getNumStr and wrapped in the same white HTML layout as the
        // starting values.
        mViewModel.pageViewsLiveData.observe(this, Observer {
            val pagerViews =
                "<font color=\"#FFFFFFFF\"><big><b>" + getNumStr(it) + " </b></big></font> <font color=\"#FFFFFFFF\">浏览</font>"
            setHtmlText(mBinding.tvPagerViews, pagerViews)
        })
        mViewModel.collectionLiveData.observe(this, Observer {
            val collection =
                "<font color=\"#FFFFFFFF\"><big><b>" + getNumStr(it) + " </b></big></font> <font color=\"#FFFFFFFF\">获赞</font>"
            setHtmlText(mBinding.tvCollection, collection)
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 先显示已有的用户信息
        showUser()
        // 获取页面浏览量
        mViewModel.getPageViews()
        // 获取页面点赞量
        mViewModel.getCollectionNum()
        mViewModel.updatePageViews()
        // 获取最新的用户信息
        if (mViewModel.userInfo?.id != null) {
            // Shows the passed-in data first, then replaces it with the user UserManager returns
            // and draws again; a null user in the callback leaves the first render in place.
            mViewModel.userInfo?.id?.let { id ->
                UserManager.getUserInfo(id) { user, _ ->
                    if (user != null) {
                        mViewModel.userInfo = user
                        showUser()
                    }
                }
            }
        }
    }

    private fun showUser() {
        if (mViewModel.userInfo != null) {
            // The backdrop prefers avatar and falls back to userAvatar when avatar is null or
            // empty, blurred with radius 4 and sampling 4; a load error shows bg_user_home.
            Glide.with(mContext)
                .load(if (mViewModel.userInfo!!.avatar.isNullOrEmpty()) mViewModel.userInfo!!.userAvatar else mViewModel.userInfo!!.avatar)
                .error(R.mipmap.bg_user_home)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(4, 4)))
                .into(mBinding.ivParallax)
            Glide.with(mContext)
                .load(mViewModel.userInfo!!.userAvatar)
                .error(R.mipmap.ic_avatar_default)
                .circleCrop()
                .into(mBinding.ivUserAvatar)
            mBinding.tvNickname.text
            // Uses nickName first, then username, then an empty string, so the title below never
            // contains null.
            val name =
                if (mViewModel.userInfo!!.nickName.isNullOrEmpty()) mViewModel.userInfo!!.username ?: "" else mViewModel.userInfo!!.nickName
                    ?: ""
            mBinding.tvNickname.text = name
            // publishNum drives the third counter, labelled 发布, through the same number
            // formatting.
            val fansStr =
                "<font color=\"#FFFFFFFF\"><big><b>" + getNumStr(mViewModel.userInfo!!.publishNum.toLong()) + " </b></big></font> <font color=\"#FFFFFFFF\">发布</font>"
            setHtmlText(mBinding.tvFans, fansStr)
            // Matching ids with the stored logged-in user give 我的主页; any other user gets the shown
            // name in the title.
            mBinding.tvTitle.text =
                if (mViewModel.userInfo!!.id == user?.id) "我的主页" else "$name 的主页"
            mBinding.tvIntroduce.text = mViewModel.userInfo!!.introduce
        }
    }

    private fun setHtmlText(textView: TextView, content: String) {
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val textStr = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
            textView.text = textStr
        } else {
            val textStr =
                Html.fromHtml(content)
            textView.text = textStr
        }
    }

    private fun initTab() {
        // 编辑已上传的资源
        if (user != null) {
            // Only when the logged-in user's id matches this fixed id does a 管理 tab, with fragment
            // type 1 for that user, go first and shift the other tabs by one.
            if ("879621173694968576" == user!!.id) {
                mTitle.add("管理")
                fragments.add(
                    MineWallpaperFragment.getInstance(
                        1,
                        user!!
                    )
                )
            }
        }
        mTitle.add("上传")
        mTitle.add("收藏")
        // 展示用户上传的资源
        mViewModel.userInfo?.let {
            fragments.add(
                MineWallpaperFragment.getInstance(
                    2,
                    it
                )
            )
            // 展示用户点赞的资源
            fragments.add(
                CollectionWallpaperFragment.getInstance(
                    it
                )
            )
        }
        mBinding.viewTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {}
            // Reselecting a tab moves the pager to that position.
            override fun onTabReselect(position: Int) {
                mBinding.viewPager.currentItem = position
            }
        })
        mBinding.viewPager.adapter = ViewPagerFragmentAdapter(
            supportFragmentManager,
            fragments,
            mTitle
        )
        // Binds the tab layout to the pager, so the adapter must already be set.
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)
    }

    private fun getNumStr(num: Long): String {
        // Values above 1000 become thousands with one decimal: 1500 gives 1.5K, while exactly 1000
        // stays 1000.
        return if (num > 1000) {
            DecimalFormat("0.0").format(num / 1000f).toString() + "K"
        } else {
            num.toString()
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_mine_wallpaper_home
    }

    override fun isShowBar(): Boolean {
        return false
    }

    companion object {
        fun startWallpaperHomeActivity(context: Context, user: UserInfo) {
            // When not logged in, LoginActivity opens instead and the user passed in is dropped.
            if (WallpaperMMKVUtils.isLogin()) {
                val intent = Intent(context, MineWallpaperHomeActivity::class.java)
                // Serialized as JSON under the "user" key, which initView parses back into
                // UserInfo.
                val userJsonStr = JSON.toJSONString(user)
                intent.putExtra("user", userJsonStr)
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }

    }


}
