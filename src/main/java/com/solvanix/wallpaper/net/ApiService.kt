/*
 * Declares Retrofit suspend endpoints. The wallpaper category and list reads are relative to the
 * Retrofit base URL. The push calls take their full target at run time through @Url. The list
 * reads fix the page size and filters in the path and take only an offset. Wallpaper results
 * arrive wrapped in BaseResult, while push calls return PushRetObj or raw JSON.
 */
package com.solvanix.wallpaper.net

import com.google.gson.JsonObject
import com.solvanix.mvvm.net.BaseResult
import com.solvanix.wallpaper.mvvm.entity.net.PushMessageInfo
import com.solvanix.wallpaper.mvvm.entity.net.XGPushMessageInfo
import com.solvanix.wallpaper.mvvm.entity.ret.NetCategoryObj
import com.solvanix.wallpaper.mvvm.entity.ret.NetWallpaperObj
import com.solvanix.wallpaper.mvvm.entity.ret.PushRetObj
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET("v1/vertical/category")
    suspend fun getCategory(): BaseResult<NetCategoryObj>


    /**
     * categoryId replaces the path placeholder; limit 30 is fixed in the path and the caller
     * supplies skip as the offset.
     */
    @GET("v1/vertical/category/{categoryId}/vertical?limit=30&adult=false&first=1&order=new")
    suspend fun getNetWallpaperList(
            @Path("categoryId") category: String,
            @Query("skip") skip: Int
    ): BaseResult<NetWallpaperObj>

    /**
     * The hot and new lists differ only in the fixed order and first values in the query.
     */
    @GET("v1/vertical/vertical?limit=30&adult=false&first=2&order=hot")
    suspend fun getNetWallpaperHotList(
        @Query("skip") skip: Int
    ): BaseResult<NetWallpaperObj>

    @GET("v1/vertical/vertical?limit=30&adult=false&first=1&order=new")
    suspend fun getNetWallpaperNewList(
        @Query("skip") skip: Int
    ): BaseResult<NetWallpaperObj>

    @POST
    suspend fun pushMessage(
            @Url url: String,
            @Body pushMessageInfo: PushMessageInfo,
            @Header("Authorization") authorization: String
    ): PushRetObj


    @POST
    suspend fun pushXGMessage(
            @Url url: String,
            @Body pushMessageInfo: XGPushMessageInfo,
            @Header("Authorization") authorization: String
    ): JsonObject


    /**
     * This overload sends no body: the request carries only the Sign, AccessId and TimeStamp
     * headers, the timestamp sent as its decimal string.
     */
    @POST
    suspend fun pushXGMessage(
            @Url url: String,
            @Header("Sign") sign: String,
            @Header("AccessId") accessId: String,
            @Header("TimeStamp") timeStamp: Long
    ): JsonObject
}
