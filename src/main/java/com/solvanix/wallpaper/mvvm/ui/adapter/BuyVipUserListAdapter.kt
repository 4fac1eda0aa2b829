/*
 * Renders purchase records as rows that hold a masked user name, a payment line and the formatted
 * creation time.
 */
package com.solvanix.wallpaper.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ItemBuyVipUserBinding
import com.solvanix.wallpaper.mvvm.entity.hwdb.BuyVipInfo

class BuyVipUserListAdapter : BaseQuickAdapter<BuyVipInfo, BaseDataBindingHolder<ItemBuyVipUserBinding>>(R.layout.item_buy_vip_user), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemBuyVipUserBinding>, item: BuyVipInfo) {
        holder.dataBinding?.let {
            // A name longer than three characters keeps only its first and last characters around
            // four asterisks, so "abcdef" becomes "a****f". Names of up to three characters, empty
            // names and null are shown as they are.
            it.tvUser.text = if (!item.userName.isNullOrEmpty() && item.userName!!.length > 3) item.userName!!.substring(0, 1) + "****" + item.userName!!.substring(item.userName!!.length - 1, item.userName!!.length) else
            item.userName
            // The amount is shown only when status is 1. A null or any other status shows a fixed
            // pending label in its place.
            it.tvMessage.text = "支付:${if (item.status != null && item.status == 1) item.money else "处理中"}"
            it.tvTime.text = TimeUtils.getTime(item.createdAt)
        }
    }

}
