// Stand-in for AndroidX Activity's StartActivityForResult contract under its obfuscated name
// (e.d_2): the served class.
package e

typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
