/*
 * A chat session record that Room stores as a row of the ChatData table and Gson maps to JSON
 * under the same field names.
 */
package org.kp.m.memberserviceschat.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * chatId is both the primary key and an explicit index. The last four properties have no
 * annotations, so Room and Gson use their property names, and Kotlin callers may leave them out to
 * get null or false.
 */
@Entity(tableName = "ChatData", indices = [Index("chatId")])
data class ChatData(@SerializedName("chatId") @PrimaryKey @ColumnInfo(name = "chatId") val chatId: String,
                    @SerializedName("secureKey") @ColumnInfo(name = "secureKey") val secureKey: String,
                    @SerializedName("alias") @ColumnInfo(name = "alias") val alias: String,
                    @SerializedName("nextPosition") @ColumnInfo(name = "nextPosition") val nextPosition: Int,
                    @SerializedName("userId") @ColumnInfo(name = "userId") val userId: String,
                    @SerializedName("userGuId") @ColumnInfo(name = "userGuId") val userGuId: String,
                    @SerializedName("route") @ColumnInfo(name = "route") val route: String,
                    val chatIntentType: String? = null,
                    val lineOfBusiness: String? = null,
                    val unReadMessageAvailable: Boolean = false,
                    val endChat: Boolean = false) {

    /**
     * This empty companion gives extension functions a ChatData.Companion receiver.
     */
    companion object
}
