package com.quasavik.androidapp.api.model.global.apiError

import app.errors.ApiErrorData

/** The error body the backend sends with a failed request: HTTP code, the app's error code, texts and field errors. */
class ApiError(
    val code: Int,
    val errorCode: Int,
    override val message: String,
    val description: String,
    val data: ApiErrorData?,
) : Throwable(message) {
    override fun toString(): String =
        "ApiError(code=$code, errorCode=$errorCode, message=$message, description=$description)"
}
