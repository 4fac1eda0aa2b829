/*
 * Binds search records as plain text rows, one per item, with the load-more module available for
 * paging.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemSearchTextBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.SearchInfo

class SearchTextAdapter :
    BaseQuickAdapter<SearchInfo, BaseDataBindingHolder<ItemSearchTextBinding>>(R.layout.item_search_text),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchTextBinding>, item: SearchInfo) {
        val dataBinding = holder.dataBinding
        // Only the text is bound; a null binding leaves the row unchanged.
        dataBinding?.apply {
            tvText.text=item.text
        }
    }
}
