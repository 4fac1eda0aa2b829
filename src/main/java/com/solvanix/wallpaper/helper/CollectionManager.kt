/*
 * Keeps per-user wallpaper favourite records in a cloud database zone and reads a total of
 * collection counts for a user's own wallpapers. The logged-in user comes from WallpaperMMKVUtils
 * and the zone from AGConnectCloudDBWrapper.cloudDBZone. updateCollection first calls
 * getCollection to find the existing record, then either changes it or builds a new one, and hands
 * it to saveUpdateCollection to upsert. All results come back asynchronously through callbacks
 * taking a success flag and the record.
 */
package com.solvanix.wallpaper.helper

import android.util.Log
import com.huawei.agconnect.cloud.database.CloudDBZone
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

object CollectionManager {
    //look up the logged-in user's collection record for the wallpaper; reports (false, null) if not logged in or on failure
    fun getCollection(wallpaper: Wallpaper, ret: (Boolean, Collection?) -> Unit) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()

        if (userInfo == null) {
            ret.invoke(false, null);
            return
        }

        // Both conditions must match, so a record is unique per user and wallpaper in practice;
        // with limit 1, any extra duplicates are never read.
        val query = CloudDBZoneQuery.where(Collection::class.java)
        query.equalTo("userId", userInfo.id).and()
            .equalTo("wallpaperId", wallpaper.id)
        query.limit(1)
        // An unopened zone ends the call at once with (false, null); the elvis returns the Unit
        // from ret.invoke.
        val cloudDBZone: CloudDBZone = AGConnectCloudDBWrapper.cloudDBZone ?: return ret.invoke(false, null)
        val snapshotTask =
            cloudDBZone.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )

        snapshotTask.addOnSuccessListener { snapshot ->
            val cursor = snapshot.snapshotObjects
            val queryResults: MutableList<Collection> = ArrayList()
            var readFailed = false
            try {
                // The limit means this loop adds at most one record.
                while (cursor.hasNext()) {
                    val collection: Collection = cursor.next()
                    queryResults.add(collection)
                }
            } catch (e: AGConnectCloudDBException) {
                LogUtils.e("processQueryResult: " + e.message)
                readFailed = true
            } finally {
                // Releasing in finally frees the snapshot whether or not reading threw, before the
                // callback runs.
                snapshot.release()
                // An empty result means the user has no record for this wallpaper yet;
                // updateCollection relies on (true, null) to create one, so a failed read is false.
                if (readFailed) {
                    ret.invoke(false, null)
                } else if (queryResults.isNullOrEmpty()) {
                    ret.invoke(true, null);
                } else ret.invoke(true, queryResults[0])

            }
        }.addOnFailureListener { // Failure.
            ret.invoke(false, null);
        }


    }


    /**
     * Sums the collectionNum column over every Wallpaper row whose userId matches. This gives the
     * total number of collections received by that user's wallpapers.
     */
    fun getUserCollectionNum(userId: String, ret: (Long) -> Unit) {
        val mCloudDB = AGConnectCloudDBWrapper.cloudDBZone
        // When the zone is not open, it asks the wrapper to open it and returns without querying.
        if (mCloudDB == null) {
            AGConnectCloudDBWrapper.openCloud() {

            };
            return;
        };
        val query = CloudDBZoneQuery.where(Wallpaper::class.java)

        query.equalTo("userId", userId);

        mCloudDB.executeSumQuery(
            query, "collectionNum", CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
            .addOnSuccessListener { integer ->
                Log.e("dev", "The sum of prices is " + integer);
                // A null sum is reported as 0, and so is a failed query.
                ret.invoke(if(integer==null)0L else integer.toLong());
            }
            .addOnFailureListener {
                // Address the failure.
                ret.invoke(0L);
                Log.e("dev", "The sum of prices is eeee" );
            }


    }
    /**
     * A null isCollection means toggle the stored state. For example, a stored true becomes false,
     * while an explicit true keeps it true.
     */
    fun updateCollection(wallpaper: Wallpaper, isCollection: Boolean?=null,retCollection: (Boolean, Collection?) -> Unit) {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        if (userInfo == null) {
            LogUtils.e("==user no login=")
            retCollection.invoke(false, null)
            return
        }
        // The success flag separates "no record yet" (true, null), which leads to creation, from a
        // failed lookup, which is reported as (false, null).
        getCollection(wallpaper) { success, collection: Collection? ->
            if (success) {
                if (collection != null) {
                    val wasCollection = collection.isCollection ?: false
                    // an explicit state wins, otherwise toggle the stored one
                    val isFavorite =if(isCollection!=null) isCollection else !wasCollection;
                    collection.isCollection = isFavorite
                    collection.updatedAt =
                        TimeUtils.getDateBySecond(System.currentTimeMillis())

                    saveUpdateCollection(false, wallpaper,collection, retCollection)
                } else {
                    // With no stored record, the new one is collected unless false was passed.
                    val newCollection = Collection()
                    newCollection.isCollection = isCollection ?: true
                    newCollection.collectionType = 1
                    newCollection.wallpaperId = wallpaper.id
                    newCollection.wallpaperImage = wallpaper.imageStr
                    // userInfo was checked non-null above, so the safe call always yields its id
                    // here.
                    newCollection.userId = userInfo?.id
                    newCollection.updatedAt =
                        TimeUtils.getDateBySecond(System.currentTimeMillis())
                    newCollection.createdAt =
                        TimeUtils.getDateBySecond(System.currentTimeMillis())
                    // The new primary key is the Snowflake nextId value written as a decimal
                    // string.
                    newCollection.id = SnowflakeIdWorker(1, 1).nextId().toString()
                    // isSave is true for a null or true isCollection. A record created with
                    // isCollection false is stored but sends no message.
                    saveUpdateCollection(isCollection != false, wallpaper,newCollection, retCollection)
                }
            } else {
                retCollection.invoke(false, null)
            }
        }

    }

    /**
     * Upsert inserts the record or replaces the one with the same primary key. The callback
     * receives the record on both success and failure, with the flag telling which. A null zone
     * skips the upsert.
     */
    fun saveUpdateCollection(
        isSave: Boolean,
        wallpaper: Wallpaper,
        wallpaperCollection: Collection,
        retCollection: (Boolean, Collection?) -> Unit) {
        val mCloudDB = AGConnectCloudDBWrapper.cloudDBZone
        mCloudDB?.let { cloudDBZone ->
            val upsertTask = cloudDBZone.executeUpsert(wallpaperCollection)
            upsertTask.addOnSuccessListener { cloudDBZoneResult ->
                retCollection.invoke(true, wallpaperCollection)
                // The message goes out only when a record is first created collected, not on later toggles.
                if(isSave){
                    WMessageManager.saveMessage(wallpaper,"收藏了您的壁纸")
                }
            }.addOnFailureListener {
                retCollection.invoke(false, wallpaperCollection)
            }
        }
    }
}
