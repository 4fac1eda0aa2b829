/*
 * Shows one horoscope period for one sign. The factory stores category and xingzuo in the
 * arguments bundle, and initView reads them back and sets up two lists: a two-column grid for ul
 * and a vertical list for cont. initData then observes the view model's luckEntity, replacing the
 * data of both adapters on each emission. The detail request is sent only when both strings are
 * non-empty.
 */
package com.solvanix.wallpaper.mvvm.ui.constellation

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentConstellationBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.net.LuckEntity
import com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ConstellationContentAdapter
import com.solvanix.wallpaper.mvvm.ui.adapter.ConstellationUlAdapter

class ConstellationFragment :
    WBaseFragment<ConstellationViewModel, FragmentConstellationBinding>() {

    companion object {
        /**
         * Passing the values through arguments rather than fields means they are still there when
         * the system recreates the fragment.
         */
        fun getInstance(category: String, xingzuo: String): ConstellationFragment {
            val fragment = ConstellationFragment()
            val bundle = Bundle()
            bundle.putString("category", category)
            bundle.putString("xingzuo", xingzuo)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mContentAdapter by lazy { ConstellationContentAdapter() }
    private val mUlAdapter by lazy { ConstellationUlAdapter() }

    /**
     * Both fields stay empty until initView fills them. If initData ran first, the empty check
     * would skip the request.
     */
    private var category = ""
    private var xingzuo = ""

    override fun getContentLayout(): Int {
        return R.layout.fragment_constellation
    }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        category = arguments?.getString("category", "").toString()
        xingzuo = arguments?.getString("xingzuo", "").toString()
        // Two columns with 8dp gaps. The decoration is given the same column count of 2 as the
        // layout manager.
        mBinding.rvUl.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvUl.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(8f),
                SizeUtils.dp2px(8f)
            )
        )
        mBinding.rvUl.adapter = mUlAdapter

        mBinding.rvCont.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvCont.adapter = mContentAdapter

    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.luckEntity.observe(this, object : Observer<LuckEntity> {
            override fun onChanged(entity: LuckEntity) {
                // toMutableList always builds a new list, so each adapter gets its own copy. A
                // null ul or cont passes null instead.
                mUlAdapter.setNewInstance(entity.ul?.toMutableList())
                mContentAdapter.setNewInstance(entity.cont?.toMutableList())
            }
        })

        // An empty category or sign leaves both lists with whatever data they already hold.
        if (category.isNotEmpty() && xingzuo.isNotEmpty()) {
            mViewModel.getConstellationDetails(category, xingzuo)
        }
    }


}
