/*
 * Keeps the pick in color, starting from the default resource resolved when the dialog is built.
 * Each swatch tap moves the selection and resolves color again, and the positive button hands it
 * to the listener. Cancel and dismiss report nothing.
 */
package com.ralrivan.ldpemv.ccday.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.ldpemv.ccday.adapter.ColorAdapter;
import com.ralrivan.ldpemv.ccday.data.IconRepository;

import java.util.List;

/**
 * Swatches of the text palette; OK gives the colour last tapped, or the default colour.
 */
public class ColorPickerDialog extends DialogFragment {
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    private int defaultColor;
    private OnColorPickedListener listener;
    /**
     * A resolved ARGB value, unlike defaultColor, which holds a resource id.
     */
    private int color;

    /** A colour resource. */
    public void setDefaultColor(int colorRes) {
        defaultColor = colorRes;
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setDefaultColor must be called first, because getColor needs an existing colour
        // resource.
        color = requireContext().getColor(defaultColor);
        List<Integer> colors = IconRepository.getcolors();
        ColorAdapter adapter = new ColorAdapter(colors);
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.setSelectedPosition(position);
            // This is the same list the adapter shows, so position picks the tapped swatch's
            // resource.
            color = requireContext().getColor(colors.get(position));
        });
        RecyclerView swatches = new RecyclerView(requireContext());
        swatches.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        swatches.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext())
                .setView(swatches)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // With no listener set, OK only closes the dialog.
                    if (listener != null) {
                        listener.onColorPicked(color);
                    }
                })
                .create();
    }
}
