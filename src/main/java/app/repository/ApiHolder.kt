/*
 * Holds a single PostApi instance as a read-only property.
 */
package app.repository

import app.api.PostApi

class ApiHolder(val api: PostApi)
