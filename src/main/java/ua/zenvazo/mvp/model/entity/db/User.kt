package ua.zenvazo.mvp.model.entity.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.zenvazo.mvp.model.db.Tables

/**
 * The signed-in user as stored by [ua.zenvazo.mvp.model.db.dao.UserDao]; filled from the login answer by UserMapper.
 */
@Entity(tableName = Tables.TABLE_USER)
data class User(
    @PrimaryKey val id: Int,
    var name: String?,
    var surname: String?,
    var patronymic: String?,
    var login: String?,
    var email: String?,
    var phone: String?,
    var balance: Float?,
    var birth: String?
)
