package app.json

/** The app's shared Gson holder (util.JsonHelper) under the name the item handler uses. */
typealias GsonHelper = util.JsonHelper
