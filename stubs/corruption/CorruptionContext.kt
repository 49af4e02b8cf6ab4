// DataStore's CorruptionException (storage.CorruptionContext) under the name app.core.DispatchFunction uses.
package corruption

typealias CorruptionContext = storage.CorruptionContext
