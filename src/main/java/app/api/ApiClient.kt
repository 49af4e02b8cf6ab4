package app.api

/** The one API client, under the name the result screen uses. */
typealias ApiClient = api.ApiClient
