// Stands in for the app's dependency component under its renamed name: built by the application
// with its module and context. (The same renamed name also stands for the back-to-home dialog's
// view binding, which the base layer reaches as app.base.BackToHomeDialogBinding.)
package androidx.appcompat.widget;

import android.content.Context;

public class e4_2 {
    public final Object module;
    public final Context context;

    public e4_2(Object module, Context context) {
        this.module = module;
        this.context = context;
    }
}
