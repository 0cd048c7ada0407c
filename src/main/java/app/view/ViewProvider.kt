/*
 * Declares a single contract whose implementers hand back a View, marked never null.
 */
package app.view

import android.view.View
import androidx.annotation.NonNull

interface ViewProvider {
    @NonNull
    fun getView(): View
}
