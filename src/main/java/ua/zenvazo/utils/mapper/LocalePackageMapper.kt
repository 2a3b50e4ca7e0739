/*
 * Converts a key-to-text map into a list of LocalePackageField rows and back into a map. The
 * reverse direction drops rows with a null value, and a repeated fieldName keeps the last row's
 * value.
 */
package ua.zenvazo.utils.mapper

import ua.zenvazo.mvp.model.entity.db.LocalePackageField

class LocalePackageMapper {
    companion object {

        fun apiToDb(apiData: Map<String, String>) = mutableListOf<LocalePackageField>().apply {
            apiData.keys.forEach { key ->
                add(
                    LocalePackageField(
                        key,
                        apiData[key]
                    )
                )
            }
        }

        fun dbToConstant(localePackageListDb: List<LocalePackageField>): Map<String, String> =
            HashMap<String, String>().apply {
                localePackageListDb.forEach {
                    if (it.value != null) {
                        this[it.fieldName] = it.value!!
                    }
                }
            }
    }
}
