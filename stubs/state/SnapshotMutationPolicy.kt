// Stand-in for Compose's SnapshotMutationPolicy and its three shared policies (renamed state.*);
// state.ParcelableMutableState tells them apart by identity.
package state

/**
 * No equivalent or merge; Compose's policies use equivalent to decide whether a write changes the
 * state.
 */
interface SnapshotMutationPolicy

object StructuralEquality : SnapshotMutationPolicy

object ReferentialEquality : SnapshotMutationPolicy

object NeverEqual : SnapshotMutationPolicy
