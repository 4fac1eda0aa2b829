/*
 * List adapter for categories that highlights a single chosen entry. A row whose name equals
 * selectItem's name gets a gray_cc background and every other row gets white. Because the match is
 * by name, two categories sharing a name would both be highlighted. The class also opts into the
 * quick-adapter load-more module.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.utils.ResourcesUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemSelectCategoryBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category

class SelectCategoryAdapter :
    BaseQuickAdapter<Category, BaseDataBindingHolder<ItemSelectCategoryBinding>>(R.layout.item_select_category),
    LoadMoreModule {

    /**
     * Setting this rebinds every row, since both the old and the new highlighted rows change
     * background.
     */
    var selectItem: Category? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectCategoryBinding>,
        item: Category
    ) {
        val binding = holder.dataBinding
        // With no data binding on the holder, the row is left unbound.
        if (binding != null) {
            if (item.name == selectItem?.name) {
                binding.categoryTvName.background =
                    ResourcesUtils.getDrawable(context, R.color.gray_cc)
            } else {
                binding.categoryTvName.background =
                    ResourcesUtils.getDrawable(context, R.color.white)
            }
            binding.categoryTvName.text = item.name
        }
    }
}
