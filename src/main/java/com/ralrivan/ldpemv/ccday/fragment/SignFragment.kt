/*
 * Drives a picture-editing screen in which one editor view, biv_picture_edit, receives a
 * background, text, stickers and crop settings, and the result is saved as a PictureModel. Four
 * tab views and the four-item rv_edit grid both set editMode and reconfigure the same controls,
 * and ColorPickerDialog's result is routed by that mode. rv_background is shared: it holds colours
 * in text mode and backgrounds in background mode, and its adapter is replaced each time. Stickers
 * come back from SuckActivity under request code 200, and crop mode shows a SignCropFragment in
 * fl_picture_edit. Saving requests permission and calls showAd; the image is written only in
 * onAdClosed.
 */
package com.ralrivan.ldpemv.ccday.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.ImageUtils
import com.quexin.pickmedialib.PermissionUtils
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.ralrivan.ldpemv.ccday.App
import com.ralrivan.ldpemv.ccday.activity.SuckActivity
import com.ralrivan.ldpemv.ccday.ad.AdFragment
import com.ralrivan.ldpemv.ccday.adapter.ColorAdapter
import com.ralrivan.ldpemv.ccday.adapter.IconTypeAdapter
import com.ralrivan.ldpemv.ccday.adapter.ImageviewAdpter
import com.ralrivan.ldpemv.ccday.base.BaseFragment
import com.ralrivan.ldpemv.ccday.decoration.GridSpaceItemDecoration
import com.ralrivan.ldpemv.ccday.entity.PictureModel
import com.ralrivan.ldpemv.ccday.data.IconRepository
import com.ralrivan.ldpemv.ccday.view.ColorPickerDialog
import com.yyx.beautifylib.view.CropImageView
import kotlinx.android.synthetic.main.fragment_sign.*
import org.jetbrains.anko.textColorResource
import ysyp.ldpemv.ccday.R

class SignFragment : AdFragment() {

    /**
     * Child fragment now shown in fl_picture_edit; switchFragment hides it when a different one is
     * switched in, and only SignCropFragment is ever passed in this class.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * The qib_pics listener reads this with ?.let at click time, so a null launcher makes the
     * click do nothing instead of failing.
     */
    private var pickLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * Built on the first switch into crop mode and reused afterwards; it is given a reference back
     * to this fragment.
     */
    private var cropFragment: SignCropFragment? = null
    /**
     * Adapter for rv_scale; its four positions map to aspect codes 1 to 4 in applyAspectRatio.
     */
    private var scaleAdapter: IconTypeAdapter? = null
    /**
     * Adapter for rv_edit; position p sets editMode to p + 1, matching the four tab views.
     */
    private var editAdapter: IconTypeAdapter? = null
    /**
     * Read by showColorPicker to decide what a picked colour does, and exposed through
     * getEditMode.
     */
    private var editMode = 1 // 1:文字 2:手吸 3:背景 4:裁剪
    /**
     * Icons for rv_scale, in the order its click handler maps to aspect codes 1 to 4.
     */
    private var scaleIcons = arrayOf(
        R.mipmap.scale_type01,
        R.mipmap.scale_type02,
        R.mipmap.scale_type03,
        R.mipmap.scale_type04
    )
    /**
     * Icons for rv_edit, in the same order as the four edit tabs.
     */
    private var editIcons = arrayOf(
        R.mipmap.edit_menu01,
        R.mipmap.edit_menu02,
        R.mipmap.edit_menu03,
        R.mipmap.edit_menu04
    )

    /**
     * Adds a sticker resource to the editor; onActivityResult calls it with the id resolved from
     * SuckActivity's extras.
     */
    fun applyFlower(stickerId:Int){
        biv_picture_edit.addSticker(stickerId)
    }

    /**
     * Collapses the child-fragment area, turns cropping off and clears the background tab's
     * selected flag; editMode and currentFragment are left as they are.
     */
    fun hideEditPanel() {
        fl_picture_edit.visibility = View.GONE
        biv_picture_edit.setCropEnabled(false)
        cb_picture_edit3.isSelected = false
    }

    /**
     * Hides the panel before resetting the editor, so crop is already off when reset runs.
     */
    fun resetEdit(){
        hideEditPanel()
        biv_picture_edit.reset()
    }

    /**
     * Lets code outside this class read the mode without changing it.
     */
    fun getEditMode():Int{
        return editMode
    }

