// Stand-in for SavedStateRegistryOwner (renamed savedstate.*): the served interface.
package savedstate

typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
