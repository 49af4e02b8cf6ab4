/*
 * A GradientDrawable subtype with no members of its own.
 */
package ui.resources;

import android.graphics.drawable.GradientDrawable;

public final class RoundedShapeDrawable extends GradientDrawable {
}
