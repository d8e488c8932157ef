/*
 * Bottom sheet that lists the color palettes from GetColors2.getallcolordata and passes the tapped
 * palette's position to the host PaintActivity through setPagerAdapter. All the wiring happens in
 * setupDialog: it inflates the layout, finds the close button and list inside the dialog, and
 * builds the adapter with a click callback. Both a row tap and the close button cancel the dialog
 * and empty the palette list.
 */
package com.solderia.bmwcoloring.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.adapter.DialogAdapter;
import com.solderia.bmwcoloring.colorManager.ColorUtil;
import com.solderia.bmwcoloring.colorManager.GetColors2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class ColorPalletsFragment extends BottomSheetDialogFragment {
    DialogAdapter dialogRecAdapter;

    public static ColorPalletsFragment newInstance() {
        return new ColorPalletsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(
                getContext(),
                R.layout.pallets_bottom_dialog,
                null
        );
        // Once this view is the dialog's content, its parent is the sheet's container. The next
        // statement makes that container transparent so only the layout's own background shows.
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).
                setBackgroundColor(getResources().
                getColor(android.R.color.transparent));
        TextView close = dialog.findViewById(R.id.btn_close);
        RecyclerView rec = dialog.findViewById(R.id.rec_dialog);
        rec.setLayoutManager(new LinearLayoutManager(
                getActivity().getApplicationContext(),
                RecyclerView.VERTICAL,
                false
                )
        );

        List<ColorUtil> colorsList = GetColors2.getallcolordata();
        dialogRecAdapter = new DialogAdapter(
                getActivity().getApplicationContext(),
                colorsList,
                new DialogAdapter.ClickInterface() {
                    // The host activity is cast to PaintActivity, so this sheet works only when
                    // shown from that activity; position is the palette's index in colorsList.
                    @Override
                    public void recItemClick(View clickedView, int position) {
                        ((PaintActivity) getActivity()).setPagerAdapter(position);
                        dialog.cancel();
                        colorsList.clear();
                    }
                });
        rec.setAdapter(dialogRecAdapter);
        dialogRecAdapter.notifyDataSetChanged();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorsList.clear();
                dialog.cancel();
            }
        });
    }


}
