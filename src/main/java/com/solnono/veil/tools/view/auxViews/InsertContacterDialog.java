package com.solnono.veil.tools.view.auxViews;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solnono.veil.databinding.DialogInsertContacterBinding;

/**
 * Dialog of the dialog_insert_contacter layout (a title, account and name fields, cancel and
 * ensure). Cancel closes it.
 */
public class InsertContacterDialog extends Dialog {

    public InsertContacterDialog(Context context) {
        super(context);
        DialogInsertContacterBinding binding = DialogInsertContacterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dialogInsertContacterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
