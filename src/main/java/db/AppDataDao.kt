package db

import app.data.AppDataSource

/** The database side of the repository: the same operations as AppDataSource. */
typealias AppDataDao = AppDataSource
