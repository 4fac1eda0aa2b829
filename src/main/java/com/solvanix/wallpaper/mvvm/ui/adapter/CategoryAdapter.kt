/*
 * Shows categories as tiles with a rounded image and a name. When the adapter is built with type
 * 1, each tile also gets a checkbox and more than one tile can be selected. The selection lives in
 * selectList and is matched by objectId. setSelectItem toggles an item in that list, and convert
 * reads the list to pick each checkbox icon. With any other type the checkbox stays hidden,
 * although the list can still change.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.utils.SizeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemCategoryBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.utils.ConstantUtils

class CategoryAdapter(val type: Int = 0) : BaseQuickAdapter<Category, BaseDataBindingHolder<ItemCategoryBinding>>(R.layout.item_category), LoadMoreModule {
    //圆角
    private val roundedCorners = RequestOptions().transform(
        MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
    )

    /**
     * Assigning a new list redraws every row. Changing the list in place only redraws when it is
     * done through setSelectItem.
     */
    var selectList: MutableList<Category> = mutableListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseDataBindingHolder<ItemCategoryBinding>, item: Category) {
        holder.dataBinding?.let {
            it.tvName.text = item.name
            //设置圆角像素的图片
            Glide.with(context).load(item.categoryImageUrl)
                .apply(roundedCorners)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark)
                .into(it.ivImage)
            it.ivSelect.visibility = if (type == 1) View.VISIBLE else View.GONE
            if (type == 1) {
                // A tile counts as checked if any selected category has the same objectId, even
                // when it is a different instance.
                val itemPosition = selectList.indexOfFirst { category ->  category.objectId == item.objectId}
                if (itemPosition >= 0) {
                    it.ivSelect.setImageResource(R.mipmap.icon_check_box_checked)
                }else {
                    it.ivSelect.setImageResource(R.mipmap.icon_check_box_uncheck)
                }
            }
        }
    }

    /**
     * Toggles the item: if a category with the same objectId is already selected it is removed,
     * otherwise the item is added. Tapping a tile twice therefore leaves selectList as it was.
     * Every row is redrawn afterwards.
     */
    fun setSelectItem(item: Category) {
        val itemPosition = selectList.indexOfFirst { category ->  category.objectId == item.objectId}
        if (itemPosition >= 0) {
            // Only the first match is removed.
            selectList.removeAt(itemPosition)
        }else{
            selectList.add(item)
        }
        notifyDataSetChanged()
    }
}
