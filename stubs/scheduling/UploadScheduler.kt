// Stand-in for datatransport's WorkInitializer (renamed scheduling.UploadScheduler): the store it
// works on.
package scheduling

class UploadScheduler(@JvmField val store: Any)
