// Stand-in for the view properties that the kotlin-android-extensions compiler plugin made for
// layout fragment_sign: each finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_sign

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.yyx.beautifylib.view.BeautifyImageView
import ysyp.ldpemv.ccday.R

/**
 * Looks up afresh on each read and throws when there is no view or id; the plugin's properties
 * cache found views and give null instead.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

val Fragment.biv_picture_edit: BeautifyImageView get() = find(R.id.biv_picture_edit)
val Fragment.fl_picture_edit: FrameLayout get() = find(R.id.fl_picture_edit)
val Fragment.rlall: RelativeLayout get() = find(R.id.rlall)
val Fragment.cb_picture_edit1: QMUIAlphaTextView get() = find(R.id.cb_picture_edit1)
val Fragment.cb_picture_edit2: QMUIAlphaTextView get() = find(R.id.cb_picture_edit2)
val Fragment.cb_picture_edit3: QMUIAlphaTextView get() = find(R.id.cb_picture_edit3)
val Fragment.cb_picture_edit4: QMUIAlphaTextView get() = find(R.id.cb_picture_edit4)
val Fragment.rv_background: RecyclerView get() = find(R.id.rv_background)
val Fragment.rv_scale: RecyclerView get() = find(R.id.rv_scale)
val Fragment.rv_edit: RecyclerView get() = find(R.id.rv_edit)
val Fragment.qib_save: QMUIAlphaImageButton get() = find(R.id.qib_save)
val Fragment.qib_color: QMUIAlphaImageButton get() = find(R.id.qib_color)
val Fragment.qib_pics: QMUIAlphaImageButton get() = find(R.id.qib_pics)
