/*
 * Builds a database User from the login response's info block, returning null when info or its id
 * is missing.
 */
package ua.zenvazo.utils.mapper

import ua.zenvazo.mvp.model.entity.api.response.login.LoginResponse
import ua.zenvazo.mvp.model.entity.db.User

class UserMapper {

    companion object {

        /**
         * Maps data from [LoginResponse] api model to [User] for database.
         */
        fun apiToDb(loginResponse: LoginResponse) : User? {
            return loginResponse.info?.run {
                User(
                    id = id ?: return null,
                    name = name,
                    surname = surname,
                    patronymic = patronymic,
                    login = login,
                    email = email,
                    phone = phone,
                    balance = balance,
                    birth = birth
                )
            }
        }
    }
}
