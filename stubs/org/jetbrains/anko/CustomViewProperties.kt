// Stand-in for Anko's TextView.textColorResource (anko-commons is not served here): sets the text
// colour from a colour resource; it has no getter.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColorResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(colorId) = setTextColor(resources.getColor(colorId, null))