    /**
     * Forwards the crop mode to the editor without touching editMode or the crop-enabled flag.
     */
    fun setCropMode(mode:CropImageView.CropMode){
        biv_picture_edit.setCropMode(mode)
    }

    /**
     * Only stores the mode; the tab handlers change control visibility themselves.
     */
    fun setEditMode(mode:Int){
        editMode = mode
    }

    override fun getLayoutId() = R.layout.fragment_sign

    /**
     * 显示背景图
     */
    fun showBackgroundList() {
        // A new adapter is built on every call and replaces whatever rv_background held, such as
        // the colour list, so an earlier selection is not kept.
        val backgroundAdapter = ImageviewAdpter(IconRepository.getbgthumbs())
        rv_background.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_background.adapter = backgroundAdapter

        backgroundAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 设置背景图
                val bgId = IconRepository.getbg()[position]
                // The tap position indexes getbg(), so getbgthumbs() and getbg() must list the
                // same backgrounds in the same order for a thumbnail to load its own image.
                val bitmap =
                    ImageUtils.drawableToBitmap(mActivity.getDrawable(bgId))
                biv_picture_edit.setImage(bitmap)
                // The tapped item is marked only after the editor image has been replaced.
                backgroundAdapter.setSelectedPosition(position)
            }

        })
    }

    /**
     * 文字Tab
     */
    fun showColorList() {
        // Replaces rv_background's adapter with colours; the click indexes getcolors() again, so
        // position maps straight to a colour resource.
        val colorAdapter = ColorAdapter(IconRepository.getcolors())
        rv_background.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_background.adapter = colorAdapter
        colorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                colorAdapter.setSelectedPosition(position)
                // The colour resource is resolved to an ARGB int here, and showTextDialog hands
                // that value on to addText.
                showTextDialog(
                    resources.getColor(
                        IconRepository.getcolors()[position]
                    )
                )
            }

        })
    }

    /**
     * 显示文字编辑输入
     */
    fun showTextDialog(color:Int) {
        // The colour argument is captured by the confirm action below and applied to whatever text
        // is entered.
        val builder = QMUIDialog.EditTextDialogBuilder(mActivity)
        builder.setPlaceholder("请输入内容")
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
        // The shared CancelClickListener only dismisses the dialog.
        builder.addAction("取消", CancelClickListener)
        builder.addAction(
            "确定"
        ) { dialog, which ->
            val text: EditText = builder.editText
            val str = text.getText().toString()
            // Trimming before the check means an entry of only spaces counts as empty, and the
            // stored text has no leading or trailing blanks.
            val inputStr = str.trim()
            // On empty input the dialog stays open and a toast is shown; only non-empty text
            // closes it.
            if (inputStr.isNotEmpty()) {
                biv_picture_edit.addText(inputStr,color)
                dialog.dismiss()
            } else {
                Toast.makeText(mActivity,"请输入内容",Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    /**
     * 显示颜色选择框
     */
    fun showColorPicker() {
        // A new picker is created on each click, so no listener or colour carries over from an
        // earlier one.
        val pickerDialog = ColorPickerDialog()
        // The default is given as a colour resource id, not an ARGB value.
        pickerDialog.setDefaultColor(R.color.colora4)
        pickerDialog.setOnColorPickedListener(object :
            ColorPickerDialog.OnColorPickedListener {
            override fun onColorPicked(color: Int) {

                // The mode at pick time decides the effect: text mode opens the text dialog in
                // that colour, background mode fills a new image, and modes 2 and 4 ignore the
                // colour.
                when(editMode){
                    1 -> {showTextDialog(color)}
                    2 -> {}
                    3 -> {
                        // An 800 by 800 RGB_565 bitmap filled with the colour becomes the editor
                        // image; RGB_565 has no alpha channel, so any transparency in the colour
                        // is dropped.
                        var bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.RGB_565)
                        bitmap.eraseColor(color)
                        biv_picture_edit.setImage(bitmap)
                    }
                }


            }
        })
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // the activity.
        pickerDialog.show(childFragmentManager, "color_picker")
    }

    /**
     * Stateless listener shared by every text dialog; it only closes the dialog passed to it.
     */
    object CancelClickListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Sets up, in order, the tabs, the default aspect, the three action buttons, the picker result
     * handler and both icon grids.
     */
    override fun init() {
        super.init()
        // Ends by clicking the text tab, so editMode starts at 1 and rv_background starts with
        // colours.
        initTabListeners()
        // Starts at 1:1; applyAspectRatio also loads the first background into the editor.
        applyAspectRatio(1)
        qib_save.setOnClickListener {
            // Nothing is saved here: after permission is granted only showAd is called, and the
            // image is written in onAdClosed.
            PermissionUtils.requestPermissions(
                childFragmentManager,
                mActivity,App.getContext().getString(R.string.permission_storage),
                object :
                    PermissionUtils.OnGrantedListener {
                    override fun onGranted() {
                        showAd()
                    }
                },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }
        qib_color.setOnClickListener {
            showColorPicker()
        }
        qib_pics.setOnClickListener {
            pickLauncher?.let { launcher ->
                val opt = PickerMediaParameter()
                opt.picture()
                // Request code 1 is checked again in the result callback, so both values must
                // change together.
                opt.requestCode(1)
                launcher.launch(opt)
            }
        }

        // The callback ignores failed picks and any other request code.
        pickLauncher = registerForActivityResult(
            PickerMediaContract()
        ) { result ->
            if (result.isSuccess() && result.getRequestCode() == 1) {
                // Only the first picked item is used.
                val media = result.getResultData()[0]
                // The picked file's path is decoded into a bitmap that replaces the editor image.
                val path = media.getPath()
                val bitmap = PhotoUtils.getBitmap(path)
                biv_picture_edit.setImage(bitmap)
            }
        }

        // Four columns, one per scale icon, so all options sit in one row.
        rv_scale.layoutManager = GridLayoutManager(mActivity, 4)
        // Both spacing values are given in dp and converted to pixels for the current display.
        rv_scale.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(mContext, 0),
                QMUIDisplayHelper.dp2px(mContext, 25)
            )
        )
        scaleAdapter =
            IconTypeAdapter(ArrayList(scaleIcons.toList()))
        rv_scale.adapter = scaleAdapter
        scaleAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Position p maps to aspect code p + 1: 0 is 1:1, 1 is 2:3, 2 is 3:4 and 3 is
                // 9:16; codes 5 to 7 are not reachable from this grid.
                scaleAdapter!!.setCheckPosition(position)
                when (position) {
                    0 -> applyAspectRatio(1)
                    1 -> applyAspectRatio(2)
                    2 -> applyAspectRatio(3)
                    3 -> applyAspectRatio(4)
                }
            }
        })

        // Same layout and spacing as rv_scale, for the four edit-mode icons.
        rv_edit.layoutManager = GridLayoutManager(mActivity, 4)
        rv_edit.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(mContext, 0),
                QMUIDisplayHelper.dp2px(mContext, 25)
            )
        )
        editAdapter =
            IconTypeAdapter(ArrayList(editIcons.toList()))
        rv_edit.adapter = editAdapter
        editAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                editAdapter!!.setCheckPosition(position)
                // Each branch repeats the matching tab listener in initTabListeners, so a change
                // to one mode must be made in both places.
                when (position) {
                    0 ->{
                        setEditMode(1)
                        qib_pics.visibility = View.GONE
                        qib_color.visibility = View.VISIBLE
                        rv_background.visibility = View.VISIBLE
                        // Bounds come from the icon's own minimum size because
                        // setCompoundDrawables draws a drawable with the bounds it already has.
                        val drawable2 = resources.getDrawable(R.mipmap.ic_wzs)
                        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                        updateTabStyles(cb_picture_edit1,drawable2)
                        showColorList()
                    }
                    1 -> {
                        qib_pics.visibility = View.GONE
                        qib_color.visibility = View.GONE
                        rv_background.visibility = View.GONE
                        setEditMode(2)
                        val drawable2 = resources.getDrawable(R.mipmap.ic_scs)
                        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                        updateTabStyles(cb_picture_edit2,drawable2)
                        // Editing and cropping are switched off before SuckActivity opens; request
                        // code 200 routes the chosen sticker to onActivityResult.
                        biv_picture_edit.setEditEnabled(false)
                        biv_picture_edit.setCropEnabled(false)
                        val intent = Intent(mActivity, SuckActivity::class.java)
                        intent.putExtra("flagtype", 2)
                        startActivityForResult(intent, 200)
                    }
                    2 -> {
                        qib_pics.visibility = View.VISIBLE
                        qib_color.visibility = View.VISIBLE
                        rv_background.visibility = View.VISIBLE
                        setEditMode(3)
                        val drawable2 = resources.getDrawable(R.mipmap.ic_bgs)
                        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                        updateTabStyles(cb_picture_edit3,drawable2)
                        showBackgroundList()
                    }
                    3 -> {
                        qib_pics.visibility = View.GONE
                        qib_color.visibility = View.GONE
                        rv_background.visibility = View.GONE
                        setEditMode(4)
                        val drawable2 = resources.getDrawable(R.mipmap.ic_cjs)
                        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                        updateTabStyles(cb_picture_edit4,drawable2)
                        // The crop fragment is built once; later visits show the same instance
                        // instead of adding a second copy.
                        if (cropFragment == null) {
                            cropFragment = SignCropFragment(this@SignFragment)
                        }
                        switchFragment(cropFragment!!)
                        biv_picture_edit.setEditEnabled(false)
                        // Crop is enabled at once, while the fragment panel appears only after
                        // switchFragment's 100 ms delay.
                        biv_picture_edit.setCropEnabled(true)
                    }
                }
            }
        })
    }

    /**
     * Resets all four tabs to the unselected colour and icon, then gives the chosen view its
     * selected icon and colour; the reset must come first because the chosen view is one of the
     * four.
     */
    fun updateTabStyles(view:QMUIAlphaTextView,drawable:Drawable){
        cb_picture_edit1.textColorResource = R.color.hbtvu
        cb_picture_edit2.textColorResource = R.color.hbtvu
        cb_picture_edit3.textColorResource = R.color.hbtvu
        cb_picture_edit4.textColorResource = R.color.hbtvu
        // 设置选中和未选中的图标资源
        val drawable1 = resources.getDrawable(R.mipmap.ic_wzu)
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        cb_picture_edit1.setCompoundDrawables(null, drawable1, null, null)

        val drawable2 = resources.getDrawable(R.mipmap.ic_scu)
        drawable2.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        cb_picture_edit2.setCompoundDrawables(null, drawable2, null, null)

        val drawable3 = resources.getDrawable(R.mipmap.ic_bju)
        drawable3.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        cb_picture_edit3.setCompoundDrawables(null, drawable3, null, null)

        val drawable4 = resources.getDrawable(R.mipmap.ic_cju)
        drawable4.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        cb_picture_edit4.setCompoundDrawables(null, drawable4, null, null)


        view.setCompoundDrawables(null, drawable, null, null)
        view.textColorResource = R.color.hbtv
    }
    /**
     * Each tab click sets editMode, shows or hides qib_pics, qib_color and rv_background, restyles
     * the tabs and then runs the mode's action.
     */
    private fun initTabListeners() {
        // 文字
        cb_picture_edit1.setOnClickListener {
            setEditMode(1)
            qib_pics.visibility = View.GONE
            qib_color.visibility = View.VISIBLE
            rv_background.visibility = View.VISIBLE
            val drawable2 = resources.getDrawable(R.mipmap.ic_wzs)
            drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            updateTabStyles(cb_picture_edit1,drawable2)


            // Text mode fills rv_background with colours; picking one opens the text dialog.
            showColorList()
        }

        // 手吸
        cb_picture_edit2.setOnClickListener {
            qib_pics.visibility = View.GONE
            qib_color.visibility = View.GONE
            rv_background.visibility = View.GONE
            // Sticker mode hides every extra control, since the choice is made in SuckActivity.
            setEditMode(2)
            val drawable2 = resources.getDrawable(R.mipmap.ic_scs)
            drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            updateTabStyles(cb_picture_edit2,drawable2)
            biv_picture_edit.setEditEnabled(false)
            biv_picture_edit.setCropEnabled(false)
            val intent = Intent(mActivity, SuckActivity::class.java)
            intent.putExtra("flagtype", 2)
            // Request code 200 is the one onActivityResult checks for sticker results.
            startActivityForResult(intent, 200)
        }
        // 背景
        cb_picture_edit3.setOnClickListener {
            // Background mode is the only one that shows qib_pics, so a photo can be picked only
            // from this tab.
            qib_pics.visibility = View.VISIBLE
            qib_color.visibility = View.VISIBLE
            rv_background.visibility = View.VISIBLE
            setEditMode(3)
            val drawable2 = resources.getDrawable(R.mipmap.ic_bgs)
            drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            updateTabStyles(cb_picture_edit3,drawable2)
            showBackgroundList()
        }
        // 剪裁
        cb_picture_edit4.setOnClickListener {
            qib_pics.visibility = View.GONE
            qib_color.visibility = View.GONE
            rv_background.visibility = View.GONE
            setEditMode(4)
            val drawable2 = resources.getDrawable(R.mipmap.ic_cjs)
            drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            updateTabStyles(cb_picture_edit4,drawable2)
            if (cropFragment == null) {
                cropFragment = SignCropFragment(this@SignFragment)
            }
            // switchFragment adds the fragment on the first visit and only shows it afterwards.
            switchFragment(cropFragment!!)
            biv_picture_edit.setEditEnabled(false)
            biv_picture_edit.setCropEnabled(true)
        }

        // 默认选中第一个
        cb_picture_edit1.performClick()
    }

    /**
     * Adds the target to fl_picture_edit on first use and shows it later, hides the previous child
     * if it differs, and records the target as current before the commit runs.
     */
    private fun switchFragment(targetFragment: BaseFragment) {
        System.out.println("updateFragment: $targetFragment")
        val ft = childFragmentManager.beginTransaction()
        if (targetFragment.isAdded) {
            ft.show(targetFragment)
        } else {
            ft.add(R.id.fl_picture_edit, targetFragment)
        }
        // Switching to the fragment already current skips the hide, so the transaction does not
        // both show and hide it.
        if (null != currentFragment && currentFragment != targetFragment) {
            ft.hide(currentFragment!!)
        }
        // currentFragment is updated at once, although the transaction commits 100 ms later.
        currentFragment = targetFragment
        // The commit is posted 100 ms later on fl_picture_edit; commitAllowingStateLoss lets it
        // run even if state was saved in between, and the panel becomes visible in the same step.
        fl_picture_edit.postDelayed({

            ft.commitAllowingStateLoss()
            fl_picture_edit.setVisibility(View.VISIBLE)
        },100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 200 is handled; a cancelled pick or null data leaves the
        // editor as it is.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Both extras default to 0, so missing extras pick the first sticker of the first
                // set; for example pos 2 and flag 5 apply gettz(2)[5].
                val flag = data.getIntExtra("flag", 0) //下标
                val pos = data.getIntExtra("pos", 0)
                val flowers= IconRepository.gettz(pos)
                applyFlower(flowers[flag])
            }
        }
    }

    /**
     * 1-> 1:1   2-> 2:3   3 ->3:4  4->9:16  5->3:2 6为->4:3
     */
    private fun applyAspectRatio(aspect: Int) {

        // Every call first replaces the editor image with the first background, so changing the
        // aspect also drops the current picture.
        val bgId = IconRepository.getbg()[0]
        val bitmap =
            ImageUtils.drawableToBitmap(mActivity.getDrawable(bgId))
        biv_picture_edit.setImage(bitmap)
        when(aspect) {
            1->{
                // 1:1
                val vto = rlall.getViewTreeObserver()
                // The size is set in a one-shot pre-draw listener so rlall's measured width and
                // height are known when it runs.
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        // Removed first so the layout pass caused by the new params does not run
                        // this listener again.
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams =rlall.getLayoutParams()
                        cameraMp.height = rlall.getWidth() // 控件的高强制设成宽度
                        rlall.setLayoutParams(cameraMp)
                        // Returning true lets the current frame draw.
                        return true
                    }
                })
            }
            2->{
                // 2:3
                val vto = rlall.getViewTreeObserver()
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams = rlall.getLayoutParams()
                        // Integer division truncates before scaling. For a width of 1080, 1080 / 2
                        // * 3 = 1620. If that exceeds the current height, the width is narrowed to
                        // two thirds of that height and the height is left alone.
                        val tmpH = (rlall.getWidth() / 2) * 3
                        // Only one side changes: for a 1080 by 1500 area tmpH is 1620, which
                        // exceeds 1500, so width becomes 1500 / 3 * 2 = 1000 and height stays
                        // 1500.
                        if(tmpH > rlall.getHeight())
                            cameraMp.width = (rlall.getHeight() / 3) * 2
                        else
                        cameraMp.height =tmpH
                        rlall.setLayoutParams(cameraMp)
                        return true
                    }
                })
            }
            3->{
                // 3:4
                val vto = rlall.getViewTreeObserver()
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams = rlall.getLayoutParams()
                        // For a width of 1080, tmpH is 1080 / 3 * 4 = 1440; with a height of 1600
                        // it fits, so only the height is set to 1440.
                        val tmpH = (rlall.getWidth() / 3) * 4

                        if(tmpH > rlall.getHeight())
                            cameraMp.width = (rlall.getHeight() / 4) * 3
                        else
                            cameraMp.height =tmpH

                        rlall.setLayoutParams(cameraMp)
                        return true
                    }
                })
            }
            4->{
                //  9:16
                val vto = rlall.getViewTreeObserver()
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams = rlall.getLayoutParams()
                        // For a width of 1080: 1080 / 9 * 16 = 1920. If that exceeds the height, the
                        // width becomes height / 16 * 9, truncated before scaling.
                        val tmpH = (rlall.getWidth() / 9) * 16

                        if(tmpH > rlall.getHeight())
                            // For 1080 by 1800: 1920 exceeds 1800, so width becomes 1800 / 16 * 9
                            // = 112 * 9 = 1008.
                            cameraMp.width = (rlall.getHeight() / 16) * 9
                        else
                            cameraMp.height =tmpH

                        rlall.setLayoutParams(cameraMp)
                        return true
                    }
                })
            }
            5->{
                //  3:2
                val vto = rlall.getViewTreeObserver()
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams = rlall.getLayoutParams()
                        // A landscape shape: a width of 1080 gives tmpH = 1080 / 3 * 2 = 720.
                        val tmpH = (rlall.getWidth() / 3) * 2

                        if(tmpH > rlall.getHeight())
                            cameraMp.width = (rlall.getHeight() / 2) * 3
                        else
                            cameraMp.height =tmpH

                        rlall.setLayoutParams(cameraMp)
                        return true
                    }
                })
            }
            6->{
                //  4:3
                val vto = rlall.getViewTreeObserver()
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams = rlall.getLayoutParams()
                        // A width of 1080 gives tmpH = 270 * 3 = 810.
                        val tmpH = (rlall.getWidth() / 4) * 3

                        if(tmpH > rlall.getHeight())
                            cameraMp.width = (rlall.getWidth() / 3) * 4
                        else
                            cameraMp.height =tmpH

                        cameraMp.height = tmpH

                        rlall.setLayoutParams(cameraMp)
                        return true
                    }
                })
            }
            7->{
                // 16:9
                val vto = rlall.getViewTreeObserver()
                vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        rlall.getViewTreeObserver().removeOnPreDrawListener(this)
                        val cameraMp: ViewGroup.LayoutParams = rlall.getLayoutParams()
                        // Only the height is set, with no comparison to the current height: a
                        // width of 1080 gives 1080 / 16 * 9 = 67 * 9 = 603.
                        val tmpH = (rlall.getWidth() / 16) * 9

                        cameraMp.height = tmpH
                        rlall.setLayoutParams(cameraMp)
                        return true
                    }
                })
            }
            else->{

            }
        }

        // The worker thread hands straight back to the UI thread, so the drawable is decoded on
        // the UI thread, and the editor gets the first background again 100 ms later.
        Thread() {
            mActivity.runOnUiThread {
                var btp: Bitmap? =
                    ImageUtils.drawableToBitmap(
                        mActivity.getDrawable(
                            IconRepository.getbg()[0]
                        )
                    )

                biv_picture_edit.postDelayed(
                    {
                        biv_picture_edit.setImage(btp)
                        // Clearing btp drops the closure's reference once the editor has the
                        // image.
                        btp = null
                    },100
                )
            }
        }.start()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Performs the save: save state on, crop off, then saveImage, whose returned path is stored in
     * a new PictureModel through save().
     */
    override fun onAdClosed(){
        super.onAdClosed()
        // Posted to qib_save's queue so the save runs on the UI thread after the ad callback
        // returns.
        qib_save.post{
            biv_picture_edit.setSaveState(true)
            biv_picture_edit.setCropEnabled(false)
            val curPicPath = biv_picture_edit.saveImage()
            val pictureModel = PictureModel()
            pictureModel.path = curPicPath
            // The stored model holds only the path returned by saveImage.
            pictureModel.save()
            Toast.makeText(mActivity,"保存成功！",Toast.LENGTH_LONG).show()
        }

    }

}
