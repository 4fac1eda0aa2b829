/*
 * A live wallpaper service that shows downloaded images on its surface, either one daily picture
 * or a rotating list. The companion opens the system picker for this service, clears the
 * wallpaper, and checks whether it is active. It also broadcasts settings read through
 * WallpaperMMKVUtils to running engines. Each engine loads the same settings when its surface is
 * created and runs a Handler loop: type 1 triggers DayAutoWallpaperReceiver every 30 minutes,
 * other types draw the next list entry each interval. A draw locks the canvas, waits for the Glide
 * load, scales and crops the bitmap to the screen, then posts it.
 */
package com.solvanix.wallpaper.service

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvanix.utils.ScreenUtils
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import java.io.IOException

class AutoWallpaperService : WallpaperService() {

    companion object {
        const val ACTION_WALLPAPER = "action_wallpaper"
        /**
         * ACTION_WALLPAPER carries one of these two codes; the receiver reads it with a default of
         * -1, so a broadcast without it does nothing.
         */
        const val ACTION_WALLPAPER_TIME = 0x01
        const val ACTION_WALLPAPER_UPDATE = 0x02
        const val ACTION_WALLPAPER_INFO = "action_wallpaper_info"
        const val ACTION_WALLPAPER_LIST = "action_wallpaper_list"
        const val INTENT_WALLPAPER_TYPE = "intent_wallpaper_type"
        const val INTENT_WALLPAPER_TIME = "intent_wallpaper_time"
        const val WALLPAPER_BROADCAST_ACTION = "wallpaper_broadcast_action"

        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        fun startNewWallpaper(context: Context) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, AutoWallpaperService::class.java)
            )
            context.startActivity(intent)
        }

        /**
         * Sends only the interval and type; a receiving engine keeps its list and index and
         * redraws at once.
         */
        fun updateWallpaperTime(context: Context) {
            val intent = Intent()
//设置广播的标签
            intent.action = WALLPAPER_BROADCAST_ACTION
//向广播接收器传值
            intent.putExtra(ACTION_WALLPAPER, ACTION_WALLPAPER_TIME)
            intent.putExtra(INTENT_WALLPAPER_TIME, WallpaperMMKVUtils.getAutoWallpaperTime().time)
            intent.putExtra(INTENT_WALLPAPER_TYPE, WallpaperMMKVUtils.getAutoWallpaperType())
//发送广播
            context.sendBroadcast(intent)
        }

        /**
         * The whole rotation list travels as one JSON string; the receiver parses it only when the
         * type is not 1.
         */
        fun updateAutoWallpaper(context: Context) {
            val intent = Intent()
//设置广播的标签
            intent.action = WALLPAPER_BROADCAST_ACTION
//向广播接收器传值
            intent.putExtra(ACTION_WALLPAPER, ACTION_WALLPAPER_UPDATE)
            intent.putExtra(
                ACTION_WALLPAPER_LIST,
                JSON.toJSONString(WallpaperMMKVUtils.getAutoWallpaperList())
            )
            intent.putExtra(INTENT_WALLPAPER_TIME, WallpaperMMKVUtils.getAutoWallpaperTime().time)
            intent.putExtra(INTENT_WALLPAPER_TYPE, WallpaperMMKVUtils.getAutoWallpaperType())
            //发送广播
            context.sendBroadcast(intent)
        }

        /**
         * The daily wallpaper is attached only when one is stored, and no interval is sent, since
         * the receiver's type-1 branch sets its own 30 minutes.
         */
        fun updateDayWallpaper(context: Context) {
            val intent = Intent()
//设置广播的标签
            intent.action = WALLPAPER_BROADCAST_ACTION
//向广播接收器传值
            intent.putExtra(ACTION_WALLPAPER, ACTION_WALLPAPER_UPDATE)
            if (WallpaperMMKVUtils.getAutoWallpaperDay() != null) {
                intent.putExtra(
                    ACTION_WALLPAPER_INFO,
                    JSON.toJSONString(WallpaperMMKVUtils.getAutoWallpaperDay())
                )
            }
            intent.putExtra(INTENT_WALLPAPER_TYPE, WallpaperMMKVUtils.getAutoWallpaperType())
            //发送广播
            context.sendBroadcast(intent)
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        fun closeWallpaper(context: Context) {
            try {
                // clear() restores the system default wallpaper, which replaces this live
                // wallpaper; an IOException is only printed.
                val wallpaperManager = WallpaperManager.getInstance(context)
                wallpaperManager.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * 本应用内判断动态壁纸是否正在运行
         *
         * tagetPackageName：动态壁纸包名
         */
        fun isLiveWallpaperRunning(context: Context, tagetPackageName: String): Boolean {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // wallpaperInfo is null while a static wallpaper is set, which gives false; otherwise
            // only the package is compared, not the service class.
            val wallpaperInfo = wallpaperManager.wallpaperInfo
            return wallpaperInfo != null && wallpaperInfo.packageName == tagetPackageName
        }
    }

    /**
     * Bound to the looper of the thread that constructs the service; the !! throws if that thread
     * has none.
     */
    private var mHandler: Handler = Handler(Looper.myLooper()!!)

    override fun onCreateEngine(): Engine {
        return WallpaperEngine(this)
    }

    inner class WallpaperEngine(private val wallpaperService: AutoWallpaperService) : Engine() {

        var wallpaperInfo: Wallpaper? = null
        var wallpapers = mutableListOf<Wallpaper>()
        var mWallpaperIndex = 0
        /**
         * Milliseconds between loop runs: 1000L * 60 is one minute, and type 1 replaces it with
         * 1000L * 60 * 30 = 1,800,000.
         */
        var time: Long = 1000L * 60
        var wallpaperType = 1//1 日出日落

        /**
         * One fixed instance, so removeCallbacks(task) cancels exactly this engine's pending run.
         */
        private val task: Runnable = Runnable {
            loop()
        }

        private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getIntExtra(ACTION_WALLPAPER, -1)) {
                    ACTION_WALLPAPER_TIME ->{
                        // Only the interval changes; the task already queued keeps its old delay,
                        // and loop applies the new one when it posts again.
                        time = intent.getLongExtra(INTENT_WALLPAPER_TIME,1000L * 60)
                        showWall()
                    }
                    ACTION_WALLPAPER_UPDATE -> {
                        // A missing type becomes 0, which takes the list branch.
                        wallpaperType = intent.getIntExtra(INTENT_WALLPAPER_TYPE,0)
                        if(wallpaperType == 1){
                            time = 1000L * 60 * 30
                            val strWallpaper = intent.getStringExtra(ACTION_WALLPAPER_INFO)
                            // An absent or empty extra keeps the previous wallpaperInfo, so the
                            // old picture is redrawn.
                            if(!strWallpaper.isNullOrEmpty()){
                                wallpaperInfo = JSONObject.parseObject(strWallpaper, Wallpaper::class.java)
                            }
                        }else{
                            time = intent.getLongExtra(INTENT_WALLPAPER_TIME,1000L * 60)
                            val strWallpaperList = intent.getStringExtra(ACTION_WALLPAPER_LIST)
                            if(!strWallpaperList.isNullOrEmpty()){
                                wallpapers = JSONObject.parseArray(strWallpaperList, Wallpaper::class.java)
                            }
                        }
                        // Resetting to 0 makes the next list draw show the first entry, and
                        // showWall draws now rather than waiting for the timer.
                        mWallpaperIndex = 0
                        showWall()
                    }
                }
            }
        }
        private var mDayAutoWallpaperReceiver: DayAutoWallpaperReceiver? = null

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
//创建一个IntentFilter
            val filter = IntentFilter()
