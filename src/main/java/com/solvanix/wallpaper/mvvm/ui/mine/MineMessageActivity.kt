/*
 * Shows a paged message list from MessageViewModel inside a state layout that switches between
 * loading, content, empty and error views. initView builds that state layout, the list and its
 * click handlers; initData then asks for the first page and observes pageData and loadStatus. A
 * page flagged as refresh replaces the list and picks the content or empty view, while other pages
 * are appended. The noMoreData flag then either closes load-more or re-arms it. Tapping a row
 * opens wallpaper details, and tapping a child view of a type 1 message opens the sender's
 * wallpaper home.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityMessageBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.mvvm.model.mine.MessageViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.MessageAdapter

class MineMessageActivity : WBaseActivity<MessageViewModel, ActivityMessageBinding>() {

    /**
     * Lazy, so the adapter is created on first use in initView, and that same instance is later
     * filled by the pageData observer.
     */
    private val messageAdapter: MessageAdapter by lazy { MessageAdapter() }

    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle("消息")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Builds the state layout before initData runs, so the showState calls from the observers
        // have a stateLayoutManager to act on.
        setLoadLayout()
        //Adapter
        mBinding.refreshListView.rvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.refreshListView.rvList.adapter = messageAdapter
        //加载更多
        messageAdapter.loadMoreModule.isAutoLoadMore = true
        // The next page is requested once scrolling comes within 4 items of the list end.
        messageAdapter.loadMoreModule.preLoadNumber = 4
        // Lets load-more fire even when the first page is too short to fill the screen.
        messageAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        messageAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // Passes false, the counterpart of the true used for the first load and the
                // error-view retry.
                mViewModel.getMessageList(false)
            }
        })
        messageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A message without a wallpaperId opens nothing.
                messageAdapter.data[position]?.wallpaperId?.let {
                    WallpaperDetailsListActivity.startWallpaperDetailsActivity(mBaseActivity, it)
                }
            }
        })
        messageAdapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val message = messageAdapter.data[position]

                // Only type 1 messages with a fromUser open a profile; other types ignore child
                // clicks.
                if(message.messageType == 1 && message!=null){
                    message.fromUser?.let {
                        MineWallpaperHomeActivity.startWallpaperHomeActivity(mBaseActivity,
                            UserInfo().apply {
                                id = it
                                nickName = message.fromUserName
                                avatar = message.fromUserAvatar
                            }
                        )
                    }
                }

            }
        })

        messageAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                mViewModel.getMessageList(false)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        //首次进入获取初始数据
        mViewModel.getMessageList(true)
        //分页页面加载数据->通过ViewModel方式加载
        mViewModel.pageData.observe(this, object : Observer<PageObj<List<WMessage>>>{
            override fun onChanged(pageData: PageObj<List<WMessage>>) {
                // A refresh page with null or zero items shows the empty view, and setList still
                // clears any old rows.
                if(pageData.isRefresh) {
                    // 0: 内容, 1: 空
                    showState(if (pageData.data != null && pageData.data!!.size > 0) LoadLayout.CONTENT else LoadLayout.EMPTY)
                    //分页数据设置到对应Adapter中
                    messageAdapter.setList(pageData.data)
                    //结束刷新
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                }else{
                    // A null page adds nothing, but the load-more state below is still updated.
                    pageData.data?.let { messageAdapter.addData(it) }
                }
                //判断是否全部加载完毕，加载更多
                val loadMoreModule = messageAdapter.loadMoreModule
                // loadMoreEnd stops further requests, while loadMoreComplete re-arms load-more for
                // the next page.
                if (pageData.noMoreData) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            }
        })
        //通过ViewModel设置加载状态
        mViewModel.viewChange.loadStatus.observe(this,object: Observer<Int>{
            override fun onChanged(state: Int) {
                // Status ints from the ViewModel go straight to the state layout, with no mapping.
                showState(state)
            }
        })
    }

    override fun setLoadLayout() {
        // 3: 加载中
        val stateLayoutManager = StateLayoutManager.Builder(mContext).apply {
            contentLayoutId(R.layout.activity_message)
            loadingLayoutId(R.layout.view_loading)
            emptyLayoutId(R.layout.view_load_empty)
            errorLayoutId(R.layout.view_load_error)
            emptyImageId(R.id.iv_image)
            emptyMessageTextId(R.id.tv_msg)
            errorRefreshId(R.id.tv_refresh)
            // The screen starts in the loading view until the first page or a status arrives.
            defViewState(LoadLayout.LOADING)
            // The retry button on the error view shows loading again and asks for a fresh first
            // page.
            onLoadLayoutRefreshListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showState(LoadLayout.LOADING)
                    mViewModel.getMessageList(true)
                }
            })
        }.build()
        this.stateLayoutManager = stateLayoutManager
        // The state root is added to clRoot, so the state views appear in that container.
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }

    private fun showState(state: Int) {
        setLoadLayoutState(state)
    }

    /**
     * Same layout id as the contentLayoutId given to the state layout builder.
     */
    override fun getContentLayout(): Int {
        return R.layout.activity_message
    }
}
