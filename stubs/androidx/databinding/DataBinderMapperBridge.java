// Stands in for the data-binding runtime's DataBinderMapper under the renamed members the app's
// mapper overrides: b(view, layoutId) and c(views, layoutId) are getDataBinder without the
// component. The tag and BR-name lookups read the mapper's own generated R.layout and BR classes.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

public abstract class DataBinderMapperBridge extends DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    /** A root tag reads "layout/<name>_0": the layout's id is R.layout.<name> of the mapper's package. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
            return 0;
        }
        Object id = constant("R$layout", tag.substring(7, tag.lastIndexOf('_')));
        return id instanceof Integer ? (Integer) id : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        try {
            for (Field field : Class.forName(getClass().getPackage().getName() + ".BR").getFields()) {
                if (field.getType() == int.class && field.getInt(null) == id) {
                    return field.getName();
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return null;
    }

    private Object constant(String holder, String name) {
        try {
            return Class.forName(getClass().getPackage().getName() + "." + holder).getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
