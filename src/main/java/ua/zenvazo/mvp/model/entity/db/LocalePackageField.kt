package ua.zenvazo.mvp.model.entity.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.zenvazo.mvp.model.db.Tables

/**
 * One text of the server's language package: its key (column id) and its value.
 */
@Entity(tableName = Tables.TABLE_LOCALE_PACKAGE_FIELD)
data class LocalePackageField(
    @PrimaryKey @ColumnInfo(name = "id") val fieldName: String,
    var value: String?
)
