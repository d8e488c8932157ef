/*
 * Bottom sheet with an HSL color wheel that starts at the host PaintActivity's fill_color and, on
 * OK, passes the picked color back through setColorDialog. The selection listener only records the
 * latest color in currentcolor. Nothing reaches the activity until OK is pressed, and Cancel
 * discards the pick.
 */
package com.solderia.bmwcoloring.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solderia.bmwcoloring.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.madrapps.pikolo.HSLColorPicker;
import com.madrapps.pikolo.listeners.SimpleColorSelectionListener;

public class ColorPickerFragment extends BottomSheetDialogFragment {

    /**
     * Starts at 0 and is set only by the selection listener, so it stays 0 until the user moves
     * the wheel.
     */
    int currentcolor;

    public static ColorPickerFragment newInstance() {
        return new ColorPickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.colorpick_bottom_dialog, null);
        dialog.setContentView(contentView);


        Button cancel_btn, ok_btn;
        HSLColorPicker colorPicker;


        cancel_btn = dialog.findViewById(R.id.dialog_btn_cancel);
        ok_btn = dialog.findViewById(R.id.dialog_btn_ok);
        colorPicker = dialog.findViewById(R.id.dialog_color_picker);

        colorPicker.setColor(((PaintActivity) getActivity()).fill_color);
        colorPicker.setColorSelectionListener(new SimpleColorSelectionListener() {
            @Override
            public void onColorSelected(int color) {
                currentcolor = color;
            }
        });


        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });


        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 stands for no selection: pressing OK without touching the wheel sends nothing,
                // and a picked color whose int value is 0 is dropped as well.
                if (currentcolor != 0) {
                    ((PaintActivity) getActivity()).setColorDialog(currentcolor);
                    dialog.cancel();
                } else {
                    dialog.cancel();

                }

            }
        });

    }


}