//给IntentFilter添加action
            filter.addAction(WALLPAPER_BROADCAST_ACTION)
//注册广播
            ContextCompat.registerReceiver(
                this@AutoWallpaperService,
                mReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            // Settings are reloaded from storage on every surface creation, using the same values
            // the companion broadcasts.
            wallpaperType = WallpaperMMKVUtils.getAutoWallpaperType()
            Log.e("jay===","=====onSurfaceCreated=====$wallpaperType")
            if(wallpaperType == 1){
                time = 1000L * 60 * 30
                wallpaperInfo = WallpaperMMKVUtils.getAutoWallpaperDay()
                Log.e("jay===","=====onSurfaceCreated=====${wallpaperInfo?.imageUrl}")
            }else{
                time = WallpaperMMKVUtils.getAutoWallpaperTime().time
                wallpapers = WallpaperMMKVUtils.getAutoWallpaperList().toMutableList()
            }
            // Starts the loop after 100 ms; loop then reschedules itself.
            mHandler.postDelayed(task, 100)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            // Stops the timer so loop does not draw on a destroyed surface; onSurfaceCreated
            // starts it again.
            mHandler.removeCallbacks(task)
        }

        override fun onDestroy() {
            super.onDestroy()
            Log.e("jay=","onDestroy()")
            unregisterReceiver(mReceiver)
            val dayReceiver = mDayAutoWallpaperReceiver
            if(dayReceiver != null){
                unregisterReceiver(dayReceiver)
            }

        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // 判断壁纸服务是否被设置为了
            val packageName: String = wallpaperService.getPackageName()
            // When this app is not the active live wallpaper, as in a preview, each visibility
            // change posts another task; loop removes all pending copies before posting one, so
            // one stays queued.
            val isCurrentlySet: Boolean =
                isLiveWallpaperRunning(wallpaperService, packageName)
            if (!isCurrentlySet) {
                mHandler.postDelayed(task, 100)
            }
        }

        fun showWall() {
            // Nothing is locked when nothing would be drawn (and unlocked): below Android N, or an
            // empty list outside type 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || (wallpaperType != 1 && wallpapers.isEmpty())) return
            try {
                // The canvas stays locked across the asynchronous image load and is released only
                // in setWallpaperBitmap; a null canvas skips the draw.
                val canvas: Canvas? = surfaceHolder.lockCanvas()
                if (canvas != null) {
                    Log.e("jay=====","========showWall==========="+wallpaperType+"=========="+wallpaperInfo?.name)
                    if(wallpaperType == 1){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            getBitmap(wallpaperService,wallpaperInfo?.imageUrl ?: ""
                            ) {
                                setWallpaperBitmap(it,canvas)
                            }
                        }
                    }else{
                        getWallpaperBitmap{
                            setWallpaperBitmap(it,canvas)
                        }
                    }
                }
            }catch (e:Exception){

            }
        }

        fun loop(){
            mHandler?.removeCallbacks(task) //先移除
            // In type 1 nothing is drawn here: an explicit broadcast goes to
            // DayAutoWallpaperReceiver, and drawing happens only when an update broadcast arrives.
            if(wallpaperType == 1){
                Log.e("jay====","======loop===${Process.myPid()}======$time")
                val intent = Intent()
                intent.component = ComponentName("com.solvanix.wallpaper", "com.solvanix.wallpaper.service.DayAutoWallpaperReceiver")
                // setClassName replaces the component set on the line before, naming that class
                // inside the service's own package.
                intent.setClassName(wallpaperService,"com.solvanix.wallpaper.service.DayAutoWallpaperReceiver")
                wallpaperService.sendBroadcast(intent)
            }else{
                showWall()
            }
            // Posted after every run, so type 1 runs again 1,800,000 ms later and other types
            // after the stored interval.
            mHandler?.postDelayed(task, time) //添加到任务队列
        }

        /**
         * Finishes each draw begun in showWall, whose canvas is still locked; posting it is what
         * makes the frame visible.
         */
        fun setWallpaperBitmap(bitmap: Bitmap?,canvas: Canvas){
            if(bitmap != null){
                // The bitmap is drawn at 0,0 unscaled, relying on getBitmap having already sized
                // it to the screen. A null bitmap (a failed load) falls back to white.
                canvas.drawBitmap(bitmap, 0f, 0f, Paint())
            }else{
                canvas.drawColor(Color.WHITE)
            }
            try {
                surfaceHolder.unlockCanvasAndPost(canvas)
            } catch (e: Exception) {
                // The surface was destroyed while the bitmap loaded, so there is nothing to post to.
            }
        }

        private fun getWallpaperBitmap(ret:(bitmap:Bitmap?) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //设置壁纸
                if(mWallpaperIndex >= wallpapers.size){
                    mWallpaperIndex = 0
                }
                // showWall returns early on an empty list, which keeps this index in range.
                val imageUrl = wallpapers[mWallpaperIndex].imageUrl
                getBitmap(wallpaperService,imageUrl){
                    ret.invoke(it)
                }

                // Advanced as soon as the load starts, before the bitmap arrives.
                mWallpaperIndex++
            }
        }


        private fun getBitmap(context: Context, url: String,ret: (bitmap: Bitmap?) -> Unit) {
            // A CustomTarget built without a size receives the original image size, so all scaling
            // to the screen happens in onResourceReady.
            Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val isHorizontal = ScreenUtils.isLandscape(wallpaperService)//当前屏幕是否横屏

                    //获取屏幕宽高
                    val sH = ScreenUtils.getScreenWidth(wallpaperService)
                    // The navigation and status bar heights are added so the image covers the
                    // whole surface; in landscape the two values swap, making this sum the width.
                    var sV = ScreenUtils.getScreenHeight(wallpaperService) +
                            ScreenUtils.getNavigationBarHeight(wallpaperService) + ScreenUtils.getStatusBarHeight(wallpaperService)
                    val screenWidth = if(isHorizontal) sV else sH
                    val screenHeight = if(isHorizontal) sH else sV
                    //图片大于屏幕时，缩放后居中裁剪
                    val imageWidth = resource.width
                    val imageHeight = resource.height
                    // Only an image larger than the screen in both directions keeps its aspect
                    // ratio; any other is stretched to the exact screen size below.
                    if (imageWidth > screenWidth && imageHeight > screenHeight) {
                        //判断缩放标准
                        var scaleWidth: Int
                        var scaleHeight: Int
                        //比较比例
                        if (imageWidth * screenHeight < imageHeight * screenWidth) {
                            //宽度适配
                            scaleHeight = imageHeight * screenWidth / imageWidth
                            scaleWidth = screenWidth
                        } else {
                            //高度适配
                            scaleHeight = screenHeight
                            // Relatively wider image: 4000x4800 on 1080x2400 scales to 2000x2400
                            // and is then cropped across its width.
                            scaleWidth = imageWidth * screenHeight / imageHeight
                        }
                        //然后用原图扣出目标裁剪宽高
                        var bitmap: Bitmap
                        if (scaleWidth >= screenWidth && scaleHeight >= screenHeight) {
                            //将图片裁剪，去掉多余的边界
                            bitmap =
                                Bitmap.createScaledBitmap(
                                    resource,
                                    scaleWidth,
                                    scaleHeight,
                                    true
                                )
                            bitmap = centerCrop(bitmap, screenWidth, screenHeight)
                        } else {
                            //否则只能根据手机宽高拉伸了
                            bitmap = Bitmap.createScaledBitmap(resource, screenWidth, screenHeight, true)
                        }
                        ret.invoke(bitmap)
                        return
                    }
                    //底图较小只能拉伸处理
                    val bitmap = Bitmap.createScaledBitmap(resource, screenWidth, screenHeight, true)
                    ret.invoke(bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {


                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load still calls back with null, so setWallpaperBitmap fills white
                    // and unlocks the canvas.
                    ret.invoke(null)
                }
            })
        }

        /**
         * 居中裁剪
         */
        fun centerCrop(
            srcBitmap: Bitmap,
            desWidth: Int,
            desHeight: Int
        ): Bitmap {
            val w = srcBitmap.width // 得到图片的宽，高
            val h = srcBitmap.height
            var retBitmap = srcBitmap
            // A bitmap already at the target size, or whose float ratio equals the target ratio,
            // is returned unchanged even when larger.
            if (w != desWidth || h != desHeight) {
                val wR = w.toFloat() / h
                val desRatio = desWidth.toFloat() / desHeight
                var x = 0
                var y = 0
                var cW = w
                var cH = h

                if(wR == desRatio){ //等比
                    //不需要裁剪
                    return srcBitmap
                }
                else if(wR > desRatio ){ //宽比较大，按高度比例适配
                    cH = h
                    // Too wide: the full height is kept and a centred strip cut, e.g. 2000x2400 to
                    // 1080x2400 gives cW 1080 and x = (2000 - 1080) / 2 = 460.
                    cW =  (cH * desRatio).toInt()
                    x = (w - cW) / 2
                }else{ //高比较大，按宽度比例适配
                    cW = w
                    // Too tall: the full width is kept, e.g. 1080x3000 to 1080x2400 gives cH about
                    // 2400 and y = 300; toInt truncates the float result.
                    cH = (cW / desRatio).toInt()
                    y = (h - cH) / 2
                }
                // The crop stays inside the source because each branch gives cW <= w and cH <= h.
                retBitmap = Bitmap.createBitmap(srcBitmap, x,y,cW, cH);
            }
            return retBitmap;
        }
    }
}
