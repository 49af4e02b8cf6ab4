// Stands in for the data-binding runtime's ViewDataBinding.IncludedLayouts (through q_2.Included) under the renamed name
// the bindings import; setIncludes/z take (hostSlot, slots, layoutIds, names) and hand on to the
// served setIncludes(hostSlot, names, slots, layoutIds).
package app.db.update;

import androidx.databinding.q_2;

public class IncludedLayouts extends q_2.Included {
    public IncludedLayouts(int bindingCount) {
        super(bindingCount);
    }

    public void setIncludes(int hostSlot, int[] slots, int[] layoutIds, String[] names) {
        super.setIncludes(hostSlot, names, slots, layoutIds);
    }

    public void z(int hostSlot, int[] slots, int[] layoutIds, String[] names) {
        super.setIncludes(hostSlot, names, slots, layoutIds);
    }
}
