/*
 * Sorts by descending lastModified: a larger time returns -1 so that file comes earlier, equal
 * times give 0, and a null file throws.
 */
package app.history

import java.io.File

// newest files first
object FileDateComparator: Comparator<File?> {
    override  fun compare(lhs: File?, rhs: File?): Int {
        return if (lhs!!.lastModified() > rhs!!.lastModified()) {
            -1
        } else if (lhs.lastModified() < rhs.lastModified()) {
            1
        } else {
            0
        }
    }
}
