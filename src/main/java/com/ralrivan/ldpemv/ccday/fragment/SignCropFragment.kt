/*
 * Receives its SignFragment through the constructor and wires the controls to it: cancel calls
 * resetEdit, confirm calls hideEditPanel, and a ratio tap both highlights the cell and sets the
 * crop mode.
 */
package com.ralrivan.ldpemv.ccday.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrivan.ldpemv.ccday.adapter.CropAdpter
import com.ralrivan.ldpemv.ccday.base.BaseFragment
import com.ralrivan.ldpemv.ccday.data.IconRepository
import com.yyx.beautifylib.view.CropImageView
import ysyp.ldpemv.ccday.R

/**
 * The editor's crop panel: the ratio grid sets the frame, confirm hides the panel and keeps the
 * crop, cancel resets the edit.
 */
class SignCropFragment(private val signFragment: SignFragment) : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_crop

    override fun initWidgets() {
        // initWidgets runs from onViewCreated, so requireView returns the inflated fragment_crop;
        // the !! calls throw if an id is absent from that layout.
        val root = requireView()
        root.findViewById<View>(R.id.crop_cancel)!!.setOnClickListener { signFragment.resetEdit() }
        root.findViewById<View>(R.id.crop_confirm)!!.setOnClickListener { signFragment.hideEditPanel() }
        val adapter = CropAdpter(IconRepository.getCropItems())
        val rv = root.findViewById<RecyclerView>(R.id.rv)!!
        // Four columns hold the four ratios in one row.
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.adapter = adapter
        // Positions follow getCropItems, which lists the ratios in CropMode's order.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckPosition(position)
            signFragment.setCropMode(CropImageView.CropMode.values()[position])
        }
    }
}
