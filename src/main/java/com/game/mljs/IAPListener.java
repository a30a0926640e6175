package com.game.mljs;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;

/**
 * Takes the billing SDK's answers and hands them to the IAPHandler, which shows them on the screen.
 */
public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH, code, 0).sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, String paycode) {
		iapHandler.obtainMessage(IAPHandler.BILL_FINISH, code, 0, paycode)
				.sendToTarget();
	}
}
