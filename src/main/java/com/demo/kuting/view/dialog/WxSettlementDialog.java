package com.demo.kuting.view.dialog;

import android.content.Context;

import com.demo.kuting.R;

/**
 * Asks whether to settle the order now; the caller starts the settlement on sure.
 */
public class WxSettlementDialog extends ConfirmDialog {

    public WxSettlementDialog(Context context) {
        super(context, R.string.dialog_wx_settlement_message, R.string.dialog_wx_settlement_sure);
    }
}
