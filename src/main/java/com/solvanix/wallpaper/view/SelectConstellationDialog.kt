/*
 * Shows a full-screen dialog where the user picks one constellation from a four-column grid, and
 * passes the choice back through a callback. `show` builds the dialog from a layout and fills its
 * list with the given constellations. The dialog closes after a pick or when the close text is
 * tapped.
 */
package com.solvanix.wallpaper.view

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialog.v3.CustomDialog
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.ui.adapter.ConstellationAdapter

class SelectConstellationDialog {


    companion object {
        fun show(
            mBaseActivity: Activity,
            mutableList: MutableList<Constellation>,
            ret: (Constellation) -> Unit
        ) {

            // The activity is cast to `AppCompatActivity`, so passing any other kind of activity
            // throws a `ClassCastException`.
            CustomDialog.build(
                mBaseActivity as AppCompatActivity,
                R.layout.layout_constellation_dialog
            ) { dialog, view ->
                val rvList: RecyclerView = view.findViewById(R.id.rv_list)
                val tvClose: TextView = view.findViewById(R.id.tv_close)
                rvList.layoutManager = GridLayoutManager(mBaseActivity, 4)
                // The span count 4 matches the grid's four columns, with 8dp used for both spacing
                // values.
                rvList.addItemDecoration(
                    GridSpaceItemDecoration(
                        4, SizeUtils.dp2px(8f),
                        SizeUtils.dp2px(8f)
                    )
                )
                val constellationAdapter = ConstellationAdapter()
                rvList.adapter = constellationAdapter
                constellationAdapter.setNewInstance(mutableList)
                constellationAdapter.setOnItemClickListener { adapter, _, position ->
                    val constellation = adapter.data[position] as Constellation
                    // The callback runs before dismissal, so `ret` receives the choice while the
                    // dialog is still on screen.
                    ret(constellation)
                    dialog.doDismiss()
                }
                tvClose.setOnClickListener { dialog.doDismiss() }
            }.setFullScreen(true).show()
        }
    }
}
