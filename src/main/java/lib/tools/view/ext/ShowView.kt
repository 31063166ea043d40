/*
 * A top-level function that makes the given view visible.
 */
package lib.tools.view.ext

import android.view.View

fun showView(view: View) {
    view.visibility = View.VISIBLE
}
