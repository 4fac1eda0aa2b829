/*
 * Declares a single Retrofit call for fortune details, with its host and script address kept as
 * constants.
 */
package com.solvanix.wallpaper.net

import com.solvanix.mvvm.net.BaseResult
import com.solvanix.wallpaper.mvvm.entity.net.LuckEntity
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ConstellationApiService {

    companion object {
        const val HOST_URL = "http://xingfu.xingyou100.com/"
        const val GET_CONSTELLATION_DETAILS =
            HOST_URL + "zxf/appclient/fortune.php"
    }

    @POST
    suspend fun getConstellationDetails(
        @Url url: String = HOST_URL,
        @QueryMap par: HashMap<String, String>
    ): BaseResult<LuckEntity>


}
