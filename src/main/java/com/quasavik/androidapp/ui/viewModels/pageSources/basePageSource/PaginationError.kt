/*
 * Exception hierarchy for pagination errors, with ApiException as its only subtype.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource

sealed class PaginationError : Exception() {
    class ApiException protected constructor() : PaginationError()
}
